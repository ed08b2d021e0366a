package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinOrderRoles;
import com.welrefen.karma.domain.model.AtinQuotation;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.karma.dto.QuotationDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;

public interface QuotationService extends BaseService<AtinQuotation> {
	
	/**
	 * @Description TODO(判断报价查询字段是否改变，如果改变返回1, 没有改变返回0)
	 * @return int 
	 */
	public int isChangedQuotePriceReqDto(Integer userId,QuotePriceReqDto quotePriceReqDto);
	
	/**
	 * @Description TODO(判断已经报过价后报价查询字段是否改变，如果改变返回1, 没有改变返回0)
	 * @return int 
	 */
	public int isChangedQuotePriceReqDto(Integer orderId);
	
	/**
	 * @Description TODO(QuotePriceReqDto---->quotationDto)
	 * @return QuotationDto
	 */
	public QuotationDto quotePriceReqDtoToQuotationDto(QuotePriceReqDto quotePriceReqDto);
	
	/**
	 * @Description TODO(根据车辆id查询流水号ID)
	 * @return QuotationDto
	 */
	QuotationDto getQuotationDtoByVehicleId(Integer vehicleId,Integer userId);

	EndDateResDto queryEndDate(AtinVehicle vehicle);

	/**
	 * Takes the whole AtinVehicle, like queryEndDate, and returns the same EndDateResDto type.
	 */
	EndDateResDto queryStartDate(AtinVehicle vehicle);

	QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto req, Integer userId);
	
	/**
	 * @Description TODO(根据报价流水号查询流水号ID)
	 * @return QuotationDto
	 */
	QuotationDto getQuotationDtoByQuotationId(Integer quotationId);

	/**
	 * Looks up by userId, unlike the quotationId and orderId lookups around it.
	 */
	public QuotationDto getQuotationDtoFromRedis(Integer userId) ;

	QuotationDto getQuotationDtoByOrderId(Integer orderId);

	QuotationDto quotePrice(Integer userId, String insuCom,Integer agencyId);

	void saveOrUpdateRoles(QuotePriceReqDto req, Integer userId);

	QuotationDto quotePriceBySaas(QuotePriceReqDto req, Integer userId, String insuCom, Integer agencyId);

	/**
	 * Returns an Integer rather than a QuotationDto, unlike the other quote methods.
	 */
	Integer preciseQuotePrice(AtinOrderRoles orderRoles, Integer quotationId, AtinUser user, Integer agencyId, String isElcInvoice);

	QuotationDto getQuotationResultByQuotationId(Integer quotationId);

	/**
	 * Overloads the one-argument form above and adds parentId.
	 */
	QuotationDto getQuotationResultByQuotationId(Integer quotationId, Integer parentId);

	QuotationDto getQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal agentDiscount);

	QuotationDto saveQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal agentDiscount);

	/**
	 * Replaces the single discount of the two methods above with separate tci and vci discounts.
	 */
	QuotationDto saveQuotationResultByIdAndTciAndVciDiscount(Integer quotationId, BigDecimal agentDiscount,BigDecimal tciAgentDiscount);

	/**
	 * Three BigDecimals in a row (a premium, a discount, a premium), so a swapped pair still compiles; keep their order.
	 */
	int saveQuotationDto(Integer quotationId, BigDecimal agentPremium, BigDecimal agentDiscount, BigDecimal rackbackPremium);

	QuotationDto saveQuotePriceResult(AtinQuotation quotationParam, QuotePriceResDto quotePriceResDto,
			QuotePriceReqDto quotePriceReqDto, Integer userId, Integer agencyId);

	int saveOrderRolesByQuotePriceReqDto(Integer agentId, AtinUser user, Integer agencyId, Integer quotationId, String phone);

	BigDecimal reQuoteNetFee(AtinUser user, Integer agentId, Integer quotationId) ;
}
