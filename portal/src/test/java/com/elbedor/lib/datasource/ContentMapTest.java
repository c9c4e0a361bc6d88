/*
 * Writes a properties file holding the test database's URL and login and one content map "cr" on
 * handle "nodedb", then loads it through NodeConfigManager. setUp also creates a one-column InnoDB
 * table through a pooled connection. The test checks that the loaded configuration is returned
 * again for the same URL. It then runs insert jobs on the worker of a ThreadedContentMap inside
 * transactions, and counts rows through another pooled connection to see what has been committed.
 * Every connection taken from the configuration goes back through returnConnection.
 */
package com.elbedor.lib.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.etc.AsynchronousJob;
import com.elbedor.lib.etc.ContentMap;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.ThreadedContentMap;

/**
 * A .Node configuration loaded from a properties file, and writing into a content map in a
 * transaction from the background worker of a threaded content map (test database).
 */
public class ContentMapTest {

	private final static String TABLE = "m" + Long.toString(System.nanoTime() % 1000000000L, 36) + "_published";

	private File file;

	private NodeConfig config;

	@Before
	public void setUp() throws Exception {
		TestDatabase.prepare(TABLE);
		// The temporary file is deleted in tearDown, after the configuration is closed.
		file = File.createTempFile("node", ".properties");
		FileWriter writer = new FileWriter(file);
		writer.write("contentnode.db.settings.url=jdbc:mysql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.NAME
				+ "\ncontentnode.db.settings.login=" + TestDatabase.USER + "\ncontentnode.db.settings.pw=" + TestDatabase.PASSWORD
				+ "\ncontentnode.contentmap.cr.handle=nodedb\n");
		writer.close();
		config = NodeConfigManager.loadConfigurationFromURL(file.toURI().toURL().toString(), true);
		Connection conn = config.getConnection("nodedb");
		// InnoDB is needed because its tables support transactions, which the commit and rollback
		// checks depend on.
		conn.createStatement().executeUpdate("CREATE TABLE " + TABLE + " (v INT) ENGINE=InnoDB");
		config.returnConnection(conn);
	}

	@After
	public void tearDown() throws Exception {
		config.close();
		file.delete();
		TestDatabase.prepare(TABLE);
	}

	/**
	 * Uses its own connection from the pool, so it counts only rows committed by the map's
	 * transaction.
	 */
	private int count() throws Exception {
		Connection conn = config.getConnection("nodedb");
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM " + TABLE);
			rs.next();
			return rs.getInt(1);
		} finally {
			config.returnConnection(conn);
		}
	}

	/**
	 * The job inserts through the map's own connection, so the row becomes part of the open
	 * transaction. It closes the statement but not the connection.
	 */
	private static AsynchronousJob insert(final ContentMap map) {
		return new AsynchronousJob() {
			public void process() throws Exception {
				Statement stmt = map.getConnection().createStatement();
				stmt.executeUpdate("INSERT INTO " + TABLE + " (v) VALUES (1)");
				stmt.close();
			}
		};
	}

	@Test
	public void workerJobsCommitOrRollBack() throws Exception {
		assertSame(config, NodeConfigManager.getConfiguration(file.toURI().toURL().toString()));
		assertEquals(Arrays.asList("cr"), config.getContentMapKeys());
		ContentMap configured = config.getContentMaps().iterator().next();
		// The datasource "cr" and the SQL handle "nodedb" are the same handle object.
		assertSame(((CNDatasource) config.getDatasource("cr")).getHandle(), config.getSQLHandle("nodedb", true));

		ThreadedContentMap map = new ThreadedContentMap(1, "cr", (CNWriteableDatasource) config.getDatasource("cr"), false,
				config.getSQLHandle("nodedb", true), true, false, false, false);
		map.startTransaction();
		map.addAsynchronousJob(insert(map));
		map.addAsynchronousJob(insert(map));
		// not visible before the commit
		assertEquals(0, count());
		map.commit();
		// By the time commit returns, both queued inserts are committed.
		assertEquals(2, count());

		// a failing job turns the commit into a rollback of the jobs before it
		map.startTransaction();
		map.addAsynchronousJob(insert(map));
		map.addAsynchronousJob(new AsynchronousJob() {
			public void process() throws Exception {
				throw new Exception("publish failed");
			}
		});
		map.commit();
		// The count stays at 2: the row from the first job is rolled back along with the failing
		// one.
		assertEquals(2, count());

		// one transaction at a time
		configured.startTransaction();
		try {
			configured.startTransaction();
			fail("second transaction started");
		} catch (TransactionException e) {
		}
		// Ends the open transaction before tearDown closes the configuration.
		configured.rollback();
	}
}
