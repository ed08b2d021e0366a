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
	public int isChangedQuotePriceReqDto(Integer quotationId,QuotePriceReqDto quotePriceReqDto);
	
	/**
	 * @Description TODO(判断已经报过价后报价查询字段是否改变，如果改变返回1, 没有改变返回0)
	 * @return int 
	 */
	public int isChangedQuotePriceReqDto(Integer quotationId);
	
	/**
	 * @Description TODO(QuotePriceReqDto---->quotationDto)
	 * @return QuotationDto
	 */
	public QuotationDto quotePriceReqDtoToQuotationDto(QuotePriceReqDto quotePriceReqDto);
	
	/**
	 * @Description TODO(根据车辆id查询流水号ID)
	 * @return QuotationDto
	 */
	QuotationDto getQuotationDtoByVehicleId(Integer vehicleId,Integer currentAgencyId);

	EndDateResDto queryEndDate(AtinVehicle vehicle);

	/**
	 * Takes the whole AtinVehicle, like queryEndDate, and returns the same EndDateResDto type.
	 */
	EndDateResDto queryStartDate(AtinVehicle vehicle);

	QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto req, Integer agencyId);
	
	/**
	 * @Description TODO(根据报价流水号查询流水号ID)
	 * @return QuotationDto
	 */
	QuotationDto getQuotationDtoByQuotationId(Integer quotationId);

	/**
	 * Looks up by vehicleId, unlike the quotationId and orderId lookups around it.
	 */
	public QuotationDto getQuotationDtoFromRedis(Integer vehicleId) ;

	QuotationDto getQuotationDtoByOrderId(Integer orderId);

	QuotationDto quotePrice(Integer vehicleId, String token,Integer currentAgencyId);

	void saveOrUpdateRoles(QuotePriceReqDto req, Integer currentAgencyId);

	QuotationDto quotePriceBySaas(QuotePriceReqDto req, Integer agencyId, String token, Integer inviterId);

	/**
	 * Returns an Integer rather than a QuotationDto, unlike the other quote methods.
	 */
	Integer preciseQuotePrice(AtinOrderRoles orderRoles, Integer quotationId, AtinUser atinUser, Integer inviterId, String token);

	QuotationDto getQuotationResultByQuotationId(Integer quotationId);

	/**
	 * Overloads the one-argument form above and adds inviterId.
	 */
	QuotationDto getQuotationResultByQuotationId(Integer quotationId, Integer inviterId);

	QuotationDto getQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal discount);

	QuotationDto saveQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal discount);

	/**
	 * Replaces the single discount of the two methods above with separate tci and vci discounts.
	 */
	QuotationDto saveQuotationResultByIdAndTciAndVciDiscount(Integer quotationId, BigDecimal tciDiscount,BigDecimal vciDiscount);

	/**
	 * Three BigDecimal fees in a row, so a swapped pair still compiles; keep their order.
	 */
	int saveQuotationDto(Integer type, BigDecimal fQuotationNetFee, BigDecimal quoteTotalCalcrothFee, BigDecimal quoteTotalCalcaheadFee);

	QuotationDto saveQuotePriceResult(AtinQuotation atinQuotation, QuotePriceResDto quotePriceResDto,
			QuotePriceReqDto quotePriceReqDto, Integer currentAgencyId, Integer inviterId);

	int saveOrderRolesByQuotePriceReqDto(Integer orderId, AtinUser atinUser, Integer quotationId, Integer currentAgencyId, String token);

	BigDecimal reQuoteNetFee(AtinUser atinUser, Integer insurerId, Integer inviterId) ;
}
