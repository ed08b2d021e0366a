package com.welrefen.karma.service;

/**
 * Unlike the other services here, it does not extend BaseService.
 */
public interface RakeBackService {

    /**
     * @param userId 用户ID
     * @param orderId 订单ID
     * @Description TODO(对用户的上级用户进行返佣)
     */
    void rakeBack(Integer orderId, Integer userId);


    void notifyRakeAndParentRakeFee(String insureNo);

}
