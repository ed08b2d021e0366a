package com.welrefen.karma.service.constant;

/**
 * 渠道常量
 */
public class ChannelConstants {

	/** 本系统的渠道标识，也用作缓存键的前缀 */
	public static final String CHANNEL = "karma";
}
