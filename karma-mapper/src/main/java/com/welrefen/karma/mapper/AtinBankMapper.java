/*
 * Adds a full, unfiltered list of bank rows to the shared id operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinBank;

import java.util.List;

public interface AtinBankMapper extends BaseMapper<AtinBank> {
    List<AtinBank> getAll();
}
