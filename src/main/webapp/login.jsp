<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>合同管理系统 - 登录</title></head>
<body>
<form action="login.do" method="post">
	<p><c:out value="${validuser}"/></p>
	<p>用户名 <input name="loginId" value="<c:out value='${LoginId}'/>"></p>
	<p>密码 <input type="password" name="password"></p>
	<p>验证码 <input name="validata" size="4"> <img src="validatecode" alt="验证码"></p>
	<p>授权码 <input name="authorizeKey"></p>
	<p><select name="lang"><option value="zh_CN">简体中文</option><option value="zh_TW">繁體中文</option><option value="en">English</option></select>
	<input type="submit" value="登录"></p>
</form>
</body>
</html>
