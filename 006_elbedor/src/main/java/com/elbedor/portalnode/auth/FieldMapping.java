package com.elbedor.portalnode.auth;

/**
 * Object representing the Mapping of
 * two fields.
 */
public class FieldMapping {

	/**
	 * Field Name to be mapped into Other field
	 */
	public String FieldName = "";
	
	/**
	 * Other Field that FieldName is mapped into.
	 */
	public String MapFieldName = "";

	/**
	 * Create a instance of this class
	 * @param fieldname field to be mapped
	 * @param mapfieldname field, into which fieldname is mapped
	 */
	public FieldMapping(String fieldname,String mapfieldname) {
		FieldName = fieldname;
		MapFieldName = mapfieldname;
	}

	/**
	 * get a string representation of this object
	 * @return string representation of mapping
	 */
	public String toString() {
		// Fields "a" and "b" give "{a => b}"; a null field prints as "null".
		return "{"+FieldName+" => "+MapFieldName+"}";
	}
	
}
