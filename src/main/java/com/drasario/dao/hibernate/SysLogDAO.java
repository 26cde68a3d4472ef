/*
 * Reads login history from SysLog through Hibernate criteria: findLastLog picks an employee's
 * newest type-1 record for system code "1003", and findLastOut uses that record's session ID to
 * find the type-2 record of the same session.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.SysLog;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SysLogDAO extends BaseHibernateDAO<SysLog> {
	/**
	 * 员工最近一次登录合同系统的日志
	 */
	public SysLog findLastLog(Employee emp) {
		// The logId order breaks ties between rows with equal logTime, so the higher logId wins;
		// setMaxResults(1) stops uniqueResult from throwing on several matches, and null comes
		// back when none match.
		return (SysLog)createCriteria().add(Restrictions.eq("oaTblEmployee", emp)).add(Restrictions.eq("logType", (short)1)).add(Restrictions.eq("logSysCode", "1003"))
			.addOrder(Order.desc("logTime")).addOrder(Order.desc("logId")).setMaxResults(1).uniqueResult();
	}

	/**
	 * 该次登录的退出日志
	 */
	public SysLog findLastOut(SysLog lastlog) {
		return (SysLog)createCriteria().add(Restrictions.eq("logRelaId", lastlog.getLogRelaId())).add(Restrictions.eq("logType", (short)2))
			.addOrder(Order.desc("logId")).setMaxResults(1).uniqueResult();
	}
}
