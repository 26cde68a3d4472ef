/*
 * Base for per-request business classes; it keeps the servlet request and response passed at
 * construction so that subclasses can read parameters and write replies.
 */
package com.welvitor.business;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractBusiness {
	protected HttpServletRequest request;
	protected HttpServletResponse response;

	public AbstractBusiness(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}
}
