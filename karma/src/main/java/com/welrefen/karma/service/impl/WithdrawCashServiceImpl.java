/*
 * Records a user's cash withdrawal applications and keeps one summary row per user with the total
 * amount withdrawn and the number of applications. withdrawCash inserts the record first, then
 * passes it to updateWithdrawCashInfo, which reads the summary through findOneByUserId and either
 * adds to it or creates it. The summary table is the base mapper, so the inherited insert and
 * update write to it, while records and banks use their own mappers.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.karma.domain.model.AtinBank;
import com.welrefen.karma.domain.model.AtinWithdrawCashInfo;
import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;
import com.welrefen.karma.mapper.AtinBankMapper;
import com.welrefen.karma.mapper.AtinWithdrawCashInfoMapper;
import com.welrefen.karma.mapper.AtinWithdrawCashRecordMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.WithdrawCashService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WithdrawCashServiceImpl extends BaseServiceImpl<AtinWithdrawCashInfo> implements WithdrawCashService {

    @Autowired
    AtinWithdrawCashInfoMapper withdrawCashInfoMapper;
    @Autowired
    AtinBankMapper bankMapper;
    @Autowired
    AtinWithdrawCashRecordMapper withdrawCashRecordMapper;

	/**
	 * Points the inherited insert and update at the summary table, which updateWithdrawCashInfo
	 * depends on.
	 */
	@Override
	public BaseMapper<AtinWithdrawCashInfo> getBaseMapper() {
		return withdrawCashInfoMapper;
	}

	@Override
	public AtinWithdrawCashInfo findOneByUserId(Integer userId) {
		return withdrawCashInfoMapper.findOneByUserId(userId);
	}

	@Override
	public int withdrawCash(Integer userId,AtinWithdrawCashRecord withdrawCashRecord) {
		// 记录本次提现申请，再累计该用户的提现总额与次数
		withdrawCashRecord.setUserId(userId);
		withdrawCashRecord.setCreateTime(new Date());
		int num = withdrawCashRecordMapper.insertSelective(withdrawCashRecord);
		// Returns the affected rows of both writes added together, for example 1 + 1 = 2 when the
		// record and the summary each touch one row.
		return num + updateWithdrawCashInfo(userId, withdrawCashRecord);
	}
	
	@Override
	public int updateWithdrawCashInfo(Integer userId,AtinWithdrawCashRecord withdrawCashRecord){
		// Keeps one running total per user. An existing row gets the amount added and the count
		// incremented; otherwise a row is created with count 1. The number of affected rows is
		// returned.
		AtinWithdrawCashInfo withdrawCashInfo = findOneByUserId(userId);
		if(null!=withdrawCashInfo){
			// Both the stored amount and the record amount must be non-null for add to succeed.
			withdrawCashInfo.setWithdrawAmount(withdrawCashInfo.getWithdrawAmount().add(withdrawCashRecord.getWithdrawAmount()));
			// The stored count is unboxed here, so it must be non-null; a count of 3 becomes 4.
			withdrawCashInfo.setWithdrawTotalApplyNum(withdrawCashInfo.getWithdrawTotalApplyNum()+1);
			return update(withdrawCashInfo);
		}else{
			AtinWithdrawCashInfo withdrawCashInfoNew = new AtinWithdrawCashInfo();
			withdrawCashInfoNew.setWithdrawTotalApplyNum(1);
			// The first withdrawal's amount becomes the starting total, for example 100 gives a
			// total of 100.
			withdrawCashInfoNew.setWithdrawAmount(withdrawCashRecord.getWithdrawAmount());
			withdrawCashInfoNew.setUserId(userId);
			return insert(withdrawCashInfoNew);
		}
	}

	@Override
	public List<AtinBank> getAllBank() {
		return bankMapper.getAll();
	}
	
}
