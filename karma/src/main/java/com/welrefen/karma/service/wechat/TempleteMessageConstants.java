/*
 * Holds the three template ids used by MessageHelper, picked once in the static block. One set is
 * used when WeiXinConfig.appId equals the given literal, and the other set for any other value.
 */
package com.welrefen.karma.service.wechat;

import com.welrefen.Tiny.wechat.WeiXinConfig;

public class TempleteMessageConstants {

	// 支付成功通知消息
	public static String MESSAGE_TEMPLETEID_PAY_SUCCESS;
	// 领取返现通知消息
	public static String MESSAGE_TEMPLETEID_GET_RACKBACK;
	// 下级出单通知消息
	public static String MESSAGE_TEMPLETEID_CHILD_PAY_SUCCESS;

	static {
		// This runs once at class load, so WeiXinConfig.appId must be set before first use.
		if (WeiXinConfig.appId.equals("YOUR_WECHAT_APP_ID")) {
			MESSAGE_TEMPLETEID_PAY_SUCCESS = "YOUR_PAY_SUCCESS_TEMPLATE_ID";
			MESSAGE_TEMPLETEID_GET_RACKBACK = "YOUR_GET_RACKBACK_TEMPLATE_ID";
			MESSAGE_TEMPLETEID_CHILD_PAY_SUCCESS = "YOUR_CHILD_PAY_SUCCESS_TEMPLATE_ID";
		} else {
			MESSAGE_TEMPLETEID_PAY_SUCCESS = "YOUR_OTHER_PAY_SUCCESS_TEMPLATE_ID";
			MESSAGE_TEMPLETEID_GET_RACKBACK = "YOUR_OTHER_GET_RACKBACK_TEMPLATE_ID";
			MESSAGE_TEMPLETEID_CHILD_PAY_SUCCESS = "YOUR_OTHER_CHILD_PAY_SUCCESS_TEMPLATE_ID";
		}
	}
}
