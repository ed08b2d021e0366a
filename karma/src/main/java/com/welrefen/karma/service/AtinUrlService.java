/*
 * Adds a single AtinUrl lookup by URL name to the base operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUrl;

public interface AtinUrlService extends BaseService<AtinUrl> {
    
    AtinUrl selectByUrlName(String urlName);
}
