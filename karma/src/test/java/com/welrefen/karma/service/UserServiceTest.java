/*
 * Tests UserService against the test database prepared by ContextTestBase. They cover lookups by
 * openid, mobile and invite code, login checks, the cookie round trip, and searches limited to an
 * agency. They also cover role-based paging and organisation lists, manager creation, status
 * changes, permission merging and the message-counter reset. Several tests first delete rows left
 * by earlier runs so that lookups match exactly one row. The organization() fixture builds a small
 * company tree that the paging and organisation tests read by array index.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinModule;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.dto.OrganizationDto;
import com.welrefen.karma.service.exception.ServiceException;
import com.welrefen.karma.util.SysUserPermissionHolder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UserServiceTest extends ContextTestBase {

	@Autowired
	private UserService userService;

	/**
	 * Nickname and mobile are pasted into the SQL text, so they must not contain single quotes.
	 * Every user made here has status 1.
	 */
	private int user(String nickname, String mobile) {
		return insert("INSERT INTO atin_user (nickname, mobile, status) VALUES ('" + nickname + "', '" + mobile + "', 1)");
	}

	/** A user with one role row; returns the user's id. */
	private int member(int role, int parent, int agency) {
		int id = user("m", "");
		sql("INSERT INTO atin_user_roles (user_id, role_id, parent_id, agency_id) VALUES (" + id + "," + role + "," + parent + "," + agency + ")");
		return id;
	}

	/**
	 * Keeps list order, so assertions on the result also check ordering. Any element that is
	 * neither AtinUser nor OrganizationDto fails the cast.
	 */
	private static List<Integer> ids(List<?> items) {
		return items.stream().map(o -> o instanceof AtinUser ? ((AtinUser) o).getId() : ((OrganizationDto) o).getId()).collect(Collectors.toList());
	}

	@Test
	public void lookupsAndBaseOperations() {
		// Clears rows from earlier runs, so each openid and mobile lookup below finds only this
		// user.
		sql("DELETE FROM atin_user WHERE openid = 'op-look' OR mobile = '13900000301'", "DELETE FROM atin_user_info WHERE openid = 'op-look'");
		int id = insert("INSERT INTO atin_user (username, nickname, mobile, openid, invit_code) VALUES ('look', 'lookup-nick', '13900000301', 'op-look', 'INV-look')");
		int infoId = insert("INSERT INTO atin_user_info (openid, nickname) VALUES ('op-look', 'info')");
		assertEquals(id, (int) userService.findOneByOpenId("op-look").getId());
		assertEquals(id, (int) userService.getUserByOpenId("op-look").getId());
		assertEquals(id, (int) userService.findUserIdByOpenId("op-look"));
		assertEquals(id, (int) userService.findUserByMobile("13900000301"));
		assertEquals("look", userService.findOneByMobile("13900000301").getUsername());
		assertEquals("13900000301", userService.findOneByLoginName("look").getMobile());
		assertEquals(id, (int) userService.findOneByInvitCode("INV-look").getId());
		// "kup-ni" sits in the middle of "lookup-nick", so the nickname search must match
		// substrings.
		assertEquals(Arrays.asList(id), ids(userService.obscureSelectByNickName("kup-ni")));
		assertTrue(ids(userService.findAll()).contains(id));
		assertEquals(infoId, (int) userService.findUserInfoById("op-look").getId());
		assertNull(userService.findUserIdByOpenId("op-none"));

		// Create, update, read and delete round trip. insert must fill u's id, because update,
		// getByID and delete all use it.
		AtinUser u = new AtinUser();
		u.setUsername("crud");
		userService.insert(u);
		u.setNickname("changed");
		userService.update(u);
		assertEquals("changed", userService.getByID(u.getId()).getNickname());
		userService.delete(u.getId());
		assertNull(userService.getByID(u.getId()));
	}

	@Test
	public void login() {
		// Removes earlier runs' users so the usernames below are unique.
		sql("DELETE FROM atin_user WHERE username IN ('login-ok', 'login-off', 'login-none')");
		int id = insert("INSERT INTO atin_user (username, password, status) VALUES ('login-ok', 'ABC123', 1)");
		sql("INSERT INTO atin_user (username, password, status) VALUES ('login-off', 'pw', 2)");
		// Stored "ABC123" accepts "abc123", so the test expects the password check to ignore case.
		assertEquals(id, (int) userService.login("login-ok", "abc123"));
		// An empty username and a null password are rejected with IllegalArgumentException. An
		// unknown user and a wrong password give ServiceException.
		fails(IllegalArgumentException.class, "用户名为空", () -> userService.login("", "pw"));
		fails(IllegalArgumentException.class, "密码为空", () -> userService.login("login-ok", null));
		fails(ServiceException.class, "用户不存在", () -> userService.login("login-none", "pw"));
		fails(ServiceException.class, "密码错误", () -> userService.login("login-ok", "abc"));
		// "PW" matches the stored "pw", so the password passes. The expected failure is therefore
		// the one raised for status 2.
		fails(ServiceException.class, "用户名已停用", () -> userService.login("login-off", "PW"));
	}

	@Test
	public void cookieRoundTrip() {
		AtinUser u = new AtinUser();
		u.setId(7);
		u.setUsername("cookie");
		u.setAmountBalance(new BigDecimal("1.50"));
		// BigDecimal.equals compares scale, so the balance must come back as 1.50, not 1.5.
		AtinUser back = userService.parseFromCookieValue(userService.parseToCookieValue(u));
		assertEquals(Integer.valueOf(7), back.getId());
		assertEquals("cookie", back.getUsername());
		assertEquals(new BigDecimal("1.50"), back.getAmountBalance());
		// Null serialises to an empty string, and an empty string parses back to null.
		assertEquals("", userService.parseToCookieValue(null));
		assertNull(userService.parseFromCookieValue(""));
	}

	@Test
	public void obsureByNameOrPhone() {
		int agency = insert("INSERT INTO atin_agency (agency_name) VALUES ('obs')");
		// a1 is linked to the agency through atin_user_agency. a2 (role 5) and a3 (role 4) are
		// linked through role rows that carry the agency id.
		int a1 = user("zhang-obs", "13700000001"), a2 = member(5, 0, agency), a3 = member(4, 0, agency);
		// The last insert links a same-named user to agency + 1000000, an agency the search must
		// ignore.
		sql("UPDATE atin_user SET nickname = 'zhang-obs', mobile = '13700000002' WHERE id IN (" + a2 + "," + a3 + ")",
				"INSERT INTO atin_user_agency (agency_id, user_id) VALUES (" + agency + "," + a1 + ")",
				"INSERT INTO atin_user_agency (agency_id, user_id) VALUES (" + (agency + 1000000) + "," + user("zhang-obs", "1") + ")");
		// The name search returns a1 and a2 in that order. It leaves out a3, with role 4, and the
		// user of the other agency.
		assertEquals(Arrays.asList(a1, a2), ids(userService.obsureByNameOrPhone("hang-ob", false, agency)));
		// A phone search with "00002" matches the mobile shared by a2 and a3, yet only a2 is
		// returned.
		assertEquals(Arrays.asList(a2), ids(userService.obsureByNameOrPhone("00002", true, agency)));
		for (int i = 0; i < 4; i++) {
			sql("INSERT INTO atin_user_agency (agency_id, user_id) VALUES (" + agency + "," + user("zhang-obs", "") + ")");
		}
		// Six users now match "zhang" (a1, a2 and these four), but only four are expected back.
		// The search therefore returns at most four rows.
		assertEquals(4, userService.obsureByNameOrPhone("zhang", false, agency).size());
	}

	/** company, its agency, and admins of roles 1, 2 and 3 with a role-2 user and an agent under them. */
	private int[] organization() {
		// Deletes every top-level role row, so the paging below sees only this fixture's admins.
		sql("DELETE FROM atin_user_roles WHERE parent_id = 0");
		int company = insert("INSERT INTO atin_company (company_name) VALUES ('org')");
		int agency = insert("INSERT INTO atin_agency (agency_name, company_id) VALUES ('org-shop', " + company + ")");
		// Indexes: 0 company, 1 agency, 2 role-1 admin, 3 role-2 user of the company, 4 role-2
		// user of another company id, 5 role-3 admin and 6 role-5 agent, both under the company at
		// the agency.
		return new int[] { company, agency, member(1, 0, 0), member(2, 0, company), member(2, 0, company + 1),
				member(3, company, agency), member(5, company, agency) };
	}

	/**
	 * Only the id is set on the user passed in. The query always asks for page 1.
	 */
	private Page<AtinUser> page(int admin, int size) {
		AtinUser u = new AtinUser();
		u.setId(admin);
		return userService.queryUserDtoList(u, 1, size);
	}

	@Test
	public void queryUserDtoList() {
		int[] o = organization();
		// The role-1 admin sees the two role-2 users, o[3] and o[4]. With page size 1 that gives 2
		// pages, and o[3] comes first.
		Page<AtinUser> page = page(o[2], 1);
		assertEquals(2, page.getTotalRecord());
		assertEquals(2, page.getTotalPage());
		assertEquals(Arrays.asList(o[3]), ids(page.getResults()));
		// The role-2 user sees the rows whose parent is its company. The role-3 admin sees only
		// the agent.
		assertEquals(Arrays.asList(o[5], o[6]), ids(page(o[3], 10).getResults()));
		assertEquals(Arrays.asList(o[6]), ids(page(o[5], 10).getResults()));
		// An agent sees nobody. An empty page holds null results, not an empty list.
		page = page(o[6], 10);
		assertEquals(0, page.getTotalRecord());
		assertNull(page.getResults());
	}

	@Test
	public void getOrgnization() {
		int[] o = organization();
		// Role 1 gets every company, so the size equals the company count.
		List<OrganizationDto> all = userService.getOrgnization(1, o[2]);
		assertEquals(num("SELECT COUNT(*) FROM atin_company"), all.size());
		assertTrue(ids(all).contains(o[0]));
		// Role 2 gets the agencies of its own company, and here that is only o[1].
		assertEquals(Arrays.asList(o[1]), ids(userService.getOrgnization(2, o[3])));
		List<OrganizationDto> own = userService.getOrgnization(3, o[5]);
		assertEquals("org-shop", own.get(0).getName());
	}

	/**
	 * Renders each role row as role/parent/agency in insertion order. List.toString gives the form
	 * "[a, b]".
	 */
	private String roleRows(AtinUser u) {
		return jdbc.queryForList("SELECT CONCAT(role_id, '/', parent_id, '/', agency_id) FROM atin_user_roles WHERE user_id = ? ORDER BY id",
				String.class, u.getId()).toString();
	}

	@Test
	public void saveManager() {
		// The LIKE pattern ends in _, one character, so it removes users with the ten mobiles from
		// ...00 to ...09.
		sql("DELETE FROM atin_user WHERE mobile LIKE '1360000000_'");
		int company = insert("INSERT INTO atin_company (company_name) VALUES ('mgr')");
		int agency = insert("INSERT INTO atin_agency (agency_name, company_id) VALUES ('mgr-shop', " + company + ")");
		AtinUser[] u = new AtinUser[4];
		for (int i = 0; i < 4; i++) {
			u[i] = new AtinUser();
			u[i].setMobile("1360000000" + i);
			u[i].setUsername(u[i].getMobile());
			u[i].setPassword(u[i].getMobile());
		}
		// Role 1 at a company gives one row per requested role, with parent 0 and agency set to
		// the company id. The stored user can then log in with its mobile as both username and
		// password.
		assertTrue(userService.saveManager(u[0], company, 1, Arrays.asList(2)));
		assertEquals("[2/0/" + company + "]", roleRows(u[0]));
		assertEquals(u[0].getId(), userService.login("13600000000", "13600000000"));
		// At an agency, each requested role row gets the agency's company as parent and the agency
		// as agency id.
		assertTrue(userService.saveManager(u[1], agency, 3, Arrays.asList(4, 6)));
		assertEquals("[4/" + company + "/" + agency + ", 6/" + company + "/" + agency + "]", roleRows(u[1]));
		assertTrue(userService.saveManager(u[2], agency, 2, Arrays.asList(3)));
		assertEquals("[3/" + company + "/" + agency + "]", roleRows(u[2]));
		u[3].setMobile("13600000001");
		// u[3] reuses u[1]'s mobile. The save is refused, and the count shows that no second user
		// was stored.
		assertFalse(userService.saveManager(u[3], agency, 2, Arrays.asList(3)));
		assertEquals(1, num("SELECT COUNT(*) FROM atin_user WHERE mobile = '13600000001'"));
	}

	@Test
	public void updateUserStatus() {
		int id = member(3, 0, 1);
		sql("INSERT INTO atin_user_roles (user_id, role_id) VALUES (" + id + ", 4)");
		// After the call, the user's status is 0, and so is the status of both of its role rows,
		// the one from member and the extra role-4 row.
		assertTrue(userService.updateUserStatus(id, 3));
		assertEquals(0, (int) userService.getByID(id).getStatus());
		assertEquals(0, num("SELECT COUNT(*) FROM atin_user_roles WHERE status <> 0 AND user_id = " + id));
	}

	@Test
	public void getPermissionHolder() {
		// Removes grants for these role ids left by earlier runs.
		sql("DELETE FROM atin_roles_permission WHERE role_id IN (9001, 9002, 9003)");
		int root = insert("INSERT INTO atin_module (parent) VALUES (0)");
		int child = insert("INSERT INTO atin_module (parent) VALUES (" + root + ")");
		int button = insert("INSERT INTO atin_permission (dom_id) VALUES ('btn-perm')");
		// Role 9001 grants both modules, and role 9002 grants the child again plus one button. The
		// merged holder is expected to list 2 modules and 1 element.
		sql("INSERT INTO atin_roles_permission (role_id, resource, resource_id) VALUES (9001, 'module', " + root + "), (9001, 'module', "
				+ child + "), (9002, 'module', " + child + "), (9002, 'moduleElement', " + button + ")");
		int id = user("perm", "");
		SysUserPermissionHolder holder = userService.getPermissionHolder(id, Arrays.asList(9001, 9002));
		List<AtinModule> modules = holder.getSysModuleList();
		assertEquals(2, modules.size());
		assertEquals(1, holder.getSysModuleElementList().size());
		// The second module is the child, and its parent resolves to the root.
		assertEquals(Integer.valueOf(root), holder.getParentSysModule(modules.get(1)).getId());
		assertTrue(holder.containsSysModuleElement("btn-perm"));
		// A role with no grants gives a holder with an empty module list.
		assertEquals(0, userService.getPermissionHolder(id, Arrays.asList(9003)).getSysModuleList().size());
		// A null id, 0, an unknown user id or an empty role list each return the shared EMPTY
		// holder itself, as assertSame checks.
		assertSame(SysUserPermissionHolder.EMPTY, userService.getPermissionHolder(null, Arrays.asList(9001)));
		assertSame(SysUserPermissionHolder.EMPTY, userService.getPermissionHolder(0, Arrays.asList(9001)));
		assertSame(SysUserPermissionHolder.EMPTY, userService.getPermissionHolder(id + 1000000, Arrays.asList(9001)));
		assertSame(SysUserPermissionHolder.EMPTY, userService.getPermissionHolder(id, Collections.emptyList()));
	}

	@Test
	public void cancelUserSendMsgNum() {
		sql("INSERT INTO atin_user (username, send_msg_num) VALUES ('msg', 3)");
		userService.cancelUserSendMsgNum();
		// The check spans the whole table, so the reset must zero send_msg_num for every user.
		assertEquals(0, num("SELECT COUNT(*) FROM atin_user WHERE send_msg_num <> 0"));
	}
}
