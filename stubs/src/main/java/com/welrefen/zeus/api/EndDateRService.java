// Stands in for outside code: the zeus gateway's last-policy end date interface.
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;

public interface EndDateRService {

	EndDateResDto queryPolicyEndDate(EndDateReqDto endDateReqDto);
}
