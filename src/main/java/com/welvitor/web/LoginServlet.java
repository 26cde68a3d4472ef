/*
 * Handles login.do. With method=logout it lets LoginBusiness record the logout for an existing
 * session, invalidates that session and redirects to login.jsp. Any other request goes through
 * LoginBusiness.login, which redirects to index.jsp on "success" and otherwise forwards back to
 * login.jsp.
 */
package com.welvitor.web;

import com.welvitor.business.LoginBusiness;
import com.welvitor.dao.hibernate.BaseHibernateDAO;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

// 用户登录及退出: login.do
public class LoginServlet extends HttpServlet {
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			LoginBusiness business = new LoginBusiness(request, response);
			if("logout".equals(request.getParameter("method"))) {
				// Passing false avoids creating a session just to log it out.
				HttpSession session = request.getSession(false);
				if(session != null) {
					// This must run before invalidate, because the session's attributes can no
					// longer be read after it.
					business.logout(session);
					session.invalidate();
				}
				response.sendRedirect("login.jsp");
			} else if("success".equals(business.login())) {
				response.sendRedirect("index.jsp");
			} else {
				request.getRequestDispatcher("/login.jsp").forward(request, response);
			}
		} finally {
			// Closes this thread's Hibernate Session on every path, exceptions included, so a
			// later request served by the same thread starts with a new one.
			BaseHibernateDAO.closeSession();
		}
	}
}
