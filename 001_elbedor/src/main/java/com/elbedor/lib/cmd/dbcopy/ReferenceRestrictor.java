package com.elbedor.lib.cmd.dbcopy;

/**
 * Decides which references are followed when the links of an object are collected.
 */
public interface ReferenceRestrictor {

	/**
	 * Check whether the reference shall not be followed for the object
	 * @param copy the structure copy
	 * @param referenceDescriptor the reference
	 * @param object the object
	 * @param foreignReference true for a reference of another table pointing to the object
	 * @return true when the reference is not followed
	 * @throws StructureCopyException when the check fails
	 */
	boolean isReferenceRestricted(StructureCopy copy, ReferenceDescriptor referenceDescriptor, DBObject object, boolean foreignReference) throws StructureCopyException;
}
