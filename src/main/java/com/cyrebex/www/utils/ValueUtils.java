/*
 * Small value helpers: null-tolerant equality and ordering, and element-by-element conversion
 * between boxed and primitive int and long arrays.
 */
package com.cyrebex.www.utils;

public class ValueUtils
{
  public static boolean equalsSafe(Object a, Object b)
  {
    // True when both are the same reference, including both null; a null a with a non-null b gives
    // false without calling equals.
    return (a == b) || ((a != null) && (a.equals(b)));
  }

  public static int[] unboxIntegers(Integer[] integers)
  {
    int[] arrayOfInt = new int[integers.length];
    for (int i = 0; i < integers.length; i++)
      arrayOfInt[i] = integers[i].intValue();
    return arrayOfInt;
  }

  public static long[] unboxLongs(Long[] longs)
  {
    long[] arrayOfLong = new long[longs.length];
    for (int i = 0; i < longs.length; i++)
      arrayOfLong[i] = longs[i].longValue();
    return arrayOfLong;
  }

  public static Integer[] boxIntegers(int[] integers)
  {
    Integer[] arrayOfInteger = new Integer[integers.length];
    for (int i = 0; i < integers.length; i++)
      arrayOfInteger[i] = Integer.valueOf(integers[i]);
    return arrayOfInteger;
  }

  public static Long[] boxLongs(long[] longs)
  {
    Long[] arrayOfLong = new Long[longs.length];
    for (int i = 0; i < longs.length; i++)
      arrayOfLong[i] = Long.valueOf(longs[i]);
    return arrayOfLong;
  }

  // Nulls sort first; otherwise the values are compared as Comparable.
  public static <V> int compareNullable(V left, V right)
  {
    int result;
    if (left == null)
    {
      if (right == null)
        result = 0;
      else
        result = -1;
    }
    else if (right == null)
      result = 1;
    else
      result = ((Comparable) left).compareTo(right);
    return result;
  }
}
