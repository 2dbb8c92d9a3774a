/*
 * Draws a circular progress gauge over the layout's children: a full background ring, a progress
 * arc running clockwise from the top whose last quarter is tinted by a rotated sweep gradient, and
 * a filled marker at the arc's tip labelled with the percent. startAnim grows the arc by 3.6
 * degrees per frame, because dispatchDraw keeps invalidating until drawOutCircle clamps at the
 * target, while updatePercent jumps there at once. onMeasure forces a square of the measured
 * height, and onSizeChanged builds the gradient and arc bounds the drawing code reads.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;

public class HotCircleLinearLayout extends LinearLayout
{
  private int circleWidth;
  private float currentAngel;
  /**
   * Used both as view padding and subtracted from every radius and bound, so the marker disc fits
   * inside the view.
   */
  private int drawPadding;
  /**
   * Target sweep in degrees, capped at 360 by startAnim and updatePercent.
   */
  private float endAngel;
  private int inCircleColor;
  private Matrix matrix;
  private float muliteAngel;
  private Shader mShader;
  private Paint mPaint;
  private Paint outPaint;
  private int outCircleColor;
  private int percentCircleColor;
  private int percentRadiu;
  private int percentTextSize;
  private int percentTextColor;
  private float percentTransY;
  private RectF rect;
  private boolean startAnim;
  /**
   * Canvas angles start at the right and grow clockwise, so -90 is the top of the circle.
   */
  private float startAngel = -90.0F;

  public HotCircleLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.circleWidth = DeviceUtils.dpToPx(context, 10);
    this.percentRadiu = DeviceUtils.dpToPx(context, 10);
    this.percentTextSize = DeviceUtils.dpToPx(context, 10);
    this.muliteAngel = 3.6F;
    this.inCircleColor = context.getResources().getColor(R.color.home_circle_in);
    this.outCircleColor = context.getResources().getColor(R.color.home_circle_progress);
    this.percentCircleColor = context.getResources().getColor(R.color.home_circle_progress_end);
    this.percentTextColor = -1;
    this.mPaint = new Paint();
    this.mPaint.setAntiAlias(true);
    this.mPaint.setTextSize(this.percentTextSize);
    Paint.FontMetrics fontMetrics = this.mPaint.getFontMetrics();
    // Half of (-ascent - descent) shifts the baseline so the glyphs centre on a point; e.g. ascent
    // -28 and descent 7 give 10.5.
    this.percentTransY = ((-fontMetrics.ascent - fontMetrics.descent) / 2.0F);
    // Replaces the 10dp set above with half the width of "99%" plus 4dp, so a two-digit label
    // fits; e.g. a 44px label plus 12px gives 28.
    this.percentRadiu = ((int)(this.mPaint.measureText("99%") + DeviceUtils.dpToPx(context, 4)) / 2);
    // With this padding a marker centred on the ring's stroke centreline reaches the view edge:
    // H/2 - cw/2 - (r - cw/2) + r = H/2.
    this.drawPadding = (this.percentRadiu - this.circleWidth / 2);
    setPadding(this.drawPadding, this.drawPadding, this.drawPadding, this.drawPadding);
    this.outPaint = new Paint();
    this.outPaint.setColor(this.outCircleColor);
    this.outPaint.setAntiAlias(true);
    this.outPaint.setStyle(Paint.Style.STROKE);
    this.outPaint.setStrokeWidth(this.circleWidth);
    this.outPaint.setStrokeCap(Paint.Cap.ROUND);
    this.matrix = new Matrix();
  }

  /**
   * Subtracting 90 puts angle 0 at the top; e.g. angle 90 on a 200px view with radius 80 gives
   * (180, 100).
   */
  private Point countPoint(float angle)
  {
    int radius = getHeight() / 2 - this.circleWidth / 2 - this.drawPadding;
    int x = getHeight() / 2 + (int)Math.round(radius * Math.cos(Math.toRadians(angle - 90.0F)));
    int centerY = getHeight() / 2;
    int y = centerY + (int)Math.round(radius * Math.sin(Math.toRadians(angle - 90.0F)));
    return new Point(x, y);
  }

  private void drawInCircle(Canvas canvas)
  {
    this.mPaint.setColor(this.inCircleColor);
    this.mPaint.setStyle(Paint.Style.STROKE);
    this.mPaint.setStrokeWidth(this.circleWidth);
    canvas.drawCircle(getWidth() / 2, getWidth() / 2, getHeight() / 2 - this.circleWidth / 2 - this.drawPadding, this.mPaint);
  }

  private void drawOutCircle(Canvas canvas)
  {
    // >= stops the animation once a step reaches or passes endAngel, and any overshoot is set back
    // to the target on that frame.
    if (this.currentAngel >= this.endAngel)
    {
      this.currentAngel = this.endAngel;
      this.startAnim = false;
    }
    this.outPaint.setShader(null);
    canvas.drawArc(this.rect, this.startAngel, this.currentAngel, false, this.outPaint);
    drawShader(canvas);
  }

  private void drawPercentCircle(Canvas canvas)
  {
    this.mPaint.setStyle(Paint.Style.FILL);
    this.mPaint.setStrokeWidth(this.circleWidth);
    Point point = countPoint(this.currentAngel);
    this.mPaint.setColor(this.percentCircleColor);
    canvas.drawCircle(point.x, point.y, this.percentRadiu, this.mPaint);
    this.mPaint.setColor(this.percentTextColor);
    // Truncates toward zero; e.g. 179.9 degrees shows 49%.
    String text = String.valueOf((int)(this.currentAngel / 3.6F)) + "%";
    float textWidth = this.mPaint.measureText(text);
    canvas.drawText(text, point.x - textWidth / 2.0F, point.y + this.percentTransY, this.mPaint);
  }

  /**
   * The gradient reaches the end colour at its 360-degree edge; rotating it by currentAngel - 90
   * about the centre puts that edge on the arc's tip.
   */
  private void drawShader(Canvas canvas)
  {
    this.matrix.setRotate(-90.0F + this.currentAngel, getWidth() / 2, getWidth() / 2);
    this.mShader.setLocalMatrix(this.matrix);
    this.outPaint.setShader(this.mShader);
    // The gradient covers at most the last 90 degrees of the progress arc
    float arcStart = this.currentAngel < 90.0F ? this.startAngel : this.startAngel + this.currentAngel - 90.0F;
    float arcSweep = this.currentAngel < 90.0F ? this.currentAngel : 90.0F;
    canvas.drawArc(this.rect, arcStart, arcSweep, false, this.outPaint);
  }

  @Override
  protected void dispatchDraw(Canvas canvas)
  {
    super.dispatchDraw(canvas);
    drawInCircle(canvas);
    drawOutCircle(canvas);
    drawPercentCircle(canvas);
    // Requesting the next frame and then advancing the angle makes each frame draw one step
    // further, until drawOutCircle clears startAnim.
    if (this.startAnim)
    {
      invalidate();
      this.currentAngel += this.muliteAngel;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Stops 0, 0.75 and 1 keep the first three quarters in the progress colour and blend the last
    // quarter to the end colour.
    this.mShader = new SweepGradient(width / 2, height / 2, new int[] { this.outCircleColor, this.outCircleColor, this.percentCircleColor }, new float[] { 0.0F, 0.75F, 1.0F });
    this.rect = new RectF(this.circleWidth / 2 + this.drawPadding, this.circleWidth / 2 + this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding);
  }

  public void resetPercent()
  {
    this.endAngel = 0.0F;
    this.currentAngel = 0.0F;
    invalidate();
  }

  public void startAnim(int percent)
  {
    this.endAngel = 360.0F * (percent > 100 ? 100 : percent) / 100.0F;
    this.currentAngel = 0.0F;
    this.startAnim = true;
    invalidate();
  }

  public void updatePercent(int percent)
  {
    // The current angle equals the target, so the next draw shows the value without animation, and
    // drawOutCircle's >= check also ends any running animation.
    this.endAngel = 360.0F * (percent > 100 ? 100 : percent) / 100.0F;
    this.currentAngel = this.endAngel;
    invalidate();
  }
}
