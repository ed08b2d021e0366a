/*
 * Holds one rakeback rate setting: an id and a BigDecimal rate. AtinRakebackRateConfigMapper loads
 * it by an isAccess value.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinRakebackRateConfig {
    private Integer id;
    private BigDecimal vciRate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getVciRate() {
        return vciRate;
    }

    public void setVciRate(BigDecimal vciRate) {
        this.vciRate = vciRate;
    }
}
