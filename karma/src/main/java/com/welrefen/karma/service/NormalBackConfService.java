/*
 * Adds a paged NormalBackConf query taking insurer id, policy type, page number and page size,
 * plus its own update beside the inherited one.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.NormalBackConf;

public interface NormalBackConfService extends BaseService<NormalBackConf>{


    public Page<NormalBackConf> getNormalBackConfList(Integer insurerId, String policyType, Integer pageNo, Integer pageSize);


    public int updateNormalBackConf(NormalBackConf normalBackConf);
}
