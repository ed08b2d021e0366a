/*
 * Service for cash-withdrawal records. It offers a filtered, paged listing returned as DTOs, a
 * user's withdrawals by status, the bank details taken from a user's withdrawal record, and a
 * user's records for the current month.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;
import com.welrefen.karma.dto.WithdrawCashRecordDto;

import java.util.List;

/**
 * 提现记录Service
 */
public interface WithdrawCashRecordService extends BaseService<AtinWithdrawCashRecord> {

	public Page<WithdrawCashRecordDto> getSelectedWithdrawReqs(String nickName, String seriNum,
			Integer type, Integer state, Integer pageNo, Integer pageSize);

	public List<WithdrawCashRecordDto> getAllWithDrawByUserId(Integer userId, Integer status);

	public AtinWithdrawCashRecord findUserWithdrawCashBankInfoByUserId(Integer userId);

	public List<AtinWithdrawCashRecord> findcurrentMonthWithdrawRecordList(Integer userId);
}
