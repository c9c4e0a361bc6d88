/*
 * Marks one object, one class or one type code as excluded from a bundle build. saveForBuild
 * stores it as a bundlecontainedobject row with excluded set to 1 and channel, referrer and
 * autoadded set to 0, and takes the type and id from getTType and getId, which check the object
 * first, then the class or type code.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.db.DBUtils;

public class Excluded extends ExportSelection {

	protected Class<? extends NodeObject> clazz;

	protected int ttype;

	protected NodeObject object;

	public Excluded(Class<? extends NodeObject> clazz) {
		this.clazz = clazz;
	}

	public Excluded(int ttype) {
		this.ttype = ttype;
	}

	public Excluded(NodeObject object) {
		this.object = object;
	}

	@Override
	public void saveForBuild(BuildInformation build) throws NodeException {
		DBUtils.executeInsert("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id, channel_id, referrer_obj_type, referrer_obj_id, autoadded, excluded) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 
				new Object[] { build.getBundle().getId(), build.getId(), getTType(), getId(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1) });
	}

	protected int getId() throws NodeException {
		if (object != null) {
			return ObjectTransformer.getInt(object.getId(), -1);
		} else if (clazz != null || ttype != 0) {
			return 0;
		} else {
			// Reached for new Excluded(0) or a null class or object, since a type code of 0 counts
			// as unset.
			throw new NodeException("Either object or class must be != null");
		}
	}

	protected int getTType() throws NodeException {
		if (object != null) {
			// Falls back to -1 when the object's type cannot be converted to an int.
			int ttype = ObjectTransformer.getInt(object.getTType(), -1);
			
			// root folders get a special type, depending on whether they are channel roots
			if (object instanceof Folder) {
				Folder folder = (Folder) object;
				// A folder without a mother is treated as a root; its type becomes 10033 for a
				// channel root and Folder.TYPE_NODE otherwise.
				if (folder.getMother() == null) {
					ttype = folder.isChannelRoot() ? 10033 : Folder.TYPE_NODE;
				}
			}
			return ttype;
		} else if (this.clazz != null) {
			return TransactionManager.getCurrentTransaction().getTType(clazz);
		} else if (this.ttype != 0) {
			return ttype;
		} else {
			throw new NodeException("Either object or class must be != null");
		}
	}
	
}
