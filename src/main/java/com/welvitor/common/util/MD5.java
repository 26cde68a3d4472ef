/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 uppercase hex
 * digits.
 */
package com.welvitor.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	// 32位大写十六进制MD5
	public String getMD5ofStr(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			for(byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
				// %02X pads each byte to two digits and prints a negative byte unsigned, so -1
				// becomes FF.
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch(NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
