/*
 * Empty serializable base type for DTOs, fixing serialVersionUID at 1.
 */
package com.welrefen.karma.dto;

import java.io.Serializable;

public class BaseDto implements Serializable{

	private static final long serialVersionUID = 1L;

}
