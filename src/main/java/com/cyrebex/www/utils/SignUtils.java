/*
 * Builds request signatures. Chosen map values are joined in a fixed order with a constant key
 * suffix, hashed with MD5, and returned as 32 uppercase hex characters. A missing key adds the
 * text "null" to the input rather than failing. Each build method uses its own fields, and each
 * sign method wraps one build method.
 */
package com.cyrebex.www.utils;

import java.security.MessageDigest;
import java.util.Map;

public class SignUtils {

	private static String byteToHex(byte b) {
		// Java bytes are signed, so adding 256 maps -128..-1 to 128..255. For example, byte -1
		// becomes 255, giving high 15, low 15 and "ff".
		int unsigned = b;
		if (unsigned < 0) {
			unsigned += 256;
		}
		int high = unsigned / 16;
		int low = unsigned % 16;
		return new StringBuilder().append(HEX_DIGITS[high]).append(HEX_DIGITS[low]).toString();
	}

	private static String md5Hex(String str) {
		if (str != null) {
			try {
				// Uses the platform default charset, which is UTF-8 on Android, so non-ASCII
				// values hash the same as on a UTF-8 server only while that holds.
				byte[] bytes = str.getBytes();
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				// The hex from HEX_DIGITS is lowercase until this point. Any exception is printed,
				// and the method returns null.
				return toHexString(md5.digest(bytes)).toUpperCase();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	private static String toHexString(byte[] bytes) {
		StringBuffer hexString = new StringBuffer();

		for (int i = 0; i < bytes.length; i++) {
			hexString.append(byteToHex(bytes[i]));
		}
		return hexString.toString();
	}

	public static String buildOrderSign(Map<String, String> map) {

		// The order of the concatenation is part of the signature: swapping two fields gives a
		// different hash.
		String value = map.get("appid") + map.get("userId") + map.get("orderId") + "YOUR_SIGN_KEY";

		return md5Hex(value);

	}

	public static String buildOrderVerifySign(Map<String, String> map) {

		String value = map.get("appid") + map.get("userId") + map.get("orderId") + map.get("token") + map.get("validCode")
				+ "YOUR_SIGN_KEY";

		return md5Hex(value);

	}

	public static String buildValidCodeSign(Map<String, String> map) {
		String value = map.get("appid") + map.get("userId") + map.get("token") + map.get("validCode")
				+ "YOUR_SIGN_KEY";

		return md5Hex(value);
	}

	public static String bindCardSignature(Map<String, String> map) {
		String value = map.get("appid") + map.get("userId") + map.get("idNo") + map.get("cardNo")
				+ "YOUR_SIGN_KEY";
		return md5Hex(value);
	}

	public static String signBindCard(Map<String, String> map) {
		return bindCardSignature(map).toUpperCase();
	}

	public static String signOrder(Map<String, String> map) {
		return buildOrderSign(map).toUpperCase();
	}

	public static String signOrderVerify(Map<String, String> map) {
		return buildOrderVerifySign(map).toUpperCase();
	}

	public static String signValidCode(Map<String, String> map) {

		return buildValidCodeSign(map).toUpperCase();

	}

	/**
	 * Indexed by a nibble value from 0 to 15.
	 */
	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
}
