package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welrefen.karma.service.common.ServiceCache;

import java.sql.Statement;

import javax.sql.DataSource;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs a test through the application's own context on the test database (karma_test, made by test.sh).
 * Tests insert the rows they need with sql(...) and insert(...), and read them back with num(...).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ContextTestBase {

	@Autowired
	protected ServiceCache serviceCache;

	protected JdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/** Runs statements in order, e.g. deletes then inserts. */
	protected void sql(String... statements) {
		for (String statement : statements) {
			jdbc.update(statement);
		}
	}

	/** Inserts one row and returns its generated id. */
	protected int insert(String statement) {
		GeneratedKeyHolder keys = new GeneratedKeyHolder();
		jdbc.update(c -> c.prepareStatement(statement, Statement.RETURN_GENERATED_KEYS), keys);
		return keys.getKey().intValue();
	}

	/** The one number a query gives, e.g. a COUNT(*). */
	protected int num(String query) {
		return jdbc.queryForObject(query, Integer.class);
	}

	/** The call must throw exactly this type with this message. */
	protected static void fails(Class<?> type, String message, Runnable call) {
		try {
			call.run();
			fail("no refusal: " + message);
		} catch (RuntimeException e) {
			assertEquals(type, e.getClass());
			assertEquals(message, e.getMessage());
		}
	}
}
