// Stands in for outside code: the Tiny utility library's JsonUtil.
package com.welrefen.Tiny.util;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

	public static String beanToJSON(Object bean) {
		return JSON.toJSONString(bean);
	}
}
