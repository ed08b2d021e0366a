/*
 * Reads the SMS gateway settings when the class is first loaded. karma.properties on the classpath
 * gives the defaults, and a JVM system property with the same key wins. With no file and no
 * property a value is null; an unreadable file fails class initialization.
 */
package com.welrefen.karma.service.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 短信网关配置，取自karma.properties，系统属性优先
 */
public class SmsConfig {

	private static final Properties PROPS = new Properties();

	static {
		try (InputStream in = SmsConfig.class.getClassLoader().getResourceAsStream("karma.properties")) {
			if (in != null) {
				PROPS.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("karma.properties不可读", e);
		}
	}

	// 不是final：测试把网关指向本机的临时端口
	public static String SMS_URL = get("sms.url");
	public static final String SMS_TOKEN = get("sms.token");
	public static final String SMS_TARGET_PHONE = get("sms.targetPhone");
	public static final String SMS_WITHDRAW_TARGET_PHONE = get("sms.withdrawTargetPhone");

	private static String get(String key) {
		// Both sources are read once, at class load, so setting a system property later does not
		// change the constants.
		return System.getProperty(key, PROPS.getProperty(key));
	}
}
