/*
 * Hibernate entity for a contract-system role: a comma-separated list of CPAction IDs plus three
 * flags for contract admin, pay admin and cashier.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * CPRole entity.
 */
public class CPRole implements Serializable {
	//角色主键
	private Integer roleId;
	//角色功能：CPAction主键,以逗号分隔
	private String roleActions;
	//是否合同管理员
	private boolean isContractAdmin;
	//是否付款管理员
	private boolean isPayAdmin;
	//是否出纳
	private boolean isCashier;

	public String getRoleActions() {
		return roleActions;
	}
}
