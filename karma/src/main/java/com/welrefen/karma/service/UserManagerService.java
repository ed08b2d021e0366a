/*
 * Adds a paged user lookup by user id and page number, and an unpaged keyword search, both
 * returning UserManagerDto.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.dto.UserManagerDto;

import java.util.List;

public interface UserManagerService extends BaseService<AtinUser>{

    Page<UserManagerDto> findUserInfo(Integer userId, Integer pageNo);

    List<UserManagerDto> seachUserInfos(String keyword);
}
