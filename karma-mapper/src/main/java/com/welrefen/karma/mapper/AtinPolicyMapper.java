/*
 * Finds a policy either by quotation id or by insurer code with license number.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinPolicy;

import org.apache.ibatis.annotations.Param;

public interface AtinPolicyMapper extends BaseMapper<AtinPolicy> {
    /**
     * Takes the quotation id as a String, while AtinVehicleRoles stores it as an Integer.
     */
    AtinPolicy getPolicyByQuotationId(String quotationId);

    AtinPolicy findNewByLicenseNo(@Param("insuCom") String insuCom, @Param("licenseNo") String licenseNo);
}
