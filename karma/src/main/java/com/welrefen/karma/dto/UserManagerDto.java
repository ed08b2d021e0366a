/*
 * User entity extended for user management with the user's rakeback info, an expiration time held
 * as text and an invite count.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinRakebackInfo;
import com.welrefen.karma.domain.model.AtinUser;

/**
 * 扩展用户对象类DTO
 */
public class UserManagerDto extends AtinUser {

    /**
     * 用户返利信息对象
     */
    private AtinRakebackInfo rakebackInfo;

    private String expirationTime;

    /**
     * Boxed Integer, so a user whose invite count was never set reads as null, not 0.
     */
    private Integer inviteCount;

    public AtinRakebackInfo getRakebackInfo() {
        return rakebackInfo;
    }

    public void setRakebackInfo(AtinRakebackInfo rakebackInfo) {
        this.rakebackInfo = rakebackInfo;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Integer getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(Integer inviteCount) {
        this.inviteCount = inviteCount;
    }
}
