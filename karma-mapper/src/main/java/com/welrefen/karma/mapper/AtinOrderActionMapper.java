/*
 * Declares nothing of its own, so only BaseMapper's id-keyed insert, select, update and delete
 * apply.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinOrderAction;

public interface AtinOrderActionMapper extends BaseMapper<AtinOrderAction> {
}
