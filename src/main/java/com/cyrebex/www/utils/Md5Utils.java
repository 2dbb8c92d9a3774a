/*
 * Builds an upper-case MD5 signature over a parameter map. signParams sorts the entries by key and
 * concatenates them as key=value with no separator. md5Upper hashes that text, and bytesToHex with
 * byteToHex renders the digest as lowercase hex before it is upper-cased.
 */
package com.cyrebex.www.utils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Md5Utils
{
  private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

  private static String byteToHex(byte value)
  {
    int i = value;
    // Maps the signed byte to 0..255 first: -1 becomes 255, which splits into 15 and 15 and gives
    // "ff".
    if (i < 0)
      i += 256;
    int j = i / 16;
    int k = i % 16;
    return HEX_DIGITS[j] + HEX_DIGITS[k];
  }

  private static String md5Upper(String text)
  {
    if (text != null)
    {
      try
      {
        // Hashes with the platform default charset; a null text or any failure returns null.
        return bytesToHex(MessageDigest.getInstance("MD5").digest(text.getBytes())).toUpperCase();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  // Concatenates key=value pairs ordered by key and returns their upper-case MD5.
  public static String signParams(HashMap<String, String> params)
  {
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet())
      builder.append(entry.getKey()).append("=").append(entry.getValue());
    return md5Upper(builder.toString());
  }

  private static String bytesToHex(byte[] bytes)
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < bytes.length; i++)
      buffer.append(byteToHex(bytes[i]));
    return buffer.toString();
  }
}
