// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.quote;

import com.welrefen.zeus.dto.BaseResDto;
import java.util.List;

public class QuotePriceResDto extends BaseResDto {

	private String quoteNo;
	// total: tci + vci + travel tax, fen
	private Integer premium;
	// fen
	private Integer benchmarkPremium;
	// fen
	private Integer tciPremium;
	// fen
	private Integer vciPremium;
	// fen
	private Integer sumTravelTax;
	private List<CoverageDataDto> coverageList;

	public String getQuoteNo() {
		return quoteNo;
	}

	public void setQuoteNo(String quoteNo) {
		this.quoteNo = quoteNo;
	}

	public Integer getPremium() {
		return premium;
	}

	public void setPremium(Integer premium) {
		this.premium = premium;
	}

	public Integer getBenchmarkPremium() {
		return benchmarkPremium;
	}

	public void setBenchmarkPremium(Integer benchmarkPremium) {
		this.benchmarkPremium = benchmarkPremium;
	}

	public Integer getTciPremium() {
		return tciPremium;
	}

	public void setTciPremium(Integer tciPremium) {
		this.tciPremium = tciPremium;
	}

	public Integer getVciPremium() {
		return vciPremium;
	}

	public void setVciPremium(Integer vciPremium) {
		this.vciPremium = vciPremium;
	}

	public Integer getSumTravelTax() {
		return sumTravelTax;
	}

	public void setSumTravelTax(Integer sumTravelTax) {
		this.sumTravelTax = sumTravelTax;
	}

	public List<CoverageDataDto> getCoverageList() {
		return coverageList;
	}

	public void setCoverageList(List<CoverageDataDto> coverageList) {
		this.coverageList = coverageList;
	}
}
