/*
 * Returns one rate config row for an isAccess value; the model has no isAccess field.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinRakebackRateConfig;

public interface AtinRakebackRateConfigMapper extends BaseMapper<AtinRakebackRateConfig> {
    AtinRakebackRateConfig selectRateConfigByIsAccess(Integer isAccess);
}
