/*
 * Checks that UserRolesService keeps one user's role rows in atin_user_roles. The first test runs
 * the single-row calls, and the second checks how doUpdateUserRoles rewrites rows for different
 * role ids. Each test creates its own user through the inherited insert helper and uses the
 * returned id for every service call.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrefen.karma.domain.model.AtinUserRoles;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UserRolesServiceTest extends ContextTestBase {

	@Autowired
	private UserRolesService userRolesService;

	@Test
	public void insertUpdateAndFind() {
		int u = insert("INSERT INTO atin_user (username) VALUES ('r1')");
		// A user with no role row yet must give null, not an empty object.
		assertNull(userRolesService.findByUserIdAndRoleId(u));
		// The insert and the update each report one affected row. The read-backs below then see
		// role 5, not the 4 that was first inserted.
		assertEquals(1, userRolesService.insertUserRoles(u, 4));
		assertEquals(1, userRolesService.updateUserRoles(u, 5));
		assertEquals(Integer.valueOf(5), userRolesService.selectRoleIdByUserId(u));
		assertEquals(Integer.valueOf(u), userRolesService.findByUserId(u).getUserId());
		assertEquals(Integer.valueOf(5), userRolesService.findByUserIdAndRoleId(u).getRoleId());
		assertEquals(1, userRolesService.queryListByUserId(u).size());
	}

	/** Role 3 stops the earlier rows and adds one per role id; another role moves the row to the agency. */
	@Test
	public void doUpdateUserRoles() {
		int u = insert("INSERT INTO atin_user (username) VALUES ('r2')");
		sql("INSERT INTO atin_user_roles (user_id, role_id, agency_id, parent_id) VALUES (" + u + ", 4, 7, 2)");
		// With role 2 and agency 8, the existing role-4 row is expected to be moved to agency 8
		// rather than get a new row beside it.
		userRolesService.doUpdateUserRoles(u, 2, null, 8);
		assertEquals(Integer.valueOf(8), userRolesService.findByUserId(u).getAgencyId());
		// With role 3 and role ids [6, 9], two new rows are expected in list order. The second row
		// keeps agency 8 from the earlier call, which the test reads back.
		userRolesService.doUpdateUserRoles(u, 3, Arrays.asList(6, 9), null);
		List<AtinUserRoles> rows = userRolesService.queryListByUserId(u);
		assertEquals(2, rows.size());
		assertEquals(Integer.valueOf(6), rows.get(0).getRoleId());
		assertEquals(Integer.valueOf(9), rows.get(1).getRoleId());
		assertEquals(Integer.valueOf(8), rows.get(1).getAgencyId());
		// The original role-4 row is still stored but with status 0. The size of 2 above therefore
		// shows that queryListByUserId leaves it out.
		assertEquals(0, num("SELECT status FROM atin_user_roles WHERE role_id = 4 AND user_id = " + u));
	}
}
