/*
 * Holds one payment log entry: an id, the orderId it belongs to, a BigDecimal sumAmount and an
 * isPaid flag, each kept as given.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinPayLog {
    private Integer id;
    private Integer orderId;
    private BigDecimal sumAmount;
    /**
     * isPaid is an Integer rather than a boolean, so it can hold null or any number.
     */
    private Integer isPaid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    public Integer getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(Integer isPaid) {
        this.isPaid = isPaid;
    }
}
