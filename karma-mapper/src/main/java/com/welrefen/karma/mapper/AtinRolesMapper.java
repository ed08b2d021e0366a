/*
 * Has no methods of its own, so roles use only the shared id operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinRoles;

public interface AtinRolesMapper extends BaseMapper<AtinRoles> {
}
