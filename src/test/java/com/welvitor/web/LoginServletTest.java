/*
 * Runs the web module in an embedded Tomcat on a free port and drives it over HTTP with a client
 * that keeps cookies. JUnit creates a new instance per test, so each test starts with its own
 * cookie store and session. The tests cover a sign-in, repeat sign-in and sign-out cycle, refusal
 * messages in two languages, and the picture-code path. That last test reads the expected code
 * from Tomcat's session manager, flips securityStatus in the shared H2 database, and restores it
 * in finally so later tests run with the check off.
 */
package com.welvitor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// 嵌入的Tomcat以src/main/webapp及target/classes运行本模块, 经HTTP登录及退出
public class LoginServletTest {
	private static Tomcat tomcat;
	private static Context context;
	private static String base;
	private CookieManager cookies = new CookieManager();
	private HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).build();

	@BeforeClass
	public static void start() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir("target/tomcat");
		// Port 0 lets the operating system choose a free port; getConnector creates the connector
		// before start, and its real port is read back after start.
		tomcat.setPort(0);
		tomcat.getConnector();
		context = tomcat.addWebapp("/security", new File("src/main/webapp").getAbsolutePath());
		WebResourceRoot resources = new StandardRoot(context);
		// Mounts the build output as WEB-INF/classes so the application's classes and resources
		// load from it.
		resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes", new File("target/classes").getAbsolutePath(), "/"));
		context.setResources(resources);
		((StandardJarScanner)context.getJarScanner()).setScanManifest(false);
		tomcat.start();
		base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/security/";
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
	}

	private HttpResponse<String> get(String path) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private HttpResponse<String> login(String form) throws Exception {
		return client.send(HttpRequest.newBuilder(URI.create(base + "login.do")).header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
	}

	/**
	 * Returns the last stored JSESSIONID, or null before the server has set one.
	 */
	private String sessionId() {
		String sessionId = null;
		for(HttpCookie cookie : cookies.getCookieStore().getCookies()) {
			if("JSESSIONID".equals(cookie.getName())) {
				sessionId = cookie.getValue();
			}
		}
		return sessionId;
	}

	private String rand() throws Exception {
		get("validatecode");
		// Fetching the picture stores a new code, which is then read straight from the server-side
		// session found by the cookie's ID.
		return (String)context.getManager().findSession(sessionId()).getSession().getAttribute("rand");
	}

	private static void assertRedirect(String page, HttpResponse<String> response) {
		assertEquals(302, response.statusCode());
		assertTrue(response.headers().firstValue("Location").get().endsWith(page));
	}

	@Test
	public void signsInShowsThePreviousSignInAndSignsOut() throws Exception {
		get("login.jsp");
		String before = sessionId();
		assertRedirect("index.jsp", login("loginId=admin&password=admin"));
		// A different JSESSIONID shows that the session was replaced on sign-in.
		assertNotEquals(before, sessionId());
		String index = get("index.jsp").body();
		// On the first sign-in the last-login time is empty, so the label runs straight into </p>.
		assertTrue(index, index.contains("当前用户: admin") && index.contains("上次登录时间: </p>"));
		// A second login on the same signed-in session is refused with the English message.
		assertTrue(login("loginId=admin&password=admin&lang=en").body().contains("A user is already signed in on this session"));
		assertRedirect("login.jsp", get("login.do?method=logout"));
		assertRedirect("index.jsp", login("loginId=admin&password=admin"));
		index = get("index.jsp").body();
		// After a logout, the next sign-in shows both the previous login and logout times, each
		// starting with a four-digit year.
		assertTrue(index, index.matches("(?s).*上次登录时间: \\d{4}-.*上次退出时间: \\d{4}-.*"));
	}

	@Test
	public void refusesWithTheMessageInTheChosenLanguage() throws Exception {
		String page = login("loginId=admin&password=wrong&lang=en").body();
		// The refused form is re-rendered with the entered login ID kept.
		assertTrue(page, page.contains("Wrong user name or password") && page.contains("value=\"admin\""));
		// guest has no access to this system, and lang=zh_TW selects the Traditional Chinese
		// message.
		assertTrue(login("loginId=guest&password=guest&lang=zh_TW").body().contains("您沒有使用本系統的權限"));
		// Without a signed-in user, index.jsp redirects to login.jsp.
		assertRedirect("login.jsp", get("index.jsp"));
	}

	private static void setSecurityStatus(int status) throws Exception {
		try(Connection conn = DriverManager.getConnection("jdbc:h2:mem:security", "sa", "");
				PreparedStatement ps = conn.prepareStatement("update SYS_SYSTEM set securityStatus=? where systemId=?")) {
			ps.setInt(1, status);
			// Targets the SYS_SYSTEM row with systemId 3, where 1 turns the picture code on and 0
			// turns it off.
			ps.setInt(2, 3);
			ps.executeUpdate();
		}
	}

	@Test
	public void asksForTheCodeOfThePictureWhenTheSystemRequiresIt() throws Exception {
		setSecurityStatus(1);
		try {
			HttpResponse<String> picture = get("validatecode");
			assertEquals("image/png", picture.headers().firstValue("Content-Type").get());
			// A wrong code fails with the code message even with the correct password.
			assertTrue(login("loginId=admin&password=admin&validata=x&lang=en").body().contains("Wrong security code"));
			String rand = rand();
			assertTrue(login("loginId=admin&password=wrong&lang=en&validata=" + rand).body().contains("Wrong user name or password"));
			// The test expects a code already used in an attempt to be refused, so each attempt
			// needs a new picture.
			assertTrue(login("loginId=admin&password=admin&lang=en&validata=" + rand).body().contains("Wrong security code"));
			// rand() fetches a new picture and code, which lets the login through.
			assertRedirect("index.jsp", login("loginId=admin&password=admin&validata=" + rand()));
		} finally {
			setSecurityStatus(0);
		}
	}
}
