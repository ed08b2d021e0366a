/*
 * Checks MessageHelper's WeChat template notifications against a local HttpServer that stands in
 * for the send API. Before each test the wechat.sendUrl system property is pointed at that server.
 * Each test calls one MessageHelper method, then checks the JSON body the server stored in posted
 * and the method's return value, which carries the errcode the server replied with. posted and
 * errcode are static state shared with the server's handler; they are reset before every test, and
 * the server is started and stopped once per class.
 */
package com.welrefen.karma.service.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.welrefen.Tiny.wechat.WeiXinConfig;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A local listener plays WeChat's template send API, keeps the posted message and answers with errcode. */
public class MessageHelperTest {

	static HttpServer wechat;
	static JSONObject posted;
	static String errcode;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the OS choose a free loopback port, which reset() later reads back with
		// getAddress().getPort().
		wechat = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The one context on "/" catches every path. The body is decoded as UTF-8 so that the
		// Chinese item values compare exactly.
		wechat.createContext("/", ex -> {
			posted = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// errcode is pasted in as raw JSON, so it must be a number literal such as "0" or
			// "43004".
			byte[] reply = ("{\"errcode\":" + errcode + ",\"errmsg\":\"ok\"}").getBytes();
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		wechat.start();
	}

	@AfterClass
	public static void stop() {
		// The property is cleared so that later test classes do not post to this stopped server.
		wechat.stop(0);
		System.clearProperty("wechat.sendUrl");
	}

	@Before
	public void reset() {
		// This is reset for every test because sendFailureGivesMinusOne points the property at a
		// closed port.
		System.setProperty("wechat.sendUrl", "http://127.0.0.1:" + wechat.getAddress().getPort() + "/cgi-bin/message/template/send");
		posted = null;
		errcode = "0";
	}

	/**
	 * Returns the "value" of a named data entry, or null when the message has no such entry. It
	 * assumes a post has arrived, since posted is null otherwise.
	 */
	static String item(String name) {
		JSONObject item = posted.getJSONObject("data").getJSONObject(name);
		return item == null ? null : item.getString("value");
	}

	static String today(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	@Test
	public void paySuccess() {
		// The amount is in fen: 12345 becomes "123.45元". 310000 is the region code passed through.
		assertEquals(0, MessageHelper.notifyPaySuccess("o1", "小明", "人保", "李四", new BigDecimal("12345"), 7, "SN1", "310000"));
		assertEquals("o1", posted.getString("touser"));
		assertEquals("YOUR_PAY_SUCCESS_TEMPLATE_ID", posted.getString("template_id"));
		assertEquals(WeiXinConfig.getBaseUrl() + "order/orderDetail?orderId=7", posted.getString("url"));
		assertEquals("亲爱的小明,您有1笔车险订单支付成功!", item("first"));
		assertEquals("123.45元", item("keyword1"));
		assertEquals("人保车险", item("keyword2"));
		assertEquals("李四", item("keyword3"));
		assertEquals(today("yyyy-MM-dd"), item("keyword4"));
		assertEquals("SN1", item("keyword5"));
		// A remark with this colour is expected for region 310000.
		assertEquals("#173177", posted.getJSONObject("data").getJSONObject("remark").getString("color"));
	}

	@Test
	public void paySuccessInBeijingWithoutNames() {
		// A null nickname drops the name from the greeting. Region 110000 sends no remark entry at
		// all.
		MessageHelper.notifyPaySuccess("o1", null, "人保", "", new BigDecimal("5000"), 7, "SN1", "110000");
		assertEquals("亲爱的,您有1笔车险订单支付成功!", item("first"));
		// 5000 is shown with one decimal, "50.0元", unlike 12345, which is shown as "123.45元".
		assertEquals("50.0元", item("keyword1"));
		assertEquals("", item("keyword3"));
		assertNull(item("remark"));
	}

	@Test
	public void rakeBack() {
		errcode = "43004";
		// The server's errcode comes back from the method unchanged.
		assertEquals(43004, MessageHelper.notifyRakeBack("o2", "李四", new BigDecimal("5000")));
		assertEquals("YOUR_GET_RACKBACK_TEMPLATE_ID", posted.getString("template_id"));
		assertEquals(WeiXinConfig.getBaseUrl() + "account/accountInfo", posted.getString("url"));
		assertEquals("李四保单已成功出单", item("keyword1"));
		assertEquals("50.0元", item("keyword2"));
	}

	@Test
	public void parentRakeBack() {
		assertEquals(0, MessageHelper.notifyParentRakeBack("o3", "李四", new BigDecimal("12346.7")));
		assertEquals("o3", posted.getString("touser"));
		assertEquals("YOUR_CHILD_PAY_SUCCESS_TEMPLATE_ID", posted.getString("template_id"));
		assertEquals("李四您的下级代理人已成功出单", item("keyword1"));
		// 12346.7 / 100 = 123.467, which is rounded to two places as 123.47.
		assertEquals("123.47元", item("keyword2"));
		// Only the first 16 characters (the length of yyyy-MM-dd HH:mm) are compared, so the
		// seconds are ignored.
		assertEquals(today("yyyy-MM-dd HH:mm"), item("keyword4").substring(0, 16));
	}

	/** The template ids as a fresh load sees them under another app id. */
	@Test
	public void otherAppHasChildTemplate() throws Exception {
		// The template ids are fixed when their class is initialized, so the app id must be set
		// before that class is loaded again.
		System.setProperty("wechat.appId", "other");
		URL[] classes = { TempleteMessageConstants.class.getProtectionDomain().getCodeSource().getLocation(),
				WeiXinConfig.class.getProtectionDomain().getCodeSource().getLocation() };
		// A null parent means both classes are loaded anew from their own code sources, instead of
		// reusing the copies already initialized with the default app id.
		try (URLClassLoader fresh = new URLClassLoader(classes, null)) {
			// Passing true runs the static initializers under the new app id.
			Class<?> ids = Class.forName(TempleteMessageConstants.class.getName(), true, fresh);
			assertEquals("YOUR_OTHER_PAY_SUCCESS_TEMPLATE_ID", ids.getField("MESSAGE_TEMPLETEID_PAY_SUCCESS").get(null));
			assertNotNull(ids.getField("MESSAGE_TEMPLETEID_CHILD_PAY_SUCCESS").get(null));
		} finally {
			// The property is cleared so that other tests see the default app id.
			System.clearProperty("wechat.appId");
		}
	}

	@Test
	public void sendFailureGivesMinusOne() throws Exception {
		// The socket binds a free port and is then closed, so the URL names a port with nothing
		// listening on it.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("wechat.sendUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/send");
		}
		assertEquals(-1, MessageHelper.notifyRakeBack("o2", "李四", new BigDecimal("5000")));
	}
}
