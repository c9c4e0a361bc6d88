package com.elbedor.lib.content.contentimport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.DatatypeHelper;

/**
 * Turns the text of an import field into the value of its attribute, by the type the attribute
 * has for the imported object type: a link (type 2) names the contentid of a stored object, a
 * binary (type 6) names a file (relative to the file prefix), every other type is given as text
 * and converted when it is set.
 */
public class ContentImportParserFactoryImpl {

	private final ElbedorContentImport importer;

	private final ContentObjectHelper helper;

	private final String filePrefix;

	/**
	 * @param importer the import the values are parsed for (gets the warnings)
	 * @param helper helper of the imported object type and datasource
	 * @param filePrefix folder of the files that binary fields name, may be null or empty
	 */
	public ContentImportParserFactoryImpl(ElbedorContentImport importer, ContentObjectHelper helper, String filePrefix) {
		this.importer = importer;
		this.helper = helper;
		this.filePrefix = filePrefix;
	}

	/**
	 * Parse the text of a field
	 * @param attribute attribute name
	 * @param text text of the field
	 * @return the value to set, null for an empty field
	 * @throws ContentImportException when the text gives no value of the attribute
	 */
	public Object parseValue(String attribute, String text) throws ContentImportException {
		if (text == null || text.length() == 0) {
			return null;
		}
		// a column of the contentmap table (motherid) has its type from the table, not from the attribute types
		Integer type = DatatypeHelper.getDefaultColumnTypes().containsKey(attribute) ? DatatypeHelper.getDefaultColumnTypes().get(attribute)
				: helper.getAttributeType(attribute);

		if (type == null) {
			importer.getLogger().addWarning(attribute, "Attribute is not defined, the value is stored as text");
			return text;
		}
		switch (type.intValue()) {
		case 2:
			try {
				if (helper.getObjectById(text) == null) {
					throw new ContentImportException("Linked object {" + text + "} does not exist");
				}
			} catch (NodeIllegalArgumentException e) {
				throw new ContentImportException(e.getMessage(), e);
			} catch (CMSUnavailableException e) {
				throw new ContentImportException("Cannot read linked object {" + text + "}: " + e.getMessage(), e);
			}
			return text;

		case 6:
			File file = filePrefix != null && filePrefix.length() > 0 ? new File(filePrefix, text) : new File(text);

			try {
				return Files.readAllBytes(file.toPath());
			} catch (IOException e) {
				throw new ContentImportException("Cannot read file {" + file.getPath() + "}", e);
			}

		default:
			return text;
		}
	}
}
