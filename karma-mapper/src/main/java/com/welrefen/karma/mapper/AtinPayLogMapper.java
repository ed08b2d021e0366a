/*
 * Has no methods of its own, so pay log rows use only BaseMapper's id operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinPayLog;

public interface AtinPayLogMapper extends BaseMapper<AtinPayLog> {
}
