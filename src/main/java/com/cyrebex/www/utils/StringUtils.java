package com.cyrebex.www.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串、金额和数字的格式化与解析
 */
public class StringUtils {

    /**
     * null 或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 或只含空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 只含数字 0-9
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 服务端的标记值："1" 或 "true" 为真
     */
    public static boolean isTrue(String str) {
        return "1".equals(str) || "true".equalsIgnoreCase(str);
    }

    /**
     * 拼接请求地址和参数，如 http://host/?a=1&b=2，用于日志
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return url + (url != null && url.contains("?") ? "&" : "?") + builder;
    }

    public static String getQueryUrl(String url, Map<String, String> params) {
        return buildUrl(url, params);
    }

    /**
     * 解析为 double，空值或非数字为 0
     */
    public static double toDouble(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDoubleSafe(String str) {
        return toDouble(str);
    }

    public static double parseDouble(String str) {
        return toDouble(str);
    }

    public static double parseAmount(String str) {
        return toDouble(str);
    }

    public static double parsePrice(String str) {
        return toDouble(str);
    }

    public static double parseNumber(String str) {
        return toDouble(str);
    }

    /**
     * 百分比数值（不带%），如 "8.5" 得 8.5
     */
    public static double parsePercent(String str) {
        return toDouble(str);
    }

    /**
     * 解析为 int，小数部分舍去，空值或非数字为 0
     */
    public static int toInt(String str) {
        return (int) toDouble(str);
    }

    public static int parseInt(String str) {
        return toInt(str);
    }

    public static int parseType(String str) {
        return toInt(str);
    }

    /**
     * 四舍五入到 scale 位小数
     */
    public static double round(String str, int scale) {
        return new BigDecimal(Double.toString(toDouble(str))).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到 scale 位小数的文字，如 ("1.23456", 4) 得 "1.2346"
     */
    public static String formatDecimal(String str, int scale) {
        return new BigDecimal(Double.toString(toDouble(str))).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 按 DecimalFormat 格式显示，如 ("###,###", "12345") 得 "12,345"
     */
    public static String formatNumber(String pattern, String str) {
        return new DecimalFormat(pattern).format(toDouble(str));
    }

    public static String formatDecimal(String pattern, String str) {
        return formatNumber(pattern, str);
    }

    /**
     * 金额保留两位小数，如 "52.0" 得 "52.00"，空值得 "0.00"
     */
    public static String formatMoney(String str) {
        return formatDecimal(str, 2);
    }

    public static String formatDecimal(String str) {
        return formatMoney(str);
    }

    public static String formatAmount(String str) {
        return formatMoney(str);
    }

    public static String formatAmount(double amount) {
        return formatMoney(String.valueOf(amount));
    }

    public static String formatAmountText(String str) {
        return formatMoney(str);
    }

    public static String formatAmountInput(String str) {
        return formatMoney(str);
    }

    public static String formatPrice(String str) {
        return formatMoney(str);
    }

    public static String getPriceText(String str) {
        return formatMoney(str);
    }

    public static String roundAmount(String str) {
        return formatMoney(str);
    }

    /**
     * 保留前 head 位和后 tail 位，中间换成 middle，如 ("13800001234", 3, 4, "****") 得 "138****1234"
     */
    public static String mask(String str, int head, int tail, String middle) {
        if (str == null || str.length() < head + tail) {
            return str;
        }
        return str.substring(0, head) + middle + str.substring(str.length() - tail);
    }

    public static String maskMiddle(String str, int head, int tail, String middle) {
        return mask(str, head, tail, middle);
    }

    /**
     * JSON 对象解析为 Map，值为 JsonElement；不是 JSON 对象时返回 null
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        try {
            JsonObject jsonObject = GsonHelper.fromJson(json, JsonObject.class);
            if (jsonObject == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, Object> toMap(String json) {
        return parseJsonToMap(json);
    }
}
