/*
 * Imports a content tag: it applies the exported fields, binds the tag to its construct and
 * rebuilds its values, while the content it belongs to supplies the main objects. Both
 * getNumObjects and getObjectToImport find the value import objects that refer to this tag through
 * contenttag_id. The count also adds the overviews found through the "ds" handler. The content and
 * construct reference fields are read by getMainObjects and getObjectToImport.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * Importer for contenttags
 * 
 */
public class ContentTagImportObject extends ImportObject<ContentTag> {
	/**
	 * Reference to the content
	 */
	@ImportReference("content_id")
	protected Reference content;

	/**
	 * Reference to the construct
	 */
	@ImportReference("construct_id")
	protected Reference construct;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// we import the contenttag itself and its values
		int num = 1;

		// add and calculate values
		List<ImportObject<Value>> values = theImport.<Value>getImportHandler("value").getReferencingObjects(theImport, Value.class, this, "contenttag_id");

		for (ImportObject<Value> value : values) {
			// Sums one for the tag plus the counts of its values and overviews; a tag with two
			// values and one overview, each reporting one, gives 4.
			num += value.getNumObjects(theImport);
		}

		// add and calculate referenced overviews
		List<ImportObject<Overview>> overviews = theImport.<Overview>getImportHandler("ds").getReferencingObjects(theImport, Overview.class, this, "contenttag_id");

		for (ImportObject<Overview> overview : overviews) {
			num += overview.getNumObjects(theImport);
		}

		return num;
	}

	@Override
	public int getTType() {
		return ContentTag.TYPE_CONTENTTAG;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// in this case, the main object is the content (or its main object)
		ImportHandler contentHandler = theImport.getImportHandler("content");
		// The content reference has to be set here, since its global id is read directly; the tag
		// reports whatever main objects its content reports.
		ImportObject<Content> importedContent = contentHandler.getImportObject(theImport, Content.class, content.getGlobalId(), true);

		return importedContent.getMainObjects(theImport);
	}

	@Override
	protected ContentTag getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		// The tag's name comes from the name entry of this export object and falls back to the
		// current name when that entry is absent.
		ExportObject exportObject = objectMap.get("contenttag").get(getGlobalId());

		// set name of this contenttag (which was not known before)
		setName(ObjectTransformer.getString(exportObject.getDataMap().get("name"), getName()));

		// create / load a local copy of the object

		ContentTag localContentTag = createLocalObject(theImport, ContentTag.class, getLocalObject(), copyObject);

		// set object properties
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localContentTag, dataMap);

		// set construct
		if (construct == null) {
			// A tag cannot be imported without a construct, so a missing reference stops the
			// import with a NodeException that names the tag.
			throw new NodeException("Error while importing contenttag " + getGlobalId() + ": no construct reference set");
		} else {
			// Looks the construct up through the import by its global id and sets the id of the
			// local construct found; an unresolved construct also throws.
			Construct localConstruct = theImport.getReferencedObject(Construct.class, construct.getGlobalId());

			if (localConstruct == null) {
				throw new NodeException("Error while importing contenttag " + getGlobalId() + ": referenced construct " + construct.getGlobalId()
						+ " not found");
			}
			localContentTag.setConstructId(localConstruct.getId());
		}

		// now import all values
		ImportHandler valueHandler = theImport.getImportHandler("value");
		ValueList values = localContentTag.getValues();

		// Clears the local values so the tag ends with exactly the values of the value import
		// objects that refer to it; with none, it ends with no values.
		values.clear();

		List<ImportObject<Value>> tagValues = valueHandler.getReferencingObjects(theImport, Value.class, this, "contenttag_id");

		for (ImportObject<Value> importObject : tagValues) {
			// Each value is built with the same export map and copyObject flag as the tag.
			Value importedValue = importObject.getObjectToImport(theImport, objectMap, copyObject);

			values.add(importedValue);
		}

		return localContentTag;
	}
}
