/*
 * Checks a client IP against a semicolon-separated allow list in which each entry is an exact
 * address or an inclusive IPv4 range, comparing ranges by turning dotted quads into numbers.
 */
package com.welvitor.common.util;

public class ValidateUtil {
	/**
	 * ip是否等于ipParas中的一个地址, 或在其中一个IPv4段"起-止"内; 各项以分号分隔
	 */
	public static boolean isIpAccessable(String ipParas, String ip) {
		for(String para : ipParas.split(";")) {
			String[] range = para.trim().split("-");
			if(range[0].equals(ip)) {
				return true;
			}
			try {
				if(range.length == 2 && ipv4(range[0]) <= ipv4(ip) && ipv4(ip) <= ipv4(range[1].trim())) {
					return true;
				}
			} catch(NumberFormatException e) {
				// 不是IPv4地址
			}
		}
		return false;
	}

	// IPv4地址的数值
	private static long ipv4(String ip) {
		String[] parts = ip.split("\\.");
		if(parts.length != 4) {
			throw new NumberFormatException(ip);
		}
		long value = 0;
		for(String part : parts) {
			value = value * 256 + Integer.parseInt(part);
		}
		return value;
	}
}
