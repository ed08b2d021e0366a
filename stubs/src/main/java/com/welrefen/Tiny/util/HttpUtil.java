// Stands in for outside code: the Tiny utility library's HttpUtil.
package com.welrefen.Tiny.util;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;

public class HttpUtil {

	/** Posts the body as UTF-8 JSON and returns the reply body whatever the status; IOException when the post fails. */
	public static String doPost(String url, String body) throws IOException {
		PostMethod post = new PostMethod(url);
		try {
			post.setRequestEntity(new StringRequestEntity(body, "application/json", "UTF-8"));
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			client.getHttpConnectionManager().getParams().setSoTimeout(30000);
			client.executeMethod(post);
			return post.getResponseBodyAsString();
		} finally {
			post.releaseConnection();
		}
	}
}
