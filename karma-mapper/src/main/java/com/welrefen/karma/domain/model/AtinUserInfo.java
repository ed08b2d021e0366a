/*
 * A two-field view, id and nickname, that AtinUserInfoMapper.findUserInfoByOpenId returns for one
 * openid.
 */
package com.welrefen.karma.domain.model;

public class AtinUserInfo {
    private Integer id;
    private String nickname;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
