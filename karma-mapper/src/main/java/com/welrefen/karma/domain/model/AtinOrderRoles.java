/*
 * Collects the parties on an order in one flat record: an applicant, an insured person and an
 * owner, each with a name, a certificate number and a certificate type. The applicant and the
 * insured also carry a mobile and an email, and the record holds an openid and a nickname. Every
 * field except the Integer id is a String, and each accessor stores or returns the value as given,
 * with no format check on mobile, email or certificate values.
 */
package com.welrefen.karma.domain.model;

public class AtinOrderRoles {
    private Integer id;
    /**
     * openid and nickname stand beside the applicant, insured and owner groups and are set on
     * their own.
     */
    private String openid;
    private String nickname;
    private String applicantName;
    private String applicantMobile;
    /**
     * Certificate numbers are held as Strings, so leading zeros and letters survive as given.
     */
    private String applicantCertNo;
    /**
     * The certificate type is a free String paired with applicantCertNo. The class neither ties
     * the two together nor limits the allowed types.
     */
    private String applicantCertType;
    private String applicantEmail;
    /**
     * The insured group repeats the applicant group's five fields, so copying an applicant into
     * the insured slot takes five separate setter calls.
     */
    private String insuredName;
    private String insuredMobile;
    private String insuredCertNo;
    private String insuredCertType;
    private String insuredEmail;
    /**
     * The owner group has only a name, a certificate number and a certificate type, with no mobile
     * or email field.
     */
    private String ownerName;
    private String ownerCertNo;
    private String ownerCertType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public String getApplicantCertNo() {
        return applicantCertNo;
    }

    public void setApplicantCertNo(String applicantCertNo) {
        this.applicantCertNo = applicantCertNo;
    }

    public String getApplicantCertType() {
        return applicantCertType;
    }

    public void setApplicantCertType(String applicantCertType) {
        this.applicantCertType = applicantCertType;
    }

    public String getApplicantEmail() {
        return applicantEmail;
    }

    public void setApplicantEmail(String applicantEmail) {
        this.applicantEmail = applicantEmail;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public String getInsuredCertType() {
        return insuredCertType;
    }

    public void setInsuredCertType(String insuredCertType) {
        this.insuredCertType = insuredCertType;
    }

    public String getInsuredEmail() {
        return insuredEmail;
    }

    public void setInsuredEmail(String insuredEmail) {
        this.insuredEmail = insuredEmail;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCertNo() {
        return ownerCertNo;
    }

    public void setOwnerCertNo(String ownerCertNo) {
        this.ownerCertNo = ownerCertNo;
    }

    public String getOwnerCertType() {
        return ownerCertType;
    }

    public void setOwnerCertType(String ownerCertType) {
        this.ownerCertType = ownerCertType;
    }
}
