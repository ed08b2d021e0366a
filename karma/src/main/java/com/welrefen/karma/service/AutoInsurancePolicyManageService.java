/*
 * Adds a paged AutoInsurancePolicyManage query that takes a policy number, license number, agency
 * id, insurer id and page number, but no page size.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AutoInsurancePolicyManage;

public interface AutoInsurancePolicyManageService extends BaseService<AutoInsurancePolicyManage>{


    Page<AutoInsurancePolicyManage> getAutoInsurancePolicyQueryList(String policyNo, String licenseNo, Integer agencyId, Integer insurerId, Integer pageNo);
}
