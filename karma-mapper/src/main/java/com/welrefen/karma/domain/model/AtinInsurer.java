/*
 * Holds an Integer id, an insurerCode string and an abbreviation string. The plain accessors store
 * and return each value as given, with no validation of codes or lengths.
 */
package com.welrefen.karma.domain.model;

public class AtinInsurer {
    private Integer id;
    private String insurerCode;
    private String abbreviation;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getInsurerCode() {
        return insurerCode;
    }

    public void setInsurerCode(String insurerCode) {
        this.insurerCode = insurerCode;
    }
}
