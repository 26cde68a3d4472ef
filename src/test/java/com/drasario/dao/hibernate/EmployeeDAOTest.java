/*
 * Tests EmployeeDAO role queries, SysLogDAO login history and QueryTemplateItem.toHQL against the
 * in-memory H2 database named security, adding rows by plain JDBC in setUp. Employees 12, 13 and
 * 16 each fail one condition: useStatus 1, empStatus 1, or a role group mapped only under system
 * 7. Employees 14 and 15 reach pay admin and cashier through role groups 3 and 4, and the list
 * tests expect empCode order, so P000 comes before P001.
 */
package com.drasario.dao.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drasario.domain.Employee;
import com.drasario.domain.SysLog;
import com.stfhr.dao.hibernate.QueryTemplateDAO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

// 在import.sql的数据上(admin:1 合同管理员 P001, guest:2 无系统权限)加入测试数据
public class EmployeeDAOTest {
	private static EmployeeDAO dao;

	private static void insert(String table, Object... values) throws Exception {
		// Builds one placeholder per value, so three values give "values (?,?,?)"; the values fill
		// columns in table order and must match their count.
		StringBuilder sql = new StringBuilder("insert into ").append(table).append(" values (?");
		for(int i = 1; i < values.length; i++) {
			sql.append(",?");
		}
		// Each insert opens its own connection, which auto-commits by default, so the row is
		// visible to Hibernate sessions at once.
		try(Connection conn = DriverManager.getConnection("jdbc:h2:mem:security", "sa", "");
				PreparedStatement ps = conn.prepareStatement(sql.append(")").toString())) {
			for(int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	private static void employee(int empId, String empCode, int useStatus, int empStatus, int roleGroupId) throws Exception {
		// The login ID is "u" plus the ID, such as u14, with an empty password and a null
		// authorize key; the argument order must match the table's columns.
		insert("OA_TBL_EMPLOYEE", empId, "u" + empId, "", null, empCode, useStatus, empStatus, roleGroupId);
	}

	@BeforeClass
	public static void setUp() throws Exception {
		dao = new EmployeeDAO();
		// 角色2付款管理员, 角色3出纳; 角色组3、4在1003下, 角色组5只在系统7下
		insert("CP_ROLE", 2, "", false, true, false);
		insert("CP_ROLE", 3, "", false, false, true);
		// Arguments follow RolegroupAction's field order: row ID, role group, system ID, role ID.
		insert("SYS_ROLEGROUP_ACTION", 2, 3, 1003, 2);
		insert("SYS_ROLEGROUP_ACTION", 3, 4, 1003, 3);
		insert("SYS_ROLEGROUP_ACTION", 4, 5, 7, 1);
		// Arguments are ID, code, useStatus, empStatus and role group; 0 means active for both
		// status fields.
		employee(11, "P000", 0, 0, 1);
		employee(12, "P012", 1, 0, 1);
		employee(13, "P013", 0, 1, 1);
		employee(14, "P014", 0, 0, 3);
		employee(15, "P015", 0, 0, 4);
		employee(16, "P016", 0, 0, 5);
	}

	private static List<Integer> ids(List<Employee> emps) {
		List<Integer> ids = new ArrayList<Integer>();
		for(Employee emp : emps) {
			ids.add(emp.getEmpId());
		}
		return ids;
	}

	@Test
	public void listsOnlyActiveUsersMappedUnderTheContractSystemByEmpCode() {
		// Only active employees whose role group maps to a role under 1003 are listed, in the
		// order P000, P001, P014, P015; 12, 13 and 16 drop out.
		assertEquals(List.of(11, 1, 14, 15), ids(dao.getAllCPUser()));
		assertEquals(List.of(11, 1), ids(dao.getContractAdmin()));
		assertEquals(List.of(14), ids(dao.getPayAdmin()));
		assertEquals(List.of(15), ids(dao.getCashier()));
	}

	@Test
	public void checksEachRoleForTheMatchingEmployeeOnly() {
		assertTrue(dao.isContractAdmin(1));
		// False because employee 16's role group maps to role 1 only under system 7, not 1003.
		assertFalse(dao.isContractAdmin(16));
		assertTrue(dao.isPayAdmin(14));
		// Admin holds the contract-admin role but not pay admin, so each check must read its own
		// flag.
		assertFalse(dao.isPayAdmin(1));
		assertTrue(dao.isCashier(15));
		assertFalse(dao.isCashier(14));
	}

	/**
	 * Stamps the current time and saves at once, so later queries see each record.
	 */
	private static SysLog log(SysLogDAO logdao, Employee emp, String relaId, int logType) {
		SysLog log = new SysLog();
		log.setLogRelaId(relaId);
		log.setLogTime(new Date());
		log.setLogType((short)logType);
		log.setOaTblEmployee(emp);
		log.setLogSysCode("1003");
		logdao.save(log);
		return log;
	}

	@Test
	public void findsTheLastSignInAndItsOwnSignOut() {
		SysLogDAO logdao = new SysLogDAO();
		Employee admin = dao.findById(1);
		// Null before admin has any login record.
		assertNull(logdao.findLastLog(admin));
		log(logdao, admin, "s1", 1);
		log(logdao, admin, "s1", 2);
		// A login by employee 11 must not be taken as admin's.
		log(logdao, dao.findById(11), "s3", 1);
		SysLog second = log(logdao, admin, "s2", 1);
		SysLog last = logdao.findLastLog(admin);
		assertEquals("s2", last.getLogRelaId());
		// Session s2 has no logout yet, and the earlier s1 logout must not match because
		// findLastOut filters on logRelaId.
		assertNull(logdao.findLastOut(last));
		SysLog out = log(logdao, admin, "s2", 2);
		assertEquals(out.getLogTime(), logdao.findLastOut(last).getLogTime());
		// Records can share a millisecond, so the logId tiebreak keeps second as the last login,
		// and the s2 logout is ignored because it has type 2.
		assertEquals(second.getLogTime(), logdao.findLastLog(admin).getLogTime());
	}

	@Test
	public void templateItemWritesItsConditionAfterTheOpening() {
		// Template 1 in the seeded data must hold one item with field contractType, operator = and
		// value 0.
		assertEquals(" and contractType = '0'", new QueryTemplateDAO().findById(1).getTemplateItems().iterator().next().toHQL());
	}
}
