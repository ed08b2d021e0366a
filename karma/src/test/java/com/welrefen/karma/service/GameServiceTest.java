/*
 * Registers two names through GameService and sets a score on the second one by name. It then
 * checks that the name list has both rows and that the score list puts the scored name first, with
 * its score.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;

import com.welrefen.karma.domain.model.Game;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GameServiceTest extends ContextTestBase {

	@Autowired
	private GameService gameService;

	@Test
	public void registerScoreAndList() {
		// Emptying the table first keeps the count of two true on every run.
		sql("DELETE FROM game");
		gameService.insertName("alice");
		gameService.insertName("bob");
		Game game = new Game();
		game.setName("bob");
		game.setScore(42);
		gameService.updateScoreByName(game);
		List<Game> names = gameService.selectName();
		assertEquals(2, names.size());
		List<Game> scores = gameService.selectScore();
		assertEquals("bob", scores.get(0).getName());
		assertEquals(Integer.valueOf(42), scores.get(0).getScore());
	}
}
