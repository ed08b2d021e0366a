/*
 * Holds three separate checks: SysUserPermissionHolder's lookups over a module tree and its page
 * elements, ErrorMessageUtil.errorConvert's turning of a support phrase into a phone link, and
 * SmsUtil.getCheckCode's digit codes.
 */
package com.welrefen.karma.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrefen.karma.domain.model.AtinModule;
import com.welrefen.karma.domain.model.AtinPermission;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class UtilTest {

	/**
	 * Builds a module from its id and its parent's id. Parent 0 marks a top-level module here.
	 */
	private static AtinModule module(int id, int parent) {
		AtinModule m = new AtinModule();
		m.setId(id);
		m.setParent(parent);
		return m;
	}

	@Test
	public void permissionHolderLookups() {
		AtinModule root = module(1, 0), child = module(2, 1), other = module(3, 0);
		AtinPermission button = new AtinPermission();
		button.setDomId("btn-save");
		SysUserPermissionHolder holder = new SysUserPermissionHolder();
		holder.setSysModuleList(Arrays.asList(root, child, other));
		holder.setSysModuleElementList(Arrays.asList(button));

		// The parent is the module whose id equals child's parent id. For root, whose parent is 0,
		// no module matches, so the result is null.
		assertSame(root, holder.getParentSysModule(child));
		assertNull(holder.getParentSysModule(root));
		// The submodules are those whose parent id equals root's id, so other is excluded.
		assertEquals(Arrays.asList(child), holder.getSubSysModuleList(root));
		assertTrue(holder.containsSysModuleElement("btn-save"));
		assertFalse(holder.containsSysModuleElement("btn-delete"));
		// A blank id matches no element.
		assertFalse(holder.containsSysModuleElement(" "));
		// EMPTY answers every lookup with null or an empty list.
		assertNull(SysUserPermissionHolder.EMPTY.getParentSysModule(child));
		assertTrue(SysUserPermissionHolder.EMPTY.getSubSysModuleList(root).isEmpty());
	}

	@Test
	public void errorConvert() {
		// Text containing "请联系客服" gets that phrase wrapped in a tel: link; other text and null
		// both give "".
		assertEquals("失败,<a href='tel:010-12345678'>请联系客服</a>", ErrorMessageUtil.errorConvert("失败,请联系客服"));
		assertEquals("", ErrorMessageUtil.errorConvert("失败"));
		assertEquals("", ErrorMessageUtil.errorConvert(null));
	}

	@Test
	public void checkCode() {
		String code = SmsUtil.getCheckCode(6);
		// Codes use only the digits 1–9, never 0.
		assertTrue(code.matches("[1-9]{6}"));
		// split("") yields single characters, so a set of size 6 shows that no digit repeats.
		assertEquals(6, new HashSet<>(Arrays.asList(code.split(""))).size());
		assertEquals(4, SmsUtil.getCheckCode(4).length());
		// Length 5 gives "", while lengths 4 and 6 give full codes.
		assertEquals("", SmsUtil.getCheckCode(5));
	}
}
