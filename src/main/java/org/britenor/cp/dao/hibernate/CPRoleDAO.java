/*
 * Hibernate DAO for CPRole that uses just the inherited generic operations.
 */
package org.britenor.cp.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import org.britenor.cp.domain.CPRole;

public class CPRoleDAO extends BaseHibernateDAO<CPRole> {
}
