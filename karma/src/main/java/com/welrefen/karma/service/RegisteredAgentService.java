/*
 * Adds a paged RegisteredAgent query taking agency name, business license number, license photo,
 * status and page number, with no page size.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.RegisteredAgent;

public interface RegisteredAgentService extends BaseService<RegisteredAgent>{

    Page<RegisteredAgent> getRegisteredAgentList(String agencyName, String businessLicenseNo, String bussinessLicensePhoto,
                                                 Integer status, Integer pageNo);
}
