// Part of the stand-ins for outside code: the settings lookup they share.
package com.welrefen.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A setting: the system property, then karma.properties on the classpath (read once), then the default.
 */
public class StubSettings {

	private static final Properties PROPS = new Properties();

	static {
		try (InputStream in = StubSettings.class.getClassLoader().getResourceAsStream("karma.properties")) {
			if (in != null) {
				PROPS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			// no settings file: the defaults stay
		}
	}

	public static String setting(String key, String def) {
		return System.getProperty(key, PROPS.getProperty(key, def));
	}
}
