/*
 * Looks up employees for role-based lists and permission checks in the contract system. Three
 * shared query strings each pick employees with useStatus and empStatus both 0 whose role group is
 * linked, for system 1003, to a role carrying one flag. Each list method appends ordering by
 * employee code and runs the query. Each check method prefixes a count and adds an employee id
 * filter. Queries run through the inherited queryByHQL and queryCountByHQL.
 */
package com.drasario.dao.hibernate;

import com.welvitor.dao.hibernate.BaseHibernateDAO;
import com.drasario.domain.Employee;

import java.util.List;

public class EmployeeDAO extends BaseHibernateDAO<Employee>{
	/**
	 * The subquery joins role-group links to roles on roleId and keeps groups whose role has
	 * isContractAdmin true; the two constants below differ only in the flag tested.
	 */
	public static final String HQL_CONTRACTADMIN = "from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0  and emp.roleGroupId in"
		+ " (select group.rolegroupId from com.sysadmin.domain.RolegroupAction as group,org.britenor.cp.domain.CPRole as role where systemId=1003 and group.roleId=role.roleId and role.isContractAdmin=true)";
	public static final String HQL_PAYADMIN = "from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0  and emp.roleGroupId in"
		+ " (select group.rolegroupId from com.sysadmin.domain.RolegroupAction as group,org.britenor.cp.domain.CPRole as role where systemId=1003 and group.roleId=role.roleId and role.isPayAdmin=true)";
	public static final String HQL_CASHIER = "from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0  and emp.roleGroupId in"
		+ " (select group.rolegroupId from com.sysadmin.domain.RolegroupAction as group,org.britenor.cp.domain.CPRole as role where systemId=1003 and group.roleId=role.roleId and role.isCashier=true)";
	public EmployeeDAO(){
		super();
	}
    /**
     * 获取系统中所有合同用户,包括合同管理员，合同负责人
     * @return
     */
	public List<Employee> getAllCPUser(){
	      // Uses the same status filter as the constants, but any role group registered for system
	      // 1003 qualifies, with no role flag checked.
	      String hql="from com.drasario.domain.Employee as emp where emp.useStatus=0 and emp.empStatus=0 " +
    	" and emp.roleGroupId in (select rolegroupId from com.sysadmin.domain.RolegroupAction where systemId=1003)"
    	+" order by emp.empCode";
	      return this.queryByHQL(hql);
	}
	/**
	 * 获取合同管理员列表
	 */
	public List<Employee> getContractAdmin(){
	      // The constant has no ORDER BY of its own, so the list methods append one and the count
	      // methods can reuse it unchanged.
	      String hql= EmployeeDAO.HQL_CONTRACTADMIN+" order by emp.empCode";
	      return this.queryByHQL(hql);
	}
	/**
	 * 判断当前用户是否有合同管理员权限
	 * @param empId
	 * @return
	 */
	public boolean isContractAdmin(Integer empId){
		String hql="select count(*) "+EmployeeDAO.HQL_CONTRACTADMIN+" and emp.empId="+empId;  
	      // Only a count of exactly 1 gives true; for example, an empId matching one active
	      // contract-admin employee counts 1, while a count of 0 gives false.
	      if(this.queryCountByHQL(hql) == 1)return true; 
	      return false;
	}
	/**
	 * 付款管理员
	 */
	public List<Employee> getPayAdmin(){
	      String hql=EmployeeDAO.HQL_PAYADMIN+" order by emp.empCode";
	      return this.queryByHQL(hql);
		}
		/**
		 * 判断当前用户是否有付款管理员权限
		 * @param empId
		 * @return
		 */
		public boolean isPayAdmin(Integer empId){
			String hql="select count(*) "+EmployeeDAO.HQL_PAYADMIN+" and emp.empId="+empId;
		      // Same rule as isContractAdmin, tested against the isPayAdmin flag.
		      if(this.queryCountByHQL(hql) == 1)return true; 
			return false;
		}	
		/**
		 * 出纳
		 * @return
		 */
		public List<Employee> getCashier(){
		      String hql=EmployeeDAO.HQL_CASHIER+" order by emp.empCode";
		      return this.queryByHQL(hql);
		}
		/**
		 * 判断当前用户是否有出纳权限
		 * @param empId
		 * @return
		 */
		public boolean isCashier(Integer empId){
			      // Same rule again, tested against the isCashier flag.
			      String hql="select count(*) "+HQL_CASHIER+" and emp.empId="+empId;
			      if(this.queryCountByHQL(hql) == 1)return true;
			      return false;
		}	
}
