/*
 * Service for a user's withdrawal account: finds it by user, applies a withdrawal or updates the
 * account from a withdrawal record, each returning an int, and lists the banks.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinBank;
import com.welrefen.karma.domain.model.AtinWithdrawCashInfo;
import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;

import java.util.List;

/**
 * 提现Service
 */
public interface WithdrawCashService extends BaseService<AtinWithdrawCashInfo> {

	public AtinWithdrawCashInfo findOneByUserId(Integer userId);

	public int withdrawCash(Integer userId, AtinWithdrawCashRecord withdrawCashRecord);

	public int updateWithdrawCashInfo(Integer userId, AtinWithdrawCashRecord withdrawCashRecord);

	public List<AtinBank> getAllBank();
}
