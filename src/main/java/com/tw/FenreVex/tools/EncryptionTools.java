/*
 * Gives two string encodings: encrypt hands the text to Des with its default key, and encodeByMD5
 * returns the MD5 digest of the UTF-8 bytes as lowercase hex.
 */
package com.tw.FenreVex.tools;

import java.security.MessageDigest;

public class EncryptionTools {

	/**
	 * 以Des默认密钥加密
	 */
	public static String encrypt(String content) throws Exception {
		return Des.encryption(content);
	}

	/**
	 * MD5摘要，十六进制小写
	 */
	public static String encodeByMD5(String content) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(
				content.getBytes("utf-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking to 0–255 gives every byte exactly two digits (10 becomes "0a"), so the
			// 16-byte digest always makes 32 characters.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
