// Stands in for outside code: a local stand-in for the remote elephant SMS server.
package com.welrefen.elephant.standin;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.elephant.api.SendMsgService;
import com.welrefen.elephant.model.SendMsgReq;

import java.util.ArrayList;
import java.util.List;

/** Sends nothing: answers {"errCode", "errMsg", "count", "phones"} for what it would send. */
public class SendMsgServiceStandIn implements SendMsgService {

	@Override
	public String SendMsg(SendMsgReq req) {
		List<String> phones = new ArrayList<String>();
		if (req.getPhone() != null) {
			for (String phone : req.getPhone().split(",")) {
				if (!phone.trim().isEmpty()) {
					phones.add(phone.trim());
				}
			}
		}
		JSONObject answer = new JSONObject(true);
		if (phones.isEmpty() || req.getContent() == null || req.getContent().trim().isEmpty()) {
			answer.put("errCode", 1);
			answer.put("errMsg", phones.isEmpty() ? "手机号为空" : "短信内容为空");
			answer.put("count", 0);
		} else {
			answer.put("errCode", 0);
			answer.put("errMsg", "已发送" + phones.size() + "个号码");
			answer.put("count", phones.size());
			answer.put("phones", phones);
		}
		return answer.toJSONString();
	}
}
