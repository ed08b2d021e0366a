/*
 * Adds SysUserMenu calls to add a link, list links by sysUserId, alter a link by user and menu id,
 * and remove links either by sysUserId or by row id.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.SysUserMenu;

import java.util.List;

public interface SysUserMenuService extends BaseService<SysUserMenu>{

    public void addSysUserMenu(SysUserMenu sysUserMenu);

    public List<SysUserMenu> getSysUserMenuBySysUserId(Integer sysUserId);

    public void alterSysUserMenu(Integer sysUserId, Integer menuId);

    public void removeSysUserMenuBySysUerId(Integer sysUserId);

    public void removeSysUserMenuById(Integer id);
}
