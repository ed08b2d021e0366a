/*
 * Drives NormalPolicyManageService against the test database: the normal and revoke policy lists
 * with their filters and paging, policy cancellation by status pair, and the push of an insured's
 * package to a local HTTP server. Before each test, the service's cancel and SMS beans are wrapped
 * so that each call is recorded in this instance's lists and then passed on to the injected bean.
 * Tests assert on those lists and on rows read back; values such as order status 61 keep their
 * rows apart from other data.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.alpaca.api.InsureCancelService;
import com.welrefen.alpaca.model.InsureCancelReqDto;
import com.welrefen.elephant.api.SendMsgService;
import com.welrefen.elephant.model.SendMsgReq;
import com.welrefen.karma.domain.model.NormalPolicyManage;
import com.welrefen.karma.dto.OrderPackageRequest;
import com.welrefen.karma.service.common.ServiceUtil;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

public class NormalPolicyManageServiceTest extends ContextTestBase {

	@Autowired
	private NormalPolicyManageService service;
	@Autowired
	private InsureCancelService cancelService;
	@Autowired
	private SendMsgService msgService;

	/**
	 * These lists are fresh for each test, because JUnit makes a new instance per test method.
	 */
	private final List<InsureCancelReqDto> cancels = new ArrayList<>();
	private final List<SendMsgReq> msgs = new ArrayList<>();

	/** The service's calls to the stand-ins are recorded and passed on. */
	@Before
	public void record() {
		// Each wrapper calls the injected bean, not the field's current value, so wrappers do not
		// pile up on the service bean that the cached context shares across tests.
		ReflectionTestUtils.setField(service, "insureCancelService", (InsureCancelService) r -> { cancels.add(r); return cancelService.insureCancel(r); });
		ReflectionTestUtils.setField(service, "sndMsgService", (SendMsgService) r -> { msgs.add(r); return msgService.SendMsg(r); });
	}

	/** Orders 61 of one user whose parent is "boss": NL1 insured 2024-03-01, in force until 2025-03-01; NL2 starts 2030. */
	private int[] listRows() {
		// Clearing the status-61 orders is enough, since the lists are queried by that status;
		// policies left by earlier runs hang off deleted orders.
		sql("DELETE FROM atin_order WHERE order_status = 61");
		int boss = insert("INSERT INTO atin_user (nickname) VALUES ('boss')");
		int user = insert("INSERT INTO atin_user (mobile) VALUES ('13900000061')");
		// This parent link is what makes the list show the parent's nickname.
		sql("INSERT INTO atin_user_roles (user_id, parent_id) VALUES (" + user + ", " + boss + ")");
		int p1 = insert("INSERT INTO n_policy (policy_no, create_time, start_date, end_date) VALUES ('NL1', '2024-03-01 10:00:00', '2024-03-02', '2025-03-01')");
		int p2 = insert("INSERT INTO n_policy (policy_no, create_time, start_date, end_date) VALUES ('NL2', '2024-03-05 09:00:00', '2030-01-01', '2031-01-01')");
		String order = "INSERT INTO atin_order (user_id, order_status, n_policy_id, wd_push_status) VALUES (" + user + ", 61, ";
		// NL1's order gets push status 0 and NL2's gets 1; the status filter test picks the former
		// by passing 0.
		return new int[] { insert(order + p1 + ", 0)"), insert(order + p2 + ", 1)") };
	}

	/** Each mix of insure date, policy number and mobile: NL1 alone, or both rows (newest first) when neither date nor number is given. */
	private void eachCombination(boolean revoke, int[] o) {
		for (int i = 0; i < 8; i++) {
			// Bit 0 sets the insure date, bit 1 the policy number and bit 2 the mobile. An unset
			// filter is passed as an empty string or null, and the test expects both to mean no
			// filter.
			String c = (i & 1) > 0 ? "2024-03-01" : "", p = (i & 2) > 0 ? "NL1" : null, m = (i & 4) > 0 ? "13900000061" : "";
			// The revoke list gets no reference time here, so it too returns both rows when
			// unfiltered.
			Page<NormalPolicyManage> page = revoke ? service.getRevokeNormalPolicyQueryList(c, p, m, 61, null, 1, 10)
					: service.getNormalPolicyQueryList(c, p, m, 61, null, "", 1, 10);
			// For i = 5 the date and mobile are set and i & 3 is 1, so one record, NL1's order, is
			// expected. For i = 4 only the mobile is set, so both rows come back with NL2's order,
			// created later, first.
			assertEquals((i & 3) > 0 ? 1 : 2, page.getTotalRecord());
			assertEquals((i & 3) > 0 ? o[0] : o[1], (int) page.getResults().get(0).getId());
		}
	}

	/**
	 * Joins the displayed create time, start, end and parent name, so one assert checks how each
	 * is formatted.
	 */
	private String shown(NormalPolicyManage row) {
		return row.getCreatetime() + "|" + row.getStartdate() + "|" + row.getEnddate() + "|" + row.getParentName();
	}

	@Test
	public void normalPolicyListFiltersAndPages() {
		int[] o = listRows();
		eachCombination(false, o);
		// Page 2 of size 1 holds the older row, NL1, since results come newest first. Its start
		// shows as midnight and its end as the last second of the day.
		Page<NormalPolicyManage> page = service.getNormalPolicyQueryList(null, null, null, 61, null, null, 2, 1);
		assertEquals(2, page.getTotalPage());
		assertEquals("2024-03-01 10:00:00|2024-03-02 00:00:00|2025-03-01 23:59:59|boss", shown(page.getResults().get(0)));
		// The fifth argument filters on push status: 0 keeps only NL1's order, which otherwise
		// would not be first.
		assertEquals(o[0], (int) service.getNormalPolicyQueryList(null, null, null, 61, 0, null, 1, 10).getResults().get(0).getId());
		// A date after NL1's end and before NL2's start keeps only NL2's order.
		page = service.getNormalPolicyQueryList(null, null, null, 61, null, "2026-01-01", 1, 10);
		assertEquals(o[1], (int) page.getResults().get(0).getId());
		assertEquals(1, page.getTotalRecord());
		// Asking for a page past the last one gives a total of 0 and null results rather than an
		// empty list.
		page = service.getNormalPolicyQueryList(null, null, null, 61, null, null, 3, 1);
		assertEquals(0, page.getTotalRecord());
		assertNull(page.getResults());
	}

	/**
	 * The revoke list takes a reference time and offers only policies that have not started by it.
	 */
	@Test
	public void revokeListShowsPoliciesNotYetStarted() {
		int[] o = listRows();
		eachCombination(true, o);
		// A time after NL1's start but before NL2's leaves only NL2's order; the next query shows
		// that a date without a time is accepted too.
		Page<NormalPolicyManage> page = service.getRevokeNormalPolicyQueryList(null, null, null, 61, "2024-06-01 00:00:00", 1, 10);
		assertEquals(1, page.getTotalRecord());
		assertEquals("2024-03-05 09:00:00|2030-01-01 00:00:00|2031-01-01 23:59:59|boss", shown(page.getResults().get(0)));
		page = service.getRevokeNormalPolicyQueryList(null, "NL1", null, 61, "2024-06-01", 1, 10);
		// NL1 has already started by then, so filtering on its number leaves nothing and null
		// results.
		assertEquals(0, page.getTotalRecord());
		assertNull(page.getResults());
	}

	/** A policy with its statuses and an order of status 1. */
	private int policy(String no, String status, String wdStatus) {
		// Order status 1 is where revocation starts; a successful revoke moves the order to 4.
		int p = insert("INSERT INTO n_policy (policy_no, policy_no_status, wd_policy_no_status) VALUES ('" + no + "', '" + status + "', '" + wdStatus + "')");
		return insert("INSERT INTO atin_order (n_policy_id, order_status) VALUES (" + p + ", 1)");
	}

	/** policy status, wd policy status, order status */
	private String state(int order) {
		// CONCAT_WS skips NULLs but keeps empty strings, so a blank wd status shows as an empty
		// slot between commas.
		return jdbc.queryForObject("SELECT CONCAT_WS(',', p.policy_no_status, p.wd_policy_no_status, o.order_status) FROM atin_order o JOIN n_policy p ON p.id = o.n_policy_id WHERE o.id = " + order, String.class);
	}

	/**
	 * Product 7 cancels a pair of policies, the primary and the wd one, with a separate status for
	 * each.
	 */
	private boolean revoke7(int order, String no, String wdNo) {
		return service.insureRevoke(4, order, no, wdNo, "I00001", 7, null, null, null, null, null, null, null);
	}

	/**
	 * Walks product 7 through its status pairs: 1 marks a cancelled policy, 2 a refused attempt,
	 * and the order reaches 4 only when each policy present is cancelled. The injected cancel
	 * service refuses a number it has already cancelled, and the test uses this to force refusals.
	 */
	@Test
	public void revokeProduct7ByStatusPair() {
		sql("DELETE FROM n_policy WHERE policy_no LIKE 'R7%'");
		// Case a starts clean at (0,0), b has failed before and has no wd policy, and c has failed
		// on both policies.
		int a = policy("R7A", "0", "0"), b = policy("R7B", "2", ""), c = policy("R7C", "2", "2");
		assertTrue(revoke7(a, "R7A", "R7AW"));
		assertEquals("1,1,4", state(a));
		// With no wd number only the primary is cancelled, and the blank wd status stays blank.
		assertTrue(revoke7(b, "R7B", ""));
		assertEquals("1,,4", state(b));
		// the wd policy is refused (already cancelled): the order stays, and (1,2) retries the wd cancel only
		assertFalse(revoke7(c, "R7C", "R7AW"));
		assertEquals("1,2,1", state(c));
		// Cleared so that the following asserts see only the retry's calls.
		cancels.clear();
		assertTrue(revoke7(c, "R7C", "R7CW"));
		assertEquals("1,1,4", state(c));
		// The retry sends exactly one cancel, for the wd number, as the size check below confirms.
		assertEquals("R7CW", cancels.get(0).getPolicyNo());
		// (1,1) does nothing
		assertFalse(revoke7(c, "R7C", "R7CW"));
		assertEquals(1, cancels.size());
		// (2,1): the wd policy is cancelled already, so only the primary is retried
		int d = policy("R7D", "2", "1");
		// Only one call is added, for the primary number.
		assertTrue(revoke7(d, "R7D", "R7DW"));
		assertEquals("1,1,4", state(d));
		assertEquals("R7D", cancels.get(1).getPolicyNo());
		assertEquals(2, cancels.size());
		// (2,0) with the policy refused
		sql("UPDATE n_policy SET policy_no_status = '2', wd_policy_no_status = '0' WHERE policy_no = 'R7A'", "UPDATE atin_order SET order_status = 1 WHERE id = " + a);
		assertFalse(revoke7(a, "R7A", ""));
		// The refused primary leaves both statuses and the order as they were.
		assertEquals("2,0,1", state(a));
	}

	/**
	 * For other products, the cancel request carries the order's details and the policy statuses
	 * are left alone.
	 */
	@Test
	public void revokeOtherProductCarriesTheOrder() {
		int a = policy("R3A", "0", "0");
		// Provider I00038 takes its product code from the last argument, SC, not from PC; the
		// order sn becomes the order id.
		assertTrue(service.insureRevoke(4, a, "R3A", null, "I00038", 3, "SN1", "PC", "2024-05-01", "意外险", "OC", "EXT", "SC"));
		InsureCancelReqDto r = cancels.get(0);
		// The reason is fixed text meaning customer surrender; the other fields come from the
		// arguments, in the order joined here.
		assertEquals("R3A I00038 客户退保 SN1 SC 2024-05-01 意外险 OC EXT", String.join(" ", r.getPolicyNo(), r.getProvider(), r.getReasons(),
				r.getOrderId(), r.getProductCode(), r.getEffectDate(), r.getProductName(), r.getOrderCode(), r.getOrderExt()));
		// The order moves to 4 while both policy statuses stay at 0.
		assertEquals("0,0,4", state(a));
		// another provider carries the product code; a refused cancel leaves the order; a null provider gives false
		sql("UPDATE atin_order SET order_status = 1 WHERE id = " + a);
		// R3A was cancelled just above, so this provider's call is refused and returns false; for
		// this provider the product code sent is PC.
		assertFalse(service.insureRevoke(4, a, "R3A", null, "I00001", 3, "SN1", "PC", "2024-05-01", "意外险", "OC", "EXT", "SC"));
		assertEquals("PC", cancels.get(1).getProductCode());
		// With a null provider the call returns false, and the order stays at status 1.
		assertFalse(service.insureRevoke(4, a, "R3B", null, null, 3, "SN1", "PC", "2024-05-01", "意外险", "OC", "EXT", "SC"));
		assertEquals("0,0,1", state(a));
	}

	private int pushStatus(int order) {
		return num("SELECT wd_push_status FROM atin_order WHERE id = " + order);
	}

	/**
	 * Pushes one insured's package to a local HTTP server and checks three outcomes. An accepted
	 * push sets status 1 and sends no SMS. A rejected reply sets 0 and texts a notice with the
	 * applicant's mobile. A failed request keeps the status and sends a different notice.
	 */
	@Test
	public void policyPushOutcomes() throws Exception {
		// plays the push service: code 0 for a signed package request PD344, action 1, with the insured's id card
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String body = new String(x.getRequestBody().readAllBytes(), "UTF-8");
			// Parses the body back into an OrderPackageRequest with ServiceUtil.unmarshall, the
			// counterpart of XmlConverter.toXML.
			OrderPackageRequest q = ServiceUtil.unmarshall(OrderPackageRequest.class, body);
			// The sign header must equal ServiceUtil.getMD5Format over a shared key followed by
			// the exact body, so any change to the body after signing gets code 9.
			boolean ok = ServiceUtil.getMD5Format(new String[] { "SIGN_SECRET_PLACEHOLDER", body }).equals(x.getRequestHeaders().getFirst("sign"))
					&& "被保人".equals(q.getName()) && q.getIdCard() != null && "PD344".equals(q.getPackageCode()) && "1".equals(q.getActionType());
			byte[] reply = ("<responseInfo><responseCode>" + (ok ? 0 : 9) + "</responseCode><errorsInfo>" + (ok ? "" : "bad request") + "</errorsInfo></responseInfo>").getBytes();
			x.sendResponseHeaders(200, reply.length);
			x.getResponseBody().write(reply);
			x.close();
		});
		server.start();
		// The context is "/", so any path reaches the handler; only the host and port matter.
		ReflectionTestUtils.setField(service, "wdPushUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/crm/rest/order/packageOrderService");
		try {
			sql("DELETE FROM n_policy WHERE policy_no = 'P5'");
			int p = insert("INSERT INTO n_policy (policy_no) VALUES ('P5')");
			sql("INSERT INTO n_policy_role (policy_id, role_type, name, mobile, cert_no) VALUES (" + p + ", 1, '投保人', '13900000005', 'A1'), ("
					+ p + ", 2, '被保人', '13900000006', '110101199001011234')");
			// Push status 5 is distinct from the outcomes 0 and 1, so an unchanged status is
			// visible.
			int o = insert("INSERT INTO atin_order (user_id, n_policy_id, wd_push_status) VALUES (5, " + p + ", 5)");
			// An order id with no row makes the push fail.
			assertFalse(service.policyPush(null, -1, "P5", null, "I00001"));
			// The insured, role type 2, supplies the name and id card the server checks; role type
			// 1 is the applicant.
			assertTrue(service.policyPush(null, o, "P5", null, "I00001"));
			assertEquals(1, pushStatus(o));
			assertTrue(msgs.isEmpty());
			// Without an id card the server answers 9, a rejection rather than a transport error.
			sql("UPDATE n_policy_role SET cert_no = NULL WHERE policy_id = " + p);
			assertFalse(service.policyPush(null, o, "P5", null, "I00001"));
			assertEquals(0, pushStatus(o));
			// The notice carries the applicant's mobile and ends with the push-failed text.
			assertTrue(msgs.get(0).getContent().contains("13900000005") && msgs.get(0).getContent().endsWith("：推送服务失败"));
			// transport failure: the status stays
			server.stop(0);
			// Reset to 5 so the test can show that a request failure leaves the status alone.
			sql("UPDATE atin_order SET wd_push_status = 5 WHERE id = " + o);
			assertFalse(service.policyPush(null, o, "P5", null, "I00001"));
			assertEquals(5, pushStatus(o));
			assertTrue(msgs.get(1).getContent().endsWith("：推送服务请求失败"));
		} finally {
			// Stops the server even when an assert fails early.
			server.stop(0);
		}
	}
}
