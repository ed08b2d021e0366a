package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinInsurer;

import java.util.List;

/**
 * Read when the context starts, to fill ServiceCache.
 */
public interface AtinInsurerMapper {
    List<AtinInsurer> getAll();
}
