/*
 * Picks a greeting from the current hour and formats Unix timestamps in seconds, given as strings.
 * Null or empty input becomes "", and text that StringUtils.isNumeric rejects is returned
 * unchanged. Each call builds a new SimpleDateFormat that uses the default time zone and locale.
 */
package com.cyrebex.www.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getGreeting() {
        Date date = new Date();
        // getHours gives 0 to 23 in the default time zone. Hours 0 to 5 match no branch and keep
        // the initial evening greeting. For example, 7 gives 早上好 and 12 gives 中午好.
        int curHour = date.getHours();
        String greeting = "晚上好";
        if (curHour >= 6 && curHour < 8){
            greeting = "早上好";
        } else if (curHour >= 8 && curHour < 11){
            greeting = "上午好";
        } else if (curHour >= 11 && curHour < 13){
            greeting = "中午好";
        } else if (curHour >= 13 && curHour < 18){
            greeting = "下午好";
        } else if (curHour >= 18 && curHour <= 24){
            greeting = "晚上好";
        }
        return greeting;
    }

    /**
     * 将秒级时间戳转换成 yyyy-MM-dd HH:mm:ss 格式时间
     */
    public static String formatTimestamp(String dateStamp){
        if (TextUtils.isEmpty(dateStamp)){
            dateStamp = "";
        } else if (StringUtils.isNumeric(dateStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Date takes milliseconds, so the seconds are multiplied by 1000: "1500" becomes
            // 1500000 ms.
            Date netDate = new Date(Long.parseLong(dateStamp)*1000);
            dateStamp = format.format(netDate);
        }

        return dateStamp;
    }

    public static String formatTimestampWithPattern(String timestamp,String pattern){
        // Starts as the input, so text that is not numeric comes back unchanged.
        String formatTimestamp = timestamp;
        if (TextUtils.isEmpty(timestamp)){
            formatTimestamp = "";
        } else if (StringUtils.isNumeric(timestamp)) {
            if(TextUtils.isEmpty(pattern)){
                // An empty pattern falls back to formatDate, giving yyyy-MM-dd.
                formatTimestamp = formatDate(timestamp);
            }else{
                // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                Date netDate = new Date(Long.parseLong(timestamp)*1000);
                formatTimestamp = format.format(netDate);
            }
        }

        return formatTimestamp;
    }

    /**
     * 将秒级时间戳转换成日期
     * @return 2013-05-05
     */
    public static String formatDate(String dateStamp){
        if (TextUtils.isEmpty(dateStamp)){
            dateStamp = "";
        } else if (StringUtils.isNumeric(dateStamp)) {
            // Keeps only the date part. The time of day is dropped, and the date follows the
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date netDate = new Date(Long.parseLong(dateStamp)*1000);
            dateStamp = format.format(netDate);
        }

        return dateStamp;
    }
}
