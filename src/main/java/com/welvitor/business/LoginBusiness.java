/*
 * Authenticates a login request against system-wide switches and employee records, then fills the
 * HTTP session with what later pages read: role, employee, allowed URL prefixes, HQL
 * data-permission fragments, locale and last-login details. login runs its checks in a fixed order
 * (multi-session, security code, system enabled, system locked, credentials, IP, role grant) and
 * stops at the first failure, returning "fail" with a localized message in the request attribute
 * validuser. initAuth runs only inside login once the role id is known. logout removes the
 * online-user entry, and both methods write a SysLog row keyed by the session id.
 */
package com.welvitor.business;

import com.welvitor.Constants;
import com.welvitor.common.components.onlineuser.OnlineUserManager;
import com.welvitor.common.util.MD5;
import com.welvitor.common.util.SysConfUtil;
import com.welvitor.common.util.ValidateUtil;
import com.welvitor.common.util.WebUtil;
import com.stfhr.dao.hibernate.QueryTemplateDAO;
import com.stfhr.domain.QueryTemplate;
import com.stfhr.domain.QueryTemplateItem;
import com.drasario.dao.hibernate.EmployeeDAO;
import com.drasario.dao.hibernate.SysLogDAO;
import com.drasario.domain.Employee;
import com.drasario.domain.SysLog;
import com.sysadmin.dao.hibernate.SystemDAO;
import com.sysadmin.domain.RolegroupAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.britenor.cp.dao.hibernate.CPActionDAO;
import org.britenor.cp.dao.hibernate.CPRoleDAO;
import org.britenor.cp.dao.hibernate.QueryAuthorizeDAO;
import org.britenor.cp.domain.CPAction;
import org.britenor.cp.domain.CPRole;
import org.britenor.cp.domain.QueryAuthorize;
import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/**
 * Reads and writes the request and response passed up to AbstractBusiness in the constructor.
 */
public class LoginBusiness extends AbstractBusiness {

	public LoginBusiness(HttpServletRequest request,
			HttpServletResponse response) {
		super(request, response);
	}

	/**
	 * Returns the forward name "success" or "fail"; every failure branch also echoes the submitted
	 * loginId back as the request attribute LoginId.
	 */
	public String login() {
		String forward = "success";
		String lang = request.getParameter("lang");
		// Chinese is the default; only "en" and "zh_TW" change it, so a missing or unknown lang
		// value keeps Locale.CHINA.
		Locale locale = Locale.CHINA;
		if("en".equals(lang)) {
			locale = Locale.ENGLISH;
		} else if("zh_TW".equals(lang)) {
			locale = Locale.TAIWAN;
		}
		ResourceBundle bundle = ResourceBundle.getBundle("/conf/i18n",locale, LoginBusiness.class.getClassLoader());
		HttpSession httpsession = request.getSession();
		String loginId = request.getParameter("loginId");
		String password = request.getParameter("password");
		// multisession
		if(OnlineUserManager.getInstance().checkSessionId(httpsession)) {
			forward = "fail";
			request.setAttribute("validuser", bundle.getString("login.NotAllowMultiUser"));
			request.setAttribute("LoginId", loginId);
			return forward;
		}
		MD5 md5 = new MD5();
		// Stored passwords carry a literal "MD5" prefix before the hash, and the employee query
		// below compares against this exact string.
		String encodepassword = "MD5" + md5.getMD5ofStr(password);
		SystemDAO sysdao = new SystemDAO();
		// Every system switch below (security code, use, lock, authorize type) comes from the
		// System record with id 3.
		com.sysadmin.domain.System sys = sysdao.findById(3);
		// 客户端IP地址
		String remoteIp = WebUtil.getRemoteIP(request);
		// 验证码
		if(sys.getSecurityStatus() == 1) {
			String validata = request.getParameter("validata");
			String rand = (String)httpsession.getAttribute("rand");
			// 验证码只用一次
			httpsession.removeAttribute("rand");
			// A null rand means no code was issued to this session, so the login fails even when
			// validata is also null.
			if(rand == null || !rand.equals(validata)) {
				forward = "fail";
				request.setAttribute("validuser", bundle.getString("login.SecurityCodeError"));
				request.setAttribute("LoginId", loginId);
				return forward;
			}
		}
		// 系统是否启用
		if(sys.getUseStatus() == 0) {
			forward = "fail";
			request.setAttribute("validuser", bundle.getString("login.SystemNotStart"));
			request.setAttribute("LoginId", loginId);
			return forward;
		}
		// 系统是否停用
		if(sys.getLockStatus() == 1) {
			forward = "fail";
			request.setAttribute("validuser", bundle.getString("login.SystemStoppedByAdmin"));
			request.setAttribute("LoginId", loginId);
			return forward;
		}
 		try {
 			// 用户登陆ID及密码是否正确
 			EmployeeDAO empdao = new EmployeeDAO();
			// Only employees with useStatus 0 whose loginId and prefixed hash both match are
			// found.
			Criteria criteria = empdao.createCriteria().add(Expression.eq("useStatus", (short)0)).add(Expression.eq("loginId", loginId)).add(Expression.eq("password", encodepassword));
			// 授权码校验
			if(sys.getAuthorizeType() == 1) {
				String authorizeKey = request.getParameter("authorizeKey");
				criteria.add(Expression.eq("authorizeKey", authorizeKey));
			}
			List<Employee> emplist = criteria.list();
			// Exactly one match is required; zero or duplicate rows both take the user-or-password
			// error branch.
			if(emplist.size() == 1) {
				Employee emp = emplist.get(0);
				// IP验证
				if(ValidateUtil.isIpAccessable(SysConfUtil.getInstance().getIpParas(), remoteIp) || SysConfUtil.getInstance().getOutAccessEmpList().indexOf("P" + emp.getEmpId() + ",") >= 0) {  
					// 是否授权
					String grouphql = "from RolegroupAction as model where model.rolegroupId=" + emp.getRoleGroupId() + " and model.systemId = " + Constants.SYSTEM_CONTRACT_ID;
					List<RolegroupAction> actionlist = empdao.queryByHQL(grouphql);
					// The role comes from the single RolegroupAction row for the employee's role
					// group and Constants.SYSTEM_CONTRACT_ID; none or several rows give
					// NoSystemAuth.
					if(actionlist.size() == 1) {
						Integer roleId = actionlist.get(0).getRoleId();
						// 登录成功后更换会话ID
						request.changeSessionId();
						CPRoleDAO roledao = new CPRoleDAO();
						httpsession.setAttribute("session_role", roledao.findById(roleId));
						// 加入功能
						initAuth(roleId);
						request.setAttribute("validuser", "success");
						httpsession.setAttribute("session_employee", emp);
						// 设置数据权限
						QueryAuthorizeDAO authorizedao = new QueryAuthorizeDAO();
						String hql = "from org.britenor.cp.domain.QueryAuthorize where authorizeEmpId=" + emp.getEmpId();
						List<QueryAuthorize> authorizelist = authorizedao.queryByHQL(hql);
						// "(1=0)" grants no rows and "(1=1)" grants all; later queries read these
						// fragments from the session. Rows of the same type overwrite each other,
						// so the last matching row wins. Example: one type-1 row with flag 1 and
						// no type-2 row leaves contract "(1=1)" and pay "(1=0)".
						String contractauthorizehql = "(1=0)";
						String payauthorizehql = "(1=0)";
						for(QueryAuthorize authorize : authorizelist) {
							// 合同授权
							if(authorize.getAuthorizeType() == 1) {
								// 所有合同
								if(authorize.getDataAuthorityFlag() == 1) {
									contractauthorizehql = "(1=1)";
								} else if(authorize.getDataAuthorityFlag() == 2 && authorize.getQueryTemplateId() != 0) {
									QueryTemplateDAO templatedao = new QueryTemplateDAO();
									QueryTemplate template = templatedao.findById(authorize.getQueryTemplateId());
									Iterator<QueryTemplateItem> iter = template.getTemplateItems().iterator();
									contractauthorizehql = "(1=1 ";
									QueryTemplateItem item = null;
									while(iter.hasNext()) {
										item = iter.next();
										contractauthorizehql += item.toHQL();
									}
									contractauthorizehql += ") ";
								}
					        // 付款授权
							} else if(authorize.getAuthorizeType() == 2) {
								// 所有付款
								if(authorize.getDataAuthorityFlag() == 1) {
									payauthorizehql = "(1=1)";
								} else if(authorize.getDataAuthorityFlag() == 2 && authorize.getQueryTemplateId() != 0) {
									QueryTemplateDAO templatedao = new QueryTemplateDAO();
									QueryTemplate template = templatedao.findById(authorize.getQueryTemplateId());
									Iterator<QueryTemplateItem> iter = template.getTemplateItems().iterator();
									payauthorizehql = "(1=1 ";
									QueryTemplateItem item = null;
									while(iter.hasNext()) {
										item = iter.next();
										payauthorizehql += item.toHQL();
									}
									payauthorizehql += ") ";
								}
							}
						}
						httpsession.setAttribute("contractauthorizehql", contractauthorizehql);
						httpsession.setAttribute("payauthorizehql", payauthorizehql);
						// 当前用户登陆时加入在线人数管理中
						OnlineUserManager.getInstance().addUserForLogin(httpsession, emp);
						// 最近一次登陆时间和IP及登出时间
						SysLogDAO syslogdao = new SysLogDAO();
						SysLog lastlog = syslogdao.findLastLog(emp);
						if(lastlog != null) {
							httpsession.setAttribute("lastLoginTime", lastlog.getLogTime());
							httpsession.setAttribute("lastLoginIp", lastlog.getLogIp());
							// 如果上次登陆有登出时间
							SysLog lastout = syslogdao.findLastOut(lastlog);
							if(lastout != null) {
								httpsession.setAttribute("lastLogoutTime", lastout.getLogTime());
							}
						}
						httpsession.setAttribute("bundle", bundle);
						httpsession.setAttribute("locale", locale);
						Cookie langCookie = new Cookie("Cookie_Lang_PB", locale.toString());
						// 365 days in seconds, 31,536,000.
						langCookie.setMaxAge(365 * 24 * 60 * 60);
						response.addCookie(langCookie);
						httpsession.setAttribute("remoteip", remoteIp);
						// 未签阅文件数
						httpsession.setAttribute("session_docnum", 0);
						// 系统登录日志
					   	SysLog syslog = new SysLog();
					   	syslog.setLogRelaId(httpsession.getId());
					   	syslog.setLogTime(new Date());
					   	// Type 1 marks a login and type 2 a logout; both use system code "1003".
					   	syslog.setLogType((short)1);
					   	syslog.setOaTblEmployee(emp);
					   	syslog.setLogIp(remoteIp);
					   	syslog.setLogContent("登录系统");
					   	syslog.setLogSysCode("1003");
					   	syslogdao.save(syslog);
						// The configured value is in minutes, so 30 becomes 1800 seconds.
						httpsession.setMaxInactiveInterval(SysConfUtil.getInstance().getMaxInactiveInterval() * 60);
					} else {
						forward = "fail";
						request.setAttribute("validuser", bundle.getString("login.NoSystemAuth"));
						request.setAttribute("LoginId", loginId);
					}
				} else {
					forward = "fail";
					request.setAttribute("validuser", bundle.getString("login.IPLimitError"));
					request.setAttribute("LoginId", loginId);
				}
			} else {
				forward = "fail";
				String result = bundle.getString("login.UserOrPasswordError");
				if(sys.getAuthorizeType() == 1) {
					result = bundle.getString("login.UserOrPasswordOrAuthCodeError");
				}
				request.setAttribute("validuser", result);
				request.setAttribute("LoginId", loginId);
			}
		} catch(Exception e) {
			forward = "fail";
			request.setAttribute("validuser", bundle.getString("login.SystemInnerException"));
			request.setAttribute("LoginId", loginId);
			e.printStackTrace();
		}
		return forward;
	}

	// 退出系统
	public void logout(HttpSession httpsession) {
		try {
			Employee emp = (Employee)httpsession.getAttribute("session_employee");
			if(emp != null) {
				// 从在线人数管理中退除
				OnlineUserManager.getInstance().removeUserForLogout(emp.getEmpId(), httpsession.getId());
				SysLogDAO syslogdao = new SysLogDAO();
			 	SysLog syslog = new SysLog();
	    		syslog.setLogRelaId(httpsession.getId());
	    		syslog.setLogTime(new Date());
	    		syslog.setLogType((short)2);
	    		syslog.setOaTblEmployee(emp);
	    		// Reuses the IP saved at login instead of reading the current request.
	    		syslog.setLogIp((String)httpsession.getAttribute("remoteip"));
	    		syslog.setLogContent("退出系统");
	    		syslog.setLogSysCode("1003");
	    		syslogdao.save(syslog);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	// 加载权限	
	private void initAuth(Integer roleId) {
		List<String> myRes = new ArrayList<String>();
		// For the root context getContextPath() is "", so ctx is just "/".
		String ctx = request.getContextPath() + "/";
		// 合同中头部框架权限
		myRes.add(ctx + "common/");
		myRes.add(ctx + "index");
		// 错误信息框架、业务框架、引导帮助权限
		myRes.add(ctx + "autherror.jsp");
		myRes.add(ctx + "jsp/desktop/");
		myRes.add(ctx + "help/");
		// 重新读取系统配置文件
		myRes.add(ctx + "refresh.do");
		// 重新加载相关人员数据
		myRes.add(ctx + "relaemp.do");
		// 用户登录
		myRes.add(ctx + "login.do");
		// 模板管理功能
		myRes.add(ctx + "template.do");
		// 出纳
		myRes.add(ctx + "cashier.do");
		// 合同管理
		myRes.add(ctx + "contract.do");
		// 文件上传
		myRes.add(ctx + "upload.do");
		// 费用归档
		myRes.add(ctx + "expense.do");
		// 动态加载树
		myRes.add(ctx + "xloadtree.do");
		// 借款处理
		myRes.add(ctx + "loan.do");
		// 合同流程查看权限
		myRes.add(ctx + "jsp/contract/approve/view/");
		// 合同管理查看权限
		myRes.add(ctx + "jsp/contract/view/");
		// 合同付款查看权限
		myRes.add(ctx + "jsp/contract/pay/view/");
		// 费用归档查看权限
		myRes.add(ctx + "jsp/expense/approve/view/");
		// 借款流程查看权限
		myRes.add(ctx + "jsp/loan/approve/view/");
		// 消息提示查看权限
		myRes.add(ctx + "jsp/messagetip/view/");
		CPRoleDAO roledao = new CPRoleDAO();
		CPActionDAO actiondao = new CPActionDAO();
		CPRole role = roledao.findById(roleId);
		// An empty or non-numeric entry makes Integer.valueOf throw NumberFormatException, which
		// reaches login's catch block.
		String[] actionIds = role.getRoleActions().split(",");
		CPAction action = null;
		for(String actionId : actionIds) {
			action = actiondao.findById(Integer.valueOf(actionId));
			// Action ids with no matching record are skipped.
			if(action != null) {
				// 操作方法
				String[] actionAuths = action.getActionDesc().split(",");
				for(String actionAuth : actionAuths) {
					myRes.add(ctx + actionAuth);
				}
			}
		}
		// Same session as login's httpsession, so this list sits beside the other login
		// attributes.
		request.getSession().setAttribute("authlist", myRes);
	}
}
