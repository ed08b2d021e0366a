/*
 * Holds one coverage entry: an Integer id, a String coverageCode, a name and an Integer
 * assortment, each stored exactly as its setter receives it.
 */
package com.welrefen.karma.domain.model;

public class AtinCoverage {
    private Integer id;
    private String coverageCode;
    private String name;
    private Integer assortment;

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

    public Integer getAssortment() {
        return assortment;
    }

    public void setAssortment(Integer assortment) {
        this.assortment = assortment;
    }

    /**
     * coverageCode is a String kept apart from the numeric id, and it has the same type as the
     * coverageCode fields on the policy and quotation coverage classes.
     */
    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }
}
