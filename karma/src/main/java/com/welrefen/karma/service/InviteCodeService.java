/*
 * Adds a bulk generation call that takes a count, and a fetch of a single invite code.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinInviteCode;

public interface InviteCodeService extends BaseService<AtinInviteCode>{

	public int insertGeneration(Integer number);

	public AtinInviteCode findOneInvitCode();

}
