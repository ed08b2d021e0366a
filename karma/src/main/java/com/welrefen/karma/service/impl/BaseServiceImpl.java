/*
 * Implements the generic get, insert, delete and update by handing each one to the mapper that a
 * subclass returns from getBaseMapper. Insert and update use the mapper's selective statements.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.BaseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BaseService的通用实现，各操作经由子类提供的Mapper完成
 */
public abstract class BaseServiceImpl<T> implements BaseService<T> {

	/**
	 * The logger is named after the concrete subclass, because getClass runs on the real instance.
	 */
	protected final Logger log = LoggerFactory.getLogger(getClass());

	public abstract BaseMapper<T> getBaseMapper();

	@Override
	public T getByID(Integer id) {
		return getBaseMapper().selectByPrimaryKey(id);
	}

	/**
	 * 插入后生成的主键回填到对象中
	 */
	@Override
	public int insert(T record) {
		return getBaseMapper().insertSelective(record);
	}

	@Override
	public int delete(Integer id) {
		return getBaseMapper().deleteByPrimaryKey(id);
	}

	@Override
	public int update(T record) {
		return getBaseMapper().updateByPrimaryKeySelective(record);
	}
}
