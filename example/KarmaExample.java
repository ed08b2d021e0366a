import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.Game;
import com.welrefen.karma.service.GameService;
import com.welrefen.karma.service.UserService;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the context from applicationContext.xml (database from -Djdbc.url, default karma), registers two game players,
 * records a score, lists the scores, adds a user and logs that user in. See the README's "Example" section.
 */
public class KarmaExample {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			GameService games = context.getBean(GameService.class);
			games.insertName("alice");
			games.insertName("bob");
			Game game = new Game();
			game.setName("bob");
			game.setScore(42);
			games.updateScoreByName(game);
			for (Game g : games.selectScore()) {
				System.out.println("score: " + g.getName() + " " + g.getScore());
			}

			UserService users = context.getBean(UserService.class);
			AtinUser user = new AtinUser();
			user.setUsername("demo");
			user.setPassword("Secret");
			user.setNickname("Demo");
			users.insert(user);
			System.out.println("added user: id " + user.getId() + ", username " + user.getUsername());
			System.out.println("login demo/secret: user id " + users.login("demo", "secret"));
		}
	}
}
