/*
 * Runs QuotationService and ServiceUtil against the test database and Redis. It covers requests
 * kept per user, quoting with agency discounts, saas quotes with roles, turning a quotation into
 * an order, and the discount and rakeback arithmetic. setUp rebuilds a fixed set of rows before
 * each test (support rows for one plate prefix, two insurers, a rakeback rate) and then reloads
 * ServiceCache so that lookups see them. Premiums come from the injected QuotePriceRService, and
 * the quote helper's comment gives the figures used in the sums below.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.RedisUtil;
import com.welrefen.karma.domain.model.AtinOrderRoles;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.karma.dto.AgencyInsuComDto;
import com.welrefen.karma.dto.AgencyInsuComListDto;
import com.welrefen.karma.dto.QuotationCoverageDto;
import com.welrefen.karma.dto.QuotationDto;
import com.welrefen.karma.dto.QuotePriceResultDto;
import com.welrefen.karma.service.common.ServiceUtil;
import com.welrefen.zeus.api.QuotePriceRService;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.CustomerDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class QuotationServiceTest extends ContextTestBase {

	/**
	 * U is a plain user and P a seed user, going by the seed assert in resultsAndDiscounts. AG is
	 * the agency with a support row, and AG + 1 has none.
	 */
	static final int U = 950001, P = 950002, AG = 95001;
	/**
	 * INS is supported for the plate's prefix; HA is a known insurer with no support row there.
	 */
	static final String PLATE = "青A95001", INS = "I95001", HA = "I00019";

	@Autowired
	private QuotationService quotationService;
	@Autowired
	private QuotePriceRService quotePriceRService;

	/** Users U and P (P's invite code holds ZHLH), insurers, agency AG's and agency 1's rates for 青, a rakeback config. */
	@Before
	public void setUp() {
		// AG's NetSales row gives vci 0.20 and tci 0.04, and agency 1's Agency row gives 0.25 and
		// 0.05. U's agent rates are cleared so that the agency rates apply, and one accessible
		// rakeback config sets the rate to 0.30.
		sql("DELETE FROM atin_user WHERE id IN (950001, 950002)",
				"INSERT INTO atin_user (id, username, openid, invit_code) VALUES (950001, 'q1', 'o950001', 'AB1'), (950002, 'q2', NULL, 'ZHLH2')",
				"DELETE FROM atin_insurer WHERE insurer_code IN ('I95001', 'I00019')",
				"INSERT INTO atin_insurer (insurer_code, abbreviation) VALUES ('I95001', '测保'), ('I00019', '华安')",
				"DELETE FROM atin_agency_support_insuc WHERE license_prefix = '青'",
				"INSERT INTO atin_agency_support_insuc (city_code, license_prefix, agency_id, insu_com, type, discount, tci_discount) VALUES "
						+ "('630100', '青', 95001, 'I95001', 'NetSales', 0.20, 0.04), ('630100', '青', 1, 'I95001', 'Agency', 0.25, 0.05)",
				"DELETE FROM atin_agent_rate WHERE agent_id = 950001", "DELETE FROM atin_rakeback_rate_config",
				"INSERT INTO atin_rakeback_rate_config (vci_rate, is_access) VALUES (0.30, 1)");
		// The tables changed under the cache, so it is rebuilt; without this, lookups would see
		// the rows from before setUp.
		serviceCache.reload();
		// Clears U's kept quotation; the key is the channel prefix karma, then userId. and the id.
		RedisUtil.put("quotation", "karmauserId." + U, null);
		// Clears U's kept quote result for agency AG, so quotePrice cannot reuse a result from an
		// earlier test.
		RedisUtil.put("quoteResult", "karmaagency." + AG + "userId." + U, null);
	}

	private static CoverageDataDto cov(String code, Integer amount, Integer deductible) {
		CoverageDataDto c = new CoverageDataDto();
		c.setCoverageCode(code);
		c.setAmount(amount);
		c.setIsDeductibleChoice(deductible);
		return c;
	}

	/** Keeps a request for the plate and coverages as U's in Redis. */
	private QuotePriceReqDto keep(String plate, CoverageDataDto... covs) {
		QuotePriceReqDto r = new QuotePriceReqDto();
		r.setLicenseNo(plate);
		r.setFrameNo("F1");
		r.setEngineNo("E1");
		r.setUniqueVehicleCode("U1");
		r.setTciStartDate("2030-01-01");
		r.setVciStartDate("2030-01-01");
		r.setCoverageDataDtoList(new ArrayList<>(Arrays.asList(covs)));
		// The custom variant keeps the party data, which the plain save drops, as
		// cacheAndRedisHelpers shows.
		ServiceUtil.saveQuoteReqCustomDtoRedis(r, U);
		return r;
	}

	/** B of 500000 yuan and BZ: tci 95000, vci 170000, tax 36000 fen. */
	private QuotationDto quote() {
		// Amounts are in fen: 50000000 fen is the 500000 yuan named above.
		keep(PLATE, cov("B", 50000000, 0), cov("BZ", null, null));
		return quotationService.quotePrice(U, INS, AG);
	}

	private QuotePriceReqDto saasReq(String insuCom, String plate, String name, CoverageDataDto... covs) {
		QuotePriceReqDto r = keep(plate, covs);
		r.setInsuCom(insuCom);
		CustomerDataDto c = new CustomerDataDto();
		c.setName(name);
		c.setMobile("13900000001");
		r.setPolicyHolderData(c);
		r.setInsurantData(c);
		r.setOwnerData(c);
		return r;
	}

	private BigDecimal dec(String column, int quotationId) {
		return jdbc.queryForObject("SELECT " + column + " FROM atin_quotation WHERE id = " + quotationId, BigDecimal.class);
	}

	private static void eq(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "0.20" matches a stored 0.2000.
		assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
	}

	/**
	 * The request built for a vehicle is kept in Redis and reused for that vehicle; changing the
	 * frame number alone brings back a fresh default request.
	 */
	@Test
	public void requestFromVehicleKeptAndReused() {
		int v = insert("INSERT INTO atin_vehicle (user_id, license_no, frame_no, engine_no, unique_vehicle_code, enroll_date) "
				+ "VALUES (950001, '青A95001', 'F1', 'E1', 'U1', '2016-05-10')");
		QuotationDto d = quotationService.getQuotationDtoByVehicleId(v, U);
		// The default request holds only the compulsory cover, BZ, named 交强险.
		assertEquals("交强险", d.getCoverageList().get(0).getName());
		AtinVehicle vehicle = new AtinVehicle();
		vehicle.setLicenseNo(PLATE);
		vehicle.setEnrollDate("2016-05-10");
		// The start date falls on the enroll date's month and day.
		String start = quotationService.queryStartDate(vehicle).getTciLastEndDate();
		assertTrue(start.endsWith("-05-10"));
		assertEquals(start, DateUtil.formatDate(d.getVciStartDate()));
		// The tci end date from queryEndDate is the day before that start.
		assertEquals(start, DateUtil.formatDate(DateUtil.addDays(
				DateUtil.parseDate(quotationService.queryEndDate(vehicle).getTciLastEndDate(), "yyyy-MM-dd"), 1)));
		vehicle.setEnrollDate(null);
		// With no enroll date, the vci end date is today.
		assertEquals(DateUtil.getCurrentDate(), quotationService.queryEndDate(vehicle).getVciLastEndDate());
		// the kept request is reused for the same vehicle only
		QuotePriceReqDto kept = ServiceUtil.getQuoteReqDtoFromRedis(U);
		// Adding a coverage to the kept request makes any reuse visible as a second coverage.
		kept.getCoverageDataDtoList().add(cov("B", 100, 0));
		ServiceUtil.saveQuoteReqCustomDtoRedis(kept, U);
		assertEquals(2, quotationService.getQuotationDtoByVehicleId(v, U).getCoverageList().size());
		// A different frame number counts as a different vehicle, so the kept request is not
		// reused and only the default coverage returns.
		sql("UPDATE atin_vehicle SET frame_no = 'F2' WHERE id = " + v);
		assertEquals(1, quotationService.getQuotationDtoByVehicleId(v, U).getCoverageList().size());
	}

	/**
	 * A submitted coverage list is merged with the kept request: the plate comes from Redis, the
	 * dates are normalised from slashes, yuan amounts become fen, and M is added for a coverage
	 * chosen with deductible 1.
	 */
	@Test
	public void submittedCoverageKept() {
		// This is null because setUp cleared the quotation key.
		assertNull(quotationService.getQuotationDtoFromRedis(U));
		keep(PLATE);
		QuotePriceReqDto req = new QuotePriceReqDto();
		req.setTciStartDate("2015/03/01");
		req.setVciStartDate("2015/03/02");
		CoverageDataDto d3 = cov("D3", null, 0);
		d3.setUnitAmount(10000);
		d3.setQuantity(1);
		// B with deductible choice 1 is what brings in M, the fourth entry after sorting.
		req.setCoverageDataDtoList(new ArrayList<>(Arrays.asList(cov("BZ", null, 0), cov("B", 500000, 1), d3)));
		QuotationDto d = quotationService.getQuotationDtoBySubmitCoverage(req, U);
		assertEquals(PLATE, d.getLicenseNo());
		assertEquals("2015-03-01", DateUtil.formatDate(d.getTciStartDate()));
		List<QuotationCoverageDto> c = d.getCoverageList();
		assertEquals("M", c.get(3).getCoverageCode());
		// 500000 yuan times 100 gives 50000000 fen.
		eq("50000000", c.get(1).getAmount());
		// D3's unit amount of 10000 becomes 1000000 the same way.
		eq("1000000", c.get(2).getUnimount());
		QuotePriceReqDto kept = ServiceUtil.getQuoteReqDtoFromRedis(U);
		assertEquals("2015-03-02", kept.getVciStartDate());
		// 0 means unchanged against the kept request and 1 means changed; a one-day shift in the
		// vci start is enough.
		assertEquals(0, quotationService.isChangedQuotePriceReqDto(U, kept));
		kept.setVciStartDate("2015-03-03");
		assertEquals(1, quotationService.isChangedQuotePriceReqDto(U, kept));
		assertEquals(4, quotationService.getQuotationDtoFromRedis(U).getCoverageList().size());
	}

	/**
	 * Checks quotePrice's refusals in order, then one good quote, its derived figures and its
	 * reuse.
	 */
	@Test
	public void quotePriceSavesAndReusesResult() {
		// With nothing kept for U, the message says that no coverage was chosen and there is no
		// quote.
		fails(CommonException.class, "未选择险种,无报价", () -> quotationService.quotePrice(U, INS, AG));
		keep("藏A95001", cov("BZ", null, null));
		// No support rows exist for this plate's prefix.
		fails(CommonException.class, "本地区暂不支持", () -> quotationService.quotePrice(U, INS, AG));
		keep(PLATE);
		// HA fails the region check even for a supported prefix, since it has no row there. That
		// check comes before the empty-coverage check, which INS then reaches.
		fails(CommonException.class, "本地区暂不支持", () -> quotationService.quotePrice(U, HA, AG));
		fails(CommonException.class, "未选择险种", () -> quotationService.quotePrice(U, INS, AG));
		QuotationDto d = quote();
		eq("95000", d.getTciPremium());
		eq("170000", d.getVciPremium());
		eq("36000", d.getSumTravelTax());
		eq("0.20", d.getAgencyDiscount());
		// Net fee is 95000 × (1 − 0.04) + 170000 × (1 − 0.20) + 36000 = 91200 + 136000 + 36000 =
		// 263200.
		eq("263200", d.getNetFeePremium());
		assertEquals("测保", d.getInsuComName());
		// There is one quotation coverage row per requested coverage, B and BZ.
		assertEquals(2, num("SELECT COUNT(*) FROM atin_quotation_coverage WHERE quotation_id = " + d.getId()));
		// The same request and agency give back the saved quotation instead of a new one.
		assertEquals(d.getId(), quotationService.quotePrice(U, INS, AG).getId());
	}

	/**
	 * The agency discount falls back from U's own agent rate to the agency's rate, and then to 0.
	 */
	@Test
	public void agencyDiscountFallsBack() {
		QuotePriceReqDto req = keep(PLATE, cov("BZ", null, null));
		req.setInsuCom(INS);
		// The premium result comes straight from the injected price service, so only the saving
		// step is under test.
		com.welrefen.zeus.dto.quote.QuotePriceResDto res = quotePriceRService.quotePrice(req);
		int support = num("SELECT id FROM atin_agency_support_insuc WHERE agency_id = 95001 AND license_prefix = '青'");
		// U's agent rate is tied to AG's support row and overrides its 0.20 and 0.04.
		sql("INSERT INTO atin_agent_rate (agent_id, agency_support_insuc_id, discount, tci_discount) VALUES (950001, " + support + ", 0.30, 0.10)");
		QuotationDto d = quotationService.saveQuotePriceResult(null, res, req, U, AG);
		eq("0.30", d.getAgencyDiscount());
		eq("0.10", d.getTciAgencyDiscount());
		sql("DELETE FROM atin_agent_rate WHERE agent_id = 950001");
		// With the agent rate gone, the agency's tci 0.04 applies.
		eq("0.04", quotationService.saveQuotePriceResult(null, res, req, U, AG).getTciAgencyDiscount());
		// An agency with no support row gives no discount.
		eq("0", quotationService.saveQuotePriceResult(null, res, req, U, AG + 1).getAgencyDiscount());
	}

	/**
	 * Saas quotes save the vehicle roles with the quotation, refuse an unknown coverage, and for
	 * HA cancel the plate's open order first.
	 */
	@Test
	public void saasQuoteSavesRolesAndCancelsHaOrder() {
		sql("DELETE FROM atin_vehicle_roles WHERE user_id = 950001");
		QuotePriceReqDto req = saasReq(INS, PLATE, "张三", cov("BZ", null, null), cov("B", 50000000, 1));
		// Saving twice updates the one row; queryForObject below would throw if there were two.
		quotationService.saveOrUpdateRoles(req, U);
		req.getPolicyHolderData().setName("李四");
		quotationService.saveOrUpdateRoles(req, U);
		assertEquals("李四", jdbc.queryForObject("SELECT applicant_name FROM atin_vehicle_roles WHERE user_id = 950001", String.class));
		QuotationDto d = quotationService.quotePriceBySaas(req, U, INS, AG);
		// M is added at index 2 because B was chosen with deductible 1.
		assertEquals("M", d.getCoverageList().get(2).getCoverageCode());
		assertEquals(1, num("SELECT COUNT(*) FROM atin_vehicle_roles WHERE quotation_id = " + d.getId()));
		// The message names the refused coverage, Y9.
		fails(CommonException.class, "险种Y9不予承保;", () -> quotationService.quotePriceBySaas(saasReq(INS, PLATE, "王五", cov("Y9", 1, 0)), U, INS, AG));
		// HA: the plate's newest submitted-success order is cancelled first; a paid one refuses
		int q = insert("INSERT INTO atin_quotation (insu_com, license_no) VALUES ('I00019', '青A95002')");
		int p = insert("INSERT INTO atin_policy (quotation_id) VALUES (" + q + ")");
		// Order status 1 is the submitted state; the HA quote moves it to 4 and logs one action.
		int o = insert("INSERT INTO atin_order (order_sn, policy_id, order_status) VALUES ('SN95', " + p + ", 1)");
		Runnable ha = () -> quotationService.quotePriceBySaas(saasReq(HA, "青A95002", "赵六", cov("BZ", null, null)), U, HA, AG);
		ha.run();
		assertEquals(4, num("SELECT order_status FROM atin_order WHERE id = " + o));
		assertEquals(1, num("SELECT COUNT(*) FROM atin_order_action WHERE order_status = 4 AND order_id = " + o));
		// Status 2 marks the order as paid, which blocks a new quote for the plate.
		sql("UPDATE atin_order SET order_status = 2 WHERE id = " + o);
		fails(CommonException.class, "用户已支付,已支付的车辆不支持重新报价!", ha);
	}

	/**
	 * A precise quote copies the quotation, applies the client discounts and creates an order with
	 * its policy, coverages, action, pay log and roles.
	 */
	@Test
	public void preciseQuoteMakesOrder() {
		QuotationDto d = quote();
		// Going by the figures below, the first argument, 10, is the vci discount in percent and
		// the second, 2, is the tci one.
		quotationService.saveQuotationResultByIdAndTciAndVciDiscount(d.getId(), BigDecimal.TEN, new BigDecimal(2));
		AtinUser user = new AtinUser();
		user.setId(U);
		user.setOpenid("o950001");
		AtinOrderRoles roles = new AtinOrderRoles();
		roles.setApplicantName("张三");
		roles.setApplicantMobile("13900000001");
		int order = quotationService.preciseQuotePrice(roles, d.getId(), user, AG, "01");
		String join = " FROM atin_order o JOIN atin_policy p ON p.id = o.policy_id WHERE o.id = " + order;
		// A new order starts with order, pay and shipping status all 0.
		assertEquals("0 0 0 950001", jdbc.queryForObject(
				"SELECT CONCAT_WS(' ', order_status, pay_status, shipping_status, user_id)" + join, String.class));
		int quotationId = num("SELECT p.quotation_id" + join);
		// The order points to a copy of the quotation, not to the original.
		assertNotEquals(d.getId().intValue(), quotationId);
		eq("170000", dec("vci_premium", quotationId));
		eq("0.02", dec("tci_agent_discount", quotationId));
		// Agent premium is 95000 × 0.98 + 170000 × 0.90 + 36000 = 93100 + 153000 + 36000 = 282100.
		eq("282100", dec("agent_premium", quotationId));
		assertEquals(2, num("SELECT COUNT(*) FROM atin_policy_coverage c JOIN atin_order o ON o.policy_id = c.policy_id WHERE o.id = " + order));
		assertEquals(1, num("SELECT COUNT(*) FROM atin_order_action WHERE order_id = " + order));
		assertEquals(0, num("SELECT is_paid FROM atin_pay_log WHERE order_id = " + order));
		// The insured is filled from the applicant data passed in.
		assertEquals("张三", jdbc.queryForObject("SELECT r.insured_name FROM atin_order_roles r JOIN atin_order o ON o.order_roles_id = r.id WHERE o.id = " + order, String.class));
		assertEquals(Integer.valueOf(quotationId), quotationService.getQuotationDtoByOrderId(order).getId());
		keep(PLATE);
		// The kept request now has no coverages, so it differs from the order's and 1 is returned.
		assertEquals(1, quotationService.isChangedQuotePriceReqDto(order));
		// from the vehicle roles of a saas quote, ordered by agent P; a second call finds that order
		QuotationDto s = quotationService.quotePriceBySaas(saasReq(INS, PLATE, "李四", cov("BZ", null, null)), U, INS, AG);
		// The order goes to agent P and takes its applicant from the saas quote's vehicle roles
		// and its insured mobile from the last argument.
		int agentOrder = quotationService.saveOrderRolesByQuotePriceReqDto(P, null, AG, s.getId(), "13900000009");
		assertEquals(P, num("SELECT user_id FROM atin_order WHERE id = " + agentOrder));
		assertEquals("李四", jdbc.queryForObject("SELECT r.applicant_name FROM atin_order_roles r JOIN atin_order o ON o.order_roles_id = r.id WHERE o.id = " + agentOrder, String.class));
		assertEquals("13900000009", jdbc.queryForObject("SELECT r.insured_mobile FROM atin_order_roles r JOIN atin_order o ON o.order_roles_id = r.id WHERE o.id = " + agentOrder, String.class));
		// A second call returns the existing order instead of making another.
		assertEquals(agentOrder, quotationService.saveOrderRolesByQuotePriceReqDto(P, null, AG, s.getId(), null));
	}

	/**
	 * Checks rakeback and premiums as the agency's margin is shared with the client through
	 * discounts.
	 */
	@Test
	public void resultsAndDiscounts() {
		int id = quote().getId();
		QuotationDto r = quotationService.getQuotationResultByQuotationId(id);
		// 34000 is 170000 × 0.20, the vci margin at AG's rate; the rate shown is the rakeback
		// config's 0.30.
		eq("34000", r.getRackbackPremium());
		eq("0.30", r.getRate());
		assertEquals("BZ", r.getCoverageList().get(0).getCoverageCode());
		r = quotationService.getQuotationResultByQuotationId(id, P);
		// For seed user P it is 170000 × 0.20 + 95000 × 0.04 = 34000 + 3800 = 37800.
		eq("37800", r.getRackbackPremium());
		assertEquals(AtinUser.IS_SEED_USER_YES, r.getIsSeedUser());
		assertEquals(AtinUser.IS_SEED_USER_NO, quotationService.getQuotationResultByQuotationId(id, U).getIsSeedUser());
		// A 10% vci discount gives 95000 + 153000 + 36000 = 284000. This call only computes, so
		// the stored value stays the undiscounted 301000.
		eq("284000", quotationService.getQuotationResultByIdAndDiscount(id, BigDecimal.TEN).getAgentPremium());
		eq("301000", dec("agent_premium", id));
		sql("UPDATE atin_quotation SET tci_agent_discount = NULL WHERE id = " + id);
		quotationService.saveQuotationResultByIdAndDiscount(id, BigDecimal.TEN);
		// 20800 matches (0.20 − 0.10) × 170000 + 0.04 × 95000 = 17000 + 3800.
		eq("20800", dec("rackback_premium", id));
		r = quotationService.saveQuotationResultByIdAndTciAndVciDiscount(id, BigDecimal.TEN, new BigDecimal(2));
		eq("282100", r.getAgentPremium());
		// Adding a 2% tci discount takes off 1900 more: 17000 + 0.02 × 95000 = 18900.
		eq("18900", dec("rackback_premium", id));
		assertEquals(1, quotationService.saveQuotationDto(id, BigDecimal.ONE, new BigDecimal("0.05"), BigDecimal.ONE));
		eq("0.05", dec("agent_discount", id));
		// 267000 matches 95000 + 170000 × (1 − 0.20) + 36000.
		eq("267000", quotationService.reQuoteNetFee(null, U, id));
		eq("267000", dec("net_fee_premium", id));
		// no agent rate and no rate of the quotation's agency: no discount
		sql("UPDATE atin_quotation SET agency_id = 95002 WHERE id = " + id);
		// 301000 is 95000 + 170000 + 36000.
		eq("301000", quotationService.reQuoteNetFee(null, U, id));
		eq("50000000", quotationService.getQuotationDtoByQuotationId(id).getCoverageList().get(0).getAmount());
	}

	/**
	 * Checks ServiceUtil's cache lookups and its Redis save and load helpers.
	 */
	@Test
	public void cacheAndRedisHelpers() {
		assertEquals("不计免赔险", ServiceUtil.getCoverageByCode("M").getName());
		assertEquals("华安", ServiceUtil.getInsurerByCode(HA).getAbbreviation());
		// Both rows for the 青 prefix match a plate that begins with 青.
		assertEquals(2, ServiceUtil.getSupportInsurer("青A1").size());
		assertTrue(ServiceUtil.getSupportInsurer("藏A1").isEmpty());
		eq("0.20", ServiceUtil.getAgencyDiscount(INS, "青A1", AG));
		eq("0", ServiceUtil.getAgencyDiscount(INS, "青A1", AG + 1));
		assertEquals("NetSales", ServiceUtil.getAgencySupportInsuc(INS, "青A1", AG).getType());
		// An unsupported insurer yields an empty object with a null id, not null.
		assertNull(ServiceUtil.getAgencySupportInsuc(HA, "青A1", AG).getId());
		// A supported insurer and plate scale the price up; without a support row the price comes
		// back unchanged.
		eq("1000", ServiceUtil.getMarketPremium(INS, "青A1", new BigDecimal("850.00")));
		eq("850", ServiceUtil.getMarketPremium(HA, "青A1", new BigDecimal("850")));
		eq("0", ServiceUtil.getAgencyDiscount(INS, "藏A1", AG));
		assertNull(ServiceUtil.getAgencySupportInsuc(INS, "藏A1", AG).getId());
		eq("850", ServiceUtil.getMarketPremium(INS, "藏A1", new BigDecimal("850")));
		CoverageDataDto a = cov("A", 100, 0), b = cov("B", 200, 0), f = cov("F", 300, 0);
		b.setPremium(2);
		f.setModeCode("1");
		// The plain save drops party data, premiums and most amounts, and sets the confirm flag to
		// 0; B's amount and F's mode code survive.
		ServiceUtil.saveQuoteReqDtoRedis(saasReq(INS, PLATE, "张三", a, b, f), U);
		QuotePriceReqDto kept = ServiceUtil.getQuoteReqDtoFromRedis(U);
		assertNull(kept.getPolicyHolderData());
		assertEquals(Integer.valueOf(0), kept.getIsInsureConfirm());
		List<CoverageDataDto> c = kept.getCoverageDataDtoList();
		assertNull(c.get(0).getAmount());
		assertEquals(Integer.valueOf(200), c.get(1).getAmount());
		assertNull(c.get(1).getPremium());
		assertEquals("1", c.get(2).getModeCode());
		assertNull(c.get(2).getAmount());
		// The custom save keeps the party data.
		ServiceUtil.saveQuoteReqCustomDtoRedis(saasReq(INS, PLATE, "张三", a), U);
		assertEquals("张三", ServiceUtil.getQuoteReqDtoFromRedis(U).getPolicyHolderData().getName());
		AgencyInsuComDto insuCom = new AgencyInsuComDto();
		insuCom.setInsurer(ServiceUtil.getInsurerByCode(INS));
		AgencyInsuComListDto list = new AgencyInsuComListDto();
		list.setAgencyDtoList(Collections.singletonList(insuCom));
		ServiceUtil.saveSelectAgencyInsuComToRedis(U, list);
		assertEquals("测保", ServiceUtil.getSelectAgencyInsuComFromRedis(U).getAgencyDtoList().get(0).getInsurer().getAbbreviation());
		QuotePriceResultDto saved = new QuotePriceResultDto();
		saved.setQuoteQueryStr("q");
		saved.setResultMap(Collections.singletonMap(INS, new com.welrefen.zeus.dto.quote.QuotePriceResDto()));
		ServiceUtil.saveQuoteResultDtoToRedis(saved, U, AG);
		// Reset empties U's result map under both the channel-and-agency key and the plain userId
		// key.
		ServiceUtil.resetQuoteResultDtoToRedis(U);
		assertTrue(ServiceUtil.getQuoteResultDtoFromRedis(U, AG).getResultMap().isEmpty());
		assertTrue(RedisUtil.get("quoteResult", "userId." + U, QuotePriceResultDto.class).getResultMap().isEmpty());
	}
}
