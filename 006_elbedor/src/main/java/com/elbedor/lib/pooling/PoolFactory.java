package com.elbedor.lib.pooling;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

import org.apache.commons.pool.KeyedObjectPoolFactory;
import org.apache.commons.pool.impl.GenericKeyedObjectPool;
import org.apache.commons.pool.impl.GenericKeyedObjectPoolFactory;

import com.elbedor.api.lib.etc.ObjectTransformer;

/**
 * Creates commons-pool pool factories from settings. The settings are lines name=value (or
 * separated by ';') naming the pool settings maxActive, maxIdle, minIdle, maxTotal, maxWait,
 * testOnBorrow, testOnReturn, timeBetweenEvictionRunsMillis and minEvictableIdleTimeMillis.
 */
public final class PoolFactory {

	private PoolFactory() {}

	/**
	 * @param settings pool settings (null or empty for the defaults)
	 * @return factory of keyed pools with the settings (the objects come from the factory set on
	 *         the created pool)
	 */
	public static KeyedObjectPoolFactory getKeyedObjectPoolFactory(String settings) {
		Properties p = new Properties();
		if (settings != null) {
			try {
				p.load(new StringReader(settings.replace(';', '\n')));
			} catch (IOException e) {
				// cannot happen when reading a string
			}
		}
		GenericKeyedObjectPool.Config config = new GenericKeyedObjectPool.Config();
		config.maxActive = ObjectTransformer.getInt(p.getProperty("maxActive"), config.maxActive);
		config.maxIdle = ObjectTransformer.getInt(p.getProperty("maxIdle"), config.maxIdle);
		config.minIdle = ObjectTransformer.getInt(p.getProperty("minIdle"), config.minIdle);
		config.maxTotal = ObjectTransformer.getInt(p.getProperty("maxTotal"), config.maxTotal);
		config.maxWait = ObjectTransformer.getLong(p.getProperty("maxWait"), config.maxWait);
		config.testOnBorrow = ObjectTransformer.getBoolean(p.getProperty("testOnBorrow"), config.testOnBorrow);
		config.testOnReturn = ObjectTransformer.getBoolean(p.getProperty("testOnReturn"), config.testOnReturn);
		config.timeBetweenEvictionRunsMillis = ObjectTransformer.getLong(p.getProperty("timeBetweenEvictionRunsMillis"),
				config.timeBetweenEvictionRunsMillis);
		config.minEvictableIdleTimeMillis = ObjectTransformer.getLong(p.getProperty("minEvictableIdleTimeMillis"),
				config.minEvictableIdleTimeMillis);
		return new GenericKeyedObjectPoolFactory(null, config);
	}
}
