/*
 * Loads coverages by code, insurers by code and agency support rows, both grouped by plate prefix
 * and as one list, into a static concurrent map that ServiceUtil reads. The load runs once at
 * context startup and again on each reload call, which tests make after changing those tables.
 */
package com.welrefen.karma.service.common;

import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;
import com.welrefen.karma.domain.model.AtinCoverage;
import com.welrefen.karma.domain.model.AtinInsurer;
import com.welrefen.karma.mapper.AtinAgencySupportInsucMapper;
import com.welrefen.karma.mapper.AtinCoverageMapper;
import com.welrefen.karma.mapper.AtinInsurerMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务缓存：险种、保险公司、各地区支持的保险公司，供ServiceUtil读取；容器启动时从数据库加载
 */
@Service
public class ServiceCache implements InitializingBean {

	/**
	 * Keys are "coverage", "insurer", "insu_com_city" and "agency_insu_com". The map is static so
	 * that ServiceUtil's static helpers can read it without this bean.
	 */
	public static final Map<String, Object> SERVICE_CACHE = new ConcurrentHashMap<String, Object>();

	@Autowired
	private AtinCoverageMapper coverageMapper;
	@Autowired
	private AtinInsurerMapper insurerMapper;
	@Autowired
	private AtinAgencySupportInsucMapper agencySupportInsucMapper;

	@Override
	public void afterPropertiesSet() {
		// Spring calls this after injecting the three mappers, so the cache is full by the end of
		// context startup.
		reload();
	}

	public void reload() {
		Map<String, AtinCoverage> coverageMap = new HashMap<String, AtinCoverage>();
		for (AtinCoverage coverage : coverageMapper.getAll()) {
			// A later row with the same code replaces an earlier one.
			coverageMap.put(coverage.getCoverageCode(), coverage);
		}
		Map<String, AtinInsurer> insurerMap = new HashMap<String, AtinInsurer>();
		for (AtinInsurer insurer : insurerMapper.getAll()) {
			insurerMap.put(insurer.getInsurerCode(), insurer);
		}
		// 车牌前缀(如"京"、"粤B")到支持该地区的网点保险公司
		List<AtinAgencySupportInsuc> all = agencySupportInsucMapper.getAll();
		Map<String, List<AtinAgencySupportInsuc>> insuComCityMap = new HashMap<String, List<AtinAgencySupportInsuc>>();
		for (AtinAgencySupportInsuc insuc : all) {
			// Rows keep their database order inside each prefix's list.
			insuComCityMap.computeIfAbsent(insuc.getLicensePrefix(), k -> new ArrayList<AtinAgencySupportInsuc>()).add(insuc);
		}
		// Each map is published only once it is complete. The four puts are separate, so for a
		// moment a reader may see keys from two different loads.
		SERVICE_CACHE.put("coverage", coverageMap);
		SERVICE_CACHE.put("insurer", insurerMap);
		SERVICE_CACHE.put("insu_com_city", insuComCityMap);
		SERVICE_CACHE.put("agency_insu_com", all);
	}
}
