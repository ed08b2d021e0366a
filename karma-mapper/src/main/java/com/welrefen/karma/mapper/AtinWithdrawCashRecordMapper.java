/*
 * Counts and pages withdrawal records over a set of user ids and filters. It also lists one user's
 * records, either by status or within a date range.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinWithdrawCashRecordMapper extends BaseMapper<AtinWithdrawCashRecord> {
    /**
     * Takes the same four filters as getWithdrawCashReqList, so the total matches the pages that
     * list reads with offset and pageSize.
     */
    Integer countRecord(@Param("userIds") List<Integer> userIds, @Param("seriNum") String seriNum, @Param("type") Integer type, @Param("state") Integer state);

    List<AtinWithdrawCashRecord> getWithdrawCashReqList(@Param("userIds") List<Integer> userIds, @Param("seriNum") String seriNum, @Param("type") Integer type, @Param("state") Integer state, @Param("offset") Integer offset, @Param("pageSize") Integer pageSize);

    List<AtinWithdrawCashRecord> getAllWithDrawByUserId(@Param("userId") Integer userId, @Param("status") Integer status);

    List<AtinWithdrawCashRecord> getAtinWithdrawCashRecordByUserId(Integer userId);

    /**
     * The range bounds firstDay and twentyDay are passed as text, not Date, so their format must
     * match what the query compares against.
     */
    List<AtinWithdrawCashRecord> getcurrentMonthWithdrawCashRecordByUserId(@Param("userId") Integer userId, @Param("firstDay") String firstDay, @Param("twentyDay") String twentyDay);
}
