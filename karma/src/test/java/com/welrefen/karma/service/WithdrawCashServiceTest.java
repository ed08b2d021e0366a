/*
 * Tests WithdrawCashService and WithdrawCashRecordService on the test database. The first test
 * checks that the totals add up across two withdrawals. The second checks the admin search over
 * withdrawal requests with filters and paging. The third checks the per-user record lists and bank
 * info joined with user data. Records are inserted through a helper that takes raw SQL column
 * lists and values.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinWithdrawCashInfo;
import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;
import com.welrefen.karma.dto.WithdrawCashRecordDto;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class WithdrawCashServiceTest extends ContextTestBase {

	@Autowired
	private WithdrawCashService withdrawCashService;
	@Autowired
	private WithdrawCashRecordService recordService;

	/**
	 * user_id always comes first. cols and values are pasted as SQL, so values must be literals
	 * such as quoted strings, numbers or SQL expressions.
	 */
	private int record(int userId, String cols, String values) {
		return insert("INSERT INTO atin_withdraw_cash_record (user_id, " + cols + ") VALUES (" + userId + ", " + values + ")");
	}

	@Test
	public void withdrawCashKeepsTotals() {
		int u = insert("INSERT INTO atin_user (username) VALUES ('w1')");
		for (String amount : new String[] { "10.50", "4.50" }) {
			AtinWithdrawCashRecord record = new AtinWithdrawCashRecord();
			record.setWithdrawAmount(new BigDecimal(amount));
			// Each withdrawal call reports 2.
			assertEquals(2, withdrawCashService.withdrawCash(u, record));
		}
		AtinWithdrawCashInfo info = withdrawCashService.findOneByUserId(u);
		// 10.50 + 4.50 gives 15.00 with scale 2, and the apply count reaches 2.
		assertEquals(new BigDecimal("15.00"), info.getWithdrawAmount());
		assertEquals(Integer.valueOf(2), info.getWithdrawTotalApplyNum());
		// The service fills create_time on each record it writes.
		assertEquals(2, num("SELECT COUNT(*) FROM atin_withdraw_cash_record WHERE create_time IS NOT NULL AND user_id = " + u));
		// Inserts a bank row with all default values, so the bank list cannot be empty.
		sql("INSERT INTO atin_bank () VALUES ()");
		assertFalse(withdrawCashService.getAllBank().isEmpty());
	}

	@Test
	public void selectedWithdrawReqs() {
		sql("DELETE FROM atin_user WHERE nickname = 'wq'", "DELETE FROM atin_withdraw_cash_record WHERE type = 7");
		int u = insert("INSERT INTO atin_user (nickname, amount_balance) VALUES ('wq', 12345)");
		// Three type-7 records have status 1, one has status 2, and this first one is the oldest.
		int first = record(u, "seri_num, type, status, create_time", "'S0', 7, 1, '2026-01-02 03:04:05'");
		record(u, "seri_num, type, status, create_time", "'S1', 7, 1, NOW()");
		record(u, "seri_num, type, status, create_time", "'S2', 7, 1, NOW()");
		record(u, "seri_num, type, status, create_time", "'S3', 7, 2, NOW()");
		// The arguments are nickname, serial number, type, status, page number and page size. The
		// 3 status-1 rows at size 2 make 2 pages. Page 2 holds the oldest record, so results are
		// ordered newest first.
		Page<WithdrawCashRecordDto> page = recordService.getSelectedWithdrawReqs("wq", null, 7, 1, 2, 2);
		assertEquals(3, page.getTotalRecord());
		assertEquals(2, page.getTotalPage());
		WithdrawCashRecordDto dto = page.getResults().get(0);
		assertEquals(Integer.valueOf(first), dto.getId());
		// The request date is cut to minutes, with the seconds dropped.
		assertEquals("2026-01-02 03:04", dto.getReqDate());
		// The stored balance of 12345 comes back as 123.45, so the balance is divided by 100.
		assertEquals(new BigDecimal("123.45"), dto.getAmountBalance());
		// Filtering by serial S1 alone, with a null status, matches one row.
		assertEquals(1, recordService.getSelectedWithdrawReqs(null, "S1", 7, null, 1, 10).getTotalRecord());
		page = recordService.getSelectedWithdrawReqs("nobody-wq", null, null, null, 1, 10);
		assertEquals(0, page.getTotalRecord());
		// No match gives a total of 0 and null results, not an empty list.
		assertNull(page.getResults());
	}

	@Test
	public void userRecords() {
		sql("DELETE FROM atin_user_info WHERE openid = 'ow1'", "INSERT INTO atin_user_info (openid, nickname) VALUES ('ow1', '小王')");
		int u = insert("INSERT INTO atin_user (username, openid) VALUES ('wu', 'ow1')");
		// Before any record exists, the bank info is still returned, but its id is null.
		assertNull(recordService.findUserWithdrawCashBankInfoByUserId(u).getId());
		record(u, "status, create_time", "1, DATE_FORMAT(NOW(), '%Y-%m-01')");
		record(u, "status, create_time", "1, DATE_FORMAT(NOW(), '%Y-%m-20 23:00')");
		record(u, "status, create_time", "2, DATE_FORMAT(NOW(), '%Y-%m-21')");
		// Three rows are dated this month, and the last one is one month back.
		record(u, "status, create_time", "1, NOW() - INTERVAL 1 MONTH");
		List<WithdrawCashRecordDto> list = recordService.getAllWithDrawByUserId(u, 1);
		// Status 1 selects three rows, including last month's and leaving out the status-2 row.
		// The nickname comes from atin_user_info through the openid, and the username comes from
		// atin_user.
		assertEquals(3, list.size());
		assertEquals("小王", list.get(0).getNickname());
		assertEquals("wu", list.get(0).getUsername());
		// Only two of the three rows dated this month are expected from the current-month list.
		assertEquals(2, recordService.findcurrentMonthWithdrawRecordList(u).size());
		assertEquals(Integer.valueOf(u), recordService.findUserWithdrawCashBankInfoByUserId(u).getUserId());
	}
}
