/*
 * Turns an error text into HTML by wrapping the phrase 请联系客服 in a tel: link; null or empty input
 * gives an empty string.
 */
package com.welrefen.karma.util;

import com.welrefen.Tiny.util.CommonUtil;

public class ErrorMessageUtil {
	
	public static String errorConvert(String errorStr){
		String errorMsg = "";
		if(CommonUtil.isEmpty(errorStr)){
			return "";
		}
		if(errorStr.contains("请联系客服")){
			errorMsg = errorStr.replace("请联系客服", "<a href='tel:010-12345678'>请联系客服</a>");
		}
		return errorMsg;
	}
}
