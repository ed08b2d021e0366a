package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.RevenueDetail;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Dates pass as Strings throughout, so callers and implementation share one format; only the first
 * method declares the checked UnsupportedEncodingException, which its callers must catch or
 * rethrow.
 */
public interface RevenueService extends BaseService<RevenueDetail>{

    /**
     * @param userId 被分享用户id userId
     * @param registerDate 注册时间
     * @return List<RevenueDetail>
     * @Description TODO(用户收益统计-按月查询用户收益统计)
     */
    List<RevenueDetail> findRevenueListByUserIdAndNowDate( Integer userId, String registerDate) throws UnsupportedEncodingException;

    /**
     * @Description TODO(自己拿的车险的保费和返现)
     * @return List<RevenueDetail>
     */
    List<RevenueDetail> ownerCarInsurance(Integer userId, String registerDate);

    /**
     * @Description TODO(下级车险保费和返现)
     * @return List<RevenueDetail>
     */
    List<RevenueDetail> childrenParterSumPremiumAndAllanceAmount(Integer userId, String nowDate);

    /**
     * @Description TODO(队员车险明细列表)
     * @return List<RevenueDetail>
     */
    List<RevenueDetail> parterCarInsuranceDetailList(Integer userId, String nowDate);

    /**
     * @Description TODO(自己所有的累计收益)
     * @return RevenueDetail
     */
    RevenueDetail ownerAccumulatedIncome(Integer userId);

    /**
     * @Description TODO(我的队员列表)
     * @return List<RevenueDetail>
     */
    List<RevenueDetail> myPartnerList(Integer userId, String nowDate);

    /**
     * @Description TODO(非车险明细列表)
     * @return List<RevenueDetail>
     */
    List<RevenueDetail> nonVehicleInsurance(Integer userId, String nowDate);

}
