package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Comparator;

/**
 * Comparator for import objects, which compares the global ids of the master references
 * This is needed for sorting files/images/object properties before import, so that masters are always
 * imported before channels
 */
public class MasterComparator implements Comparator<ImportObject<? extends NodeObject>> {
	/**
	 * A missing master reference compares as the empty string, so those objects sort before any
	 * object with a master. Objects that have masters are ordered by the text of the master's
	 * global id.
	 */
	@Override
	public int compare(ImportObject<? extends NodeObject> io1, ImportObject<? extends NodeObject> io2) {
		try {
			return getMaster(io1).compareTo(getMaster(io2));
		} catch (NodeException e) {
			// If a reference cannot be read, the pair compares as equal and keeps no defined
			// order.
			return 0;
		}
	}

	/**
	 * Get the master attribute of the importobject
	 * @param io import object
	 * @return master atribute (never null)
	 * @throws NodeException
	 */
	protected String getMaster(ImportObject<? extends NodeObject> io) throws NodeException {
		Reference masterRef = io.getReference("master");

		if (masterRef == null) {
			return "";
		} else {
			return masterRef.getGlobalId().toString();
		}
	}
}
