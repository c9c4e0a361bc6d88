package com.elbedor.contentnode.export;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.db.DBUtils;

import java.util.Collection;
import java.util.Collections;

/**
 * Special export selection that can be used to include given nodeObjects into the export
 */
public class Included extends ExportSelection {

	/**
	 * Objects to be included
	 */
	protected Collection<NodeObject> objects;

	/**
	 * channelId to which the objects belong
	 */
	protected int channelId;

	/**
	 * Create an instance to include the given object
	 * @param object object to be included
	 */
	public Included(NodeObject object) {
		// Delegates with channel 0, the same value the collection constructor uses.
		this(Collections.singletonList(object), 0);
	}

	/**
	 * Create an instance to include the given objects
	 * @param objects objects to be included
	 */
	public Included(Collection<NodeObject> objects) {
		this(objects, 0);
	}

	/**
	 * Create an instance to include the given object related to the given channel
	 * @param object object to be included
	 * @param channelId channelId to which the object belongs
	 */
	public Included(NodeObject object, int channelId) {
		this(Collections.singleton(object), channelId);
	}

	/**
	 * Create an instance to include the given objects related to the given channel
	 * @param objects objects to be included
	 * @param channelId channelId to which the objects belong
	 */
	public Included(Collection<NodeObject> objects, int channelId) {
		super();
		this.objects = objects;
		this.channelId = channelId;
	}

	@Override
	public void saveForBuild(BuildInformation build) throws NodeException {
		// Each object yields one bundlecontainedobject row for this build, with referrer type,
		// referrer id and autoadded all written as 0.
		for (NodeObject object : objects) {

			// Falls back to -1 when the object's ttype cannot be read as an int.
			int ttype = ObjectTransformer.getInt(object.getTType(), -1);
			int objChannelId = channelId;

			if (object instanceof Folder) {
				Folder folder = (Folder) object;
				// Only folders without a mother get the root type; subfolders keep their own
				// ttype.
				if (folder.getMother() == null) {
					// root folders are stored with a special type (channel root or root folder)
					ttype = folder.isChannelRoot() ? 10033 : Folder.TYPE_NODE;

					if (folder.isChannelRoot()) {
						// For a channel root, the node's id becomes the channel id written into
						// the row, or 0 if it is not an int.
						objChannelId = ObjectTransformer.getInt(folder.getNode().getId(), 0);
					}
				}
			}

			DBUtils.executeInsert("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id, channel_id, referrer_obj_type, referrer_obj_id, autoadded) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { build.getBundle().getId(), build.getId(), ttype, object.getId(), objChannelId, 0, 0, 0 });
		}
	}
}
