// Stands in for outside code: the Tiny library's WeChat message sender.
package com.welrefen.Tiny.wechat.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrefen.Tiny.util.HttpUtil;
import com.welrefen.Tiny.wechat.WeiXinConfig;
import com.welrefen.Tiny.wechat.model.TemplateData;

import java.io.IOException;

public class WeiXinMessageHelper {

	/** Posts the message as JSON to WeiXinConfig.getSendUrl() and returns WeChat's parsed reply (errcode, errmsg). */
	public static JSONObject templateSend(TemplateData templateData) throws IOException {
		return JSON.parseObject(HttpUtil.doPost(WeiXinConfig.getSendUrl(), JSON.toJSONString(templateData)));
	}
}
