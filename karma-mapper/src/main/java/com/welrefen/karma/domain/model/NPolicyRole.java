/*
 * One person on a policy: name, mobile and certificate number. NPolicyRoleMapper returns either
 * the applicant or the insured for a policy id through two separate queries. The bean itself has
 * no field that says which role it holds.
 */
package com.welrefen.karma.domain.model;

public class NPolicyRole {
    private Integer id;
    private String name;
    private String mobile;
    private String certNo;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
}
