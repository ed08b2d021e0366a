package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinCoverage;

import java.util.List;

/**
 * Read when the context starts, to fill ServiceCache.
 */
public interface AtinCoverageMapper {
    List<AtinCoverage> getAll();
}
