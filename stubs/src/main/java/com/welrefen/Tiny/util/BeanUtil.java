// Stands in for outside code: the Tiny utility library's BeanUtil.
package com.welrefen.Tiny.util;

import org.springframework.beans.BeanUtils;

public class BeanUtil {

	/** Copies every same-named property whose type is assignable, nulls included. */
	public static void quickCopy(Object source, Object target) {
		BeanUtils.copyProperties(source, target);
	}
}
