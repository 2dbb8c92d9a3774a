/*
 * Converts images between Bitmap, Drawable and byte-array forms, scales and circle-crops bitmaps,
 * builds Universal Image Loader display options and empties a cache directory. The conversions
 * chain through one another: bytesToDrawable decodes and then wraps, and drawableToBytes unwraps
 * and then PNG-encodes. A null at the start of either chain comes out as null at the end.
 */
package com.cyrebex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils
{
  /**
   * Callers assign this; clearCacheDir reads it without a null check, so it must be set before
   * that call.
   */
  public static File cacheDir;

  public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy)
  {
    Bitmap result;
    if (bitmap == null)
    {
      result = null;
    }
    else
    {
      Matrix matrix = new Matrix();
      matrix.setScale(sx, sy);
      // Filtering is on, so scaled pixels are smoothed rather than duplicated; a null input skips
      // this and returns null.
      result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    return result;
  }

  public static Bitmap scaleBitmapToSize(Bitmap bitmap, int width, int height)
  {
    // Each factor is target over source, e.g. 200x100 to 100x100 gives sx 0.5 and sy 1.0. The
    // bitmap must be non-null, because its size is read before scaleBitmap's null check.
    float scaleX = (float) width / bitmap.getWidth();
    float scaleY = (float) height / bitmap.getHeight();
    return scaleBitmap(bitmap, scaleX, scaleY);
  }

  public static Bitmap drawableToBitmap(Drawable drawable)
  {
    if (drawable == null)
      return null;
    // Only a BitmapDrawable can be unwrapped; any other Drawable subclass makes this cast throw
    // ClassCastException.
    return ((BitmapDrawable)drawable).getBitmap();
  }

  public static Bitmap bytesToBitmap(byte[] bytes)
  {
    if (bytes == null || bytes.length == 0)
      return null;
    // decodeByteArray returns null when the bytes are not a decodable image, so callers also get
    // null in that case.
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }

  public static ExifInterface readExif(String path)
    throws IOException
  {
    return new ExifInterface(path);
  }

  public static DisplayImageOptions defaultImageOptions()
  {
    // Uses resource id 0 for the loading, empty-URI and failure images, with memory and disk
    // caching both on.
    return buildImageOptions(0, 0, 0, true, true);
  }

  public static DisplayImageOptions buildImageOptions(int loadingResourceId, int emptyURIResourceId, int failResourceId, boolean memoryCache, boolean cacheOnDisk)
  {
    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    builder.showImageOnLoading(loadingResourceId);
    builder.showImageForEmptyUri(emptyURIResourceId);
    builder.showImageOnFail(failResourceId);
    builder.cacheOnDisk(cacheOnDisk);
    builder.cacheInMemory(memoryCache);
    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, so transparency in
    // loaded images is not kept.
    builder.bitmapConfig(Bitmap.Config.RGB_565);
    builder.imageScaleType(ImageScaleType.EXACTLY);
    return builder.build();
  }

  public static byte[] bitmapToBytes(Bitmap bitmap)
  {
    byte[] bytes;
    if (bitmap == null)
    {
      bytes = null;
    }
    else
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      bytes = stream.toByteArray();
    }
    return bytes;
  }

  public static Drawable bitmapToDrawable(Bitmap bitmap)
  {
    if (bitmap == null)
      return null;
    return new BitmapDrawable(bitmap);
  }

  public static Drawable bytesToDrawable(byte[] bytes)
  {
    return bitmapToDrawable(bytesToBitmap(bytes));
  }

  public static void clearCacheDir()
  {
    if (cacheDir.exists())
    {
      // Only plain files directly inside cacheDir are removed; subdirectories and their contents
      // stay, and failed deletions are ignored.
      File[] files = cacheDir.listFiles();
      for (int i = 0; i < files.length; i++)
      {
        File file = files[i];
        if (file.isFile())
          file.delete();
      }
    }
  }

  public static byte[] drawableToBytes(Drawable drawable)
  {
    return bitmapToBytes(drawableToBitmap(drawable));
  }

  // Crops a square from the bitmap (centered horizontally when wider than tall) and masks it to a circle.
  public static Bitmap toCircle(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    float srcBottom;
    float srcRight;
    float dstRight;
    float dstBottom;
    float radius;
    float srcLeft;
    // A tall or square input uses its top width-by-width square. A wide input, e.g. 300x200, gives
    // radius 100, source columns 50 to 250 and a 200x200 output.
    if (width <= height)
    {
      radius = width / 2;
      srcBottom = width;
      srcRight = width;
      dstRight = width;
      dstBottom = width;
      height = width;
      srcLeft = 0.0F;
    }
    else
    {
      radius = height / 2;
      srcLeft = (width - height) / 2;
      srcRight = width - srcLeft;
      srcBottom = height;
      dstRight = height;
      dstBottom = height;
      width = height;
    }
    // height and width were both set to the shorter side above, so the output is square.
    Bitmap output = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    Rect srcRect = new Rect((int) srcLeft, 0, (int) srcRight, (int) srcBottom);
    Rect dstRect = new Rect(0, 0, (int) dstRight, (int) dstBottom);
    RectF dstRectF = new RectF(dstRect);
    paint.setAntiAlias(true);
    // Clears the canvas to fully transparent, so everything outside the circle stays see-through.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(-12434878);
    // A rounded rectangle whose corner radius is half its side is a circle; it forms the mask for
    // the next draw.
    canvas.drawRoundRect(dstRectF, radius, radius, paint);
    // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which discards the
    // corners.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    return output;
  }
}
