/*
 * Query pairs for the policy management lists. Each count method and its list method take the same
 * filters, and the list method adds offset and pageSize. Two helpers read a parent list by user id
 * and update an order's status.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.NormalPolicyManage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface NormalPolicyManageMapper extends BaseMapper<NormalPolicyManage> {
    /**
     * Returns a List of rows, not an integer, even though the name suggests a count.
     */
    List<NormalPolicyManage> countRecord(@Param("createTime") String createTime, @Param("policyNo") String policyNo, @Param("mobile") String mobile, @Param("orderStatus") Integer orderStatus, @Param("wdpushStatus") Integer wdpushStatus, @Param("sysDate") String sysDate);

    /**
     * The caller supplies offset and pageSize directly. Nothing here derives them from a page
     * number, so the caller must keep them consistent with the filters it passed to countRecord.
     */
    List<NormalPolicyManage> selectNormalPolicyManageList(@Param("createTime") String createTime, @Param("policyNo") String policyNo, @Param("mobile") String mobile, @Param("orderStatus") Integer orderStatus, @Param("wdpushStatus") Integer wdpushStatus, @Param("sysDate") String sysDate, @Param("offset") Integer offset, @Param("pageSize") Integer pageSize);

    /**
     * The revoke pair takes the same filters as the normal pair except wdpushStatus.
     */
    List<NormalPolicyManage> countRevokeRecord(@Param("createTime") String createTime, @Param("policyNo") String policyNo, @Param("mobile") String mobile, @Param("orderStatus") Integer orderStatus, @Param("sysDate") String sysDate);

    List<NormalPolicyManage> selectRevokeNormalPolicyManageList(@Param("createTime") String createTime, @Param("policyNo") String policyNo, @Param("mobile") String mobile, @Param("orderStatus") Integer orderStatus, @Param("sysDate") String sysDate, @Param("offset") Integer offset, @Param("pageSize") Integer pageSize);

    /**
     * Takes the user id as a String, unlike the Integer ids elsewhere, and returns a single
     * String.
     */
    String getParentList(String userId);

    /**
     * Returns boolean. MyBatis maps an update's affected row count to true when it is above zero.
     */
    boolean updateOrderStatus(@Param("orderStatus") Integer orderStatus, @Param("orderId") Integer orderId, @Param("policyNo") String policyNo);
}
