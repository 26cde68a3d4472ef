/*
 * Hibernate entity for a saved query template that owns a set of condition items, each of which
 * renders itself as an HQL fragment.
 */
package com.stfhr.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * QueryTemplate entity.
 */
public class QueryTemplate implements Serializable {
	//模板主键
	private Integer templateId;
	//模板条件
	private Set<QueryTemplateItem> templateItems = new HashSet<QueryTemplateItem>(0);

	public Set<QueryTemplateItem> getTemplateItems() {
		return templateItems;
	}
}
