package com.stfhr.domain;

import java.io.Serializable;

/**
 * QueryTemplateItem entity.
 */
public class QueryTemplateItem implements Serializable {
	//条件主键
	private Integer itemId;
	//条件字段
	private String field;
	//比较符
	private String operator;
	//比较值
	private String value;

	// 条件的HQL, 接在"(1=1 "之后
	public String toHQL() {
		// e.g. contractType, =, 0 gives " and contractType = '0'"; the leading " and" joins it to
		// the opening.
		return new StringBuilder(" and ").append(field).append(" ").append(operator).append(" '").append(value).append("'").toString();
	}
}
