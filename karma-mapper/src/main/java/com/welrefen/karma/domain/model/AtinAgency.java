/*
 * Holds one agency record as three mutable properties, an id, an agencyName and a companyId, each
 * read and written through its own getter and setter with no checks.
 */
package com.welrefen.karma.domain.model;

public class AtinAgency {
    private Integer id;
    private String agencyName;
    private Integer companyId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
}
