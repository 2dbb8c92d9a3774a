/*
 * Draws a circular progress gauge over the layout's children: a background ring, a clockwise
 * progress arc from the top with a sweep-gradient overlay on its last quarter, and a marker at the
 * tip labelled with the percent. startAnim sets a target and invalidates, and drawOutCircle
 * advances the angle by 3.6 degrees per frame and keeps invalidating until it passes the target.
 * The sweep gradient and a ring bitmap are created on the first draw that has a size, and the arc
 * bounds are rebuilt from the current height on every draw. onMeasure forces a square of the
 * measured height.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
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

public class HotCircleLinearLayout1 extends LinearLayout
{
  /**
   * Bitmap of the ring drawn with outPaint, created once by drawCash after the view has a height.
   */
  private Bitmap bitCash;
  private int circleWidth;
  private float currentAngel;
  /**
   * Used as view padding and subtracted from every radius and bound, so the marker disc stays
   * inside the view.
   */
  private int drawPadding;
  /**
   * Target sweep in degrees; startAnim sets it from the percent without capping it.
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
  private boolean startAnim;
  /**
   * Canvas angles start at the right and grow clockwise, so -90 is the top of the circle.
   */
  private float startAngel = -90.0F;

  public HotCircleLinearLayout1(Context context, AttributeSet attrs)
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
    this.percentTransY = ((-fontMetrics.ascent - fontMetrics.descent) / 2.0F);
    // Replaces the 10dp set above with half the width of "99%" plus 4dp; e.g. a 44px label plus
    // 12px gives 28.
    this.percentRadiu = ((int)(this.mPaint.measureText("99%") + DeviceUtils.dpToPx(context, 4)) / 2);
    // With this padding a marker centred on the stroke centreline reaches the view edge: H/2 -
    // cw/2 - (r - cw/2) + r = H/2.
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

  private Point countPoint(float angle)
  {
    int radius = getHeight() / 2 - this.circleWidth / 2 - this.drawPadding;
    // Subtracting 90 puts angle 0 at the top; e.g. angle 180 on a 200px view with radius 80 gives
    // (100, 180).
    int x = getHeight() / 2 + (int)Math.round(radius * Math.cos(Math.toRadians(angle - 90.0F)));
    int centerY = getHeight() / 2;
    int y = centerY + (int)Math.round(radius * Math.sin(Math.toRadians(angle - 90.0F)));
    return new Point(x, y);
  }

  /**
   * Builds the bitmap once; the height check skips views not yet laid out, since
   * Bitmap.createBitmap rejects a zero size.
   */
  private void drawCash()
  {
    if ((this.bitCash == null) && (getHeight() != 0))
    {
      this.bitCash = Bitmap.createBitmap(getHeight(), getHeight(), Bitmap.Config.ARGB_8888);
      new Canvas(this.bitCash).drawCircle(getWidth() / 2, getWidth() / 2, getHeight() / 2 - this.circleWidth / 2 - this.drawPadding, this.outPaint);
    }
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
    // With >, a step that lands exactly on endAngel keeps animating one more step, and the
    // overshoot is then set back to endAngel and the animation stops.
    if (this.currentAngel > this.endAngel)
    {
      this.currentAngel = this.endAngel;
      this.startAnim = false;
    }
    // The shader is cleared so the base arc uses the solid progress colour; drawShader sets it
    // again afterwards.
    this.outPaint.setShader(null);
    canvas.drawArc(new RectF(this.circleWidth / 2 + this.drawPadding, this.circleWidth / 2 + this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding), this.startAngel, this.currentAngel, false, this.outPaint);
    drawShader(canvas);
    // Asks for the next frame and advances the angle; drawPercentCircle runs after this method and
    // reads the advanced angle.
    if (this.startAnim)
    {
      invalidate();
      this.currentAngel += this.muliteAngel;
    }
  }

  private void drawPercentCircle(Canvas canvas)
  {
    this.mPaint.setStyle(Paint.Style.FILL);
    this.mPaint.setStrokeWidth(this.circleWidth);
    Point point = countPoint(this.currentAngel);
    this.mPaint.setColor(this.percentCircleColor);
    canvas.drawCircle(point.x, point.y, this.percentRadiu, this.mPaint);
    this.mPaint.setColor(this.percentTextColor);
    // Rounds to the nearest percent; e.g. 89.9 degrees shows as 25%.
    String text = String.valueOf(Math.round(this.currentAngel / 3.6D)) + "%";
    float textWidth = this.mPaint.measureText(text);
    canvas.drawText(text, point.x - textWidth / 2.0F, point.y + this.percentTransY, this.mPaint);
  }

  /**
   * The end colour sits at the gradient's 360-degree edge; rotating it by currentAngel - 90 about
   * the centre puts that edge on the arc's tip.
   */
  private void drawShader(Canvas canvas)
  {
    // Built on the first draw around the centre at that moment; later size changes keep this
    // centre.
    if (this.mShader == null)
      this.mShader = new SweepGradient(getWidth() / 2, getWidth() / 2, new int[] { this.outCircleColor, this.outCircleColor, this.percentCircleColor }, new float[] { 0.0F, 0.75F, 1.0F });
    this.matrix.setRotate(-90.0F + this.currentAngel, getWidth() / 2, getWidth() / 2);
    this.mShader.setLocalMatrix(this.matrix);
    this.outPaint.setShader(this.mShader);
    RectF arcRect = new RectF(this.circleWidth / 2 + this.drawPadding, this.circleWidth / 2 + this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding, getHeight() - this.circleWidth / 2 - this.drawPadding);
    // The gradient covers at most the last 90 degrees of the progress arc
    float arcStart;
    if (this.currentAngel < 90.0F)
      arcStart = this.startAngel;
    else
      arcStart = this.startAngel + this.currentAngel - 90.0F;
    // E.g. at 45 degrees the overlay starts at the top (-90) and sweeps 45; at 270 it starts at
    // -90 + 270 - 90 = 90 and sweeps 90.
    float arcSweep = this.currentAngel < 90.0F ? this.currentAngel : 90.0F;
    System.out.println("start:" + arcStart + ",end:" + this.currentAngel);
    canvas.drawArc(arcRect, arcStart, arcSweep, false, this.outPaint);
  }

  @Override
  protected void dispatchDraw(Canvas canvas)
  {
    // Children are drawn first so the gauge paints over them, and the marker is drawn last so it
    // sits on the arc.
    super.dispatchDraw(canvas);
    drawCash();
    drawInCircle(canvas);
    drawOutCircle(canvas);
    drawPercentCircle(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Both sides take the measured height, making the view square, which the width/2 and height/2
    // centres in the drawing code rely on.
    setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
  }

  public void resetPercent()
  {
    this.endAngel = 0.0F;
    this.currentAngel = 0.0F;
    invalidate();
  }

  public void startAnim(int percent)
  {
    // Divided in floating point so the angle keeps its fraction; e.g. 33 gives 33 * 360 / 100 = 118.8
    // degrees.
    this.endAngel = (percent * 360 / 100.0F);
    // Each call restarts from the top, and startAnim keeps drawOutCircle advancing until the angle
    // passes the target.
    this.currentAngel = 0.0F;
    this.startAnim = true;
    invalidate();
  }
}
