/*
 * Hibernate entity for one function, with its pages listed in a single comma-separated string.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * CPAction entity.
 */
public class CPAction implements Serializable {
	//功能主键
	private Integer actionId;
	//功能页面,以逗号分隔
	private String actionDesc;

	public String getActionDesc() {
		return actionDesc;
	}
}
