package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceChannel;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.MultichannellingDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apply certain settings to a datasource during resolving.
 * <p>
 * Currently setting the channel of a datasource is the only supported
 * setting.
 * </p>
 */
public class DatasourceParameterChanger implements Changeable {

	/**
	 * Stored datasource parameters.
	 */
	protected Map<String, Object> properties = new HashMap<String, Object>(1);

	/**
	 * Datasource ID.
	 */
	protected String datasourceId;

	/**
	 * Create an instance of this changer
	 * @param datasourceId datasource ID
	 */
	public DatasourceParameterChanger(String datasourceId) {
		this.datasourceId = datasourceId;
	}

	/**
	 * This is the same as {@link #get(String)}
	 * @param name object name
	 * @return existing object or null
	 */
	public Object getProperty(String name) {
		return get(name);
	}

	/**
	 * Get an parameter object. Currently, the only supported value for
	 * name is "channel". This will result in a collection of Integers
	 * which represent the channel IDs that were set as channels for the
	 * datasource.
	 * @param name object name
	 * @return existing object or null
	 */
	public Object get(String name) {
		// Null for any name other than "channel", or before a channel was set.
		return properties.get(name);
	}

	/**
	 * This method always returns true
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Set a parameter object. Currently, the only supported parameter name
	 * is "channel". Calling this method with the "channel" parameter name
	 * sets the given channel on the datasource and stores the IDs of the
	 * resulting channels.
	 * @return true if the channel was set, false otherwise
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Only "channel" is handled. Other names, and datasources that are not multichannelling,
		// return false and store nothing.
		if ("channel".equals(name)) {
			// get the datasource
			Datasource ds = Portal.getCurrentPortal().createDatasource(datasourceId);

			if (ds instanceof MultichannellingDatasource) {
				MultichannellingDatasource mcDs = (MultichannellingDatasource) ds;

				// first, set all channels stored in the properties
				Collection<?> currentChannels = ObjectTransformer.getCollection(properties.get(name), Collections.emptyList());
				for (Object channelId : currentChannels) {
					try {
						mcDs.setChannel(ObjectTransformer.getInt(channelId, 0));
					} catch (DatasourceException e) {}
				}

				// add the channel processed by this call
				try {
					// A value that cannot be read as an int becomes channel 0.
					mcDs.setChannel(ObjectTransformer.getInt(value, 0));
					List<DatasourceChannel> channels = mcDs.getChannels();
					List<Integer> channelIds = new ArrayList<Integer>(channels.size());
					for (DatasourceChannel channel : channels) {
						channelIds.add(Integer.valueOf(channel.getId()));
					}
					// The stored list is replaced by the IDs the datasource reports afterwards,
					// which may differ from the ones requested.
					properties.put(name, channelIds);
					return true;
				} catch (DatasourceException e) {
					// On failure, the stored channels stay as they were.
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * Set the stored parameters on a given datasource.
	 * @param ds datasource
	 */
	public void applyParameters(Datasource ds) {
		if (ds instanceof MultichannellingDatasource) {
			MultichannellingDatasource mcDs = (MultichannellingDatasource) ds;
			// Same replay as in setProperty: other datasource types are left untouched, and
			// channels that fail are skipped.
			Collection<?> currentChannels = ObjectTransformer.getCollection(properties.get("channel"), Collections.emptyList());
			for (Object channelId : currentChannels) {
				try {
					mcDs.setChannel(ObjectTransformer.getInt(channelId, 0));
				} catch (DatasourceException e) {}
			}
		}
	}
}
