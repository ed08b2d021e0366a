/*
 * Adds a lookup of a single quotation by its quote number string.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinQuotation;

public interface AtinQuotationMapper extends BaseMapper<AtinQuotation> {
    AtinQuotation getQuotationByQuoteNo(String quoteNo);
}
