/*
 * Hibernate entity that grants one employee query access to contracts or payments, covering either
 * all data or what a referenced QueryTemplate selects.
 */
package org.britenor.cp.domain;

import java.io.Serializable;

/**
 * QueryAuthorize entity.
 */
public class QueryAuthorize implements Serializable {
	//授权主键
	private Integer queryAuthorizeId;
	//被授权员工
	private Integer authorizeEmpId;
	//授权类型,1:合同;2:付款
	private Short authorizeType;
	//数据权限,1:所有;2:按查询模板
	private Short dataAuthorityFlag;
	//查询模板
	private Integer queryTemplateId;

	public Short getAuthorizeType() {
		return authorizeType;
	}

	public Short getDataAuthorityFlag() {
		return dataAuthorityFlag;
	}

	public Integer getQueryTemplateId() {
		return queryTemplateId;
	}
}
