package com.welrefen.karma.dto;

/**
 * <p>
 * 功能描述: 出单
 * </p>
 * 
 */
public class InsurePolicyOrderDto {
	
	/**
	 * 推荐人
	 */
	private String agentName;
	/**
	 * 单号
	 */
	private String policy;
	/**
	 * 出单时间
	 */
	private String InsurePolicyDate;

}
