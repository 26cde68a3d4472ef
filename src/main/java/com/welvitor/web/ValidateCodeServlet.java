/*
 * Each GET overwrites the session's previous code and paints it in black bold monospaced text on a
 * white 60 by 22 canvas. The picture is sent with a no-cache header, so the shown code matches the
 * one stored for the login check.
 */
package com.welvitor.web;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.security.SecureRandom;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// 验证码: 4位随机数字存入会话属性rand, 以PNG图片输出
public class ValidateCodeServlet extends HttpServlet {
	private SecureRandom random = new SecureRandom();

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// nextInt(10000) gives 0 to 9999, and %04d keeps leading zeros, so 42 becomes "0042" and
		// the code always has four digits.
		String rand = String.format("%04d", random.nextInt(10000));
		// getSession() creates a session when none exists, so a code can be stored before anyone
		// signs in.
		request.getSession().setAttribute("rand", rand);
		BufferedImage image = new BufferedImage(60, 22, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 60, 22);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 18));
		g.drawString(rand, 8, 17);
		g.dispose();
		response.setContentType("image/png");
		response.setHeader("Cache-Control", "no-cache");
		ImageIO.write(image, "png", response.getOutputStream());
	}
}
