// Stands in for outside code: a local stand-in for the remote zeus last-policy end date server.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.EndDateRService;
import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * Policies are taken to run from one enrol anniversary to the day before the next: the last tci
 * and vci policies end the day before the enrol anniversary that falls today or later (29
 * February counts as 28 February in other years). A request without an enrol date that starts
 * yyyy-MM-dd gets no dates and errCode 1.
 */
public class EndDateRServiceStandIn implements EndDateRService {

	@Override
	public EndDateResDto queryPolicyEndDate(EndDateReqDto req) {
		EndDateResDto res = new EndDateResDto();
		LocalDate enrolled;
		try {
			String enrollDate = req.getEnrollDate() == null ? "" : req.getEnrollDate();
			enrolled = LocalDate.parse(enrollDate.length() > 10 ? enrollDate.substring(0, 10) : enrollDate);
		} catch (DateTimeParseException e) {
			res.setErrCode(1);
			res.setErrMsg("未查询到上年保单止期");
			return res;
		}
		LocalDate today = LocalDate.now();
		LocalDate anniversary = enrolled.withYear(today.getYear());
		if (anniversary.isBefore(today)) {
			anniversary = enrolled.withYear(today.getYear() + 1);
		}
		String end = anniversary.minusDays(1).toString();
		res.setTciLastEndDate(end);
		res.setVciLastEndDate(end);
		res.setErrCode(0);
		res.setErrMsg("成功");
		return res;
	}
}
