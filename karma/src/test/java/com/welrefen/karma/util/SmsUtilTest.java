/*
 * Checks SmsUtil's text messages by pointing the public field SmsConfig.SMS_URL at a local
 * HttpServer. The server records each posted JSON body and always answers {"code":0}. Each test
 * sends one or more messages, and sent() takes exactly one recorded post per call, checks its
 * token, and returns "telephone content" for comparison. The server lives for the whole class,
 * while the URL and the recorded posts are reset before each test.
 */
package com.welrefen.karma.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.welrefen.karma.service.constant.SmsConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A local listener plays the SMS gateway and keeps each posted SmsDto. */
public class SmsUtilTest {

	static HttpServer gateway;
	static String url;
	/**
	 * Posts are kept in arrival order. The list is cleared before each test and drained by sent().
	 */
	static final List<JSONObject> posted = new ArrayList<>();

	@BeforeClass
	public static void start() throws Exception {
		gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		gateway.createContext("/", ex -> {
			posted.add(JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			byte[] reply = "{\"code\":0}".getBytes();
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		gateway.start();
		// The URL is built after start() so that the chosen port is known.
		url = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/sms/send";
	}

	@AfterClass
	public static void stop() {
		gateway.stop(0);
	}

	@Before
	public void reset() {
		// The URL is restored every time because gatewayDownIsSwallowed replaces it with a dead
		// one.
		SmsConfig.SMS_URL = url;
		posted.clear();
	}

	/** The one post since the last call: its recipient and text; the token is the configured one. */
	static String sent() {
		// Expecting exactly one post catches both a message that was never sent and one that was
		// sent twice.
		assertEquals(1, posted.size());
		// Removing the post means the next sent() sees only what was posted after this call.
		JSONObject sms = posted.remove(0);
		assertEquals(SmsConfig.SMS_TOKEN, sms.getString("token"));
		return sms.getString("telephone") + " " + sms.getString("content");
	}

	@Test
	public void sendMessageAndCheckCode() {
		SmsUtil.sendMessage("13900000001", "你好");
		assertEquals("13900000001 你好", sent());
		SmsUtil.sendCheckCode("13900000002", "4918");
		// Only the start of the text is checked, up to the code.
		assertTrue(sent().startsWith("13900000002 【华信达】您好，您的验证码为：4918 ，请尽快完成注册哦。"));
	}

	@Test
	public void submitPolicyGoesToStaffByChannel() {
		// Policy messages go to the configured staff phone, not to the user.
		String staff = SmsConfig.SMS_TARGET_PHONE + " 【车安通】用户";
		// SAAS adds "在Web端" and karma adds "在移动端"; channel 2 adds neither. A null name prints as
		// nothing.
		SmsUtil.sendMsgSubmitPolicy(SmsUtil.SAAS, "张三", "京A12345", "P1");
		assertEquals(staff + "张三已在Web端提交投保单，车牌号京A12345，系统投保单号P1。请迅速核实出单！", sent());
		SmsUtil.sendMsgSubmitPolicy(SmsUtil.karma, null, "京A12345", "P1");
		assertTrue(sent().startsWith(staff + "已在移动端提交"));
		SmsUtil.sendMsgSubmitPolicy(2, "张三", "京A12345", "P1");
		assertTrue(sent().startsWith(staff + "张三已在提交"));
	}

	@Test
	public void unpaidWithdrawAndPayMessages() {
		SmsUtil.sendUnpaidMsgToAgent("张三", "13900000003", "P2");
		assertEquals("13900000003 【车安通】您在车安通操作的保单核保通过，系统投保单号P2。请尽快在移动端支付！", sent());
		// A null name leaves the name slot empty.
		SmsUtil.sendWithdrawApply(null);
		assertEquals(SmsConfig.SMS_WITHDRAW_TARGET_PHONE + " 【车安通】嗨，你好啊，我是,来此申请余额提现。", sent());
		SmsUtil.sendMsgPayPolicy("张三", "", "P3");
		// An empty phone number is shown as "(手机号)".
		assertEquals(SmsConfig.SMS_TARGET_PHONE + " 【车安通】用户张三(手机号)已支付保费，系统投保单号P3。请迅速核实出单！", sent());
	}

	@Test
	public void msgToAgentReturnsReply() {
		// The method returns the gateway's reply body as it is.
		assertEquals("{\"code\":0}", SmsUtil.sendMsgToAgent("张三", "13900000004"));
		assertEquals("13900000004 【车安通】用户张三(13900000004)已成功添加为代理人！", sent());
		SmsUtil.sendMsgToAgent(null, null);
		// With a null phone, "(手机号)" is used both as the recipient and inside the text.
		assertEquals("(手机号) 【车安通】用户((手机号))已成功添加为代理人！", sent());
	}

	@Test
	public void rakeBackTextByPolicyNumbers() {
		String text = "13900000005 【车安通】尊敬的用户，您的投保订单已生成，";
		assertEquals("{\"code\":0}", SmsUtil.sendRakeBackInfoToAgent("13900000005", "T1", "V1"));
		assertEquals(text + "交强险保单号为：T1，商业险保单号为：V1。欢迎再次使用。", sent());
		SmsUtil.sendRakeBackInfoToAgent("13900000005", "T1", null);
		assertEquals(text + "交强险保单号为：T1。欢迎再次使用。", sent());
		// An empty policy number is treated like null.
		SmsUtil.sendRakeBackInfoToAgent("13900000005", "", "V1");
		assertEquals(text + "商业险保单号为：V1。欢迎再次使用。", sent());
		// With neither policy number, the method returns "" and posts nothing.
		assertEquals("", SmsUtil.sendRakeBackInfoToAgent("13900000005", null, ""));
		assertTrue(posted.isEmpty());
	}

	@Test
	public void gatewayDownIsSwallowed() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			SmsConfig.SMS_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/sms/send";
		}
		// Methods without a result just return when the post fails, and those with one give "".
		SmsUtil.sendMessage("13900000001", "你好");
		SmsUtil.sendWithdrawApply("张三");
		assertEquals("", SmsUtil.sendMsgToAgent("张三", "13900000004"));
		assertEquals("", SmsUtil.sendRakeBackInfoToAgent("13900000005", "T1", "V1"));
	}

	@Test
	public void mainPrintsRakeBackText() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Stdout is captured as UTF-8 and restored in finally, so a failure in main cannot leave
		// it redirected.
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			SmsUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim() drops the line end that println adds.
		assertEquals("【车安通】尊敬的用户，您的投保订单已生成，交强险保单号为：44，商业险保单号为：56566。欢迎再次使用。",
				buf.toString(StandardCharsets.UTF_8).trim());
	}
}
