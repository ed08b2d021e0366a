package com.welrefen.karma.mapper;

/**
 * Autowired by NormalPolicyManageServiceImpl; no method is called on it.
 */
public interface NProductMapper {
}
