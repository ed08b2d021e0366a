// Stands in for outside code: the Tiny library's AIConstants.
package com.welrefen.Tiny.constant;

public class AIConstants {

	/** Insurer codes, as the insurer table holds them. */
	public enum InsuCom {
		INSURE_HA("I00019");

		private final String value;

		InsuCom(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
