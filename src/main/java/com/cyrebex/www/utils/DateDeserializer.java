/*
 * Gson deserializer that turns a JSON string in yyyy-MM-dd HH:mm:ss form into a Date, and
 * deserialize just forwards to parseDate. Elements that are not JSON primitives, such as objects,
 * arrays or JSON null, give null, and so do empty strings. Text that does not parse raises
 * IllegalArgumentException with the ParseException as its cause.
 */
package com.cyrebex.www.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer {
    /**
     * SimpleDateFormat is not thread-safe, so each parse locks on this shared instance, and any
     * other user of this public field needs the same lock. It parses in the default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public Date parseDate(JsonElement element, Type type, JsonDeserializationContext context) {
        Date date = null;
        if (element instanceof JsonPrimitive) {
            String str = element.getAsJsonPrimitive().getAsString();
            if (str != null && !str.equals("")) {
                try {
                    synchronized (DATE_FORMAT) {
                        date = DATE_FORMAT.parse(str);
                    }
                } catch (ParseException e) {
                    throw new IllegalArgumentException("时间格式有误，无法解析", e);
                }
            }
        }
        return date;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return parseDate(jsonElement, type, jsonDeserializationContext);
    }
}
