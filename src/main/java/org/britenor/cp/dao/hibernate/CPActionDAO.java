/*
 * Hibernate DAO for CPAction that uses just the inherited generic operations.
 */
package org.britenor.cp.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import org.britenor.cp.domain.CPAction;

public class CPActionDAO extends BaseHibernateDAO<CPAction> {
}
