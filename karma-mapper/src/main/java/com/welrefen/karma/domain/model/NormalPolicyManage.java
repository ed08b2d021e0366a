/*
 * Row for the policy management lists: an id, a user id, three Date fields, three String fields
 * with matching names, and a parent name. NormalPolicyManageMapper returns lists of these from its
 * count and paged list queries. Nothing here checks or converts any field.
 */
package com.welrefen.karma.domain.model;

import java.util.Date;

public class NormalPolicyManage {
    private Integer id;
    private Integer userId;
    private Date createTime;
    private Date startDate;
    private Date endDate;
    /**
     * The lower-case createtime, startdate and enddate are separate String fields beside the Date
     * ones. Setting one never updates its twin, so a caller that fills both must keep them
     * matching.
     */
    private String createtime;
    private String startdate;
    private String enddate;
    /**
     * A plain String, with no parent id beside it. Nothing in this bean links it back to userId.
     */
    private String parentName;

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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
