// Stands in for outside code: the Tiny library's WeChat settings.
package com.welrefen.Tiny.wechat;

import static com.welrefen.stubs.StubSettings.setting;

/**
 * WeChat settings wechat.appId, wechat.baseUrl and wechat.sendUrl: a system property, then
 * karma.properties on the classpath, then the default. appId is read once; the URLs on each call.
 */
public class WeiXinConfig {

	public static String appId = setting("wechat.appId", "YOUR_WECHAT_APP_ID");

	/** The site's base URL, ending in "/", that message links are made from. */
	public static String getBaseUrl() {
		return setting("wechat.baseUrl", "http://127.0.0.1:8080/karma/");
	}

	/** Where template messages are posted. */
	public static String getSendUrl() {
		return setting("wechat.sendUrl", "http://127.0.0.1:8091/cgi-bin/message/template/send");
	}
}
