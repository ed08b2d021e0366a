// Stands in for outside code: the elephant SMS interface.
package com.welrefen.elephant.api;

import com.welrefen.elephant.model.SendMsgReq;

public interface SendMsgService {

	/** Sends the content to the comma-separated phones; the answer is a JSON text. */
	String SendMsg(SendMsgReq sendMsgReq);
}
