/*
 * Runs the SDK's command-line CSV import twice against the test database and checks both what it
 * prints and what it leaves in the content repository. The setup writes a copy of the shipped
 * connection properties, with the URL's host, port and database name swapped for the test
 * database's, and a copy of the shipped CSV into the test classes' package folder. handle() reads
 * that same properties copy, so the test looks up objects in the database the import wrote to.
 * Each run's output is captured by swapping System.out and System.err, and cleanUp removes the
 * copies and prepares the tables again.
 */
package com.elbedor.portalnode.sdk.cmdline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.TestDatabase;

/**
 * The SDK's command-line CSV import (CsvImportExample) into the content repository of the test database, as its
 * jdbc-handle.properties names it: the shipped csvdata.csv, then a file with a line in error.
 */
public class CsvImportExampleTest {

	/**
	 * The class's own folder in the test classes, found before the shipped files
	 */
	private static final File FOLDER = new File("target/test-classes/com/elbedor/portalnode/sdk/cmdline");

	@BeforeClass
	public static void pointAtTheTestDatabase() throws Exception {
		// Prepares the unprefixed content repository tables before the first run; cleanUp does the
		// same after the last.
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
		// Files.write below throws if the parent folder is missing, so the folder is created
		// first.
		FOLDER.mkdirs();
		// Read and written as ISO 8859-1, the charset Properties.load uses for a stream, so every
		// byte of the shipped file comes through unchanged.
		String handle = new String(Files.readAllBytes(new File("src/main/resources/com/elbedor/portalnode/sdk/cmdline/jdbc-handle.properties").toPath()),
				StandardCharsets.ISO_8859_1);

		// Only the exact text "//localhost:3306/elbedor" is replaced; a shipped URL written any
		// other way is copied as it stands.
		Files.write(new File(FOLDER, "jdbc-handle.properties").toPath(),
				handle.replace("//localhost:3306/elbedor", "//" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME).getBytes(StandardCharsets.ISO_8859_1));
		// REPLACE_EXISTING is needed because Files.copy otherwise throws when the target already
		// exists.
		Files.copy(new File("src/main/resources/com/elbedor/portalnode/sdk/cmdline/csvdata.csv").toPath(), new File(FOLDER, "csvdata.csv").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		new File(FOLDER, "jdbc-handle.properties").delete();
		new File(FOLDER, "csvdata.csv").delete();
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TestDatabase.contentRepositoryTables(""));
	}

	/**
	 * Both streams go into one buffer, so error lines and normal lines stay in the order they were
	 * printed.
	 */
	private static String run() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;

		try (PrintStream capture = new PrintStream(printed, true, "UTF-8")) {
			System.setOut(capture);
			System.setErr(capture);
			CsvImportExample.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Collects each token after "New Id: " in print order; \S+ stops at the first whitespace.
	 */
	private static List<String> ids(String printed) {
		List<String> ids = new ArrayList<String>();
		Matcher m = Pattern.compile("New Id: (\\S+)").matcher(printed);

		while (m.find()) {
			ids.add(m.group(1));
		}
		return ids;
	}

	@Test
	public void importsTheLinesAndDropsARunWithAnError() throws Exception {
		String printed = run();
		List<String> ids = ids(printed);

		assertTrue(printed, printed.contains("Import was successful."));
		// The shipped CSV must give exactly three new objects, and ids.get(2) is the third one
		// printed.
		assertEquals(printed, 3, ids.size());
		ElbedorContentObject bob = ElbedorContentFactory.createContentObject(ids.get(2), PortalConnectorFactory.createWriteableDatasource(handle()));

		// A non-ASCII character in the address must survive the import and come back unchanged.
		assertEquals("M\u00fchlgasse 3", bob.get("address"));

		// a line naming an object that does not exist: the import fails, the objects it created are deleted
		Files.write(new File(FOLDER, "csvdata.csv").toPath(), ("contentid;firstname;surname\n;Carl;Clay\n1001.999999;Ghost;Writer\n").getBytes(StandardCharsets.ISO_8859_1));
		printed = run();
		assertTrue(printed, printed.contains("Import had errors."));
		assertTrue(printed, printed.contains("Error   [3] contentid: Object {1001.999999} does not exist"));
		assertTrue(printed, printed.contains("Deleting new object.."));
		// The second file's first data line creates one object before the third line, counting the
		// header, fails; that object must then be gone.
		assertEquals(printed, 1, ids(printed).size());
		assertEquals(printed, false, ElbedorContentFactory.createContentObject(ids(printed).get(0), PortalConnectorFactory.createWriteableDatasource(handle())).exists());
	}

	/**
	 * Resolved relative to CsvImportExample's package, the same name the setup wrote into the test
	 * classes' folder.
	 */
	private static java.util.Properties handle() throws Exception {
		java.util.Properties properties = new java.util.Properties();

		try (java.io.InputStream in = CsvImportExample.class.getResourceAsStream("jdbc-handle.properties")) {
			properties.load(in);
		}
		return properties;
	}
}
