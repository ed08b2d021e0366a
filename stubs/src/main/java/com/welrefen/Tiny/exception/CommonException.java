// Stands in for outside code: the Tiny library's CommonException.
package com.welrefen.Tiny.exception;

/** Unchecked, with an error code beside the message. */
public class CommonException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int code;

	public CommonException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
