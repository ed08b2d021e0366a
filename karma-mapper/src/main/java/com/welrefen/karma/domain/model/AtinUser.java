/*
 * Mutable bean for a user row: login name, password, nickname, mobile, openid, invitation code,
 * status and a balance. AtinUserMapper fills it by id, openid, mobile, login name or invitation
 * code, and returns lists of it by nickname or by a set of user ids. The two seed-user constants
 * give the Integer flag values 1 and 0 for comparison.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinUser {
    /** 是否种子用户: 是 */
    public static final Integer IS_SEED_USER_YES = 1;
    /** 是否种子用户: 否 */
    public static final Integer IS_SEED_USER_NO = 0;

    private Integer id;
    private String username;
    private String password;
    private String nickname;
    private String mobile;
    private String openid;
    /**
     * AtinUserMapper.findOneByInvitCode looks a user up by this value, so it works as a second key
     * besides id, openid and mobile.
     */
    private String invitCode;
    /**
     * This is a nullable Integer wrapper, so an unset status reads as null, not zero.
     */
    private Integer status;
    /**
     * BigDecimal keeps money amounts exact to their decimal places. It is null until a setter or
     * the mapper fills it.
     */
    private BigDecimal amountBalance;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getInvitCode() {
        return invitCode;
    }

    public void setInvitCode(String invitCode) {
        this.invitCode = invitCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public BigDecimal getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(BigDecimal amountBalance) {
        this.amountBalance = amountBalance;
    }
}
