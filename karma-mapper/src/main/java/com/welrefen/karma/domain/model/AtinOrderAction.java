/*
 * Records one action taken on an order: the order it concerns, by orderId and orderSn, the three
 * status codes at that moment, who acted, what was done, a note and a creation time. The status
 * fields have the same names and Integer type as AtinOrder's status fields. Nothing here checks
 * that they hold any of AtinOrder's constants.
 */
package com.welrefen.karma.domain.model;

import java.util.Date;

public class AtinOrderAction {
    private Integer id;
    /**
     * orderId and orderSn both identify the order but are set separately, and the class does not
     * keep them in step.
     */
    private Integer orderId;
    private String orderSn;
    private Integer orderStatus;
    private Integer payStatus;
    private Integer shippingStatus;
    /**
     * actionUser, actionContent and actionNote are free Strings with no length or content checks.
     */
    private String actionUser;
    private String actionContent;
    private String actionNote;
    private Date createTime;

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

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getActionUser() {
        return actionUser;
    }

    public void setActionUser(String actionUser) {
        this.actionUser = actionUser;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getActionNote() {
        return actionNote;
    }

    public void setActionNote(String actionNote) {
        this.actionNote = actionNote;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The setter keeps the given Date object itself, so later changes made to that object are seen
     * through getCreateTime, which returns the same object.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
