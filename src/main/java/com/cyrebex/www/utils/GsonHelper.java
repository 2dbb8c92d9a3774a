/*
 * Holds one shared Gson, configured with a date format and with DateDeserializer for Date, and
 * exposes parse and serialize calls on it. The static instance field makes the private constructor
 * run during class initialization, so gson is assigned before any static method can use it.
 * fromJson calls hold the class lock; toJson calls do not.
 */
package com.cyrebex.www.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonHelper {

  public static Gson gson;

  private static final GsonHelper instance = new GsonHelper();

  private GsonHelper() {
    gson = createGson();
  }

  /**
   * Returns a new Gson on each call; only the one built by the constructor is stored in gson.
   */
  public static Gson createGson() {
    GsonBuilder b = new GsonBuilder();
    b.setDateFormat("yyyy-MM-dd HH:mm:ss");
    b.registerTypeAdapter(Date.class, new DateDeserializer());
    return b.create();
  }

  public static synchronized <T> T fromJson(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }

  public static synchronized <T> T fromJson(String json, Type typeOfT) {
    return gson.fromJson(json, typeOfT);
  }

  public static String toJson(Object src) {
    return gson.toJson(src);
  }

  public static String toJson(Object src, Type typeOfSrc) {
    return gson.toJson(src, typeOfSrc);
  }

}
