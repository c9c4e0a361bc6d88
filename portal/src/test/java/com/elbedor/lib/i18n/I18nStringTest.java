/*
 * Builds a German Language whose dictionary is a ReloadableProperties over a custom file, with a
 * second ReloadableProperties over a base file as its fallback; each file is watched by a
 * FileWatchDog. The first test resolves I18nStringImpl through a LanguageProvider and checks the
 * lookup order: custom file, then base file, then the key itself. It also checks that a rewritten
 * file is picked up. The second test covers $name parameters with a fixed language and with a null
 * provider.
 */
package com.elbedor.lib.i18n;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.lib.util.FileWatchDog;

/**
 * Tests the translation of i18n strings through the dictionaries the portal builds for a language:
 * the dictionary of the configuration path over the one of the web application.
 */
public class I18nStringTest {

	/**
	 * Gives each test a fresh directory, which JUnit removes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a one-entry properties file, then sets its modification time explicitly so that later
	 * rewrites can be given a distinct, later time.
	 */
	private void write(File file, String key, String value, long modified) throws IOException {
		Properties p = new Properties();
		p.setProperty(key, value);
		OutputStream out = new FileOutputStream(file);
		p.store(out, null);
		out.close();
		file.setLastModified(modified);
	}

	@Test
	public void lookupFallsBackFromCustomToBaseDictionaryToKey() throws IOException {
		File custom = new File(folder.getRoot(), "portal.de.property");
		File base = folder.newFile("base.de.property");
		write(custom, "save", "Sichern", 1000000000000L);
		write(base, "cancel", "Abbrechen", 1000000000000L);
		// The custom dictionary is searched first; the base dictionary passed to its constructor
		// is used as the fallback.
		final Language german = new Language("de", Locale.GERMAN, new ReloadableProperties(new FileWatchDog(custom),
				new ReloadableProperties(new FileWatchDog(base))));
		LanguageProvider provider = new LanguageProvider() {
			public Language getLanguage() {
				return german;
			}
		};

		assertEquals("Sichern", new I18nStringImpl("save", provider).toString());
		assertEquals("Abbrechen", new I18nStringImpl("cancel", provider).toString());
		// A key found in neither dictionary is returned unchanged.
		assertEquals("untranslated", new I18nStringImpl("untranslated", provider).toString());

		// a changed dictionary file is read again
		write(custom, "save", "Speichern", 1000000100000L);
		// The new time is 100000 ms after the first write, and the test expects the new text on
		// the next lookup.
		assertEquals("Speichern", new I18nStringImpl("save", provider).toString());
	}

	@Test
	public void parametersAndFixedLanguage() {
		Properties dictionary = new Properties();
		dictionary.setProperty("size limit of $allowedsize exceeded", "Maximal $allowedsize erlaubt");
		Language german = new Language("de", Locale.GERMAN, dictionary);

		I18nString error = new I18nConstantLanguageStringImpl("size limit of $allowedsize exceeded", german);
		error.setParameter("allowedsize", "2 MB");
		assertEquals("Maximal 2 MB erlaubt", error.toString());

		// With no provider there is no dictionary, so the key itself is used, still with
		// $allowedsize replaced.
		I18nString noProvider = new I18nStringImpl("size limit of $allowedsize exceeded", null);
		noProvider.setParameter("allowedsize", "2 MB");
		assertEquals("size limit of 2 MB exceeded", noProvider.toString());
	}
}
