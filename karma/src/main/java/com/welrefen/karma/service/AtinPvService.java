/*
 * Adds an insertAtinPv method, returning an int, beside the inherited insert.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinPv;

public interface AtinPvService extends BaseService<AtinPv> {
    public int insertAtinPv(AtinPv AtinPv);
}
