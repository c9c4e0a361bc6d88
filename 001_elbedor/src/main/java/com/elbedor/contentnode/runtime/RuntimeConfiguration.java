package com.elbedor.contentnode.runtime;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.impl.GenericObjectPool;

/**
 * The RuntimeConfiguration is an internal class for accessing configuration values
 */
public class RuntimeConfiguration {
    /**
     * Shared mutable instance; whatever callers change through the getter is seen everywhere.
     */
    protected static Properties configurationProperties = new Properties();
    /**
     * The placeholder is resolved from system properties when the class loads, so the property
     * must be set before first use.
     */
    protected final static String PROPERTIES_PATH = "${com.elbedor.portalnode.confpath}/contentnode.properties";
    /**
     * Stays null if the static initializer failed.
     */
    protected static DataSource backendDB;
    
    /**
     * This logger is used to log messages
     */
    protected static NodeLogger logger=NodeLogger.getNodeLogger(RuntimeConfiguration.class);

    // initialize the static settings
    static {
        // Any failure, including a missing file, is only logged, so the class still loads with
        // partial or empty properties and no datasource.
        try {
            // read content node properties
            File configurationFile = new File(StringUtils.resolveSystemProperties(PROPERTIES_PATH));

            if (logger.isDebugEnabled()) {
                logger.debug(
                    "Loading runtime configuration from file {" + configurationFile.getAbsolutePath() + "}");
            }

            // load the properties
            FileInputStream configurationStream = new FileInputStream(configurationFile);
            try {
                configurationProperties.load(configurationStream);
            } finally {
                configurationStream.close();
            }

            // debugging output
            if (logger.isDebugEnabled()) {
                for (Iterator iter = configurationProperties.keySet().iterator(); iter.hasNext();) {
                    String key = iter.next().toString();

                    // never write the database password to the log
                    String value = "contentnode.db.pw".equals(key) ? "***" : configurationProperties.getProperty(key);

                    // Only the password key is masked; every other value goes to the log verbatim.
                    logger.debug(key + " => " + value);
                }
            }

            // initialize the backend database
            initializeDataSource();
        } catch (Exception e) {

            // log exception
            logger.fatal("Error while initializing RuntimeConfiguration", e);
        }
    }

    /**
     * Protected constructor, the configuration is accessed statically
     */
    protected RuntimeConfiguration() {}

    /**
     * Initializes the backend datasource object
     * @throws Exception if the destination of the database cannot be found or the datasource cannot
     * be initialized
     */
    protected static void initializeDataSource() throws Exception {

        // load the JDBC driver
        Class.forName("com.mysql.jdbc.Driver");

        // create a connection pool using the Apache DBCP
        GenericObjectPool connectionPool = new GenericObjectPool(null, 100, GenericObjectPool.WHEN_EXHAUSTED_GROW, -1L, 10);

        // create a connection factory
        ConnectionFactory connectionFactory = null;

        // create a connection factory for the connection pool
        connectionFactory = new DriverManagerConnectionFactory(
                configurationProperties.getProperty("contentnode.db.url"),
                configurationProperties.getProperty("contentnode.db.login"),
                configurationProperties.getProperty("contentnode.db.pw"));

        // the poolable connection factory registers itself as the factory of the pool
        new PoolableConnectionFactory(connectionFactory, connectionPool, null, null, false, true);

        // create the datasource
        backendDB = new PoolingDataSource(connectionPool);
    }

    /**
     * Get the loaded configuration properties
     */
    public final static Properties getConfigurationProperties() {
        return configurationProperties;
    }

    /**
     * Get the backend datasource
     */
    public final static DataSource getBackendDB() {
        // May return null when initialization failed; callers get no exception here.
        return backendDB;
    }
}
