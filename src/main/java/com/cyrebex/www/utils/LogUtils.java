/*
 * Writes debug output tagged with the calling code's class, method and line, read from the current
 * thread's stack trace. Every public method does nothing until enabled is set to true. The WithTag
 * variants log under the given tag instead of tag, and logStackTrace prints a compact chain of the
 * frames that led to the caller.
 */
package com.cyrebex.www.utils;

import android.util.Log;

public final class LogUtils
{
  private static final String LOG_FORMAT = "%s:%s.%s:%d";
  public static boolean enabled = false;
  public static String tag = "spi";

  private static String formatLocation(StackTraceElement element)
  {
    return String.format("%s:%s.%s:%d", new Object[] { tag, element.getClassName(), element.getMethodName(), Integer.valueOf(element.getLineNumber()) });
  }

  public static void logLocation()
  {
    if (enabled)
      Log.d(tag, formatLocation(callerElement()));
  }

  public static void printLocation(Object obj)
  {
    // When logging is enabled, a null obj throws NullPointerException here.
    if (enabled)
      System.out.println(formatLocation(callerElement()) + "->" + obj.toString());
  }

  public static void debug(String msg)
  {
    if (enabled)
      Log.d(tag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void debugWithTag(String logTag, String msg)
  {
    if (enabled)
      Log.d(logTag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void logStackTrace(String logTag, int priority)
  {
    if (enabled)
    {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // Frame 4 is written on a line of its own; frames from 5 onward are joined into one line.
      Log.println(priority, logTag, stackTrace[4].toString());
      StringBuilder builder = new StringBuilder();
      String previousFile = null;
      for (int i = 5; i < stackTrace.length; i++)
      {
        String fileName = stackTrace[i].getFileName();
        int javaExt = fileName.indexOf(".java");
        if (javaExt >= 0)
          fileName = fileName.substring(0, javaExt);
        // The file name, minus its .java suffix, is written only when it differs from the previous
        // frame's. For example, Foo.a:10, Foo.b:20, Bar.c:5 become "Foo.a:10->.b:20->Bar.c:5->".
        if ((previousFile == null) || (!previousFile.equals(fileName)))
          builder.append(fileName);
        builder.append(".").append(stackTrace[i].getMethodName()).append(":").append(stackTrace[i].getLineNumber()).append("->");
        previousFile = fileName;
      }
      Log.println(priority, logTag, builder.toString());
    }
  }

  public static void logStackError()
  {
    if (enabled)
      logStackTrace(tag, 6);
  }

  public static void info(String msg)
  {
    if (enabled)
      Log.i(tag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void infoWithTag(String logTag, String msg)
  {
    if (enabled)
      Log.i(logTag, formatLocation(callerElement()) + ">" + msg);
  }

  private static StackTraceElement callerElement()
  {
    // The index is fixed, so any extra method between a public logging method and this one shifts
    // which frame is reported; each public method therefore calls this directly.
    return Thread.currentThread().getStackTrace()[4];
  }

  public static void warn(String msg)
  {
    if (enabled)
      Log.w(tag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void warnWithTag(String logTag, String msg)
  {
    if (enabled)
      Log.w(logTag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void error(String msg)
  {
    if (enabled)
      Log.e(tag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void errorWithTag(String logTag, String msg)
  {
    if (enabled)
      Log.e(logTag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void verbose(String msg)
  {
    if (enabled)
      Log.v(tag, formatLocation(callerElement()) + ">" + msg);
  }

  public static void verboseWithTag(String logTag, String msg)
  {
    if (enabled)
      Log.v(logTag, formatLocation(callerElement()) + ">" + msg);
  }
}
