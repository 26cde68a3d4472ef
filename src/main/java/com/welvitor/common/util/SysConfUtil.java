/*
 * Loads conf/sysconf.properties from the class path on the first synchronized getInstance call and
 * serves login settings from it: the allowed IP list, the employees exempt from the IP check, and
 * the session timeout.
 */
package com.welvitor.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SysConfUtil {
	private static SysConfUtil instance;
	private Properties props = new Properties();

	private SysConfUtil() {
		try(InputStream in = SysConfUtil.class.getClassLoader().getResourceAsStream("conf/sysconf.properties")) {
			// If the resource is missing, in is null and load throws NullPointerException, which
			// is not an IOException, so it escapes the first getInstance call.
			props.load(in);
		} catch(IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized SysConfUtil getInstance() {
		if(instance == null) {
			instance = new SysConfUtil();
		}
		return instance;
	}

	// 允许访问的IP及IP段, 以分号分隔
	public String getIpParas() {
		return props.getProperty("ipParas", "");
	}

	// 不受IP限制的员工, 如"P12,P40,"
	public String getOutAccessEmpList() {
		return props.getProperty("outAccessEmpList", "");
	}

	// 会话超时(分钟)
	public int getMaxInactiveInterval() {
		// This key has no default, so when it is absent trim throws on null, and a non-numeric
		// value throws NumberFormatException.
		return Integer.parseInt(props.getProperty("maxInactiveInterval").trim());
	}
}
