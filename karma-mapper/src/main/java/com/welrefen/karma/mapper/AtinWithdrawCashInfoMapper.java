/*
 * Adds a single-row lookup of a user's withdrawal summary by user id.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinWithdrawCashInfo;

public interface AtinWithdrawCashInfoMapper extends BaseMapper<AtinWithdrawCashInfo> {
    AtinWithdrawCashInfo findOneByUserId(Integer userId);
}
