/*
 * A single shared instance records which HTTP sessions have a signed-in employee by mapping the
 * session ID to the employee ID, and a ConcurrentHashMap lets concurrent requests add, check and
 * remove entries.
 */
package com.welvitor.common.components.onlineuser;

import com.drasario.domain.Employee;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

public class OnlineUserManager {
	private static final OnlineUserManager instance = new OnlineUserManager();
	// 在线用户: 会话ID -> 员工ID
	private Map<String, Integer> onlineUsers = new ConcurrentHashMap<String, Integer>();

	private OnlineUserManager() {
	}

	public static OnlineUserManager getInstance() {
		return instance;
	}

	// 该会话是否已有登录用户
	public boolean checkSessionId(HttpSession session) {
		return onlineUsers.containsKey(session.getId());
	}

	public void addUserForLogin(HttpSession session, Employee emp) {
		onlineUsers.put(session.getId(), emp.getEmpId());
	}

	public void removeUserForLogout(Integer empId, String sessionId) {
		// The two-argument remove deletes the entry only while the session still maps to empId, so
		// a mismatched or missing pair leaves the map unchanged.
		onlineUsers.remove(sessionId, empId);
	}
}
