package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinOrder;
import com.welrefen.karma.domain.model.AtinOrderRoles;
import com.welrefen.karma.dto.ActivityCashReqDto;
import com.welrefen.karma.dto.ActivityCashResDto;
import com.welrefen.karma.dto.CbsNotifyDto;
import com.welrefen.karma.dto.OrderDto;
import com.welrefen.karma.dto.OrderInfoDto;
import com.welrefen.karma.dto.OrderInfoResDto;
import com.welrefen.karma.dto.OrderZTResDto;
import com.welrefen.karma.dto.RmNotifyDto;
import com.welrefen.zeus.dto.pay.LuoberPayResDto;
import com.welrefen.zeus.dto.pay.NotifyPayResultResDto;

import java.util.List;

/**
 * Orders come in vehicle and non-vehicle forms, which is why several queries come in pairs and the
 * merge method takes two lists.
 */
public interface OrderService extends BaseService<AtinOrder> {

    /**
     * @param orderDtoAll 整合后的OrderDto集
     * @return 保进行排序
     */
    List<OrderDto> mergeOrderListByList(List<OrderDto> orderDtoAll, List<OrderDto> noVehicleOrderDtoAll);

    /**
	 * 根据支付状态查询用户订单
	 * @param userId
	 * @param prpayStatus
	 * @param submitFlag
	 * @return
	 */
   List<OrderDto> findOrderDtoListByPayStatus(Integer userId, Integer prpayStatus, String submitFlag);
   
   /**
    * Non-vehicle counterpart of findOrderDtoListByPayStatus, taking the same three parameters in
    * the same order.
    */
   List<OrderDto> findNoVehicleOrderDtoListByPayStatus(Integer userId, Integer prpayStatus, String submitFlag);
   
    /**
	 * 根据支付状态查询用户订单数量
	 * @param userId
	 * @param payStatus
	 * @return
	 */
   Integer findCountByPayStatus(Integer userId,Integer payStatus);

    /**
     * @Description TODO(根据订单id取消订单)
     * @param  orderId
     * @return int
     */
    int cancelOrder(Integer orderId);

    /**
     * @Description TODO(根据orderId查询订单详情)
     * @param orderId
     * @return OrderInfoDto
     */
    OrderInfoDto getOrderInfoDtoByOrderId(Integer orderId);

    /**
     * Overloads the one-argument form and adds userId; both return OrderInfoDto.
     */
    public OrderInfoDto getOrderInfoDtoByOrderId(Integer orderId,Integer userId);
    
    /**
     * @Description TODO(根据订单id生成reqUrl)
     * @param orderId,openId
     * @return String
     */
    String insureConfirm(Integer orderId, String openId);
    /**
     * @Description TODO(身份采集)
     * @return
     */
    OrderZTResDto identityCollect(Integer orderId, String openId,boolean flag);
    /**
     * @Description TODO(支付)
     * @return
     */
    LuoberPayResDto orderPay(Integer orderId, String openId, String returnUrl, String payChannel);
    /**
     * @Description TODO(锐马支付回调)
     * @param rmNotifyDto
     * @return AtinOrder
     */
	AtinOrder rmNotify(RmNotifyDto rmNotifyDto);
	/**
	 * @Description TODO(承保回调)
	 * @param cbsNotifyDto
	 * @return void
	 */
	void cbsNotify(CbsNotifyDto cbsNotifyDto);
	/**
	 * @Description TODO(定时任务-取消超时订单)
	 * @return void
	 */
	void cancelTimeOutOrder();
	/**
	 * @Description TODO(根据openId获取orderRoles)
	 * @param openId
	 * @return OrderRoles
	 */
	AtinOrderRoles getOrderRolesByOpenId(String openId);
	/**
     * @Description TODO(根据订单id获取身份采集手机号)
     * @param  orderId
     */
	String getIdentityCollectPhoneByOrderId(Integer orderId);
	/**
	 * @Description TODO(选择获取订单列表)
	 */
    Page<OrderDto> getOrderDtoListByPayStatus(Integer userId, Integer payStatus, Integer agencyId,
            Integer pageNo, Integer pageSize);
    /**
	 * @Description TODO(搜索获取订单)
	 * @param licenseNo
	 */
	Page<OrderDto> getOrderDtoListByLicenseNo(Integer userId, Integer inviterId,String licenseNo, Integer pageNo,
			Integer pageSize);
	/**
	 * @Description TODO(保单投递填写地址)
	 * @param orderId
	 * @param userId
	 * @param name
	 * @param mobile
	 * @param address
	 * @return int
	 */
	int savePostInfoToOrderRoles(Integer orderId, Integer userId, String name, String mobile,
			String address);
	
	/**
	 * @Description TODO(向保单投递系统发送保单信息)
	 * @param orderId 订单id
	 * @return
	 */
	public NotifyPayResultResDto notifyZeus(Integer orderId);
	
	
	/**
	 * @Description TODO(定时任务-取消当天非交强险订单)
	 * @return void
	 */
	void cancelTodayOrder();
	
	/**
	 * Has the same empty signature as cancelTodayOrder, so only the name tells the two apart.
	 */
	void cancelTodayNOrder();

    /**
     * @Description TODO(判断现在时间是否在保单生效时间内)
     * @return boolean
     */
    boolean isEffectivePayTiem();
   
    /**
	 * @Description TODO(判断用户好友是否首单提交)
	* */
	OrderInfoResDto isFirstOrder(Integer userId);
	
	/**
	 * @Description TODO(红包兑换)
	* */
	ActivityCashResDto redEnvelope(ActivityCashReqDto activityCashReqDto);

    /**
     * Both times arrive as Strings, so the caller and the implementation must agree on one text
     * format for them.
     */
    boolean nationnalDayTime(String stringNow, String nationalDayEndTime);


}
