// Stands in for outside code: the Tiny utility library's NumberUtil.
package com.welrefen.Tiny.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

	private static final BigDecimal HUNDRED = new BigDecimal(100);

	public static Integer nullToZero(Integer value) {
		return value == null ? 0 : value;
	}

	/** Yuan to fen, as whole fen: "12.5" gives "1250". */
	public static String changeYToF(String yuan) {
		return new BigDecimal(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}
}
