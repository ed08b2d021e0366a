/*
 * Adds two AtinModule calls: a tree lookup by id that returns a String, and a save of a role's
 * permissions from tree elements.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinModule;
import com.welrefen.karma.dto.TreeElementDto;

import java.util.List;

public interface AtinModuleService extends BaseService<AtinModule> {

  String getTree(Integer id);
  
  void insertPermissionsConfig(Integer roleId,List<TreeElementDto> trees);

}
