package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.NormalPolicyManage;

public interface NormalPolicyManageService extends BaseService<NormalPolicyManage>{

    /**
     * startDate is passed as a String, so the caller and the implementation must agree on its
     * format.
     */
    Page<NormalPolicyManage> getNormalPolicyQueryList(String userName, String policyNo, String insurerName, Integer payFlag, Integer producePdfFlag, String startDate, Integer pageNo, Integer pageSize);



    public Page<NormalPolicyManage> getRevokeNormalPolicyQueryList(String userName, String phone,String idCard, Integer insurerId, String policyNo, Integer pageNo, Integer pageSize);

    /**
     * Takes thirteen arguments, many of them adjacent Strings, so a swapped pair still compiles;
     * keep the order exact.
     */
    boolean insureRevoke(Integer orderId, Integer insurerId, String gcInsureNo, String policyNo,
			String reason, Integer id, String userName, String remark, String name,
			String bankCardNo, String bankName, String bankCode, String phone);

	boolean policyPush(Integer orderId, Integer insurerId, String gcInsureNo, String policyNo,
			String licenseNo);
}
