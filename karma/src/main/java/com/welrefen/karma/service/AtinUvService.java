/*
 * Adds an insertAtinUv method, returning an int, beside the inherited insert.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUv;

public interface AtinUvService extends BaseService<AtinUv>{
    public int insertAtinUv(AtinUv atinUv);
}
