/*
 * Prices vehicle insurance for a user and turns an accepted price into a stored quotation, policy
 * and order. A per-user quote request kept in a cache that ServiceUtil reads and writes links the
 * steps. getQuotationDtoByVehicleId seeds that cache from the vehicle and its previous term end
 * dates, and getQuotationDtoBySubmitCoverage merges in the chosen coverages. quotePrice then calls
 * the remote pricing service or reuses a cached result, and saveQuotePriceResDtoToQuotation stores
 * the quotation with discounts and derived premiums. preciseQuotePrice and
 * saveOrderRolesByQuotePriceReqDto go on to write a policy, an order, an order action and a pay
 * log. The discount methods recompute agent premium and rebate on a stored quotation.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.Tiny.constant.AIConstants;
import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.Tiny.util.NumberUtil;
import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;
import com.welrefen.karma.domain.model.AtinAgentRate;
import com.welrefen.karma.domain.model.AtinCoverage;
import com.welrefen.karma.domain.model.AtinInsurer;
import com.welrefen.karma.domain.model.AtinOrder;
import com.welrefen.karma.domain.model.AtinOrderAction;
import com.welrefen.karma.domain.model.AtinOrderRoles;
import com.welrefen.karma.domain.model.AtinPayLog;
import com.welrefen.karma.domain.model.AtinPolicy;
import com.welrefen.karma.domain.model.AtinPolicyCoverage;
import com.welrefen.karma.domain.model.AtinQuotation;
import com.welrefen.karma.domain.model.AtinQuotationCoverage;
import com.welrefen.karma.domain.model.AtinRakebackRateConfig;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.karma.domain.model.AtinVehicleRoles;
import com.welrefen.karma.dto.QuotationCoverageDto;
import com.welrefen.karma.dto.QuotationDto;
import com.welrefen.karma.dto.QuotePriceResultDto;
import com.welrefen.karma.mapper.AtinAgencyMapper;
import com.welrefen.karma.mapper.AtinAgencySupportInsucMapper;
import com.welrefen.karma.mapper.AtinAgentRateMapper;
import com.welrefen.karma.mapper.AtinOrderActionMapper;
import com.welrefen.karma.mapper.AtinOrderMapper;
import com.welrefen.karma.mapper.AtinOrderRolesMapper;
import com.welrefen.karma.mapper.AtinPayLogMapper;
import com.welrefen.karma.mapper.AtinPolicyCoverageMapper;
import com.welrefen.karma.mapper.AtinPolicyMapper;
import com.welrefen.karma.mapper.AtinQuotationCoverageMapper;
import com.welrefen.karma.mapper.AtinQuotationMapper;
import com.welrefen.karma.mapper.AtinRakebackRateConfigMapper;
import com.welrefen.karma.mapper.AtinUserMapper;
import com.welrefen.karma.mapper.AtinVehicleMapper;
import com.welrefen.karma.mapper.AtinVehicleRolesMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.QuotationService;
import com.welrefen.karma.service.common.ServiceUtil;
import com.welrefen.karma.service.constant.ChannelConstants;
import com.welrefen.zeus.api.EndDateRService;
import com.welrefen.zeus.api.QuotePriceRService;
import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.CustomerDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Quotation service bean. The getByID, insert and update calls below are not defined in this class
 * and come from BaseServiceImpl, which reaches quotations through getBaseMapper.
 */
@Service
public class QuotationServiceImpl extends BaseServiceImpl<AtinQuotation> implements QuotationService {
	
	private static final Logger log = LoggerFactory.getLogger(QuotationServiceImpl.class);

	/**
	 * Remote service that reports the previous term end dates; only queryEndDate calls it.
	 */
	@Autowired
	EndDateRService endDateRService;
    @Autowired
    private AtinQuotationMapper quotationMapper;
    @Autowired
    private AtinQuotationCoverageMapper quotationCoverageMapper;
    /**
     * Remote pricing service. quotePrice, quotePriceBySaas and preciseQuotePrice call it, and each
     * treats a null response or a non-zero error code as a failure.
     */
    @Autowired
    private QuotePriceRService quotePriceRService;
    @Autowired
    private AtinPolicyMapper policyMapper;
    @Autowired
    private AtinPolicyCoverageMapper policyCoverageMapper;
    @Autowired
    private AtinOrderRolesMapper orderRolesMapper;
    @Autowired
    private AtinPayLogMapper payLogMapper;
    @Autowired
    private AtinOrderMapper lbOrderMapper;
    @Autowired
    private AtinOrderActionMapper orderActionMapper;
    @Autowired
    private AtinVehicleRolesMapper vehicleRolesMapper;
    @Autowired
    private AtinUserMapper userMapper;
    @Autowired
    private AtinVehicleMapper vehicleMapper;
    @Autowired
    private AtinAgentRateMapper agentRateMapper;
    @Autowired
    private AtinAgencySupportInsucMapper agencySupportInsucMapper;
    @Autowired
    private AtinAgencyMapper agencyMapper;
    /**
     * Read for the rate config row flagged with isAccess 1, whose VCI rate is copied onto result
     * DTOs.
     */
    @Autowired
    private AtinRakebackRateConfigMapper atinRakebackRateConfigMapper;

    /**
     * Returns the quotation mapper to the base class, so inherited lookups and writes act on
     * quotations.
     */
    @Override
    public BaseMapper<AtinQuotation> getBaseMapper() {
        return quotationMapper;
    }

    @Override
    public int isChangedQuotePriceReqDto(Integer userId, QuotePriceReqDto quotePriceReqDto) {
        QuotePriceReqDto quotePriceReqDtoBaseCustom = ServiceUtil.getQuoteReqDtoFromRedis(userId);
        String quoteQueryBaseCustonStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDtoBaseCustom);
        String quoteQueryStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDto);
        if (quoteQueryBaseCustonStr.equals(quoteQueryStr))
            return 0;
        else {
            return 1;
        }
    }

    @Override
    public QuotationDto getQuotationDtoByVehicleId(Integer vehicleId, Integer userId) {
    	AtinVehicle vehicleInfo = vehicleMapper.selectByPrimaryKey(vehicleId);
    	AtinVehicle vehicle = vehicleMapper.selectByPrimaryKey(vehicleId);
    	if (null != vehicle) {
			String licenseNo= vehicle.getLicenseNo();
			QuotePriceReqDto quotePriceReqDtoCustom = ServiceUtil.getQuoteReqDtoFromRedis(userId);
			if (null != quotePriceReqDtoCustom) {
				String queryLicenseNo = quotePriceReqDtoCustom.getLicenseNo();
				// Four checks run in order: license plate, frame number, engine number and unique
				// vehicle code. Each cached value must be non-empty and equal to the vehicle's.
				// One miss falls through to the rebuild below.
				if (CommonUtil.isNotEmpty(queryLicenseNo) && queryLicenseNo.equals(licenseNo)) { //车牌号符合
					if (CommonUtil.isNotEmpty(quotePriceReqDtoCustom.getFrameNo())&&vehicle.getFrameNo().equals(quotePriceReqDtoCustom.getFrameNo())) { //车架号符合
						if (CommonUtil.isNotEmpty(quotePriceReqDtoCustom.getEngineNo())&&vehicle.getEngineNo().equals(quotePriceReqDtoCustom.getEngineNo())) { //发动机号符合
							if (CommonUtil.isNotEmpty(quotePriceReqDtoCustom.getUniqueVehicleCode())&&vehicle.getUniqueVehicleCode().equals(quotePriceReqDtoCustom.getUniqueVehicleCode())) { //唯一码符合
								log.info("取出缓存各类请求参数");
								QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDtoCustom);
								return quotationDto;
							}

						}
					}
				}
			}
		}
    	

        // Reached when there is no vehicle, no cached request or any identifier differs. The cache
        // is overwritten before the DTO is built, so getQuotationDtoBySubmitCoverage and
        // quotePrice read this request next.
        QuotePriceReqDto quotePriceReqDto = vehicleToQuotePriceReqDto(vehicleInfo);
        ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
		log.info("缓存空的请求参数");
        QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDto);
        return quotationDto;
    }

    /**
     * 车辆信息类转换成询价跳转dto
     *
     * @param vehicleInfo
     * @return
     */
    private QuotePriceReqDto vehicleToQuotePriceReqDto(AtinVehicle vehicleInfo) {
        QuotePriceReqDto quotePriceReqDto = new QuotePriceReqDto();
        BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
        // A new request starts with one coverage, code "BZ" with deductible choice 1. The user's
        // list sent to getQuotationDtoBySubmitCoverage is the one cached afterwards.
        List<CoverageDataDto> coverageDataDtoList = new ArrayList<>();
        CoverageDataDto coverageDataDto = new CoverageDataDto();
        coverageDataDto.setCoverageCode("BZ");
        coverageDataDto.setIsDeductibleChoice(1);
        coverageDataDtoList.add(coverageDataDto);
        quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);

        // queryEndDate never returns null and fills both dates, so the parses below always receive
        // a string. Each start date is the day after the matching last end date.
        // quotePriceReqDtoToQuotationDto later parses these strings with the yyyy-MM-dd pattern.
        EndDateResDto endDateResDto = queryEndDate(vehicleInfo);

        Date tciStartDate = DateUtil.parseDate(endDateResDto.getTciLastEndDate(), "yyyy-MM-dd");
        tciStartDate = DateUtil.addDays(tciStartDate, 1);
        quotePriceReqDto.setTciStartDate(DateUtil.formatDate(tciStartDate));
        Date vciStartDate = DateUtil.parseDate(endDateResDto.getVciLastEndDate(), "yyyy-MM-dd");
        vciStartDate = DateUtil.addDays(vciStartDate, 1);
        quotePriceReqDto.setVciStartDate(DateUtil.formatDate(vciStartDate));
        return quotePriceReqDto;
    }

    @Override
    public EndDateResDto queryEndDate(AtinVehicle vehicleInfo) {
        EndDateReqDto endDateReqDto = new EndDateReqDto();
        BeanUtil.quickCopy(vehicleInfo, endDateReqDto);
        endDateReqDto.setInsuCom("I00002");
        endDateReqDto.setChannel(ChannelConstants.CHANNEL);
        endDateReqDto.setPartner("zhlh");
        endDateReqDto.setOrigin(ChannelConstants.CHANNEL);
        endDateReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(endDateReqDto.getLicenseNo()));
        log.info("上年止期的请求参数为" + JsonUtil.beanToJSON(endDateReqDto));
        EndDateResDto endDateResDto = endDateRService.queryPolicyEndDate(endDateReqDto);
        log.info("上年止期的返回结果为" + JsonUtil.beanToJSON(endDateResDto));
        // A null reply becomes an empty object so the fallbacks below can fill it.
        endDateResDto = endDateResDto == null ? new EndDateResDto() : endDateResDto;
        // A missing end date falls back to today's date from DateUtil.getCurrentDate. Callers that
        // add one day then start cover on the following day.
        if (CommonUtil.isEmpty(endDateResDto.getTciLastEndDate()))
            endDateResDto.setTciLastEndDate(DateUtil.getCurrentDate());
        if (CommonUtil.isEmpty(endDateResDto.getVciLastEndDate()))
            endDateResDto.setVciLastEndDate(DateUtil.getCurrentDate());
        return endDateResDto;
    }

    @Override
    public EndDateResDto queryStartDate(AtinVehicle vehicleInfo) {
        EndDateResDto endDateResDto = queryEndDate(vehicleInfo);
        endDateResDto = endDateResDto == null ? new EndDateResDto() : endDateResDto;
        Date tciStartDate = DateUtil.parseDate(endDateResDto.getTciLastEndDate(), "yyyy-MM-dd");
        tciStartDate = DateUtil.addDays(tciStartDate, 1);
        endDateResDto.setTciLastEndDate(DateUtil.formatDate(tciStartDate));
        Date vciStartDate = DateUtil.parseDate(endDateResDto.getVciLastEndDate(), "yyyy-MM-dd");
        vciStartDate = DateUtil.addDays(vciStartDate, 1);
        endDateResDto.setVciLastEndDate(DateUtil.formatDate(vciStartDate));
        return endDateResDto;
    }

    @Override
    public QuotationDto quotePriceReqDtoToQuotationDto(QuotePriceReqDto quotePriceReqDto) {
        QuotationDto quotationDto = new QuotationDto();
        BeanUtil.quickCopy(quotePriceReqDto, quotationDto);
        quotationDto.setTciStartDate(DateUtil.parseDate(quotePriceReqDto.getTciStartDate(), "yyyy-MM-dd"));
        quotationDto.setVciStartDate(DateUtil.parseDate(quotePriceReqDto.getVciStartDate(), "yyyy-MM-dd"));
        List<QuotationCoverageDto> coverageList = new ArrayList<>();
        for (CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()) {
            QuotationCoverageDto quotationCoverageDto = new QuotationCoverageDto();
            BeanUtil.quickCopy(coverageDataDto, quotationCoverageDto);
            AtinCoverage coverage = ServiceUtil.getCoverageByCode(quotationCoverageDto.getCoverageCode());
            // Coverages whose code the lookup does not know are left out of the DTO rather than
            // raising an error. quotationToDto behaves differently and needs every code to
            // resolve.
            if (null != coverage) {
                quotationCoverageDto.setName(coverage.getName());
                // Null amounts become 0 and go through String.valueOf into BigDecimal, so an
                // amount of 50000 becomes 50000. A non-empty mode code is parsed as an Integer, so
                // a non-numeric code throws NumberFormatException.
                quotationCoverageDto.setAmount(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
                quotationCoverageDto.setUnimount(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
                quotationCoverageDto.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModeCode()) ? new Integer(coverageDataDto.getModeCode()) : 0);
                quotationCoverageDto.setBenchmarkPremium(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
                quotationCoverageDto.setPremium(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
                quotationCoverageDto.setQuantity(coverageDataDto.getQuantity());
                coverageList.add(quotationCoverageDto);
            }

        }
        quotationDto.setCoverageList(coverageList);
        return quotationDto;
    }

    @Override
    public QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto quotePriceReqDto, Integer userId) {
        quotePriceReqDto = formatQuotePriceReqDto(quotePriceReqDto, userId);
        // A null coverage list becomes a new empty list, so the loops below and the cached request
        // always have a list.
        List<CoverageDataDto> coverageDataDtoList = quotePriceReqDto.getCoverageDataDtoList() == null ? new ArrayList<>() : quotePriceReqDto.getCoverageDataDtoList();
        if (null != coverageDataDtoList) {
            for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
                Integer isDeductibleChoice = coverageDataDto.getIsDeductibleChoice();
                // When any entry has deductible choice 1, one extra "M" entry with choice 1 is
                // appended. The break is needed because adding to the list during a for-each would
                // otherwise fail on the next iteration. It also limits the addition to a single
                // entry.
                if (null != isDeductibleChoice && isDeductibleChoice == 1) {
                    CoverageDataDto coverageDataDtoUsual = new CoverageDataDto();
                    coverageDataDtoUsual.setCoverageCode("M");
                    coverageDataDtoUsual.setIsDeductibleChoice(1);
                    coverageDataDtoList.add(coverageDataDtoUsual);
                    break;
                }
            }
        }
        // This runs after the "M" entry is added, so that entry gets its null amounts turned into
        // 0 as well. Each amount goes through NumberUtil.changeYToF and must come back as an
        // integer string that Integer.parseInt accepts.
        for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
            coverageDataDto.setAmount(Integer.parseInt(NumberUtil.changeYToF(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount())))));
            coverageDataDto.setUnitAmount(Integer.parseInt(NumberUtil.changeYToF(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount())))));
        }
        quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);
        // The converted request is what gets cached, so quotePrice later sends these converted
        // amounts to the pricing service.
        ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
        QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDto);
        return quotationDto;
    }

    /**
     * 格式化QuotePriceReqDto，将redis中车辆信息覆盖进去，并格式化开始日期
     *
     * @param quotePriceReqDto
     * @param userId
     * @return
     */
    private QuotePriceReqDto formatQuotePriceReqDto(QuotePriceReqDto quotePriceReqDto, Integer userId) {
        quotePriceReqDto.setTciStartDate(ServiceUtil.formatStartDate(quotePriceReqDto.getTciStartDate()));
        quotePriceReqDto.setVciStartDate(ServiceUtil.formatStartDate(quotePriceReqDto.getVciStartDate()));

        QuotePriceReqDto redisQuotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
        // The cached request is first copied into a blank AtinVehicle, which keeps only the
        // properties a vehicle has. Copying that vehicle onto the submitted request then replaces
        // its vehicle fields with the cached ones. The client's coverages and formatted start
        // dates stay as sent.
        AtinVehicle vehicleInfo = new AtinVehicle();
        if (null != redisQuotePriceReqDto) {
            BeanUtil.quickCopy(redisQuotePriceReqDto, vehicleInfo);
            BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);//只需要车辆信息从redis取
            if (null != vehicleInfo)
                BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
        }
        return quotePriceReqDto;
    }


    @Override
    public QuotationDto getQuotationDtoByOrderId(Integer orderId) {
        AtinOrder lbOrder = lbOrderMapper.selectByPrimaryKey(orderId);
        AtinPolicy policy = policyMapper.selectByPrimaryKey(lbOrder.getPolicyId());
        QuotationDto quotationDto = getQuotationDtoByQuotationId(policy.getQuotationId());
        // The DTO is rebuilt from a request object, so the quotation id is set on it afterwards.
        quotationDto.setId(policy.getQuotationId());
        return quotationDto;
    }

    @Override
    public int isChangedQuotePriceReqDto(Integer orderId) {
        AtinOrder lbOrder = lbOrderMapper.selectByPrimaryKey(orderId);
        AtinPolicy policy = policyMapper.selectByPrimaryKey(lbOrder.getPolicyId());
        QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotationId(policy.getQuotationId());
        return isChangedQuotePriceReqDto(lbOrder.getUserId(), quotePriceReqDto);
    }

    @Override
    public QuotationDto getQuotationDtoByQuotationId(Integer quotationId) {
        QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotationId(quotationId);
        QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDto);
        ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, getByID(quotationId).getUserId());
        return quotationDto;
    }

    @Override
    public QuotationDto getQuotationDtoFromRedis(Integer userId) {
        QuotePriceReqDto quotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
        if (quotePriceReqDto == null || quotePriceReqDto.getCoverageDataDtoList() == null ||
                quotePriceReqDto.getCoverageDataDtoList().size() == 0 || CommonUtil.isEmpty(quotePriceReqDto.getLicenseNo())) {
            quotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
        }
        if (null != quotePriceReqDto)
            ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
        return quotePriceReqDto == null ? null : quotePriceReqDtoToQuotationDto(quotePriceReqDto);
    }

    /**
     * 根据报价id取出询价请求参数dto
     *
     * @param quotationId
     * @return
     */
    private QuotePriceReqDto getQuotePriceReqDtoByQuotationId(Integer quotationId) {
        // The quotation must exist, because its start dates are formatted without a null check.
        // Only request-side data is rebuilt here: vehicle fields, start dates and the chosen
        // coverages with their amounts.
        QuotePriceReqDto quotePriceReqDto = new QuotePriceReqDto();
        AtinQuotation quotation = getByID(quotationId);
        BeanUtil.quickCopy(quotation, quotePriceReqDto);
        quotePriceReqDto.setTciStartDate(DateUtil.formatDate(quotation.getTciStartDate()));
        quotePriceReqDto.setVciStartDate(DateUtil.formatDate(quotation.getVciStartDate()));
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        List<CoverageDataDto> coverageDataDtoList = quotationCoverageListToCoverageDataDtoList(quotationCoverageList);
        quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);
        return quotePriceReqDto;
    }

    /**
     * 将险种列表转换成险种dtolist
     *
     * @param quotationCoverageList
     * @return
     */
    private List<CoverageDataDto> quotationCoverageListToCoverageDataDtoList(List<AtinQuotationCoverage> quotationCoverageList) {
        // Keeps only the fields a pricing request needs, so stored premiums are not carried over.
        // intValue drops any fraction, so an amount of 1234.56 becomes 1234. Amount, unit amount
        // and model code must be non-null, and a model code of 0 becomes "0".
        List<CoverageDataDto> coverageDataDtoList = new ArrayList<>();
        for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
            CoverageDataDto coverageDataDto = new CoverageDataDto();
            coverageDataDto.setAmount(quotationCoverage.getAmount().intValue());
            coverageDataDto.setUnitAmount(quotationCoverage.getUnimount().intValue());
            coverageDataDto.setIsDeductibleChoice(quotationCoverage.getIsDeductibleChoice());
            coverageDataDto.setModeCode(quotationCoverage.getModelCode().toString());
            coverageDataDto.setCoverageCode(quotationCoverage.getCoverageCode());
            coverageDataDtoList.add(coverageDataDto);
        }
        return coverageDataDtoList;
    }

    @Override
    public QuotationDto quotePrice(Integer userId, String insuCom, Integer agencyId) {

        QuotePriceReqDto quotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
        if (null == quotePriceReqDto) {
			log.info("缓存取出的询价参数dto为空");
		} else {
			String json = JsonUtil.beanToJSON(quotePriceReqDto);
			log.info("缓存取出的询价参数dto的json为" + json);
		}
		// Needs a cached request that carries a license plate; without one it throws with error
		// code 1 before any remote call.
		if (null == quotePriceReqDto || CommonUtil.isEmpty(quotePriceReqDto.getLicenseNo())) {
            throw new CommonException(1, "未选择险种,无报价");
        }

        QuotationDto quotationDto;
        // The insurer must support the region derived from the license plate, or the call stops
        // with error code 1.
        if (!ServiceUtil.isSupportByInsurerCode(insuCom, quotePriceReqDto.getLicenseNo())) {
            throw new CommonException(1, "本地区暂不支持");
        }
        //判断在缓存中是否有
        String quoteQueryStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDto);
        QuotePriceResultDto resultDto = ServiceUtil.getQuoteResultDtoFromRedis(userId, agencyId);
        // A cached result is reused only when it exists, its query string matches and its map
        // holds an entry for this insurer. The saved quotation is then reloaded by the response's
        // quote number together with its coverages.
        if (resultDto != null && resultDto.getQuoteQueryStr().equals(quoteQueryStr) && CommonUtil.isNotEmpty(resultDto.getResultMap())
                && resultDto.getResultMap().get(insuCom) != null) {
			log.info("从redis中取出询价结果");
			QuotePriceResDto quotePriceResDto = resultDto.getResultMap().get(insuCom);
            AtinQuotation atinQuotation = quotationMapper.getQuotationByQuoteNo(quotePriceResDto.getQuoteNo());
            List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(atinQuotation.getId());
            quotationDto = quotationToDto(atinQuotation, quotationCoverageList);
        } else {
            //进行询价
            //调用询价接口
			log.info("重新询价");
			// These fields are set on the in-memory request only and are not written back to the
			// request cache by this method.
			quotePriceReqDto.setInsuCom(insuCom);
            quotePriceReqDto.setChannel(ChannelConstants.CHANNEL);
            quotePriceReqDto.setOrigin(ChannelConstants.CHANNEL);
            quotePriceReqDto.setPartner("zhlh");
            quotePriceReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo()));
			if (null != quotePriceReqDto) {
				String jsonStr = JsonUtil.beanToJSON(quotePriceReqDto);
				log.info(insuCom+"询价请求参数quotePriceReqDto:" + jsonStr);
			} else {
				log.info(insuCom+"询价请求参数quotePriceReqDto为空");
			}

			QuotePriceResDto quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);
			if (null != quotePriceResDto) {
				String jsonStr = JsonUtil.beanToJSON(quotePriceResDto);
				log.info("询价请求参数quotePriceResDto:" + jsonStr);
			} else {
				log.info("询价请求参数quotePriceResDto为空");
			}
			// A null response, a null error code or any non-zero code ends the call with error
			// code 1. The message is the remote error message, or null when there was no response.
			if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || quotePriceResDto.getErrCode() != 0) {
                throw new CommonException(1, quotePriceResDto == null ? null : quotePriceResDto.getErrMsg());
            }

            /**
             * 接口造成数据不一致的处理方式，统一起来,  反正到时取出来都是一样的
             */
            String modelCodeReq = "";
            // Finds the mode code of the request's "F" coverage; when several "F" entries exist,
            // the last one wins. Every coverage code must be non-null, because equals is called on
            // it.
            for (CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()) {
                if (coverageDataDto.getCoverageCode().equals("F")) {
                    modelCodeReq = coverageDataDto.getModeCode();
                }
            }
            // A response "F" coverage with an empty or "0" mode code takes the request's value.
            // For example, a request mode "2" and a response mode "0" leave "2" stored.
            for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
                if (coverageDataDto.getCoverageCode().equals("F")) {
                    String modelCodeRes = coverageDataDto.getModeCode();
                    if (CommonUtil.isEmpty(modelCodeRes)) {
                        coverageDataDto.setModeCode(modelCodeReq);
                    } else if (modelCodeRes.equals("0")) {
                        coverageDataDto.setModeCode(modelCodeReq);
                    }
                }
            }

            //保存询价结果
            quotationDto = saveQuotePriceResDtoToQuotation(null, quotePriceResDto, quotePriceReqDto, userId, agencyId);
            // A missing result or one for a different query string is replaced by an empty map, so
            // results for different requests are never mixed. Results for other insurers under the
            // same request are kept.
            if (resultDto == null || !resultDto.getQuoteQueryStr().equals(quoteQueryStr)) {
                resultDto = new QuotePriceResultDto();
                resultDto.setQuoteQueryStr(quoteQueryStr);
                resultDto.setResultMap(new HashMap<>());
            }
            resultDto.getResultMap().put(insuCom, quotePriceResDto);
            ServiceUtil.saveQuoteResultDtoToRedis(resultDto, userId, agencyId);
        }
        return quotationDto;
    }

    /**
     * 保存车主信息
     *
     * @param quotePriceReqDto
     * @param userId
     */
    @Override
    public void saveOrUpdateRoles(QuotePriceReqDto quotePriceReqDto, Integer userId) {

        AtinOrderRoles orderRoles = new AtinOrderRoles();
        orderRoles.setApplicantName(quotePriceReqDto.getPolicyHolderData().getName());
        orderRoles.setApplicantMobile(quotePriceReqDto.getPolicyHolderData().getMobile());
        orderRoles.setApplicantCertNo(quotePriceReqDto.getPolicyHolderData().getCertNo());
        orderRoles.setApplicantEmail(quotePriceReqDto.getPolicyHolderData().getEmail());
        orderRoles.setInsuredName(quotePriceReqDto.getInsurantData().getName());
        orderRoles.setInsuredMobile(quotePriceReqDto.getInsurantData().getMobile());
        orderRoles.setInsuredCertNo(quotePriceReqDto.getInsurantData().getCertNo());
        orderRoles.setInsuredEmail(quotePriceReqDto.getInsurantData().getEmail());
        orderRoles.setOwnerName(quotePriceReqDto.getOwnerData().getName());
        orderRoles.setOwnerCertNo(quotePriceReqDto.getOwnerData().getCertNo());
        saveOrUpdateVehicleRoles(orderRoles, userId,quotePriceReqDto.getLicenseNo());
    }

    /**
     * 报价,险种选择时-保险公司接口回调时使用
     *
     * @param quotePriceReqDto
     * @return
     */
    @Override
    public QuotationDto quotePriceBySaas(QuotePriceReqDto quotePriceReqDto, Integer userId, String insuCom, Integer agencyId) {
        quotePriceReqDto.setIsInsureConfirm(1);//精确报价
        quotePriceReqDto.getOwnerData().setPersonType("0");
        quotePriceReqDto.getInsurantData().setPersonType("1");
        quotePriceReqDto.getPolicyHolderData().setPersonType("2");
        List<CoverageDataDto> coverageDataDtoList = quotePriceReqDto.getCoverageDataDtoList();
        if (null != coverageDataDtoList) {
            for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
                Integer isDeductibleChoice = coverageDataDto.getIsDeductibleChoice();
                // Same rule as in getQuotationDtoBySubmitCoverage: the first entry with deductible
                // choice 1 adds one "M" entry, and the break ends the loop before the modified
                // list is iterated again.
                if (null != isDeductibleChoice && isDeductibleChoice == 1) {
                    CoverageDataDto coverageDataDtoUsual = new CoverageDataDto();
                    coverageDataDtoUsual.setCoverageCode("M");
                    coverageDataDtoUsual.setIsDeductibleChoice(1);
                    coverageDataDtoList.add(coverageDataDtoUsual);
                    break;
                }
            }
        }

        // For the INSURE_HA insurer, the vehicle's latest order is handled first. cancelOrder
        // throws when that order is already paid, which stops the requote before any pricing call.
        if (AIConstants.InsuCom.INSURE_HA.getValue().equals(quotePriceReqDto.getInsuCom())) {
            cancelOrder(AIConstants.InsuCom.INSURE_HA.getValue(), quotePriceReqDto.getLicenseNo());
        }

        log.info("报价请求参数" + JsonUtil.beanToJSON(quotePriceReqDto));
        QuotePriceResDto quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);
        log.info("报价返回结果" + JsonUtil.beanToJSON(quotePriceResDto));

        if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || quotePriceResDto.getErrCode() != 0) {
            // Any failure other than code 21002 throws with error code 1 and the remote message.
            if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || 21002 != quotePriceResDto.getErrCode()) {
                throw new CommonException(1, quotePriceResDto == null ? null : quotePriceResDto.getErrMsg());
            } else {
                // For code 21002, the reasons of every coverage with isApprove 0 are joined with
                // no separator, so reasons "a" and "b" give "ab". The result is thrown with error
                // code 1. isApprove must be non-null on each coverage.
                String errorMessage = "";
                if (quotePriceResDto != null) {
                    for (CoverageDataDto coverage : quotePriceResDto.getCoverageList()) {
                        if (0 == coverage.getIsApprove()) {
                            errorMessage += coverage.getReason();
                        }
                    }
                    throw new CommonException(1, errorMessage);
                }
            }

        }

        String modelCodeRes = "";
        String modelCodeReq = "";
        if (null != quotePriceReqDto) {
            for (CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()) {
                if (coverageDataDto.getCoverageCode().equals("F")) {
                    modelCodeReq = coverageDataDto.getModeCode();
                }
            }
        }
        // The same "F" mode-code alignment as in quotePrice, applied before the result is saved.
        for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
            if (coverageDataDto.getCoverageCode().equals("F")) {
                modelCodeRes = coverageDataDto.getModeCode();
                if (CommonUtil.isEmpty(modelCodeRes)) {
                    coverageDataDto.setModeCode(modelCodeReq);
                } else if (modelCodeRes.equals("0")) {
                    coverageDataDto.setModeCode(modelCodeReq);
                }
            }
        }

        //保存询价结果
        QuotationDto quotationDto = saveQuotePriceResDtoToQuotation(null, quotePriceResDto, quotePriceReqDto, userId, agencyId);
        // A new vehicle-roles row is inserted on every call, linked to the new quotation id, and
        // is never updated here. saveOrderRolesByQuotePriceReqDto later finds it through
        // selectOneByQuotationId. Certificate types are fixed to "01".
        AtinVehicleRoles vehicleRoles = new AtinVehicleRoles();
        vehicleRoles.setUserId(userId);
        vehicleRoles.setLicenseNo(quotePriceReqDto.getLicenseNo());
        vehicleRoles.setApplicantName(quotePriceReqDto.getPolicyHolderData().getName());
        vehicleRoles.setApplicantMobile(quotePriceReqDto.getPolicyHolderData().getMobile());
        vehicleRoles.setApplicantCertNo(quotePriceReqDto.getPolicyHolderData().getCertNo());
        vehicleRoles.setApplicantCertType("01");
        vehicleRoles.setApplicantEmail(quotePriceReqDto.getPolicyHolderData().getEmail());
        vehicleRoles.setInsuredName(quotePriceReqDto.getInsurantData().getName());
        vehicleRoles.setInsuredMobile(quotePriceReqDto.getInsurantData().getMobile());
        vehicleRoles.setInsuredCertNo(quotePriceReqDto.getInsurantData().getCertNo());
        vehicleRoles.setInsuredCertType("01");
        vehicleRoles.setInsuredEmail(quotePriceReqDto.getInsurantData().getEmail());
        vehicleRoles.setOwnerName(quotePriceReqDto.getOwnerData().getName());
        vehicleRoles.setOwnerCertNo(quotePriceReqDto.getOwnerData().getCertNo());
        vehicleRoles.setOwnerCertType("01");
        vehicleRoles.setQuotationId(quotationDto.getId());
        vehicleRolesMapper.insertSelective(vehicleRoles);
        return quotationDto;
    }

    @Override
    public QuotationDto saveQuotePriceResult(AtinQuotation quotationParam, QuotePriceResDto quotePriceResDto, QuotePriceReqDto quotePriceReqDto, Integer userId, Integer agencyId) {
        return saveQuotePriceResDtoToQuotation(quotationParam, quotePriceResDto, quotePriceReqDto, userId, agencyId);
    }

    /**
     * 将询价结果保存至报价中
     *
     * @param quotePriceResDto
     */
    private QuotationDto saveQuotePriceResDtoToQuotation(AtinQuotation quotationParam, QuotePriceResDto quotePriceResDto, QuotePriceReqDto quotePriceReqDto, Integer userId, Integer agencyId) {
        // Builds and inserts a quotation and its coverages from a pricing response. Premium
        // amounts come from the response, start dates and vehicle data from the request, and
        // discounts from the agent or agency rate tables. A non-null existing quotation supplies
        // agent discounts and triggers the agent premium and rebate calculation.
        AtinQuotation quotation = new AtinQuotation();
        //获取询价结果与报价的映射关系
        BeanUtil.quickCopy(quotePriceResDto, quotation);
        quotation.setChannel(ChannelConstants.CHANNEL);
        quotation.setUserId(userId);
        quotation.setAgencyPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getPremium())));
        quotation.setSumTravelTax(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getSumTravelTax())));
        quotation.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getBenchmarkPremium())));
        quotation.setTciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getTciPremium())));
        quotation.setVciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getVciPremium())));
        quotation.setTciStartDate(formatToDate(quotePriceReqDto.getTciStartDate()));
        quotation.setVciStartDate(formatToDate(quotePriceReqDto.getVciStartDate()));
        quotation.setUniqueVehicleCode(quotePriceReqDto.getUniqueVehicleCode());
        // The request is copied onto the quotation after the response fields, so its values are
        // the ones applied last.
        BeanUtil.quickCopy(quotePriceReqDto, quotation);
        quotation.setAgencyId(agencyId);
        //设置折扣率
        AtinAgencySupportInsuc agencySupportInsuc = ServiceUtil.getAgencySupportInsuc(quotation.getInsuCom(),quotation.getLicenseNo(),agencyId);
        Integer id =  agencySupportInsuc.getId();
        AtinAgentRate agentRate = agentRateMapper.getAgenyDiscount(userId,id);
        BigDecimal agencyDiscount;
        BigDecimal tciAgencyDiscount;
        String cityCode =ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo());
        // With no agent rate, the agency, insurer and city rate is used; with neither, both
        // discounts are 0. For example, an agency discount of 0.2 and a TCI discount of 0.04 flow
        // into the net-fee formula below.
        if (agentRate == null) {
            log.info("agencyId: "+agencyId+" InsuCom: "+ quotation.getInsuCom()+ " cityCode: "+cityCode);
            AtinAgencySupportInsuc supportInsuc = agencySupportInsucMapper.getAgencyInsurerCityRate(agencyId, quotation.getInsuCom(),cityCode);
            if (supportInsuc == null) {
                agencyDiscount = new BigDecimal("0");
                tciAgencyDiscount = new BigDecimal("0");
            } else {
                log.info("supportInsuc {}", supportInsuc.getDiscount());
                agencyDiscount = supportInsuc.getDiscount();
                tciAgencyDiscount = supportInsuc.getTciDiscount();
            }
        } else {
            agencyDiscount = agentRate.getDiscount();
            tciAgencyDiscount = agentRate.getTciDiscount();
        }
        quotation.setAgencyDiscount(agencyDiscount);
        quotation.setTciAgencyDiscount(tciAgencyDiscount);
        agencySupportInsucMapper.getAgencyInsurerCityRate(1, quotation.getInsuCom(), quotation.getCityCode());
        quotation.setQueryNo(quotePriceResDto.getQuoteNo());//询价结果编号存入queryNo
        quotation.setInsuStartDate(new Date());
        if (null != quotationParam) {
            BigDecimal agentDiscount = quotationParam.getAgentDiscount();
            // With an existing quotation, its agency discount replaces the looked-up one. This
            // also changes the variable the net fee uses below. The TCI agency discount stays as
            // looked up.
            agencyDiscount = quotationParam.getAgencyDiscount();
            quotation.setAgencyDiscount(agencyDiscount);
            quotation.setAgentDiscount(agentDiscount);
            quotation.setTciAgentDiscount(quotationParam.getTciAgentDiscount());
            //应收保费
            BigDecimal agentPremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agentDiscount));
            BigDecimal tciAgentDiscount;
            if (quotation.getTciAgentDiscount() == null) {
                tciAgentDiscount = new BigDecimal(0);
            } else {
                tciAgentDiscount = quotation.getTciAgentDiscount();
            }
            agentPremium = agentPremium.add(quotation.getTciPremium().multiply(new BigDecimal(1).subtract(tciAgentDiscount)));
            agentPremium = agentPremium.add(quotation.getSumTravelTax());
            quotation.setAgentPremium(agentPremium);
            //返佣
            BigDecimal rackBackPremium = quotation.getVciPremium().multiply(quotation.getAgencyDiscount());
            rackBackPremium = rackBackPremium.add(quotation.getTciPremium().multiply(agencySupportInsuc.getTciDiscount()));
            rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
            quotation.setRackbackPremium(rackBackPremium);
        } else {
            quotation.setAgentPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getPremium())));
        }
        //净出票金额
        BigDecimal netFeePremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agencyDiscount));
        netFeePremium = netFeePremium.add(quotation.getTciPremium().multiply(new BigDecimal(1).subtract(tciAgencyDiscount)));
        netFeePremium = netFeePremium.add(quotation.getSumTravelTax());
        quotation.setNetFeePremium(netFeePremium);

        // The coverage rows below read quotation.getId() right after this insert, so they rely on
        // the insert filling in the new id.
        insert(quotation);

        List<AtinQuotationCoverage> quotationCoverageList = new ArrayList<>();
        // Each response coverage becomes a row. Nulls become 0 or an empty reason, a non-empty
        // mode code is parsed as an Integer, and the discount is fixed at 0. All rows go in one
        // batch insert.
        for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
            AtinQuotationCoverage quotationCoverage = new AtinQuotationCoverage();
            BeanUtil.quickCopy(coverageDataDto, quotationCoverage);
            quotationCoverage.setReason(CommonUtil.isEmpty(coverageDataDto.getReason()) ? "" : coverageDataDto.getReason());
            quotationCoverage.setQuantity(NumberUtil.nullToZero(coverageDataDto.getQuantity()));
            quotationCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
            quotationCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
            quotationCoverage.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModeCode()) ? new Integer(coverageDataDto.getModeCode()) : 0);
            quotationCoverage.setPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
            quotationCoverage.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
            quotationCoverage.setDiscount(new BigDecimal(0));
            quotationCoverage.setQuotationId(quotation.getId());
            quotationCoverageList.add(quotationCoverage);
        }
        quotationCoverageMapper.batchInsert(quotationCoverageList);
        return quotationToDto(quotation, quotationCoverageList);
    }

    /**
     * 将quotation转换为对应dto
     *
     * @param quotation
     * @param quotationCoverageList
     * @return
     */
    private QuotationDto quotationToDto(AtinQuotation quotation, List<AtinQuotationCoverage> quotationCoverageList) {
        // Builds the display DTO. The insurer lookup and every coverage lookup must return a
        // record, because their getters are called without checks. Unknown codes therefore fail
        // here instead of being skipped as in quotePriceReqDtoToQuotationDto.
        QuotationDto quotationDto = new QuotationDto();
        BeanUtil.quickCopy(quotation, quotationDto);
        AtinInsurer insurer = ServiceUtil.getInsurerByCode(quotation.getInsuCom());
        quotationDto.setInsuComName(insurer.getAbbreviation());
        List<QuotationCoverageDto> coverageList = new ArrayList<>();
        for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
            QuotationCoverageDto quotationCoverageDto = new QuotationCoverageDto();
            BeanUtil.quickCopy(quotationCoverage, quotationCoverageDto);
            AtinCoverage coverage = ServiceUtil.getCoverageByCode(quotationCoverageDto.getCoverageCode());
            quotationCoverageDto.setName(coverage.getName());
            quotationCoverageDto.setAssortment(coverage.getAssortment());
            coverageList.add(quotationCoverageDto);
        }
        quotationDto.setCoverageList(coverageList);
        return quotationDto;
    }

    /**
     * 提交购买进行核保
     *
     * @param orderRoles
     * @param quotationId
     * @param user
     * @param agencyId
     * @return
     * @throws CommonException
     */
    @Override
    public Integer preciseQuotePrice(AtinOrderRoles orderRoles, Integer quotationId, AtinUser user, Integer agencyId, String isElcInvoice) throws CommonException {


        orderRoles = changeOrderRoles(orderRoles, user);

        // Runs after changeOrderRoles, so insured name, mobile, certificate and email all mirror
        // the applicant before the request is built.
        orderRoles.setInsuredEmail(orderRoles.getApplicantEmail());    //核保被保人邮箱与投保人一致
        AtinQuotation quotation = getByID(quotationId);
        QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotationId(quotationId);

        quotePriceReqDto = setOrderRolesToQuotePriceReqDto(quotePriceReqDto, orderRoles);
        quotePriceReqDto.setIsInsureConfirm(1);//精确报价
        // A flag longer than one character keeps only its second character, so "01" becomes "1".
        // Shorter, empty or null values are sent unchanged.
        if (CommonUtil.isNotEmpty(isElcInvoice) && isElcInvoice.length() > 1) {
            quotePriceReqDto.setIsElcInvoice(isElcInvoice.substring(1, 2));
        } else {
            quotePriceReqDto.setIsElcInvoice(isElcInvoice);
        }

        saveOrUpdateVehicleRoles(orderRoles, user.getId(), quotePriceReqDto.getLicenseNo());
        quotePriceReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo()));
        quotePriceReqDto.setPartner("zhlh");
        quotePriceReqDto.setOrigin(ChannelConstants.CHANNEL);
        quotePriceReqDto.setChannel(ChannelConstants.CHANNEL);
		if (null != quotePriceReqDto) {
			String jsonStr = JsonUtil.beanToJSON(quotePriceReqDto);
			log.info("再次精确询价请求参数quotePriceReqDto:" + jsonStr);
		} else {
			log.info("再次精确询价请求参数quotePriceReqDto为空");
		}
		QuotePriceResDto quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);
		if (null != quotePriceResDto) {
			String jsonStr = JsonUtil.beanToJSON(quotePriceResDto);
			log.info("再次精确询价请求参数quotePriceResDto:" + jsonStr);
		} else {
			log.info("再次精确询价请求参数quotePriceResDto为空");
		}

		log.info("正在进行精确报价");
		// Unlike quotePrice, the exception carries the remote error code when one exists, and 1
		// only when the response or its code is null.
		if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || quotePriceResDto.getErrCode() != 0) {
            throw new CommonException(quotePriceResDto == null || quotePriceResDto.getErrCode() == null ? 1 : quotePriceResDto.getErrCode(), quotePriceResDto == null ? null : quotePriceResDto.getErrMsg());
        }
        //用户表id为null添加才成功，否则不成功
        if (orderRoles.getId() != null) {
            orderRoles.setId(null);
        }
        orderRolesMapper.insertSelective(orderRoles);
        // Passing the old quotation as the existing one carries its agent discounts into the new
        // quotation and triggers the agent premium and rebate calculation.
        QuotationDto quotationDto = saveQuotePriceResDtoToQuotation(quotation, quotePriceResDto, quotePriceReqDto, user.getId(), agencyId);
        // The policy is built from the same response and from the quotation just inserted, whose
        // id comes from the returned DTO.
        AtinPolicy policy = saveQuotePriceResDtoToPolicy(quotePriceResDto, quotationDto.getId());
        AtinOrder lbOrder = saveLbOrder(policy, user, orderRoles, agencyId);
        return lbOrder.getId();
    }

    private void saveOrUpdateVehicleRoles(AtinOrderRoles orderRoles, Integer userId, String licenseNo) {

        AtinVehicleRoles vehicleRoles = vehicleRolesMapper.selectByUserIdAndLicenseNo(userId, licenseNo);
        if (vehicleRoles == null) {
            vehicleRoles = new AtinVehicleRoles();
            BeanUtil.quickCopy(orderRoles, vehicleRoles);
            vehicleRoles.setUserId(userId);
            vehicleRoles.setLicenseNo(licenseNo);
            vehicleRolesMapper.insertSelective(vehicleRoles);
        } else {
            Integer vehicleRolesId = vehicleRoles.getId();
            BeanUtil.quickCopy(orderRoles, vehicleRoles);
            vehicleRoles.setId(vehicleRolesId);
            vehicleRolesMapper.updateByPrimaryKeySelective(vehicleRoles);
        }
    }

    @Override
    public QuotationDto getQuotationResultByQuotationId(Integer quotationId) {
        AtinQuotation quotation = getByID(quotationId);
        BigDecimal rackBackPremium = quotation.getVciPremium().multiply(quotation.getAgencyDiscount());
        rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
        quotation.setRackbackPremium(rackBackPremium);
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);
        Collections.sort(quotationDto.getCoverageList());
        AtinRakebackRateConfig atinRakebackRateConfig = atinRakebackRateConfigMapper.selectRateConfigByIsAccess(1);
        quotationDto.setRate(atinRakebackRateConfig.getVciRate());
        return quotationDto;
    }

    /**
     * 根据报价id,出单人id重新计算返佣
     *
     * @param quotationId
     * @param parentId
     * @return
     */
    @Override
    public QuotationDto getQuotationResultByQuotationId(Integer quotationId, Integer parentId) {
        AtinQuotation quotation = getByID(quotationId);
        //新增tci折扣率
        AtinAgencySupportInsuc atinAgencySupportInsuc = agencySupportInsucMapper.getAgencyInsurerCityRate(quotation.getAgencyId(),quotation.getInsuCom(), quotation.getCityCode());
        //重新计算返佣
        BigDecimal rackBackPremium = quotation.getVciPremium().multiply(quotation.getAgencyDiscount());
        rackBackPremium = rackBackPremium.add(quotation.getTciPremium().multiply(atinAgencySupportInsuc.getTciDiscount()));
        rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
        quotation.setRackbackPremium(rackBackPremium);
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);
        Collections.sort(quotationDto.getCoverageList());
        AtinRakebackRateConfig atinRakebackRateConfig = atinRakebackRateConfigMapper.selectRateConfigByIsAccess(1);
        quotationDto.setRate(atinRakebackRateConfig.getVciRate());
        //判断上一级出单人是否是种子用户
        if (parentId == null) {
            quotationDto.setIsSeedUser(AtinUser.IS_SEED_USER_NO);
        } else {
            AtinUser parentUser = userMapper.selectByPrimaryKey(parentId);
            if (parentUser.getInvitCode().indexOf("ZHLH") > -1) {
                quotationDto.setIsSeedUser(AtinUser.IS_SEED_USER_YES);
            } else {
                quotationDto.setIsSeedUser(AtinUser.IS_SEED_USER_NO);
            }

        }

        return quotationDto;
    }

    @Override
    public QuotationDto getQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal agentDiscount) {
        AtinQuotation quotation = getByID(quotationId);
        if (!agentDiscount.equals(0)) {
            agentDiscount = agentDiscount.divide(new BigDecimal(100));
            quotation.setAgentDiscount(agentDiscount);
            //应收保费
            BigDecimal agentPremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agentDiscount));
            agentPremium = agentPremium.add(quotation.getTciPremium()).add(quotation.getSumTravelTax());
            quotation.setAgentPremium(agentPremium);
            //新增tci折扣率
            AtinAgencySupportInsuc atinAgencySupportInsuc = agencySupportInsucMapper.getAgencyInsurerCityRate(quotation.getAgencyId(),quotation.getInsuCom(), quotation.getCityCode());
            //返佣
            BigDecimal rackBackPremium = quotation.getVciPremium().multiply(quotation.getAgencyDiscount());
            rackBackPremium = rackBackPremium.add(quotation.getTciPremium().multiply(atinAgencySupportInsuc.getTciDiscount()));
            rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
            quotation.setRackbackPremium(rackBackPremium);
        }
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);
        Collections.sort(quotationDto.getCoverageList());
        return quotationDto;
    }

    @Override
    public QuotationDto saveQuotationResultByIdAndDiscount(Integer quotationId, BigDecimal agentDiscount) {
        AtinQuotation quotation = getByID(quotationId);
        if (!agentDiscount.equals(0)) {
            agentDiscount = agentDiscount.divide(new BigDecimal(100));
            quotation.setAgentDiscount(agentDiscount);
            //应收保费
            BigDecimal agentPremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agentDiscount));
            agentPremium = agentPremium.add(quotation.getTciPremium()).add(quotation.getSumTravelTax());
            quotation.setAgentPremium(agentPremium);
            //新增tci折扣率
            AtinAgencySupportInsuc atinAgencySupportInsuc = agencySupportInsucMapper.getAgencyInsurerCityRate(quotation.getAgencyId(),quotation.getInsuCom(),quotation.getCityCode());
            //返佣
            BigDecimal rackBackPremium = quotation.getVciPremium().multiply((quotation.getAgencyDiscount().subtract(agentDiscount)));
            rackBackPremium = rackBackPremium.add(quotation.getTciPremium().multiply(atinAgencySupportInsuc.getTciDiscount().subtract(quotation.getTciAgentDiscount() == null ? new BigDecimal(0) : quotation.getTciAgentDiscount())));
            rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
            quotation.setRackbackPremium(rackBackPremium);
            update(quotation);
        }
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);
        Collections.sort(quotationDto.getCoverageList());
        return quotationDto;
    }

    // 保存交强险的折扣

    @Override
    public QuotationDto saveQuotationResultByIdAndTciAndVciDiscount(Integer quotationId, BigDecimal agentDiscount, BigDecimal tciAgentDiscount) {
        AtinQuotation quotation = getByID(quotationId);
        if (!agentDiscount.equals(0) || !tciAgentDiscount.equals(0)) {
            agentDiscount = agentDiscount.divide(new BigDecimal(100));
            quotation.setAgentDiscount(agentDiscount);
            tciAgentDiscount = tciAgentDiscount.divide(new BigDecimal(100));
            quotation.setTciAgentDiscount(tciAgentDiscount);
            //应收保费
            BigDecimal agentPremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agentDiscount));
            agentPremium = agentPremium.add(quotation.getTciPremium().multiply(new BigDecimal(1).subtract(tciAgentDiscount)));
            agentPremium = agentPremium.add(quotation.getSumTravelTax());
            quotation.setAgentPremium(agentPremium);
            //返佣
            BigDecimal rackBackPremium = quotation.getVciPremium().multiply((quotation.getAgencyDiscount().subtract(agentDiscount)));
            rackBackPremium = rackBackPremium.add(quotation.getTciPremium().multiply(quotation.getTciAgencyDiscount().subtract(tciAgentDiscount)));
            rackBackPremium = rackBackPremium.setScale(2, BigDecimal.ROUND_HALF_UP);
            quotation.setRackbackPremium(rackBackPremium);
            update(quotation);
        }
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);
        Collections.sort(quotationDto.getCoverageList());
        return quotationDto;
    }


    @Override
    public int saveQuotationDto(Integer quotationId, BigDecimal agentPremium, BigDecimal agentDiscount, BigDecimal rackbackPremium) {
        AtinQuotation quotation = quotationMapper.selectByPrimaryKey(quotationId);
        quotation.setRackbackPremium(rackbackPremium);
        quotation.setAgentPremium(agentPremium);
        quotation.setAgentDiscount(agentDiscount);
        return update(quotation);
    }

    /**
     * 设置orderRoles的证件类型、被保人、车主及微信用户信息
     *
     * @param orderRoles
     * @param user
     * @return
     */
    private AtinOrderRoles changeOrderRoles(AtinOrderRoles orderRoles, AtinUser user) {
        // The applicant's certificate number, mobile and name are copied into the insured fields,
        // and the certificate number into the owner. Every certificate type is set to "01". The
        // same object is modified and returned.
        orderRoles.setApplicantCertType("01");
        orderRoles.setInsuredCertNo(orderRoles.getApplicantCertNo());
        orderRoles.setInsuredCertType("01");
        orderRoles.setInsuredMobile(orderRoles.getApplicantMobile());
        orderRoles.setInsuredName(orderRoles.getApplicantName());
        orderRoles.setOwnerCertType("01");
        orderRoles.setOwnerCertNo(orderRoles.getApplicantCertNo());
        orderRoles.setOpenid(user.getOpenid());
        orderRoles.setNickname(user.getNickname());
        return orderRoles;
    }

    /**
     * 将orderRoles中的联系人信息转换投保人，被保人，所有人信息填入quotePriceReqDto
     *
     * @param quotePriceReqDto
     * @param orderRoles
     * @return
     */
    private QuotePriceReqDto setOrderRolesToQuotePriceReqDto(QuotePriceReqDto quotePriceReqDto, AtinOrderRoles orderRoles) {
        // Replaces the request's three customer blocks. The owner carries only name and
        // certificate number, while insured and holder also carry mobile and email.
        CustomerDataDto ownerData = new CustomerDataDto();
        ownerData.setCertNo(orderRoles.getOwnerCertNo());
        ownerData.setName(orderRoles.getOwnerName());
        ownerData.setPersonType("0");
        CustomerDataDto insurantData = new CustomerDataDto();
        insurantData.setName(orderRoles.getInsuredName());
        insurantData.setCertNo(orderRoles.getInsuredCertNo());
        insurantData.setMobile(orderRoles.getInsuredMobile());
        insurantData.setEmail(orderRoles.getInsuredEmail());
        insurantData.setPersonType("1");
        CustomerDataDto policyHolderData = new CustomerDataDto();
        policyHolderData.setMobile(orderRoles.getApplicantMobile());
        policyHolderData.setCertNo(orderRoles.getApplicantCertNo());
        policyHolderData.setName(orderRoles.getApplicantName());
        policyHolderData.setEmail(orderRoles.getApplicantEmail());
        policyHolderData.setPersonType("2");
        quotePriceReqDto.setOwnerData(ownerData);
        quotePriceReqDto.setInsurantData(insurantData);
        quotePriceReqDto.setPolicyHolderData(policyHolderData);
        return quotePriceReqDto;
    }

    /**
     * 将policy关联的信息转换为lbOrder，保存至数据库中
     *
     * @param policy
     * @param user
     * @param orderRoles
     * @return
     */
    private AtinOrder saveLbOrder(AtinPolicy policy, AtinUser user, AtinOrderRoles orderRoles, Integer agencyId) {
        // New orders start as submitted, unpaid and unsent. The sum amount equals the policy's
        // agency premium, and the rest of the money fields are copied from the policy.
        AtinOrder lbOrder = new AtinOrder();
        lbOrder.setOrderSn(ServiceUtil.randomOrderSn());
        lbOrder.setOrderStatus(AtinOrder.ORDER_STATUS_SUBMIT);
        lbOrder.setPayStatus(AtinOrder.PAY_STATUS_UNPAID);
        lbOrder.setShippingStatus(AtinOrder.SHIP_STATUS_UN_SEND);
        lbOrder.setAgencyDiscount(policy.getAgencyDiscount());
        lbOrder.setAgencyPremium(policy.getAgencyPremium());
        lbOrder.setMarketPremium(policy.getMarketPremium());
        lbOrder.setAgentPremium(policy.getAgentPremium());
        lbOrder.setAgentDiscount(policy.getAgentDiscount());
        lbOrder.setSumAmount(policy.getAgencyPremium());
        lbOrder.setRackbackPremium(policy.getRackbackPremium());
        lbOrder.setNetFeePremium(policy.getNetFeePremium());
        lbOrder.setPolicyId(policy.getId());
        lbOrder.setOrderRolesId(orderRoles.getId());
        lbOrder.setUserId(user.getId());
        lbOrder.setAgencyId(agencyId);
        lbOrderMapper.insertSelective(lbOrder);
        // The order is re-read by policy id, so the object used for the action and pay log, and
        // the one returned, is the stored row with its id.
        lbOrder = lbOrderMapper.getOrderByPolicyId(policy.getId());
        //生成订单操作表
        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(lbOrder.getId());
        BeanUtil.quickCopy(lbOrder, orderAction);
        // The action is copied from the order, so its id is cleared to make the insert create a
        // new action row instead of reusing the order's id.
        orderAction.setId(null);
        orderAction.setActionUser("\u7528\u6237");
        orderAction.setActionContent("\u7528\u6237\u4e0b\u5355");
        orderActionMapper.insertSelective(orderAction);
        //生成订单支付日志表
        AtinPayLog payLog = new AtinPayLog();
        payLog.setOrderId(lbOrder.getId());
        payLog.setSumAmount(lbOrder.getSumAmount());
        // The pay log starts unpaid for the order's full sum amount.
        payLog.setIsPaid(0);
        payLogMapper.insertSelective(payLog);
        return lbOrder;
    }


    /**
     * 将报价信息及险种信息转换为核保后保单信息
     *
     * @return
     */
    private AtinPolicy saveQuotePriceByResDtoToPolicy(AtinQuotation sourceQuotation, Integer quotationId) {
        // Builds a policy from a stored quotation instead of a pricing response. Unlike
        // saveQuotePriceResDtoToPolicy, it also copies both TCI discounts, and its coverage rows
        // come from the stored quotation coverages.
        AtinPolicy policy = new AtinPolicy();
        policy.setQuotationId(quotationId);
        policy.setChannel(ChannelConstants.CHANNEL);
        BeanUtil.quickCopy(sourceQuotation, policy);
        policy.setSumTravelTax(ServiceUtil.getBigDecimal(String.valueOf(sourceQuotation.getSumTravelTax())));
        policy.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(sourceQuotation.getBenchmarkPremium())));
        policy.setAgencyPremium(ServiceUtil.getBigDecimal(String.valueOf(sourceQuotation.getAgencyPremium())));
        policy.setTciPremium(ServiceUtil.getBigDecimal(String.valueOf(sourceQuotation.getTciPremium())));
        policy.setVciPremium(ServiceUtil.getBigDecimal(String.valueOf(sourceQuotation.getVciPremium())));
        policy.setQueryNo(sourceQuotation.getQueryNo());
        policy.setInsuStartDate(new Date());
        // The quotation is re-read by id, and its discounts, premiums, start dates and net fee are
        // applied last, so these stored values are what the policy keeps.
        AtinQuotation quotation = getByID(quotationId);
        policy.setCityCode(quotation.getCityCode());
        policy.setAgencyId(quotation.getAgencyId());        //设置agencyId
        policy.setAgencyDiscount(quotation.getAgencyDiscount());
        policy.setTciAgencyDiscount(quotation.getTciAgencyDiscount());
        policy.setTciAgentDiscount(quotation.getTciAgentDiscount());
        policy.setAgentDiscount(quotation.getAgentDiscount());
        policy.setAgencyPremium(quotation.getAgencyPremium());
        policy.setAgentPremium(quotation.getAgentPremium());
        policy.setRackbackPremium(quotation.getRackbackPremium());
        policy.setTciStartDate(quotation.getTciStartDate());
        policy.setVciStartDate(quotation.getVciStartDate());
        policy.setNetFeePremium(quotation.getNetFeePremium());
        policyMapper.insertSelective(policy);
        List<AtinPolicyCoverage> policyCoverageList = new ArrayList<>();
        List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);
        for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
            AtinPolicyCoverage policyCoverage = new AtinPolicyCoverage();
            BeanUtil.quickCopy(quotationCoverage, policyCoverage);
            policyCoverage.setReason(CommonUtil.isEmpty(quotationCoverage.getReason()) ? "" : quotationCoverage.getReason());
            policyCoverage.setQuantity(NumberUtil.nullToZero(quotationCoverage.getQuantity()));
            policyCoverage.setAmount(quotationCoverage.getAmount());
            policyCoverage.setUnimount(quotationCoverage.getUnimount());
            policyCoverage.setModelCode(quotationCoverage.getModelCode());
            policyCoverage.setPremium(quotationCoverage.getPremium());
            policyCoverage.setBenchmarkPremium(quotationCoverage.getBenchmarkPremium());
            policyCoverage.setDiscount(new BigDecimal(0));
            policyCoverage.setPolicyId(policy.getId());
            policyCoverageList.add(policyCoverage);
        }
        policyCoverageMapper.batchInsert(policyCoverageList);
        return policy;
    }

    /**
     * 将报价信息转换未核保后保单信息
     *
     * @param quotePriceResDto
     * @param quotationId
     * @return
     */
    private AtinPolicy saveQuotePriceResDtoToPolicy(QuotePriceResDto quotePriceResDto, Integer quotationId) {
        // Builds and inserts a policy from a pricing response, then applies discounts, premiums,
        // start dates and net fee from the quotation with the given id. This is the quotation
        // preciseQuotePrice has just saved.
        AtinPolicy policy = new AtinPolicy();
        policy.setQuotationId(quotationId);
        policy.setChannel(ChannelConstants.CHANNEL);
        BeanUtil.quickCopy(quotePriceResDto, policy);
        policy.setSumTravelTax(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getSumTravelTax())));
        policy.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getBenchmarkPremium())));
        policy.setAgencyPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getPremium())));
        policy.setTciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getTciPremium())));
        policy.setVciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getVciPremium())));
        policy.setQueryNo(quotePriceResDto.getQuoteNo());
        policy.setInsuStartDate(new Date());
        AtinQuotation quotation = getByID(quotationId);
        policy.setCityCode(quotation.getCityCode());
        policy.setAgencyId(quotation.getAgencyId());        //设置agencyId
        policy.setAgencyDiscount(quotation.getAgencyDiscount());
        policy.setAgentDiscount(quotation.getAgentDiscount());
        policy.setAgencyPremium(quotation.getAgencyPremium());
        policy.setAgentPremium(quotation.getAgentPremium());
        policy.setRackbackPremium(quotation.getRackbackPremium());
        policy.setTciStartDate(quotation.getTciStartDate());
        policy.setVciStartDate(quotation.getVciStartDate());
        policy.setNetFeePremium(quotation.getNetFeePremium());
        policyMapper.insertSelective(policy);
        List<AtinPolicyCoverage> policyCoverageList = new ArrayList<>();
        // Coverage rows are rebuilt from the response with the same null-to-zero and mode-code
        // parsing used for quotation coverages. Each row is linked to the new policy id.
        for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
            AtinPolicyCoverage policyCoverage = new AtinPolicyCoverage();
            BeanUtil.quickCopy(coverageDataDto, policyCoverage);
            policyCoverage.setReason(CommonUtil.isEmpty(coverageDataDto.getReason()) ? "" : coverageDataDto.getReason());
            policyCoverage.setQuantity(NumberUtil.nullToZero(coverageDataDto.getQuantity()));
            policyCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
            policyCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
            policyCoverage.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModeCode()) ? new Integer(coverageDataDto.getModeCode()) : 0);
            policyCoverage.setPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
            policyCoverage.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
            policyCoverage.setDiscount(new BigDecimal(0));
            policyCoverage.setPolicyId(policy.getId());
            policyCoverageList.add(policyCoverage);
        }
        policyCoverageMapper.batchInsert(policyCoverageList);
        return policy;
    }


    /**
     * 直接通过询价的请求参数来保存联系人信息
     *
     * @param agentId
     * @param user
     * @param agencyId
     * @param quotationId
     * @param phone
     * @return
     */
    @Override
    public int saveOrderRolesByQuotePriceReqDto(Integer agentId, AtinUser user, Integer agencyId, Integer quotationId, String phone) {
        // Creates the order for a quotation at most once. If a policy already exists for the
        // quotation, its order's id is returned and nothing is written.
        AtinQuotation quotation = getByID(quotationId);
        AtinPolicy policyExist = policyMapper.getPolicyByQuotationId(String.valueOf(quotationId));
        if (null != policyExist) {
            AtinOrder lbOrder = lbOrderMapper.getOrderByPolicyId(policyExist.getId());
            return lbOrder.getId();
        }
        // Role data comes from the vehicle-roles row that quotePriceBySaas linked to this
        // quotation, and that row must exist. A non-empty phone replaces the insured mobile.
        AtinVehicleRoles vehicleRoles = vehicleRolesMapper.selectOneByQuotationId(quotationId);
        AtinOrderRoles orderRoles = new AtinOrderRoles();
        orderRoles.setApplicantName(vehicleRoles.getApplicantName());
        orderRoles.setApplicantMobile(vehicleRoles.getApplicantMobile());
        orderRoles.setApplicantCertNo(vehicleRoles.getApplicantCertNo());
        orderRoles.setApplicantEmail(vehicleRoles.getApplicantEmail());
        orderRoles.setInsuredName(vehicleRoles.getInsuredName());
        if (CommonUtil.isNotEmpty(phone)) {
            orderRoles.setInsuredMobile(phone);
        } else {
            orderRoles.setInsuredMobile(vehicleRoles.getInsuredMobile());
        }
        orderRoles.setInsuredCertNo(vehicleRoles.getInsuredCertNo());
        orderRoles.setInsuredEmail(vehicleRoles.getInsuredEmail());
        orderRoles.setOwnerName(vehicleRoles.getOwnerName());
        orderRoles.setOwnerCertNo(vehicleRoles.getOwnerCertNo());
        AtinUser agencyUser = userMapper.selectByPrimaryKey(agentId);
        // The roles' openid is the agent user's openid, or the agent id as text when the agent has
        // none. The agent user must exist.
        if (CommonUtil.isNotEmpty(agencyUser.getOpenid())) {
            orderRoles.setOpenid(agencyUser.getOpenid());
        } else {
            orderRoles.setOpenid(String.valueOf(agentId));
        }
        orderRolesMapper.insertSelective(orderRoles);
        if (CommonUtil.isNotEmpty(agencyUser.getOpenid())) {
            // The roles are re-read by the same openid value so that saveLbOrder gets a stored row
            // with its id.
            orderRoles = orderRolesMapper.selectUserOrderByOpenId(agencyUser.getOpenid());
        } else {
            orderRoles = orderRolesMapper.selectUserOrderByOpenId(String.valueOf(agentId));
        }
        AtinPolicy policy = saveQuotePriceByResDtoToPolicy(quotation, quotationId);
        // The order is created under the agent user, not the user parameter.
        AtinOrder lbOrder = saveLbOrder(policy, agencyUser, orderRoles, agencyId);
        return lbOrder.getId();
    }

    /**
     * Parses a date string with the yyyy-MM-dd pattern used throughout this class.
     */
    private Date formatToDate(String dstr) {
        return DateUtil.parseDate(dstr, "yyyy-MM-dd");
    }

    /**
     * 重新报价净出票
     *
     * @param user
     * @return
     */
    @Override
    public BigDecimal reQuoteNetFee(AtinUser user, Integer agentId, Integer quotationId) {
        // Recomputes the agency discount for the given agent, using the agent rate first, then the
        // agency, insurer and city rate, then 0. It then recomputes net fee as vci × (1 −
        // discount) + tci + tax. For example, 1000 × 0.75 + 950 + 300 gives 2000.
        AtinQuotation quotation = getByID(quotationId);
        AtinUser userAgent = userMapper.selectByPrimaryKey(agentId);
        //重新获取折扣率
        AtinAgencySupportInsuc agencySupportInsuc = ServiceUtil.getAgencySupportInsuc(quotation.getInsuCom(),quotation.getLicenseNo(),quotation.getAgencyId());
        Integer id  =  agencySupportInsuc.getId();
        AtinAgentRate agentRate = agentRateMapper.getAgenyDiscount(userAgent.getId(), id);

        BigDecimal agencyDiscount;
        String cityCode =ServiceUtil.getCityCodeByLicenseNo(quotation.getLicenseNo());
        if (agentRate == null) {
            //默认出单人折扣率
            AtinAgencySupportInsuc supportInsuc = agencySupportInsucMapper.getAgencyInsurerCityRate(quotation.getAgencyId(), quotation.getInsuCom(),cityCode);
            agencyDiscount = supportInsuc == null ? new BigDecimal("0") : supportInsuc.getDiscount();
        } else {
            agencyDiscount = agentRate.getDiscount();
        }
        //重新设置出单人折扣率
        quotation.setAgencyDiscount(agencyDiscount);
        //重新计算净出票金额
        BigDecimal netFeePremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(agencyDiscount));
        netFeePremium = netFeePremium.add(quotation.getTciPremium()).add(quotation.getSumTravelTax());
        quotation.setNetFeePremium(netFeePremium);
        // The agent id is stored together with the new discount and net fee.
        quotation.setAgentId(agentId);
        int result = update(quotation);
        // The net fee is returned only when exactly one row was updated; any other count returns
        // null.
        if (result == 1) {
            return quotation.getNetFeePremium();
        } else {
            return null;
        }

    }


    /**
     * 取消订单
     */
    private void cancelOrder(String insuCom, String licenseNo) {
        // Looks at the newest policy for this insurer and license plate and its order. Only a
        // submit-success order is cancelled and logged. Orders paid by the user or by the platform
        // block the requote with error code 1, and any other status is left alone.
        AtinPolicy policy = policyMapper.findNewByLicenseNo(insuCom, licenseNo);
        if (policy != null) {

            AtinOrder order = lbOrderMapper.findOrderByPolicyId(policy.getId());
            if (order != null) {
                if (AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS.intValue() == order.getOrderStatus().intValue()) {
                    order.setOrderStatus(AtinOrder.ORDER_STATUS_CANCEL);
                    lbOrderMapper.updateByPrimaryKey(order);

                    //保存日志
                    AtinOrderAction action = new AtinOrderAction();
                    action.setOrderStatus(AtinOrder.ORDER_STATUS_CANCEL);
                    action.setActionContent("重新报价取消最新的核保成功订单");
                    action.setActionNote("重新报价取消最新的核保成功订单");
                    // This action is recorded under the fixed user "program", and its payment and
                    // shipping statuses are set to unpaid and unsent.
                    action.setActionUser("program");
                    action.setCreateTime(new Date());
                    action.setOrderId(order.getId());
                    action.setOrderSn(order.getOrderSn());
                    action.setPayStatus(AtinOrder.PAY_STATUS_UNPAID);
                    action.setShippingStatus(AtinOrder.SHIP_STATUS_UN_SEND);
                    orderActionMapper.insert(action);
                } else {
                    if (AtinOrder.ORDER_STATUS_USER_PAID.intValue() == order.getOrderStatus().intValue()) {
                        throw new CommonException(1, "用户已支付,已支付的车辆不支持重新报价!");

                    } else if (AtinOrder.ORDER_STATUS_LUOBO_PAID.intValue() == order.getOrderStatus().intValue()) {
                        throw new CommonException(1, "平台已支付,已支付的车辆不支持重新报价!");

                    }
                }
            }
        }
    }
}
