/*
 * Holds an agent rate as an Integer id plus two independent BigDecimal values, discount and
 * tciDiscount. Nothing is computed or defaulted, so each value stays null until its setter is
 * called.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinAgentRate {
    private Integer id;
    private BigDecimal discount;
    private BigDecimal tciDiscount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getTciDiscount() {
        return tciDiscount;
    }

    public void setTciDiscount(BigDecimal tciDiscount) {
        this.tciDiscount = tciDiscount;
    }
}
