/*
 * Unchecked exception for business-rule failures that carries only a message.
 */
package com.welrefen.karma.service.exception;

/**
 * 业务异常
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
