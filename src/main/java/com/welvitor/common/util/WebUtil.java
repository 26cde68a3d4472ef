package com.welvitor.common.util;

import javax.servlet.http.HttpServletRequest;

public class WebUtil {
	// 客户端IP地址, 经代理时取X-Forwarded-For的第一个
	public static String getRemoteIP(HttpServletRequest request) {
		String forwarded = request.getHeader("X-Forwarded-For");
		if(forwarded != null && forwarded.trim().length() > 0) {
			// Only the leftmost entry of the comma-separated list is used.
			return forwarded.split(",")[0].trim();
		}
		return request.getRemoteAddr();
	}
}
