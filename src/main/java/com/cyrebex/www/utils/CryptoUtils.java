/*
 * Provides DES encryption to and from Base64 text using the shared static desKey, and MD5 digests
 * as hex strings. A helper also orders a parameter map by key and joins its values with '&'. The
 * crypto and digest methods print any failure and return a fallback value instead of throwing.
 */
package com.cyrebex.www.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils
{
  public static String desKey = "YOUR_DES_KEY";

  public static String encryptDes(String str)
  {
    String result = "";
    if (TextUtils.isEmpty(desKey))
    {
      return "";
    }
    try
    {
      // DESKeySpec reads the first 8 bytes of the key and throws if there are fewer; that lands in
      // the catch and yields an empty result.
      DESKeySpec keySpec = new DESKeySpec(desKey.getBytes("UTF8"));
      SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
      byte[] bytes = str.getBytes("UTF8");
      Cipher cipher = Cipher.getInstance("DES");
      // Mode 1 is Cipher.ENCRYPT_MODE; flag 0 is Base64.DEFAULT, which wraps long output with line
      // breaks.
      cipher.init(1, secretKey);
      result = Base64.encodeToString(cipher.doFinal(bytes), 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public static TreeMap<String, String> sortParams(Map<String, String> map, String orderType)
  {
    TreeMap<String, String> ascending = new TreeMap<String, String>(map);
    // Any orderType other than "desc" yields the ascending map, including null, empty, "asc" and
    // any other value.
    if (orderType == null || "".equals(orderType))
      orderType = "asc";
    if ("desc".equals(orderType))
    {
      // Collections.reverseOrder() sorts keys descending, so keys a, b, c iterate as c, b, a; a
      // null key makes either TreeMap throw.
      TreeMap<String, String> descending = new TreeMap<String, String>(Collections.reverseOrder());
      descending.putAll(map);
      return descending;
    }
    return ascending;
  }

  public static String decryptDes(String str)
  {
    try
    {
      DESKeySpec keySpec = new DESKeySpec(desKey.getBytes("UTF8"));
      SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
      byte[] bytes = Base64.decode(str, 0);
      Cipher cipher = Cipher.getInstance("DES");
      // Mode 2 is Cipher.DECRYPT_MODE, and the plaintext bytes are read with the platform default
      // charset. Any failure, such as input that is not Base64 or not encrypted with this key,
      // returns the input unchanged.
      cipher.init(2, secretKey);
      return new String(cipher.doFinal(bytes));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return str;
  }

  // Joins the values (not the keys), ordered by key, with '&'.
  public static String buildQuery(Map<String, String> map, String orderType)
  {
    String query = "";
    Iterator<Map.Entry<String, String>> iterator = sortParams(map, orderType).entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry<String, String> entry = iterator.next();
      String value;
      if (TextUtils.isEmpty(entry.getValue()))
        value = "";
      else
        value = entry.getValue();
      // Null or empty values still add a separator, e.g. {a:"1", b:null, c:"3"} gives "1&&3"; an
      // empty map gives "".
      query = query + value + "&";
    }
    // Every pass appends '&', so for a non-empty result this strips exactly the one trailing
    // separator.
    if ((!TextUtils.isEmpty(query)) && (query.lastIndexOf("&") == -1 + query.length()))
      query = query.substring(0, query.lastIndexOf("&"));
    return query;
  }

  public static String md5Hex(String str)
  {
    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // The string is hashed with the platform default charset; a null input throws inside the
      // try, and the method then returns null.
      digest.update(str.getBytes());
      // Signum 1 makes BigInteger read the digest as non-negative. %032X left-pads with zeros,
      // because leading zero bytes vanish from the number; X writes upper case, which is then
      // lowered.
      String hex = String.format("%1$032X", new Object[] { new BigInteger(1, digest.digest()) });
      return hex.toLowerCase();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String md5HexUpper(String str)
  {
    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(str.getBytes());
      byte[] bytes = digest.digest();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < bytes.length; i++)
      {
        // Shift binds tighter than &, so this is (b >>> 4) & 0xF. The mask drops the sign-extended
        // bits: byte 0xAB gives 0xA here and 0xB on the next line.
        builder.append(Character.forDigit(0xF & bytes[i] >>> 4, 16));
        builder.append(Character.forDigit(0xF & bytes[i], 16));
      }
      String encryptString = builder.toString();
      // forDigit yields lowercase letters, so after this the result matches md5Hex except for
      // case.
      return encryptString.toUpperCase();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
