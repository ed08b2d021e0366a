// Stands in for outside code: a local stand-in for the remote alpaca policy-cancel server.
package com.welrefen.alpaca.standin;

import com.welrefen.alpaca.api.InsureCancelService;
import com.welrefen.alpaca.model.InsureCancelReqDto;
import com.welrefen.alpaca.model.InsureCancelResDto;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Cancels each policy number once; the cancelled numbers are kept in memory. */
public class InsureCancelServiceStandIn implements InsureCancelService {

	private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

	@Override
	public InsureCancelResDto insureCancel(InsureCancelReqDto req) {
		InsureCancelResDto res = new InsureCancelResDto();
		String policyNo = req.getPolicyNo();
		res.setPolicyNo(policyNo);
		if (policyNo == null || policyNo.trim().isEmpty()) {
			res.setErrCode(1);
			res.setErrMsg("保单号为空");
		} else if (!cancelled.add(policyNo)) {
			res.setErrCode(2);
			res.setErrMsg("保单" + policyNo + "已撤销");
		} else {
			res.setErrCode(0);
			res.setErrMsg("撤单成功");
		}
		return res;
	}
}
