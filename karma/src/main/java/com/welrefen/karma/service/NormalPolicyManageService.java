/*
 * Adds paged NormalPolicyManage listings for ordinary and revoke queries. It also declares a
 * revoke action and a push action, and each action returns a boolean.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.NormalPolicyManage;

public interface NormalPolicyManageService extends BaseService<NormalPolicyManage>{

    /**
     * sysDate is passed as a String, so the caller and the implementation must agree on its
     * format.
     */
    Page<NormalPolicyManage> getNormalPolicyQueryList(String createTime, String policyNo, String mobile, Integer orderStatus, Integer wdpushStatus, String sysDate, Integer pageNo, Integer pageSize);



    /**
     * Takes the same filters as getNormalPolicyQueryList except wdpushStatus, and sysDate is again
     * passed as a String.
     */
    public Page<NormalPolicyManage> getRevokeNormalPolicyQueryList(String createTime, String policyNo,String mobile, Integer orderStatus, String sysDate, Integer pageNo, Integer pageSize);

    /**
     * Takes thirteen arguments, ten of them Strings, so a positional mix-up still compiles; keep
     * the order.
     */
    boolean insureRevoke(Integer orderStatus, Integer orderId, String policyNo, String wdpolicyNo,
			String provider, Integer productId, String orderSN, String productCode, String startDate,
			String productName, String orderCode, String orderExt, String salesCode);

	/**
	 * Shares its first five parameters with insureRevoke, except that wdPushStatus takes the place
	 * of orderStatus.
	 */
	boolean policyPush(Integer wdPushStatus, Integer orderId, String policyNo, String wdpolicyNo,
			String provider);
}
