/*
 * Reads one quotation's coverage rows by quotation id, and writes many rows in one batch insert
 * whose int result is the row count.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinQuotationCoverage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinQuotationCoverageMapper extends BaseMapper<AtinQuotationCoverage> {
    List<AtinQuotationCoverage> getQuoteCoverageListByQuoteId(Integer quotationId);

    int batchInsert(@Param("list") List<AtinQuotationCoverage> list);
}
