/*
 * Holds the modules and module elements a user may access, and answers lookups over them: a
 * module's parent, its direct children, and whether an element with a given DOM id is granted.
 * Both lists are supplied through the setters and scanned linearly on every call. A null or empty
 * list makes the lookups return null, an empty list or false. EMPTY is a shared holder whose two
 * lists start out empty.
 */
package com.welrefen.karma.util;

import com.welrefen.karma.domain.model.AtinModule;
import com.welrefen.karma.domain.model.AtinPermission;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class SysUserPermissionHolder {

    /**
     * Shared instance whose lists are filled by the static block below; its setters remain public,
     * so any list set on it is seen by every caller using EMPTY.
     */
    public static final SysUserPermissionHolder EMPTY = new SysUserPermissionHolder();

    static {
        EMPTY.setSysModuleList(new ArrayList<AtinModule>());
        EMPTY.setSysModuleElementList(new ArrayList<AtinPermission>());
    }

    private List<AtinModule> sysModuleList;

    private List<AtinPermission> sysModuleElementList;


    /**
     * 获取父级模块
     */
    public AtinModule getParentSysModule(AtinModule sysModule) {
        if (sysModule == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(this.sysModuleList)) {
            return null;
        }

        for (AtinModule tempSysModule : this.sysModuleList) {
            // Returns the first module whose id equals the given module's parent, so a module
            // whose parent matches no listed id yields null.
            if (tempSysModule.getId().equals(sysModule.getParent())) {
                return tempSysModule;
            }
        }

        return null;
    }

    /**
     * 获取子模块
     * @return 包含所有子模块的列表
     */
    public List<AtinModule> getSubSysModuleList(AtinModule sysModule) {
        if (sysModule == null) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(sysModuleList)) {
            return new ArrayList<>();
        }
        // A new list is built on each call, so a caller may change the result without touching
        // sysModuleList.
        List<AtinModule> subSysModuleList = new ArrayList<>();
        for (AtinModule tempSysModule : this.sysModuleList) {
            // Collects only direct children, not deeper descendants; equals is called on each
            // listed module's parent, so that parent must be non-null.
            if (tempSysModule.getParent().equals(sysModule.getId())) {
                subSysModuleList.add(tempSysModule);
            }
        }
        return subSysModuleList;
    }
    /**
     * 判断是否包含模块元素
     */
    public boolean containsSysModuleElement(String domId) {
        if (!StringUtils.hasText(domId)) {
            return false;
        }
        if (CollectionUtils.isEmpty(this.sysModuleElementList)) {
            return false;
        }
        for (AtinPermission sysModuleElement : this.sysModuleElementList) {
            // Matching is exact and case-sensitive; null or blank domId values are already
            // rejected above.
            if (sysModuleElement.getDomId().equals(domId)) {
                return true;
            }
        }
        return false;
    }

    public List<AtinModule> getSysModuleList() {
        return sysModuleList;
    }

    public void setSysModuleList(List<AtinModule> sysModuleList) {
        this.sysModuleList = sysModuleList;
    }

    public List<AtinPermission> getSysModuleElementList() {
        return sysModuleElementList;
    }

    public void setSysModuleElementList(List<AtinPermission> sysModuleElementList) {
        this.sysModuleElementList = sysModuleElementList;
    }

    @Override
    public String toString() {
        return "SysUserPermissionHolder{" +
                "sysModuleList=" + sysModuleList +
                ", sysModuleElementList=" + sysModuleElementList +
                '}';
    }
}
