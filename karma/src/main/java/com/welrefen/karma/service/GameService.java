/*
 * Declares game operations: register a name, update a score from a Game, and two list queries.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.Game;

import java.util.List;

public interface GameService {
    /**
     * 注册用户列表
     */
    public void insertName(String name);

    /**
     * 更新分数表单
     */
    public void updateScoreByName(Game game);


    public List<Game> selectName();

    public List<Game> selectScore();

}
