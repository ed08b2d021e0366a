// Stands in for outside code: the Tiny utility library's DateUtil.
package com.welrefen.Tiny.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/** The pattern formatDate uses without one; callers parse its output back with it. */
	public static final String DATE_PATTERN = "yyyy-MM-dd";

	public static String formatDate(Date date) {
		return formatDate(date, DATE_PATTERN);
	}

	/** Null for a null date. */
	public static String formatDate(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	/** Null for empty text; text that does not fit the pattern throws IllegalArgumentException. */
	public static Date parseDate(String text, String pattern) {
		if (CommonUtil.isEmpty(text)) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad date '" + text + "' for pattern " + pattern, e);
		}
	}

	public static Date addDays(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}

	/** Today as yyyy-MM-dd. */
	public static String getCurrentDate() {
		return formatDate(new Date());
	}

	public static String getNow(String pattern) {
		return formatDate(new Date(), pattern);
	}
}
