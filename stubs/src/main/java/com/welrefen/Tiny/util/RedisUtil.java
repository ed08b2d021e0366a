// Stands in for outside code: the Tiny utility library's RedisUtil.
package com.welrefen.Tiny.util;

import static com.welrefen.stubs.StubSettings.setting;

import com.alibaba.fastjson.JSON;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Values are kept as JSON under "region:key" in the Redis that the settings redis.host and
 * redis.port name (system property, then karma.properties; 127.0.0.1:6379 by default).
 */
public class RedisUtil {

	private static JedisPool pool;

	private static synchronized JedisPool pool() {
		if (pool == null) {
			pool = new JedisPool(setting("redis.host", "127.0.0.1"),
					Integer.parseInt(setting("redis.port", "6379")));
		}
		return pool;
	}

	public static void put(String region, String key, Object value) {
		try (Jedis jedis = pool().getResource()) {
			jedis.set(region + ":" + key, JSON.toJSONString(value));
		}
	}

	/** Null when nothing is kept under the key. */
	public static <T> T get(String region, String key, Class<T> type) {
		try (Jedis jedis = pool().getResource()) {
			String json = jedis.get(region + ":" + key);
			return json == null ? null : JSON.parseObject(json, type);
		}
	}
}
