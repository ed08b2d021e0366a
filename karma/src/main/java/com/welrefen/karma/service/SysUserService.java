/*
 * Adds a paged SysUser search by name, and a check of login name and password that returns a
 * SysUser.
 */
package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.SysUser;

public interface SysUserService extends BaseService<SysUser>{

    Page<SysUser> findAllSysUser(String name, Integer pageNo, Integer pageSize);

    SysUser authenticat(String loginName, String password);
}
