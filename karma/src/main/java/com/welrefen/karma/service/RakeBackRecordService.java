/*
 * Adds three queries beside the base operations, each taking a user id and returning
 * RakebackRecordDto. One is paged with a page number and size, and two return a whole list.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinRakebackRecord;
import com.welrefen.karma.dto.RakebackRecordDto;

import java.util.List;

/**
 * findUserPageByInViteUserId and findUserInfoByInViteUserId share a name stem, but only the first
 * takes paging arguments.
 */
public interface RakeBackRecordService extends BaseService<AtinRakebackRecord>{

    /**
     * @Description TODO(用户收益统计-查看对应用户返现明细)
     * @return Page<RakebackRecordDto>
     */
	public Page<RakebackRecordDto> findUserPageByInViteUserId(Integer userId  ,Integer pageNo, Integer pageSize);
	
	/**
     * @Description TODO(用户收益统计-查看用户-主要用来提供搜索背书-不分页)
     * @return List<RakebackRecordDto>
     */
	public List<RakebackRecordDto> findUserInfoByInViteUserId(Integer userId);

	/**
     * @Description TODO(根据用户id获取所对象详情--返现记录表)
     * @return List<RakebackRecordDto>
     */
	public List<RakebackRecordDto> findRecordListByUserId(Integer userId);
}
