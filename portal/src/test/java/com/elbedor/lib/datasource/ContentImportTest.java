/*
 * Runs the CSV import pluggable action against a content repository datasource whose tables carry
 * a per-run prefix on the test database. setUp drops those tables, loads a datasource section that
 * defines "cr" without versioning, and creates the writeable datasource. tearDown destroys the
 * connector factory's datasources, drops the tables again along with the table a test may leave
 * renamed, and clears DatatypeHelper's attribute type cache. Tests insert attribute type rows
 * directly and clear that cache so the next read sees them. They then check the response's
 * feedback message, its "createdids" and "logmessages" parameters, and the objects read back.
 */
package com.elbedor.lib.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbedor.api.portalnode.action.PluggableActionInvoker;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.portalnode.datasources.DatasourceFactoryLoader;
import com.elbedor.portalnode.datasources.DatasourceXMLHandler;

/**
 * CSV import of content objects through the CSVDataImportAction (as the SDK's example invokes it)
 * into a content repository datasource on the test database.
 */
public class ContentImportTest {

	/**
	 * The prefix has at most six base-36 digits, because the remainder is below 1000000000, and it
	 * changes with the clock, so each run names its tables differently.
	 */
	private final static String PREFIX = "i" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_";

	/**
	 * All seven tables, including the two node version tables, are dropped before and after each
	 * test.
	 */
	private final static String[] TABLES = TestDatabase.contentRepositoryTables(PREFIX);

	private CNWriteableDatasource ds;

	@Before
	public void setUp() throws Exception {
		// Skips the test if the database cannot be reached, and removes tables left over from an
		// earlier run.
		TestDatabase.prepare(TABLES);
		DatasourceFactoryLoader.load(null, DatasourceXMLHandler.loadDataSection(TestDatabase.contentRepositorySection(PREFIX, false)));
		ds = (CNWriteableDatasource) PortalConnectorFactory.createDatasource("cr");
	}

	@After
	public void tearDown() throws Exception {
		PortalConnectorFactory.destroy();
		TestDatabase.prepare(TABLES);
		// The renamed table from attributeTypesAreReadAgainAfterAFailedRead is only left if that
		// test stops between its two renames.
		TestDatabase.prepare(PREFIX + "cat_away");
		// Cleared so the next test does not get attribute types read from tables that have since
		// been dropped.
		DatatypeHelper.clear();
	}

	/**
	 * Lines to skip and the log level go in as strings, and the action checks them: "two" stops
	 * the import, as invalidLinesToSkipStopTheImport shows.
	 */
	private PluggableActionResponse importCsv(String csv, String skipLines, String logLevel) {
		PluggableActionRequest request = PluggableActionInvoker.createRequestObject();
		PluggableActionResponse response = PluggableActionInvoker.createResponseObject();
		request.setParameter("csv", csv);
		request.setParameter("objecttype", "1001");
		request.setParameter("delimiter", "\"");
		request.setParameter("separator", ";");
		request.setParameter("skiplines", skipLines);
		request.setParameter("loglevel", logLevel);
		request.setParameter("datasource", ds);
		PluggableActionInvoker.invokeAction("CSVDataImportAction", request, response);
		return response;
	}

	@Test
	public void importCreatesAndUpdatesObjects() throws Exception {
		// rank is an integer attribute of the object type
		DB.update(ds.getHandle().getDBHandle(), "INSERT INTO " + PREFIX + "contentattributetype (name, attributetype, objecttype) VALUES (?, ?, ?)",
				new Object[] { "rank", 3, 1001 });
		// Without this, "rank" would be missing from the cached attribute types and would not be
		// read as an integer.
		DatatypeHelper.clear();

		// a line to skip, the header, a line with a quoted separator and two values of tag, a line with a rank that is no number
		PluggableActionResponse response = importCsv("exported list\nname;rank;tag;tag\n\"apple; red\";3;a;b\nbanana;x;c;\n", "1", "info");
		// One failing line makes the whole feedback "importfailed", yet the line before it is
		// still created, so exactly one id comes back.
		assertEquals("adminportlet.data.import.importfailed", response.getFeedbackMessage());
		String[] ids = (String[]) response.getParameter("createdids");
		assertEquals(1, ids.length);
		String log = (String) response.getParameter("logmessages");
		assertTrue(log, log.contains("Error   [4] rank: "));
		assertTrue(log, log.contains("Info    [3] Created object {" + ids[0] + "}"));

		ElbedorContentObject apple = ElbedorContentFactory.createContentObject(ids[0], ds);
		assertEquals("apple; red", apple.get("name"));
		assertEquals(3, apple.get("rank"));
		// The two "tag" columns become the two values of one multivalue attribute.
		assertEquals(Arrays.asList("a", "b"), apple.getAttribute("tag").getValues());
		// Banana was not stored, so the repository holds only apple.
		assertEquals(1, ds.getResult().size());

		// a contentid updates the stored object; an unknown one is an error
		response = importCsv("contentid;name\n" + ids[0] + ";apricot\n1001.999999;ghost\n", "", "error");
		assertEquals(0, ((String[]) response.getParameter("createdids")).length);
		// With log level "error", the info line for the update is left out, and each log line ends
		// with CRLF.
		assertEquals("Error   [3] contentid: Object {1001.999999} does not exist\r\n", response.getParameter("logmessages"));
		assertEquals("apricot", ElbedorContentFactory.createContentObject(ids[0], ds).get("name"));
		// Updating through a contentid creates no new object.
		assertEquals(1, ds.getResult().size());
	}

	@Test
	public void attributeTypesAreReadAgainAfterAFailedRead() throws Exception {
		DBHandle handle = ds.getHandle().getDBHandle();
		DB.update(handle, "INSERT INTO " + PREFIX + "contentattributetype (name, attributetype, objecttype) VALUES (?, ?, ?)",
				new Object[] { "rank", 3, 1001 });
		DatatypeHelper.clear();

		// the table cannot be read for a moment
		DB.update(handle, "RENAME TABLE " + PREFIX + "contentattributetype TO " + PREFIX + "cat_away");
		// While the table is missing, the lookup gives null instead of throwing.
		assertNull(DatatypeHelper.getAttributeType(handle, 1001, "rank"));
		DB.update(handle, "RENAME TABLE " + PREFIX + "cat_away TO " + PREFIX + "contentattributetype");
		// The failed read was not cached, so the type is read again once the table is back.
		assertEquals(Integer.valueOf(3), DatatypeHelper.getAttributeType(handle, 1001, "rank"));
	}

	@Test
	public void invalidLinesToSkipStopTheImport() throws Exception {
		PluggableActionResponse response = importCsv("name\napple\n", "two", "info");
		assertEquals("Invalid number of lines to skip {two}", response.getFeedbackMessage());
		// The invalid skip count stops the import before any line is read, so "createdids" is
		// never set.
		assertNull(response.getParameter("createdids"));
		assertFalse(ds.getResult().size() > 0);
	}
}
