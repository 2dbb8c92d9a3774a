/*
 * Appends a string to a SpannableStringBuilder and attaches a color, dp-size or click span to the
 * occurrence of a given part inside that string. Every method reads the builder's length before
 * appending, so an index found in text is shifted by that offset into the builder. Callers build a
 * line in pieces by passing the returned builder into the next call. Most public methods are
 * aliases that forward to highlight, highlightSize, clickablePart or highlightAll.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字中的一段设置颜色、字号或点击事件。
 * builder 为 null 时新建，否则 text 接在 builder 后面；找不到的部分不设置。
 */
public class SpanUtils {

    /**
     * part 在 text 中 from 之后第一次出现的位置，part 为空时为 -1
     */
    private static int indexOf(String text, String part, int from) {
        // Without this check, indexOf("") would return from and a zero-length span would be
        // attached; returning -1 makes an empty part mean no span at all.
        if (TextUtils.isEmpty(part)) {
            return -1;
        }
        return text.indexOf(part, from);
    }

    /**
     * The builder is created here only when the caller passes null, which is why every caller
     * reassigns from the return value.
     */
    private static SpannableStringBuilder append(SpannableStringBuilder builder, String text) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }
        builder.append(text);
        return builder;
    }

    /**
     * 设置颜色，colorRes 为颜色资源
     */
    public static SpannableStringBuilder highlight(Context context, SpannableStringBuilder builder, String text,
                                                   String part, int colorRes) {
        // The offset must be read before appending. For example, if the builder holds "Total: " (7
        // chars) and text is "5 items" with part "5", start is 0 and the span covers builder
        // indexes 7 to 8.
        int offset = builder == null ? 0 : builder.length();
        builder = append(builder, text);
        // Only the first occurrence of part is styled; later repeats stay plain.
        int start = indexOf(text, part, 0);
        if (start >= 0) {
            // colorRes is a resource id, not a color value; the color is resolved through the
            // context's resources.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), offset + start,
                    offset + start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder highlight(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder highlightText(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder colorText(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder highlightColor(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder applyColorSpan(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder buildCountSpan(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder buildColorSpan(Context context, String text, String part, int colorRes) {
        return highlight(context, null, text, part, colorRes);
    }

    public static SpannableStringBuilder buildColorSpan(Context context, SpannableStringBuilder builder, String text,
                                                        String part, int colorRes) {
        return highlight(context, builder, text, part, colorRes);
    }

    public static SpannableStringBuilder highlightPart(Context context, SpannableStringBuilder builder, String text,
                                                       String part, int colorRes) {
        return highlight(context, builder, text, part, colorRes);
    }

    /**
     * 设置字号，size 单位 dp
     */
    public static SpannableStringBuilder highlightSize(Context context, SpannableStringBuilder builder, String text,
                                                       String part, int size) {
        int offset = builder == null ? 0 : builder.length();
        builder = append(builder, text);
        int start = indexOf(text, part, 0);
        if (start >= 0) {
            // The true flag makes size a dp value, so it scales with screen density.
            builder.setSpan(new AbsoluteSizeSpan(size, true), offset + start, offset + start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder getSizedText(Context context, SpannableStringBuilder builder, String text,
                                                      String part, int size) {
        return highlightSize(context, builder, text, part, size);
    }

    public static SpannableStringBuilder buildSpannable(Context context, SpannableStringBuilder builder, String text,
                                                        String part, int size) {
        return highlightSize(context, builder, text, part, size);
    }

    public static SpannableStringBuilder buildSuffixSpan(Context context, SpannableStringBuilder builder, String text,
                                                         String part, int size) {
        return highlightSize(context, builder, text, part, size);
    }

    /**
     * 设置点击事件，TextView 需设置 LinkMovementMethod
     */
    public static SpannableStringBuilder clickablePart(Context context, SpannableStringBuilder builder, String text,
                                                       String part, ClickableSpan clickableSpan) {
        // If the same ClickableSpan object is passed again for the same builder, setSpan moves it
        // to the new range rather than adding a second link.
        int offset = builder == null ? 0 : builder.length();
        builder = append(builder, text);
        int start = indexOf(text, part, 0);
        if (start >= 0) {
            builder.setSpan(clickableSpan, offset + start, offset + start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder buildClickableText(Context context, SpannableStringBuilder builder,
                                                            String text, String part, ClickableSpan clickableSpan) {
        return clickablePart(context, builder, text, part, clickableSpan);
    }

    public static SpannableStringBuilder applyLinkSpan(Context context, SpannableStringBuilder builder, String text,
                                                       String part, ClickableSpan clickableSpan) {
        return clickablePart(context, builder, text, part, clickableSpan);
    }

    public static SpannableStringBuilder buildLinkSpan(Context context, SpannableStringBuilder builder, String text,
                                                       String part, ClickableSpan clickableSpan) {
        return clickablePart(context, builder, text, part, clickableSpan);
    }

    /**
     * parts 两个一组：第一个设置颜色，第二个设置字号；每组在上一组之后查找。
     * 如 {"", count} 只改 count 的字号，{count, count} 同时改颜色和字号。
     */
    public static SpannableStringBuilder highlightAll(Context context, SpannableStringBuilder builder, String text,
                                                      String[] parts, int colorRes, int size) {
        int offset = builder == null ? 0 : builder.length();
        builder = append(builder, text);
        int from = 0;
        // Elements are read in pairs, so an odd last element is ignored; an empty array only
        // appends the text.
        for (int i = 0; i + 1 < parts.length; i += 2) {
            // next starts at from, so a pair where neither part is found leaves the search point
            // where it was.
            int next = from;
            // Both parts of a pair are searched from the same point, so {count, count} finds the
            // same index twice and puts both spans on one range.
            int start = indexOf(text, parts[i], from);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), offset + start,
                        offset + start + parts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next pair searches from the later end of this pair's matches. For text "1 of
                // 1" with parts {"1","1","1","1"}, the first pair styles index 0 and sets from to
                // 1, so the second pair finds the "1" at index 5.
                next = Math.max(next, start + parts[i].length());
            }
            // An empty first part, as in {"", count}, is skipped by indexOf, so only the size span
            // is applied.
            start = indexOf(text, parts[i + 1], from);
            if (start >= 0) {
                builder.setSpan(new AbsoluteSizeSpan(size, true), offset + start,
                        offset + start + parts[i + 1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                next = Math.max(next, start + parts[i + 1].length());
            }
            from = next;
        }
        return builder;
    }

    public static SpannableStringBuilder styleParts(Context context, SpannableStringBuilder builder, String text,
                                                    String[] parts, int colorRes, int size) {
        return highlightAll(context, builder, text, parts, colorRes, size);
    }
}
