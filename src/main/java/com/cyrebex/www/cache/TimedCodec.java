/*
 * Wraps string or byte payloads in a text header that records when they were stored and how many
 * seconds they live, and reads that header back to test expiry or remove it. withStamp and
 * withStampBytes put the header from buildStamp in front of the payload. hasStamp recognises the
 * header, splitStamp cuts it into timestamp and ttl, isExpired compares those with the clock, and
 * stripStamp returns the bare payload. Helpers also convert between Drawable, Bitmap and PNG
 * bytes, so images can use the same byte form.
 */
package com.cyrebex.www.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("unused")
class TimedCodec {

    /**
     * Ends the header. Only the first space is searched for, so the payload after it may itself
     * contain spaces.
     */
    private static final char SEPARATOR = ' ';

    private TimedCodec() {
    }

    /**
     * Scans linearly and returns the first index whose byte equals ch, or -1 if none does.
     */
    private static int indexOf(byte[] bytes, char ch) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == ch) {
                return i;
            }
        }

        return -1;
    }

    private static String buildStamp(int ttlSeconds) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Left-pads the millisecond clock to 13 digits so that '-' always lands at index 13, which
        // hasStamp and splitStamp rely on. For example, 5000 becomes 0000000005000, and with a ttl
        // of 60 the header is '0000000005000-60 '.
        while (timestamp.length() < 13) {
            timestamp = "0" + timestamp;
        }

        return timestamp + "-" + String.valueOf(ttlSeconds) + SEPARATOR;
    }

    private static String withStamp(int ttlSeconds, String value) {
        return buildStamp(ttlSeconds) + value;
    }

    private static byte[] withStampBytes(int ttlSeconds, byte[] data) {
        byte[] stamp = buildStamp(ttlSeconds).getBytes();
        byte[] result = new byte[stamp.length + data.length];

        System.arraycopy(stamp, 0, result, 0, stamp.length);
        System.arraycopy(data, 0, result, stamp.length, data.length);

        return result;
    }

    private static byte[] copyRange(byte[] source, int from, int to) {
        int length = to - from;

        if (length < 0) {
            throw new IllegalArgumentException(String.valueOf(from) + " > " + to);
        }

        byte[] result = new byte[length];
        // Copies at most the bytes that remain after from; if to runs past the end of source, the
        // tail of the result stays zero-filled.
        System.arraycopy(source, from, result, 0, Math.min(source.length - from, length));

        return result;
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Draws the drawable at its intrinsic size. Drawables that are not opaque get ARGB_8888 to
        // keep alpha, and opaque ones get the smaller RGB_565.
        Bitmap result = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);

        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return result;
    }

    private static boolean isExpired(String value) {
        return isExpired(value.getBytes());
    }

    private static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);

        return buffer.toByteArray();
    }

    private static Drawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    private static String stripStamp(String value) {
        if (value == null) {
            return value;
        }

        if (hasStamp(value.getBytes())) {
            return value.substring(value.indexOf(SEPARATOR) + 1, value.length());
        }

        return value;
    }

    private static boolean isExpired(byte[] value) {
        String[] parts = splitStamp(value);

        if ((parts != null) && (parts.length == 2)) {
            String stampValue = parts[0];

            while (stampValue.startsWith("0")) {
                stampValue = stampValue.substring(1, stampValue.length());
            }

            long timestamp = Long.valueOf(stampValue);
            long ttl = Long.valueOf(parts[1]);

            // The payload counts as expired once now passes the stamp plus the ttl in
            // milliseconds: stamped at 5000 with a ttl of 60, it expires after 65000. Unstamped
            // input never counts as expired.
            return System.currentTimeMillis() > timestamp + (ttl * 1000);
        }

        return false;
    }

    static byte[] stripStamp(byte[] value) {
        if (hasStamp(value)) {
            return copyRange(value, indexOf(value, SEPARATOR) + 1, value.length);
        }

        return value;
    }

    /*
     * Header format: 0000000000000-ttl followed by a space, where the first part is a timestamp (ms)
     * and the second the time to live (s)
     */
    private static boolean hasStamp(byte[] value) {
        // Requires more than 15 bytes, '-' at index 13, and the first space after index 14, so at
        // least one ttl character sits between them.
        return (value != null) && (value.length > 15) && (value[13] == '-') && (indexOf(value, SEPARATOR) > 14);
    }

    private static String[] splitStamp(byte[] value) {
        if (hasStamp(value)) {
            // Bytes 0 to 13 hold the timestamp, and bytes from index 14 up to the first space hold
            // the ttl text.
            return new String[] {
                new String(copyRange(value, 0, 13)),
                new String(copyRange(value, 14, indexOf(value, SEPARATOR)))
            };
        }

        return null;
    }

    static Bitmap decodeBitmap(byte[] stripped) {
        // An empty payload yields null without decoding; BitmapFactory itself returns null for
        // bytes it cannot decode.
        if (stripped.length == 0) {
            return null;
        }

        return BitmapFactory.decodeByteArray(stripped, 0, stripped.length);
    }
}
