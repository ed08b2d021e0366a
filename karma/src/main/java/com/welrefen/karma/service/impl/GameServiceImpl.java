/*
 * Implements the game service as a Spring bean by passing each call unchanged to the injected
 * GameMapper and returning its results; it keeps no other state and adds no checks.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.karma.domain.model.Game;
import com.welrefen.karma.mapper.GameMapper;
import com.welrefen.karma.service.GameService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GameServiceImpl implements GameService {

    /**
     * Spring fills this by field injection; setGameMapper can replace it, and every call fails if
     * it is left unset.
     */
    @Autowired
    private GameMapper gameMapper;

    @Override
    public void insertName(String name) {
        gameMapper.insertName(name);
    }

    @Override
    public void updateScoreByName(Game game) {
        gameMapper.updateScoreByName(game);
    }

    @Override
    public List<Game> selectName() {
        List<Game> list = gameMapper.selectName();
        return list;
    }

    @Override
    public List<Game> selectScore() {
        return gameMapper.selectScore();
    }

    public GameMapper getGameMapper() {
        return gameMapper;
    }

    public void setGameMapper(GameMapper gameMapper) {
        this.gameMapper = gameMapper;
    }
}
