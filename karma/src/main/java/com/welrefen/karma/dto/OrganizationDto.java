/*
 * Plain holder of a company or store: an integer id and a display name, with no behaviour beyond
 * getters and setters.
 */
package com.welrefen.karma.dto;

/**
 * 组织机构(公司或门店)
 */
public class OrganizationDto extends BaseDto {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
