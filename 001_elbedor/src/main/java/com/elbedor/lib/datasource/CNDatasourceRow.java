/*
 * Wraps one content object as a datasource row: each getter reads the attribute through the
 * object's get, and the typed getters convert it with ObjectTransformer, with null as the default
 * for strings and 0 for int and long.
 */
package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.content.ElbedorContentObject;

/**
 * Row of a content repository result: one content object.
 */
public class CNDatasourceRow implements DatasourceRow {

	private ElbedorContentObject object;

	public CNDatasourceRow(ElbedorContentObject object) {
		this.object = object;
	}

	public String getString(String attribute) {
		return ObjectTransformer.getString(object.get(attribute), null);
	}

	public int getInt(String attribute) {
		return ObjectTransformer.getInt(object.get(attribute), 0);
	}

	public long getLong(String attribute) {
		return ObjectTransformer.getLong(object.get(attribute), 0);
	}

	public Object getObject(String attribute) {
		return object.get(attribute);
	}

	/**
	 * Returns the wrapped object itself, which CNWriteableDatasource unwraps from rows before
	 * writing.
	 */
	public Object toObject() {
		return object;
	}

	public String toString() {
		return String.valueOf(object);
	}
}
