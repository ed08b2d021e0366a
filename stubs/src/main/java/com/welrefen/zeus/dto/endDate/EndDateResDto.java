// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.endDate;

import com.welrefen.zeus.dto.BaseResDto;

public class EndDateResDto extends BaseResDto {

	// 上年交强险止期 yyyy-MM-dd
	private String tciLastEndDate;
	// 上年商业险止期 yyyy-MM-dd
	private String vciLastEndDate;

	public String getTciLastEndDate() {
		return tciLastEndDate;
	}

	public void setTciLastEndDate(String tciLastEndDate) {
		this.tciLastEndDate = tciLastEndDate;
	}

	public String getVciLastEndDate() {
		return vciLastEndDate;
	}

	public void setVciLastEndDate(String vciLastEndDate) {
		this.vciLastEndDate = vciLastEndDate;
	}
}
