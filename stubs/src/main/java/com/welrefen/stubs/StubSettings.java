// Part of the stand-ins for outside code: the settings lookup they share.
package com.welrefen.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A setting: the system property, then karma.properties on the classpath, then the default.
 */
public class StubSettings {

	public static String setting(String key, String def) {
		Properties props = new Properties();
		try (InputStream in = StubSettings.class.getClassLoader().getResourceAsStream("karma.properties")) {
			if (in != null) {
				props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			// no settings file: the default stays
		}
		return System.getProperty(key, props.getProperty(key, def));
	}
}
