/*
 * Holds a policy id and two status strings. NPolicyMapper finds it by policy number and writes
 * both statuses together with updateNPolicyStatus, keyed by that number.
 */
package com.welrefen.karma.domain.model;

public class NPolicy {
    private Integer id;
    private String policyNoStatus;
    /**
     * The second status, written in the same update call as policyNoStatus.
     */
    private String wdPolicyNoStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPolicyNoStatus() {
        return policyNoStatus;
    }

    public void setPolicyNoStatus(String policyNoStatus) {
        this.policyNoStatus = policyNoStatus;
    }

    public String getWdPolicyNoStatus() {
        return wdPolicyNoStatus;
    }

    public void setWdPolicyNoStatus(String wdPolicyNoStatus) {
        this.wdPolicyNoStatus = wdPolicyNoStatus;
    }
}
