/*
 * Serves withdrawal-request records for an admin list and for per-user views.
 * getSelectedWithdrawReqs turns an optional nickname filter into user ids, counts and pages the
 * matching records, and then calls modelToDto. That helper loads all the users behind the records
 * in one batch and fills in their names, phone number and balance. The per-user methods read
 * through the same mapper and return records or DTOs directly, and one of them builds a date range
 * for the current month.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinUserInfo;
import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;
import com.welrefen.karma.dto.WithdrawCashRecordDto;
import com.welrefen.karma.mapper.AtinUserInfoMapper;
import com.welrefen.karma.mapper.AtinUserMapper;
import com.welrefen.karma.mapper.AtinWithdrawCashRecordMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.WithdrawCashRecordService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WithdrawCashRecordServiceImpl extends
		BaseServiceImpl<AtinWithdrawCashRecord> implements
		WithdrawCashRecordService {

	@Autowired
	AtinWithdrawCashRecordMapper withdrawCashRecordMapper;
	@Autowired
	private AtinUserMapper userMapper;
	@Autowired
	private AtinUserInfoMapper userInfoMapper;

	@Override
	public BaseMapper<AtinWithdrawCashRecord> getBaseMapper() {
		return withdrawCashRecordMapper;
	}

	@Override
	public Page<WithdrawCashRecordDto> getSelectedWithdrawReqs(String nickName,
			String seriNum, Integer type, Integer state, Integer pageNo,
			Integer pageSize) {
		Page<WithdrawCashRecordDto> result = null;
		List<AtinUser> userIdsList = null;
		List<Integer> idList = new ArrayList<Integer>();
		Integer countRecord = 0;
		List<AtinWithdrawCashRecord> list = null;
		result = new Page<WithdrawCashRecordDto>(pageNo, pageSize);
		// Four branches cover every mix of serial-number and nickname filters; a filter that is
		// absent is passed to the mapper as null.
		if (CommonUtil.isNotEmpty(seriNum)) {
			if (CommonUtil.isNotEmpty(nickName)) {
				userIdsList = userMapper.findUserIdsByNickName(nickName);
				for (AtinUser i : userIdsList) {
					System.out.print(i.getId());
					idList.add(i.getId());
				}
				// Records are queried only when the nickname matched at least one user; otherwise
				// list stays null and the page is returned empty.
				if(CommonUtil.isNotEmpty(idList)){
					countRecord = withdrawCashRecordMapper.countRecord(idList, seriNum, type,
						state);
					// The offset is (pageNo - 1) * pageSize, so page 3 with size 10 starts at row
					// 20. This assumes pageNo is at least 1.
					list = withdrawCashRecordMapper.getWithdrawCashReqList(idList,
						seriNum, type, state, (pageNo - 1) * pageSize, pageSize);
				}
			} else {
				countRecord = withdrawCashRecordMapper.countRecord(null, seriNum,
						type, state);
				list = withdrawCashRecordMapper.getWithdrawCashReqList(null, seriNum,
						type, state, (pageNo - 1) * pageSize, pageSize);
			}
		} else {
			if (CommonUtil.isNotEmpty(nickName)) {
				userIdsList = userMapper.findUserIdsByNickName(nickName);
				for (AtinUser i : userIdsList) {
					System.out.print(i.getId());
					idList.add(i.getId());
				}
				if(CommonUtil.isNotEmpty(idList)){
					countRecord = withdrawCashRecordMapper.countRecord(idList, null, type,
						state);
					list = withdrawCashRecordMapper.getWithdrawCashReqList(idList, null,
						type, state, (pageNo - 1) * pageSize, pageSize);
				}
			} else {
				countRecord = withdrawCashRecordMapper.countRecord(null, null, type,
						state);
				list = withdrawCashRecordMapper.getWithdrawCashReqList(null, null,
						type, state, (pageNo - 1) * pageSize, pageSize);
			}
		}

		result.setPageNo(pageNo);
		result.setPageSize(pageSize);
		if (CommonUtil.isNotEmpty(list)) {
			result.setTotalRecord(countRecord);
			// This is a ceiling division: 25 records with a page size of 10 leaves remainder 5,
			// which gives 2 + 1 = 3 pages.
			result.setTotalPage(countRecord % pageSize == 0 ? countRecord
					/ pageSize : countRecord / pageSize + 1);
			List<WithdrawCashRecordDto> dtos = modelToDto(list);
			result.setResults(dtos);
		} else {
			// Zero totals and null results are set whenever the page has no records, including
			// when no user matched the nickname.
			result.setTotalRecord(0);
			result.setTotalPage(0);
			result.setResults(null);
		}
		return result;
	}

	private List<WithdrawCashRecordDto> modelToDto(
			List<AtinWithdrawCashRecord> recordList) {
		List<WithdrawCashRecordDto> dtos = new ArrayList<WithdrawCashRecordDto>();
		List<Integer> userIdList = new ArrayList<Integer>();
		for (AtinWithdrawCashRecord withdrawCashRecord : recordList) {
			WithdrawCashRecordDto dto = new WithdrawCashRecordDto();
			BeanUtils.copyProperties(withdrawCashRecord, dto);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String dateCreate = format
					.format(withdrawCashRecord.getCreateTime());
			dto.setReqDate(dateCreate);
			// Modify time is optional, so modifyDate stays unset when it is absent, while the
			// create time is always formatted.
			if (withdrawCashRecord.getModifyTime() != null) {
				String dateModify = format.format(withdrawCashRecord
						.getModifyTime());
				dto.setModifyDate(dateModify);
			}
			Integer id = withdrawCashRecord.getUserId();
			userIdList.add(id);
			dtos.add(dto);
		}
		// All users are fetched in one query and indexed by id in a map, so each DTO is matched
		// without a query per record.
		List<AtinUser> userList = userMapper
				.getUserListByUserIds(null, userIdList);
		Map<Integer, AtinUser> map = new HashMap<Integer, AtinUser>();
		for (AtinUser user : userList) {
			map.put(user.getId(), user);
		}
		for (WithdrawCashRecordDto dto : dtos) {
			Integer id = dto.getUserId();
			if (id != null) {
				AtinUser user = map.get(id);
				if (user != null) {
					dto.setNickname(user.getNickname());
					dto.setUsername(user.getUsername());
					// The stored balance is divided by 100 and truncated to two decimals: 12345
					// becomes 123.45, and 12345.6 also becomes 123.45.
					dto.setAmountBalance(user.getAmountBalance().divide(
							new BigDecimal(100), 2, BigDecimal.ROUND_DOWN));
					dto.setPhoneNum(user.getMobile());
				}
			}
		}
		return dtos;
	}

	@Override
	public List<WithdrawCashRecordDto> getAllWithDrawByUserId(Integer userId,
			Integer status) {
		List<AtinWithdrawCashRecord> withdrawCashRecordList = withdrawCashRecordMapper
				.getAllWithDrawByUserId(userId, status);
		List<WithdrawCashRecordDto> withdrawCashRecordDtoList = new ArrayList<>();
		// The user and their info are read once, and every record gets the same names. The
		// nickname comes from the info found by openid, and the username comes from the user row.
		AtinUser user = userMapper.selectByPrimaryKey(userId);
		AtinUserInfo userInfo = userInfoMapper.findUserInfoByOpenId(user
				.getOpenid());
		for (AtinWithdrawCashRecord withdrawCashRecord : withdrawCashRecordList) {
			WithdrawCashRecordDto withdrawCashRecordDto = new WithdrawCashRecordDto();
			BeanUtil.quickCopy(withdrawCashRecord, withdrawCashRecordDto);
			withdrawCashRecordDto.setNickname(userInfo.getNickname());
			withdrawCashRecordDto.setUsername(user.getUsername());
			withdrawCashRecordDtoList.add(withdrawCashRecordDto);
		}
		return withdrawCashRecordDtoList;
	}

	@Override
	public AtinWithdrawCashRecord findUserWithdrawCashBankInfoByUserId(
			Integer userId) {
		List<AtinWithdrawCashRecord> atinWithdrawCashRecordList = withdrawCashRecordMapper
				.getAtinWithdrawCashRecordByUserId(userId);
		if (atinWithdrawCashRecordList != null
				&& atinWithdrawCashRecordList.size() > 0) {
			// The first record the mapper returns is used. When there is none, an empty record is
			// returned instead of null, so callers see blank fields.
			return atinWithdrawCashRecordList.get(0);
		}
		return new AtinWithdrawCashRecord();
	}

	@Override
	public List<AtinWithdrawCashRecord> findcurrentMonthWithdrawRecordList(
			Integer userId) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, hence the +1. Months below 10 get a leading zero, so month 3
		// gives the bounds "-03-01" and "-03-20" after the year.
		int month = calendar.get(Calendar.MONTH) + 1;
		String firstDay = "";
		String twentyDay = "";
		if(month<10){
			 firstDay = year + "-0" + month + "-01";
			 twentyDay = year + "-0"  + month + "-20";
		}else{
			 firstDay = year + "-" + month + "-01";
			 twentyDay = year + "-" + month + "-20";
		}
		List<AtinWithdrawCashRecord> currentMonthWithdrawCashRecordList = withdrawCashRecordMapper
				.getcurrentMonthWithdrawCashRecordByUserId(userId, firstDay,
						twentyDay);
		return currentMonthWithdrawCashRecordList;
	}
}
