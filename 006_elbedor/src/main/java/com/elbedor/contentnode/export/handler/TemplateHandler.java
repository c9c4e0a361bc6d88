package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.ChannelExportObject;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.TemplateImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler for objects of type TEMPLATE
 *
 */
public class TemplateHandler extends AbstractImportExportHandler<TemplateImportObject> {

	/**
	 * Templates are main objects; 10006 is the type id PageHandler uses to look up this handler.
	 */
	public TemplateHandler() {
		super("template", Template.TYPE_TEMPLATE, true);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {

		// we test for interruption
		export.checkInterrupted();

		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// first, check whether we already handled this object and do nothing, if we did
		if (!doHandleOnce(export, object)) {
			// A template shared by many pages is exported only the first time it is reached.
			return false;
		}

		// get the template
		Template template = (Template) object;

		// check whether we should really export the template
		if (included || !export.isExcluded(template)) {
			// put the object on the stack of main objects
			export.pushCurrentMainObject(object);

			// insert the export object into the current bundle container
			insertIntoBundleContainedObject(export, template);

			if (!export.isDryrun()) {
				// get the global id of the templategroup
				int templateGroupId = ObjectTransformer.getInt(template.getTemplategroupId(), -1);
				// The id falls back to -1 when the template has no templategroup, and the result
				// can be null, which the null check below relies on.
				NodeObject.GlobalId templateGroup = NodeObject.GlobalId.getGlobalId("templategroup", templateGroupId, -1, true);

				// if the template is multichannelled, we need references to master und channel
				Reference masterRef = null;
				Reference channelRef = null;

				if (template.getChannel() != null) {
					Template master = template.getMaster();

					// A master template gets no master reference; a channel reference is written
					// for every template that has a channel.
					if (!template.equals(master)) {
						masterRef = Reference.create(export, "master", master);
					}
					channelRef = Reference.create(export, "channel", template.getChannel());
				}

				// create the object file for the template
				export.writeToObjectFile(getTableId(), template.getName(), template.getGlobalId(), template.getEffectiveUdate(),
						Reference.create(export, "folder_id", template.getFolder()),
						Reference.create("templategroup_id", "templategroup", templateGroup),
						masterRef,
						channelRef);

				// write the bare export object into the export object file
				export.writeExportObject(getExportObject(export, object), false);

				// if there is a templategroup, we create the templategroup object file
				if (templateGroup != null) {
					// Templategroups are shared, so this list makes sure each one's object file is
					// written only once per export.
					List<Integer> handledObjects = export.getHandledObjects("templategroup");
					if (!handledObjects.contains(templateGroupId)) {
						handledObjects.add(templateGroupId);
						Map<String, Object> dataMap = new HashMap<String, Object>(1);
						// A templategroup export object carries only this placeholder entry; its
						// global id identifies it.
						dataMap.put("nada", 0);
						export.writeToObjectFile("templategroup", null, templateGroup, -1);
						export.writeExportObject(new ExportObject("templategroup", dataMap, new AbstractImportExportController.GlobalId(templateGroup)), false);
					}
				}
			}

			// handle dependend objects
			ExportHandler exportHandler = null;

			// template tags
			exportHandler = export.getExportHandler(TemplateTag.TYPE_TEMPLATETAG);
			Map<String, ? extends Tag> templateTags = template.getTemplateTags();
			for (Tag templateTag : templateTags.values()) {
				exportHandler.exportObject(export, templateTag, false);
			}

			// object tags of the template
			exportHandler = export.getExportHandler(ObjectTag.TYPE_OBJECTTAG);
			Map<String, ? extends Tag> objTags = template.getObjectTags();
			for (Tag objTag: objTags.values()) {
				exportHandler.exportObject(export, objTag, false);
			}

			// folder assignments (only for master templates that are not inherited)
			if (template.isMaster() && ! template.isInherited()) {
				CTExportHandler ctExportHandler = export.getCTExportHandler("template_folder");
				ctExportHandler.exportEntries(export, template, template.getFolders());
			}

			// pop the object from the stack of main objects
			export.popCurrentMainObject();
		} else {
			// An excluded template is still added to the bundle with the extra flag, and gets a
			// stub object carrying only its name and global id, but it counts as not exported.
			insertIntoBundleContainedObject(export, template, true);

			if (!export.isDryrun()) {
				export.writeToObjectFile(getTableId(), template.getName(), template.getGlobalId(), template.getEffectiveUdate(), true, false);
				export.writeExportObject(new ExportObject(getTableId(), template.getName(), new AbstractImportExportController.GlobalId(object)), false);
			}

			// excluded template, nothing was exported
			return false;
		}

		// return true, because the template as well as the dependencies were exported
		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Template template = (Template) object;

		Map<String, Object> dataMap = new HashMap<String, Object>(12);

		dataMap.put("folder_id", getId(template.getFolder()));
		dataMap.put("templategroup_id", template.getTemplategroupId());
		dataMap.put("name", template.getName());
		// Lock state and creator or editor data are always written as 0.
		dataMap.put("locked", 0);
		dataMap.put("locked_by", 0);
		dataMap.put("ml_id", template.getMlId());
		// The "ml" column holds the template source.
		dataMap.put("ml", template.getSource());
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("description", template.getDescription());

		if (template.getChannel() != null) {
			return new ChannelExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		} else {
			return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		}
	}

	public ImportObject<Template> createImportObject() {
		return new TemplateImportObject();
	}

	@Override
	protected void sortImportObjects(Import theImport, List<ImportObject<? extends NodeObject>> importObjects) throws NodeException {
		// sort master objects first
		Collections.sort(importObjects, new MasterComparator());
	}
}
