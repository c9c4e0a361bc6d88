package com.elbedor.lib.content.contentimport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.inputsource.TextInputSource;

/**
 * Imports the records of a text input source as objects of one object type. After the lines to
 * skip, the first record names the attributes of the columns (a name given in several columns
 * gets all their values); each further record is one object. A record whose "contentid" column
 * holds a contentid updates that stored object, every other record creates a new one. A record
 * with an error is not stored.
 */
public class ElbedorContentTextImport extends ElbedorContentImport {

	private static NodeLogger nodeLogger = NodeLogger.getNodeLogger(ElbedorContentTextImport.class);

	private final TextInputSource input;

	private final int objType;

	private final int skipLines;

	/**
	 * @param input input source, started
	 * @param objType object type of the imported objects
	 * @param skipLines number of lines before the header line to skip (empty for none)
	 * @throws ContentImportException when the object type or the number of lines to skip is invalid
	 */
	public ElbedorContentTextImport(TextInputSource input, int objType, String skipLines) throws ContentImportException {
		this.input = input;
		if (objType <= 0) {
			throw new ContentImportException("Invalid object type {" + objType + "}");
		}
		this.objType = objType;
		if (skipLines == null || skipLines.trim().length() == 0) {
			this.skipLines = 0;
		} else {
			try {
				this.skipLines = Integer.parseInt(skipLines.trim());
			} catch (NumberFormatException e) {
				throw new ContentImportException("Invalid number of lines to skip {" + skipLines + "}");
			}
			if (this.skipLines < 0) {
				throw new ContentImportException("Invalid number of lines to skip {" + skipLines + "}");
			}
		}
	}

	public void doImport(CNWriteableDatasource datasource) {
		ContentObjectHelper helper = new ContentObjectHelper(objType, datasource);
		int created = 0;
		int updated = 0;
		int failed = 0;

		try {
			String[] names = null;

			for (int i = 0; i <= skipLines; i++) {
				names = input.nextLine();
			}
			logger.setLineNr(input.getLineNr());
			if (names == null) {
				logger.addError("", "The input has no header line");
				return;
			}
			for (int i = 0; i < names.length; i++) {
				names[i] = names[i].trim();
				if (names[i].length() == 0) {
					logger.addError("", "Column " + (i + 1) + " has no attribute name");
					return;
				}
			}

			String[] record;

			while ((record = input.nextLine()) != null) {
				logger.setLineNr(input.getLineNr());
				if (record.length == 1 && record[0].trim().length() == 0) {
					// an empty line
					continue;
				}
				if (record.length != names.length) {
					logger.addError("", "The line has " + record.length + " fields, the header " + names.length);
					failed++;
					continue;
				}
				Boolean isNew = importRecord(helper, names, record);

				if (isNew == null) {
					failed++;
				} else if (isNew.booleanValue()) {
					created++;
				} else {
					updated++;
				}
			}
		} catch (IOException e) {
			nodeLogger.error("Error while reading the import", e);
			logger.addError("", "Cannot read the input: " + e.getMessage());
		} finally {
			logger.setLineNr(0);
			logger.addInfo("", created + " objects created, " + updated + " objects updated, " + failed + " lines not imported");
		}
	}

	/**
	 * Import one record
	 * @return true when an object was created, false when one was updated, null when the record was not stored
	 */
	private Boolean importRecord(ContentObjectHelper helper, String[] names, String[] record) {
		Map<String, List<Object>> values = new LinkedHashMap<String, List<Object>>();
		String contentId = null;
		boolean error = false;

		for (int i = 0; i < names.length; i++) {
			String name = names[i];

			if ("contentid".equals(name)) {
				contentId = record[i].trim();
				continue;
			}
			if (DatatypeHelper.getDefaultColumnTypes().containsKey(name) && !"motherid".equals(name)) {
				// obj_type, obj_id and updatetimestamp are given by the repository
				continue;
			}
			List<Object> list = values.get(name);

			if (list == null) {
				list = new ArrayList<Object>();
				values.put(name, list);
			}
			try {
				Object value = parserFactory.parseValue(name, record[i]);

				if (value != null) {
					list.add(value);
				}
			} catch (ContentImportException e) {
				logger.addError(name, e.getMessage());
				error = true;
			}
		}
		if (error) {
			return null;
		}

		ElbedorContentObject obj;

		try {
			if (contentId != null && contentId.length() > 0) {
				obj = helper.getObjectById(contentId);
				if (obj == null) {
					logger.addError("contentid", "Object {" + contentId + "} does not exist");
					return null;
				}
			} else {
				obj = helper.createContentObject();
			}
			for (Map.Entry<String, List<Object>> entry : values.entrySet()) {
				List<Object> list = entry.getValue();

				try {
					obj.setAttribute(entry.getKey(), list.isEmpty() ? null : list.size() == 1 ? list.get(0) : list);
				} catch (IllegalArgumentException e) {
					logger.addError(entry.getKey(), e.getMessage());
					error = true;
				}
			}
			if (error) {
				return null;
			}
			boolean isNew = !obj.exists();

			helper.storeContentObject(obj);
			if (isNew) {
				logger.addObjectImportId(obj.getContentId());
				logger.addInfo("", "Created object {" + obj.getContentId() + "}");
			} else {
				logger.addInfo("", "Updated object {" + obj.getContentId() + "}");
			}
			return Boolean.valueOf(isNew);
		} catch (NodeIllegalArgumentException e) {
			logger.addError("", e.getMessage());
		} catch (CMSUnavailableException e) {
			logger.addError("", "Cannot read the object: " + e.getMessage());
		} catch (DatasourceException e) {
			logger.addError("", "Cannot store the object: " + e.getMessage());
		}
		return null;
	}
}
