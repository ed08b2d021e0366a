/*
 * Groups a list of insurers under a code and an abbreviation, with plain getters and setters and
 * no checks between them.
 */
package com.welrefen.karma.dto;

import java.util.List;

public class InsurerListDto {
	
	private String code;
	
	private String abbreviation;
	
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through the
	 * getter.
	 */
	private List<InsurerDto> insurerList;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<InsurerDto> getInsurerList() {
		return insurerList;
	}

	public void setInsurerList(List<InsurerDto> insurerList) {
		this.insurerList = insurerList;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}



}
