/*
 * Pairs a quote query string with a map of quote price results keyed by string, returned as one
 * result.
 */
package com.welrefen.karma.dto;

import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.util.Map;

public class QuotePriceResultDto {
	
	private String quoteQueryStr;

	/**
	 * The setter stores the caller's map itself, so later changes to that map show here.
	 */
	private Map<String, QuotePriceResDto> resultMap;

	public String getQuoteQueryStr() {
		return quoteQueryStr;
	}

	public void setQuoteQueryStr(String quoteQueryStr) {
		this.quoteQueryStr = quoteQueryStr;
	}

	public Map<String, QuotePriceResDto> getResultMap() {
		return resultMap;
	}

	public void setResultMap(Map<String, QuotePriceResDto> resultMap) {
		this.resultMap = resultMap;
	}
	
}
