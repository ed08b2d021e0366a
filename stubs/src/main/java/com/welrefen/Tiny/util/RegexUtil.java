// Stands in for outside code: the Tiny utility library's RegexUtil.
package com.welrefen.Tiny.util;

import java.util.regex.Pattern;

public class RegexUtil {

	private static final Pattern DECIMALS = Pattern.compile("-?\\d+(\\.\\d+)?");

	/** True for a plain decimal number such as "12", "-3" or "12.50"; false for null. */
	public static boolean checkDecimals(String str) {
		return str != null && DECIMALS.matcher(str).matches();
	}
}
