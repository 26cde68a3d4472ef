/*
 * Hibernate entity that links a role group to one role inside one system; only roleId has a
 * getter.
 */
package com.sysadmin.domain;

import java.io.Serializable;

/**
 * RolegroupAction entity.
 */
public class RolegroupAction implements Serializable {
	//主键
	private Integer rolegroupActionId;
	//角色组
	private Integer rolegroupId;
	//系统
	private Integer systemId;
	//该系统中的角色
	private Integer roleId;

	public Integer getRoleId() {
		return roleId;
	}
}
