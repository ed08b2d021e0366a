/*
 * Static helpers for a vehicle-insurance quoting service: local day boundaries, lookups in the
 * maps and lists held in ServiceCache.SERVICE_CACHE, Redis storage of quote requests, results and
 * agency choices, order-number generation, amount and date string conversion, MD5 request signing
 * and per-class XStream XML parsing. Licence-based helpers all start from getSupportInsurer, which
 * picks the region's list of agency/insurer entries that the support, discount and market-price
 * helpers then scan. The cache entries "coverage", "insurer", "agency_insu_com" and
 * "insu_com_city" must be loaded before these lookups run, or a NullPointerException results.
 * Redis save and get calls find each other only through matching keys built from the same user and
 * agency ids.
 */
package com.welrefen.karma.service.common;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;
import com.thoughtworks.xstream.mapper.MapperWrapper;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.welrefen.Tiny.util.CityLicense;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.Tiny.util.Md5Util;
import com.welrefen.Tiny.util.RedisUtil;
import com.welrefen.Tiny.util.RegexUtil;
import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;
import com.welrefen.karma.domain.model.AtinCoverage;
import com.welrefen.karma.domain.model.AtinInsurer;
import com.welrefen.karma.dto.AgencyInsuComListDto;
import com.welrefen.karma.dto.QuotePriceResultDto;
import com.welrefen.karma.service.constant.ChannelConstants;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceUtil {

	private static final Logger log = LoggerFactory
			.getLogger(ServiceUtil.class);

	/**
	 * 
	 * TODO 获取当天的开始时间
	 * 
	 */
	public static Date getTimesmorning() {
		// Calendar.getInstance uses the JVM default time zone, so the day is the server's local
		// day.
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	/**
	 * 
	 * TODO 获取当天的结束时间
	 * 
	 */
	public static Date getTimesnight() {
		Calendar cal = Calendar.getInstance();

		// A lenient calendar rolls HOUR_OF_DAY 24 to midnight of the next day, and subtracting one
		// millisecond then gives 23:59:59.999 of today.
		cal.set(Calendar.HOUR_OF_DAY, 24);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.MILLISECOND, -1);

		return cal.getTime();
	}

	/**
	 * 
	 * TODO 根据输入的投保地区 返回地区编码
	 * 
	 * @param cityCode
	 * @return
	 */
	private static String convert(String cityCode) {
		// 四位长度的特殊城市码
		String[] specialCity = { "4403", "3702", "2102", "3302", "3205", "3502",
				"5001" };
		String[] specialPro = { "11", "12", "31", "71" };
		// cityCode needs at least four characters or substring throws; e.g. "440305" keeps "4403"
		// and gives "440300", "110105" gives "110000", and "430102" falls to the default "430100".
		String four = cityCode.substring(0, 4);
		String two = cityCode.substring(0, 2);
		return ArrayUtils.contains(specialCity, four) ? four + "00" : two
				+ (ArrayUtils.contains(specialPro, two) ? "0000" : "0100");
	}

	/**
	 * TODO 通过险种代码获取险种信息
	 * 
	 * @param coverageCode
	 * @return
	 */
	public static AtinCoverage getCoverageByCode(String coverageCode) {
		// Unchecked cast of the shared cache entry; an unknown code returns null.
		Map<String, AtinCoverage> coverageMap = (Map<String, AtinCoverage>) ServiceCache.SERVICE_CACHE
				.get("coverage");
		return coverageMap.get(coverageCode);
	}

	/**
	 * TODO 通过保险公司代码获取保险公司
	 * 
	 * @return
	 */
	public static AtinInsurer getInsurerByCode(String insurerCode) {
		Map<String, AtinInsurer> insurerMap = (Map<String, AtinInsurer>) ServiceCache.SERVICE_CACHE
				.get("insurer");
		// The whole insurer map is serialised to JSON and logged on every lookup.
		log.info("insurerMap:" + JsonUtil.beanToJSON(insurerMap));
		return insurerMap.get(insurerCode);

	}

	/**
	 * 
	 * TODO 获取代理人及其支持的保险公司信息
	 * 
	 */
	public static List<AtinAgencySupportInsuc> getAgencySupportInsurer() {

		return (List<AtinAgencySupportInsuc>) ServiceCache.SERVICE_CACHE
				.get("agency_insu_com");
	}

	/**
	 * 
	 * TODO 根据车牌号获取支持的保险公司
	 * 
	 * @return
	 */
	public static List<AtinAgencySupportInsuc> getSupportInsurer(
			String licenseNo) {
		Map<String, List<AtinAgencySupportInsuc>> insuComCityListMap = (Map<String, List<AtinAgencySupportInsuc>>) ServiceCache.SERVICE_CACHE
				.get("insu_com_city");
		log.info("licenseNo" + licenseNo);
		// 根据车牌省份过滤信息
		String shortLicenseNo = licenseNo.substring(0, 2);
		// The first two plate characters are tried as the key first, e.g. "京A12345" looks up "京A",
		// and only an empty result falls back to the first character "京".
		List<AtinAgencySupportInsuc> insuComCityList = insuComCityListMap
				.get(shortLicenseNo);
		// 如果没有，则为非省简称
		if (CommonUtil.isEmpty(insuComCityList)) {
			shortLicenseNo = licenseNo.substring(0, 1);
			insuComCityList = insuComCityListMap.get(shortLicenseNo);
		}
		// An empty list is returned instead of null, so callers can loop without a null check.
		if (insuComCityList == null) {
			insuComCityList = new ArrayList<AtinAgencySupportInsuc>();
		}
		return insuComCityList;

	}

	/**
	 * 
	 * TODO 根据保险公司Code 判断保险公司是否支持
	 * 
	 * @param licenseNo
	 * @return
	 */
	public static Boolean isSupportByInsurerCode(String insurerCode,
			String licenseNo) {
		List<AtinAgencySupportInsuc> insuComCityList = getSupportInsurer(licenseNo);
		for (AtinAgencySupportInsuc insuComCity : insuComCityList) {
			// Only the insurer code is matched, and the first entry found for the region decides;
			// the agency on the entry plays no part.
			if (insuComCity.getInsuCom().equals(insurerCode)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * TODO 根据保险公司、车牌号和代理人id获取代理人折扣
	 * 
	 * @return
	 */
	public static BigDecimal getAgencyDiscount(String insurerCode,
			String licenseNo, Integer agencyId) {
		List<AtinAgencySupportInsuc> insuComCityList = getSupportInsurer(licenseNo);
		for (AtinAgencySupportInsuc insuComCity : insuComCityList) {

			// The first entry matching both insurer and agency gives the discount; with no match
			// the discount is zero.
			if (insurerCode.equals(insuComCity.getInsuCom())
					&& agencyId == insuComCity.getAgencyId()) {
				return insuComCity.getDiscount();
			}

		}
		return new BigDecimal("0");
	}

	/**
	 * 根据保险公司、车牌号、和代理人id获取
	 * 
	 * @param insurerCode
	 * @param licenseNo
	 * @param agencyId
	 * @return
	 */
	public static AtinAgencySupportInsuc getAgencySupportInsuc(
			String insurerCode, String licenseNo, Integer agencyId) {
		List<AtinAgencySupportInsuc> insuComCityList = getSupportInsurer(licenseNo);
		for (AtinAgencySupportInsuc insuComCity : insuComCityList) {

			if (insurerCode.equals(insuComCity.getInsuCom())
					&& agencyId == insuComCity.getAgencyId()) {

				return insuComCity;
			}

		}
		// With no match a new, empty entity is returned rather than null, so callers see null
		// fields instead of a missing result.
		return new AtinAgencySupportInsuc();
	}

	/**
	 * 
	 * TODO 根据保险公司 车牌和商业险保费 计算市场价格
	 * 
	 * @return
	 */
	public static BigDecimal getMarketPremium(String insurerCode,
			String licenseNo, BigDecimal premium) {
		List<AtinAgencySupportInsuc> insuComCityList = getSupportInsurer(licenseNo);
		for (AtinAgencySupportInsuc insuComCity : insuComCityList) {

			if (insurerCode.equals(insuComCity.getInsuCom())
					&& "NetSales".equals(insuComCity.getType())) {
				// Only "NetSales" entries are marked up, as premium / 85 * 100 with the quotient
				// rounded half up to 2 places; e.g. 850.00 -> 1000.00. Any other entry leaves the
				// premium unchanged.
				return premium.divide(new BigDecimal(85), 2, BigDecimal.ROUND_HALF_UP).multiply(
						new BigDecimal(100));

			}

		}
		return premium;

	}

	/**
	 * 
	 * TODO 判断车牌号 是否是北京
	 * 
	 * @param licenseNo
	 * @return
	 */
	public static boolean isBJVehicle(String licenseNo) {
		return licenseNo.startsWith("京");

	}

	/**
	 * 
	 * TODO 生成订单号
	 * 
	 * @return
	 */
	public static String randomOrderSn() {

		// The order number is six date digits, a three-digit counter, the last five digits of the
		// epoch seconds and two random digits, sixteen characters in all.
		String today = DateUtil.formatDate(new Date(), "yyMMdd");
		String second = String.valueOf(System.currentTimeMillis() / 1000);
		String secondStr = second.substring(second.length() - 5);
		String num = getAddNum();
		return today + num + secondStr + getRandomNum();
	}

	/**
	 * The counter is shared by all threads and is changed only inside the synchronized getAddNum.
	 */
	private static Integer addNum = 0;

	private synchronized static String getAddNum() {

		// The counter runs 1 to 999 and then wraps to 0, so the call after "999" returns "000".
		addNum = (addNum < 999) ? addNum + 1 : 0;
		return String.format("%03d", addNum);
	}

	private static String getRandomNum() {
		Random rand = new Random();
		// nextInt(99) yields 0 to 98, padded to two digits, e.g. 7 becomes "07".
		return String.format("%02d", rand.nextInt(99));
	}

	/**
	 * 把string值转换为bigdecimal
	 * 
	 * @param value
	 * @return
	 */

	public static BigDecimal getBigDecimal(String value) {
		// Empty strings, and strings that RegexUtil.checkDecimals rejects, become zero instead of
		// throwing.
		if (!CommonUtil.isEmpty(value) && RegexUtil.checkDecimals(value))
			return new BigDecimal(value);
		else
			return new BigDecimal(0);

	}

	/**
	 * 转换金额单位(万元) 如二十万,输转成200000
	 * 
	 * @param str
	 * @return
	 */
	public static String convertAmount(String str) {

		if (CommonUtil.isNotEmpty(str) && str.contains("万")) {

			// The last character is taken to be "万" and the rest must parse as an integer, e.g.
			// "20万" gives 200000; a non-integer prefix throws NumberFormatException, and prefixes
			// above 214748 overflow int.
			str = str.substring(0, str.length() - 1);
			Integer amount = new Integer(str);
			amount = amount * 10000;
			return String.valueOf(amount);
		} else

			return str;

	}

	/**
	 * 转换日期格式 如,2015/03/01输出2015-03-01
	 * 
	 * @param startDate
	 * @return
	 */
	public static String formatStartDate(String startDate) {

		// Only strings containing "/" are reparsed; any other string is returned unchanged, and
		// null throws.
		if (startDate.contains("/")) {
			Date date = DateUtil.parseDate(startDate, "yyyy/MM/dd");
			startDate = DateUtil.formatDate(date, "yyyy-MM-dd");
		}
		return startDate;
	}

	/**
	 * 保存报价请求信息到缓存REDIS 由于缓存要清除下次同一个人登陆时需要的参数，故清除
	 * 
	 * @param quotePriceReqDto
	 * @param userId
	 */
	public static void saveQuoteReqDtoRedis(QuotePriceReqDto quotePriceReqDto,
			Integer userId) {

		// The caller's object is changed in place: confirmation is reset and owner, insured and
		// policy-holder data are dropped before storing; a null request is still stored under the
		// key.
		if (quotePriceReqDto != null) {
			quotePriceReqDto.setIsInsureConfirm(0);
			quotePriceReqDto.setOwnerData(null);
			quotePriceReqDto.setInsurantData(null);
			quotePriceReqDto.setPolicyHolderData(null);
			if (quotePriceReqDto.getCoverageDataDtoList() != null) {
				// Each test below is a substring check on a comma-joined list, which is why the
				// first block excludes "B" explicitly, since "B" occurs inside "BZ"; the blocks
				// are independent ifs, and a null code throws.
				for (CoverageDataDto coverageDataDto : quotePriceReqDto
						.getCoverageDataDtoList()) {
					// 如果是 BZ,A,G1,X1,Z,M,Q5 清除 发给用户
					if ("BZ,A,G1,X1,Z,M,Q5"
							.contains(coverageDataDto.getCoverageCode())
							&& !"B".equals(coverageDataDto.getCoverageCode())) {
						coverageDataDto.setAmount(null);
						coverageDataDto.setQuantity(null);
						coverageDataDto.setUnitAmount(null);
						coverageDataDto.setModeCode(null);
						coverageDataDto.setReason(null);
						coverageDataDto.setBenchmarkPremium(null);
						coverageDataDto.setPremium(null);
					}
					// 如果是 B,L 清除 除去赔偿限额
					if ("B,L".contains(coverageDataDto.getCoverageCode())) {
						// B and L keep only their amount, the claim limit.
						coverageDataDto.setQuantity(null);
						coverageDataDto.setUnitAmount(null);
						coverageDataDto.setModeCode(null);
						coverageDataDto.setReason(null);
						coverageDataDto.setBenchmarkPremium(null);
						coverageDataDto.setPremium(null);
					}
					// 如果是D3,D4 清除 除去每座保额
					if ("D3,D4".contains(coverageDataDto.getCoverageCode())) {
						// D3 and D4 keep only their unit amount, the cover per seat.
						coverageDataDto.setAmount(null);
						coverageDataDto.setQuantity(null);
						coverageDataDto.setModeCode(null);
						coverageDataDto.setReason(null);
						coverageDataDto.setBenchmarkPremium(null);
						coverageDataDto.setPremium(null);
					}

					// 如果是F 清除 除去ModeCode
					if ("F".contains(coverageDataDto.getCoverageCode())) {
						// F keeps only its mode code.
						coverageDataDto.setAmount(null);
						coverageDataDto.setUnitAmount(null);
						coverageDataDto.setQuantity(null);
						coverageDataDto.setReason(null);
						coverageDataDto.setBenchmarkPremium(null);
						coverageDataDto.setPremium(null);
					}
				}
			}
		}
		// The key is shared with saveQuoteReqCustomDtoRedis and getQuoteReqDtoFromRedis, so
		// whichever save runs last wins.
		RedisUtil.put("quotation", ChannelConstants.CHANNEL + "userId."
				+ userId, quotePriceReqDto);
	}

	/**
	 * 保存自定义报价请求信息到REDIS
	 */
	public static void saveQuoteReqCustomDtoRedis(
			QuotePriceReqDto quotePriceReqDto, Integer userId) {

		// Stores the request as given, with no fields cleared, under the same key as
		// saveQuoteReqDtoRedis.
		RedisUtil.put("quotation", ChannelConstants.CHANNEL + "userId."
				+ userId, quotePriceReqDto);
	}

	/**
	 * 获取QuotePriceReqDto
	 */

	public static QuotePriceReqDto getQuoteReqDtoFromRedis(Integer userId) {

		return RedisUtil.get("quotation", ChannelConstants.CHANNEL + "userId."
				+ userId, QuotePriceReqDto.class);

	}

	/**
	 * 保存QuotePriceResultDto
	 */

	public static void saveQuoteResultDtoToRedis(
			QuotePriceResultDto quotePriceResultDto, Integer userId,
			Integer agencyId) {

		// The key joins agency and user ids, so getQuoteResultDtoFromRedis finds the entry only
		// with the same pair.
		RedisUtil.put("quoteResult", ChannelConstants.CHANNEL + "agency."
				+ agencyId + "userId." + userId, quotePriceResultDto);

	}

	public static QuotePriceResultDto getQuoteResultDtoFromRedis(
			Integer userId, Integer agencyId) {

		return RedisUtil.get("quoteResult", ChannelConstants.CHANNEL
				+ "agency." + agencyId + "userId." + userId,
				QuotePriceResultDto.class);
	}

	/**
	 * TODO 保存选择的代理人和及其保险公司到REDIS中
	 * 
	 * @param userId
	 * @param agencyListDto
	 *            agencyId:1,insurerCode:'I00001'
	 */

	public static void saveSelectAgencyInsuComToRedis(Integer userId,
			AgencyInsuComListDto agencyListDto) {
		// Unlike the quote keys this one has no channel prefix.
		RedisUtil.put("agency", "userId." + userId, agencyListDto);

	}

	/**
	 * 
	 * TODO 获取选择的代理人和及其保险公司
	 *
	 */
	public static AgencyInsuComListDto getSelectAgencyInsuComFromRedis(
			Integer userId) {

		return RedisUtil
				.get("agency", "userId." + userId, AgencyInsuComListDto.class);

	}

	/**
	 * 
	 * 清空Redis中已经保存的报价信息
	 * 
	 * @param userId
	 */
	public static void resetQuoteResultDtoToRedis(Integer userId) {

		// A single empty result, with an empty query string and an empty map, is written under
		// every key below.
		QuotePriceResultDto quotePriceResultDto = new QuotePriceResultDto();
		Map<String, QuotePriceResDto> resultMap = new HashMap<String, QuotePriceResDto>();
		quotePriceResultDto.setQuoteQueryStr("");
		quotePriceResultDto.setResultMap(resultMap);

		RedisUtil.put("quoteResult", "easy.userId." + userId, quotePriceResultDto);
		RedisUtil.put("quoteResult", "usual.userId." + userId, quotePriceResultDto);
		RedisUtil.put("quoteResult", "total.userId." + userId, quotePriceResultDto);
		RedisUtil.put("quoteResult", "custom.userId." + userId, quotePriceResultDto);
		
		// 清除默认的报价信息（zeus）
		RedisUtil.put("quoteResult", "userId." + userId, quotePriceResultDto);
		// Results are saved per agency, so each cached agency's results are cleared too.
		getAgencySupportInsurer().stream().map(AtinAgencySupportInsuc::getAgencyId).distinct()
				.forEach(agencyId -> saveQuoteResultDtoToRedis(quotePriceResultDto, userId, agencyId));

	}

	/**
	 * 转换金额单位(万元) 如二十万,输转成200000 int转换
	 * 
	 * @param str
	 * @return
	 */
	public static Integer convertAmountInt(String str) {

		// Works like convertAmount but returns a number: "5万" gives 50000, a plain "3000" is
		// parsed as is, and an empty value or one containing "不投保" gives 0.
		if (CommonUtil.isNotEmpty(str) && str.contains("万")) {

			str = str.substring(0, str.length() - 1);
			Integer amount = new Integer(str);
			amount = amount * 10000;
			return amount;
		} else if(CommonUtil.isNotEmpty(str) && !str.contains("不投保")){
			
			Integer amount = new Integer(str);
			return amount;
		}else{
			
			return 0;
		}

	}

	/**
	 * 通过车牌号转换成地区编码
	 * 
	 * @param licenseNo
	 * @return
	 */
	public static String getCityCodeByLicenseNo(String licenseNo) {
		if (CommonUtil.isEmpty(licenseNo)) {
			return "";
		}
		// The city code from CityLicense goes through convert, which needs at least four
		// characters.
		String cityCode = CityLicense.getCityCodeByLicense(licenseNo);
		// 根据城市编码处理获得投保地区编码
		cityCode = convert(cityCode);
		return CommonUtil.isEmpty(cityCode) ? "" : cityCode;
	}

	/**
	 * TODO 通过报价对象获取QueryStr
	 * 
	 * @param quotePriceReqDto
	 * @return
	 */
	public static String getQuoteQueryStr(QuotePriceReqDto quotePriceReqDto) {
		// Identical requests give the same JSON and so the same lowercase MD5 hex, which makes
		// this string usable as a lookup key for cached results.
		String quoteQueryStr = JsonUtil.beanToJSON(quotePriceReqDto);

		return Md5Util.md5AsLowerHex(quoteQueryStr);
	}

	public static Integer getSortNum(String coverageCode) {

		// Ranks coverage codes for display order; unknown codes get 12 and sort last, and a null
		// code throws NullPointerException from the string switch.
		switch (coverageCode) {
		case "BZ":
			return 0;
		case "A":
			return 1;
		case "B":
			return 2;
		case "G1":
			return 3;
		case "D3":
			return 4;
		case "D4":
			return 5;
		case "L":
			return 6;
		case "F":
			return 7;
		case "X1":
			return 8;
		case "Z":
			return 9;
		case "Q5":
			return 10;
		case "M":
			return 11;

		default:
			return 12;
		}

	}

	public static Integer getSortNumInsurer(String insurerCode) {

		// The seven listed insurers rank 0 to 6, and any other code gets 10 and sorts after them.
		switch (insurerCode) {
		case "I00001":
			return 0;
		case "I00027":
			return 1;
		case "I00002":
			return 2;
		case "I00019":
			return 3;
		case "I00009":
			return 4;
		case "I00028":
			return 5;
		case "I00008":
			return 6;

		default:
			return 10;
		}

	}

	public static String getFormatedDateString(float timeZoneOffset,
			String pattern) {

		// Offsets outside -12 to +13 hours are treated as 0.
		if (timeZoneOffset > 13 || timeZoneOffset < -12) {
			timeZoneOffset = 0;
		}

		// Hours become milliseconds, e.g. 8 gives 28800000 and 5.5 gives 19800000; fractions below
		// a millisecond are cut off.
		int newTime = (int) (timeZoneOffset * 60 * 60 * 1000);
		TimeZone timeZone = null;
		String[] ids = TimeZone.getAvailableIDs(newTime);
		if (ids.length == 0) {
			timeZone = TimeZone.getDefault();
		} else {
			// The first zone ID with that raw offset names a SimpleTimeZone with no
			// daylight-saving rules; if no ID has that offset, the JVM default zone is used.
			timeZone = new SimpleTimeZone(newTime, ids[0]);
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setTimeZone(timeZone);
		return sdf.format(new Date());
	}

	
	/**
	 * 签名数据
	 * @param post
	 */
	public static void signHeader(PostMethod post){
		 // The partner header is added first but does not enter the signature, which reads only
		 // parameters or the body.
		 post.addRequestHeader("partner", "PARTNER_ID_PLACEHOLDER");
		 post.addRequestHeader("sign", signature(post));
	}
	
	public static String signature(PostMethod post){
		
		ByteArrayOutputStream  os = new ByteArrayOutputStream();
		String sign="";
		// With no form parameters the request body is written out, read as UTF-8 and hashed after
		// the secret; an IOException leaves the sign empty.
		if(post.getParameters().length==0){
			try{
				post.getRequestEntity().writeRequest(os);
				String content=os.toString("UTF-8");
				sign=getMD5Format(new String[]{"SIGN_SECRET_PLACEHOLDER",content});
			}catch (IOException e) {
			}
		}else{
			// Each parameter becomes name followed by value, e.g. a=2 and b=1 give "a2" and "b1",
			// and sorting fixes the order whatever order the parameters were added in.
			List<String> list = new ArrayList<>();
			for (NameValuePair nv : post.getParameters()) {
				list.add(nv.getName()+nv.getValue());
			}
			Collections.sort(list);
			String[] datas = new String[post.getParameters().length+1];
			datas[0]="SIGN_SECRET_PLACEHOLDER";
			for (int i = 0; i < list.size(); i++) {
				datas[i+1]=list.get(i);
			}
			sign=getMD5Format(datas);
		}
		return sign;
	}
	
	public static String getMD5Format(String[] data){
		try{
			// Any exception here makes the method return null.
			MessageDigest message = MessageDigest.getInstance("MD5");   //得到一个操作MD5的对象
	        if(message==null){
	            message = MessageDigest.getInstance("MD5");
	        }
	        for(String str:data){
	        	// Feeding the strings one after another gives the same digest as hashing their
	        	// concatenation.
	        	message.update(str.getBytes("UTF-8"));
	        }
	        byte[]b = message.digest();  //16字节的摘要
	        String digestHexStr="";
	        // An MD5 digest is always 16 bytes, so the loop yields 32 lowercase hex characters.
	        for(int i=0;i<16;i++){
	         digestHexStr += byteHEX(b[i]);
	        }
	        return digestHexStr;
		}catch(Exception e){}
         
         return null;
	}
	
	final static char[] hexDigits ={'0','1','2','3','4','5','6','7','8','9', 'a','b','c','d','e','f'};  //用来将字节转换成16进制表示的字符


    private static String byteHEX(byte ib) {

        char[] ob = new char[2];

        // The high nibble is shifted down and masked, which also strips the sign bits of a
        // negative byte; e.g. -91 (0xA5) gives 'a' here and '5' below.
        ob[0] = hexDigits[(ib >>> 4) & 0X0F];

        ob[1] = hexDigits[ib & 0X0F];

        String s = new String(ob);

        return s;
 }
    
	
	/********** 报文处理 *********/
	private static Map<Class<?>, XStream> xStreamMap = new ConcurrentHashMap<Class<?>, XStream>();

	/**
	 * 将xml格式的报文数据转换成对象
	 * 
	 * @param xml
	 *            需转换的xml数据
	 * @return 转换后的数据对象
	 */
	public static <T> T unmarshall(Class<T> c, String xml) {
		return unmarshall(c, xml, "UTF-8");
	}

	/**
	 * 将xml格式的报文数据转换成对象
	 * 
	 * @param xml
	 *            需转换的xml数据
	 * @return 转换后的数据对象
	 */
	public static <T1> T1 unmarshall(Class<T1> c, String xml,
			String sourceCharset) {
		XStream xStream = getXStream(c);
		// A null or empty string throws IllegalArgumentException; otherwise the result is cast
		// unchecked, so a root element that maps to another type fails with ClassCastException at
		// the caller.
		if (!CommonUtil.isEmpty(xml) && !"".equals(xml)) {
			return (T1) xStream.fromXML(xml);
		}
		throw new IllegalArgumentException("XStream不能将null字符串或者empty字符串根据xml标准转化为对象。");
	}

	private static XStream getXStream(final Class<?> c) {

		// One configured XStream is cached per target class and reused by later calls.
		XStream xStream = xStreamMap.get(c);
		if (null == xStream) {
			// The name coder writes "$" as "-" and keeps "_" as a single "_", so underscore field
			// names match XML element names one to one.
			xStream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("-_", "_"))) {
				protected MapperWrapper wrapMapper(final MapperWrapper next) {
					return new MapperWrapper(next) {
						public boolean shouldSerializeMember(Class definedIn,
								String fieldName) {
							// For members attributed to Object, an element name that resolves to
							// no class returns false, so unknown elements are skipped instead of
							// failing the parse.
							if (definedIn == Object.class) {
								try {
									return this.realClass(fieldName) != null;
								} catch (Exception e) {
									return false;
								}
							} else {
								return super.shouldSerializeMember(definedIn,
										fieldName);
							}
						}
					};
				}
			};

			// Without references, repeated objects are written out in full and no reference
			// attributes are used.
			xStream.setMode(XStream.NO_REFERENCES);
			// Permissions start from nothing; the calls below then allow null, primitives, the
			// listed value types, all collections and maps, the target class hierarchy and every
			// type in the target's package and its subpackages.
			xStream.addPermission(NoTypePermission.NONE);
			xStream.addPermission(NullPermission.NULL);
			xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xStream.allowTypes(new Class[] { String.class, Date.class,
					BigDecimal.class, BigInteger.class });
			xStream.allowTypeHierarchy(Collection.class);
			xStream.allowTypeHierarchy(Map.class);
			xStream.allowTypeHierarchy(c);
			if (c.getPackage() != null) {
				xStream.allowTypesByWildcard(new String[] { c.getPackage()
						.getName() + ".**" });
			}
			// Annotations on the target class are read here so that its aliases are in place
			// before the first parse.
			xStream.processAnnotations(c);
			xStreamMap.put(c, xStream);
		}

		return xStream;
	}
	
	/**
     * 
     * 功能描述： 校验手机号格式是否正确
     *
     * @param mobile  手机号
     * @return boolean true格式正确
     */
    public static boolean checkMobile(String mobile){
        // Matches exactly eleven digits: "1", then one of 3, 5, 6, 7, 8 or 9, then nine more
        // digits; a null mobile throws.
        String regex = "1[356789]\\d{9}";
        return Pattern.matches(regex, mobile);
    }

}
