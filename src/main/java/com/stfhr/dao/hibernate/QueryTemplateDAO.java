/*
 * Hibernate DAO for QueryTemplate that inherits every lookup and save from BaseHibernateDAO.
 */
package com.stfhr.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.stfhr.domain.QueryTemplate;

public class QueryTemplateDAO extends BaseHibernateDAO<QueryTemplate> {
}
