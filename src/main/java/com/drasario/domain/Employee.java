/*
 * Hibernate entity for an employee: login credentials, use and employment status codes and a
 * role-group ID, with getters for just the ID, login ID and role group.
 */
package com.drasario.domain;

import java.io.Serializable;

/**
 * Employee entity.
 */
public class Employee implements Serializable {
	//员工主键
	private Integer empId;
	//登录ID
	private String loginId;
	//密码："MD5"加密码
	private String password;
	//授权码
	private String authorizeKey;
	//员工编号
	private String empCode;
	//使用状态,0:启用
	private Short useStatus;
	//在职状态,0:在职
	private Short empStatus;
	//角色组
	private Integer roleGroupId;

	public Integer getEmpId() {
		return empId;
	}

	public String getLoginId() {
		return loginId;
	}

	public Integer getRoleGroupId() {
		return roleGroupId;
	}
}
