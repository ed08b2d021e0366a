/*
 * Adds a getAll listing of AtinInsurer to the base operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinInsurer;

import java.util.List;

public interface InsurerService extends BaseService<AtinInsurer> {

    public List<AtinInsurer> getAll();
}
