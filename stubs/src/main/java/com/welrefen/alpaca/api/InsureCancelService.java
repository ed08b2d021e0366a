// Stands in for outside code: the alpaca policy-cancel interface.
package com.welrefen.alpaca.api;

import com.welrefen.alpaca.model.InsureCancelReqDto;
import com.welrefen.alpaca.model.InsureCancelResDto;

public interface InsureCancelService {

	InsureCancelResDto insureCancel(InsureCancelReqDto insureCancelReqDto);
}
