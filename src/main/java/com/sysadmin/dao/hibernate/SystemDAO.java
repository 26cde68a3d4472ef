/*
 * Hibernate DAO for System rows with no members beyond BaseHibernateDAO's generic ones.
 */
package com.sysadmin.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.sysadmin.domain.System;

public class SystemDAO extends BaseHibernateDAO<System> {
}
