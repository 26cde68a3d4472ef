/*
 * Hibernate entity for one login or logout record: logType 1 or 2, a session ID in logRelaId that
 * pairs a logout with its login, the employee, client IP, content text and a system code. Callers
 * fill it through the setters and save it through a DAO, and SysLogDAO queries it by employee,
 * type, system code and logRelaId.
 */
package com.drasario.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * SysLog entity.
 */
public class SysLog implements Serializable {
	//日志主键
	private Long logId;
	//关联ID：登录会话ID
	private String logRelaId;
	//日志时间
	private Date logTime;
	//日志类型,1:登录;2:退出
	private Short logType;
	//操作员工
	private Employee oaTblEmployee;
	//客户端IP
	private String logIp;
	//日志内容
	private String logContent;
	//系统代码
	private String logSysCode;

	public String getLogRelaId() {
		return logRelaId;
	}

	public void setLogRelaId(String logRelaId) {
		this.logRelaId = logRelaId;
	}

	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	public void setLogType(Short logType) {
		this.logType = logType;
	}

	public void setOaTblEmployee(Employee oaTblEmployee) {
		this.oaTblEmployee = oaTblEmployee;
	}

	public String getLogIp() {
		return logIp;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public void setLogSysCode(String logSysCode) {
		this.logSysCode = logSysCode;
	}
}
