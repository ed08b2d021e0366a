/*
 * Declares Game data access: a name insert, an update taking a Game, and two list queries.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.Game;

import java.util.List;

public interface GameMapper {
    void insertName(String name);

    void updateScoreByName(Game game);

    List<Game> selectName();

    List<Game> selectScore();
}
