package com.elbedor.contentnode.export.handler;

import com.elbedor.contentnode.export.importhandler.DefaultValueImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.object.Value;

/**
 * Handler for the default values of parts: values stored in the table "value", registered under the
 * table id "defaultvalue" (as {@link PartHandler} asks for it).
 */
public class DefaultValueHandler extends ValueHandler {

	/**
	 * Create the handler
	 */
	public DefaultValueHandler() {
		super("value", "defaultvalue", Value.TYPE_VALUE, false);
	}

	@Override
	public ImportObject<Value> createImportObject() {
		return new DefaultValueImportObject();
	}
}
