/*
 * A channel export object that adds no behaviour to ExportObject; each constructor passes its
 * arguments unchanged to the matching superclass constructor.
 */
package com.elbedor.contentnode.export;

import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;

import java.util.Map;

/**
 * Export object for channels
 */
public class ChannelExportObject extends ExportObject {

	private static final long serialVersionUID = 8228150863442106548L;

	public ChannelExportObject(String tableId, Map<String, Object> dataMap,
			AbstractImportExportController.GlobalId globalId) {
		super(tableId, dataMap, globalId);
	}

	public ChannelExportObject(String tableId, String name, AbstractImportExportController.GlobalId globalId) {
		super(tableId, name, globalId);
	}
}
