// Stands in for outside code: the Tiny utility library's Md5Util.
package com.welrefen.Tiny.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class Md5Util {

	/** MD5 of the UTF-8 bytes, as 32 lowercase hex chars. */
	public static String md5AsLowerHex(String str) {
		return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
	}
}
