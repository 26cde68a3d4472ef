/*
 * Hibernate entity holding the per-system login switches: whether a picture code is required,
 * whether the system is in use, whether an administrator locked it, and the authorization mode.
 * Inside this package the name hides java.lang.System.
 */
package com.sysadmin.domain;

import java.io.Serializable;

/**
 * System entity.
 */
public class System implements Serializable {
	//系统主键
	private Integer systemId;
	//验证码,1:启用
	private Short securityStatus;
	//使用状态,0:未启用
	private Short useStatus;
	//锁定状态,1:被管理员停用
	private Short lockStatus;
	//授权方式,1:校验授权码
	private Short authorizeType;

	public Short getSecurityStatus() {
		return securityStatus;
	}

	public Short getUseStatus() {
		return useStatus;
	}

	public Short getLockStatus() {
		return lockStatus;
	}

	public Short getAuthorizeType() {
		return authorizeType;
	}
}
