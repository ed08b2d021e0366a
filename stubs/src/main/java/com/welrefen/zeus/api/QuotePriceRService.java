// Stands in for outside code: the zeus gateway's quote interface.
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

public interface QuotePriceRService {

	QuotePriceResDto quotePrice(QuotePriceReqDto quotePriceReqDto);
}
