package com.elbedor.lib.base.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Node;

import java.util.Map;

/**
 * A node object that can be localized into channels (multichannelling): the master object and its
 * localized copies in channels form a channel set.
 * @param <T> type of the object
 */
public interface LocalizableNodeObject<T extends NodeObject> extends NodeObject {

	/**
	 * Get the channel the object belongs to
	 * @return channel (a node) or null for an object in no channel
	 * @throws NodeException
	 */
	public Node getChannel() throws NodeException;

	/**
	 * Get the id of the channel set of the object
	 * @return channel set id
	 */
	public Object getChannelSetId();

	/**
	 * Get the variants of the channel set: channel id (0 for none) to object id
	 * @return channel set
	 * @throws NodeException
	 */
	public Map<Object, Object> getChannelSet() throws NodeException;

	/**
	 * Check whether the object is the master of its channel set
	 * @return true for the master
	 */
	public boolean isMaster();

	/**
	 * Get the master of the channel set (the object itself if it is the master)
	 * @return master
	 * @throws NodeException
	 */
	public T getMaster() throws NodeException;

	/**
	 * Make the object a localized copy in the channel, in the given channel set
	 * @param channelId id of the channel
	 * @param channelSetId id of the channel set
	 */
	public void setChannelInfo(Object channelId, Object channelSetId);

	/**
	 * Make the object a localized copy in the channel, in the given channel set
	 * @param channelId id of the channel
	 * @param channelSetId id of the channel set
	 * @param allowChange true to allow changing the channel info of a saved object
	 */
	public void setChannelInfo(Object channelId, Object channelSetId, boolean allowChange);

	/**
	 * Change the channel of the object (0 for none)
	 * @param channelId id of the channel
	 */
	public void modifyChannelId(Object channelId);

	/**
	 * Create a copy of the object (with its parts), not yet saved
	 * @return copy
	 * @throws NodeException
	 */
	public T copy() throws NodeException;

	/**
	 * Save the object in the current transaction
	 * @throws NodeException
	 */
	public void save() throws NodeException;

	/**
	 * Check whether the object is inherited in the channel of the current transaction (seen there,
	 * but belonging to another channel)
	 * @return true if inherited
	 */
	public boolean isInherited();
}
