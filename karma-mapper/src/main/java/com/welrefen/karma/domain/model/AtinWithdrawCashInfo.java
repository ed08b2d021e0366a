/*
 * Holds a per-user withdrawal summary: a BigDecimal amount and an Integer count of applications.
 * AtinWithdrawCashInfoMapper.findOneByUserId finds it by user id. Single withdrawals are kept in
 * AtinWithdrawCashRecord, and nothing in this bean keeps the two in step.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinWithdrawCashInfo {
    private Integer id;
    private Integer userId;
    private BigDecimal withdrawAmount;
    /**
     * Count of withdrawal applications, as a wrapper, so it is null rather than zero until set.
     */
    private Integer withdrawTotalApplyNum;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public BigDecimal getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(BigDecimal withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public Integer getWithdrawTotalApplyNum() {
        return withdrawTotalApplyNum;
    }

    public void setWithdrawTotalApplyNum(Integer withdrawTotalApplyNum) {
        this.withdrawTotalApplyNum = withdrawTotalApplyNum;
    }
}
