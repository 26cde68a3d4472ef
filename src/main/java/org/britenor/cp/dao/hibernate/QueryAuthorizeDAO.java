/*
 * Hibernate DAO for QueryAuthorize that uses just the inherited generic operations.
 */
package org.britenor.cp.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import org.britenor.cp.domain.QueryAuthorize;

public class QueryAuthorizeDAO extends BaseHibernateDAO<QueryAuthorize> {
}
