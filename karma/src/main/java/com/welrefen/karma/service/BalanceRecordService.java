/*
 * Adds one paged query of balance records returned as BalanceRecordDto. It takes an agency id, a
 * status string, a page number and a page size, in that order.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinBalanceRecord;
import com.welrefen.karma.dto.BalanceRecordDto;

public interface BalanceRecordService extends BaseService<AtinBalanceRecord>{

    /**
     * 获取所有提现记录
     * @param agencyId 代理商ID
     * @param pageNo 页号
     * @return
     */
    public Page<BalanceRecordDto> getAllBalanceRecords(Integer agencyId, String status,Integer pageNo, Integer pageSize);
}
