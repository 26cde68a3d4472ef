<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${empty session_employee}"><c:redirect url="login.jsp"/></c:if>
<html>
<head><title>合同管理系统</title></head>
<body>
<p>当前用户: <c:out value="${session_employee.loginId}"/></p>
<p>上次登录时间: <c:out value="${lastLoginTime}"/></p>
<p>上次登录IP: <c:out value="${lastLoginIp}"/></p>
<p>上次退出时间: <c:out value="${lastLogoutTime}"/></p>
<p>本次登录IP: <c:out value="${remoteip}"/></p>
<p><a href="login.do?method=logout">退出</a></p>
</body>
</html>
