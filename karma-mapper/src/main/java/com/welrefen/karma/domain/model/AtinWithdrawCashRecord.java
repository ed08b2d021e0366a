/*
 * One withdrawal row: a user id, a BigDecimal amount, and creation and modification times.
 * AtinWithdrawCashRecordMapper counts and pages these over user ids and filters. It also lists one
 * user's records by status, or within a range given by two date strings.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;
import java.util.Date;

public class AtinWithdrawCashRecord {
    private Integer id;
    private Integer userId;
    private BigDecimal withdrawAmount;
    /**
     * Both Date fields are mutable objects that the getters return as they are, so changing a
     * returned Date changes this record.
     */
    private Date createTime;
    private Date modifyTime;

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
