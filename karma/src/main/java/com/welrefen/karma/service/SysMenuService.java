/*
 * Adds two SysMenu list lookups, getSysMenuById and getSysMenuByUserId, and both take a sysUserId.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.SysMenu;

import java.util.List;

public interface SysMenuService extends BaseService<SysMenu>{

    public List<SysMenu> getSysMenuById(Integer sysUserId);

    public List<SysMenu> getSysMenuByUserId(Integer sysUserId);
}
