package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Import.ImportAction;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Import handler for page data objects
 */
public class PageImportObject extends ImportObject<Page> {
	@ImportReference("content_id")
	protected Reference content;

	@ImportReference("folder_id")
	protected Reference folder;

	@ImportReference("contentset_id")
	protected Reference contentset;

	@ImportReference("template_id")
	protected Reference template;

	@ImportReference("contentgroup_id")
	protected Reference contentgroup;

	@ImportReference("master")
	protected Reference master;

	@ImportReference("channel")
	protected Reference channel;

	/**
	 * Check for import conflicts
	 * @param theImport import
	 * @throws NodeException
	 */
	@Override
	public void checkImportConflicts(final Import theImport) throws NodeException {
		// The transaction resolves the page language and any conflicting pages by global id.
		Transaction t = TransactionManager.getCurrentTransaction();
		Page localPage = getLocalObject();

		// first check for deletion
		if (isDeleted()) {
			// if the page also exists, check for permissions to delete
			if (localPage != null && !theImport.getPermHandler().canDelete(localPage)) {
				// Permission conflicts are passed with false, unlike the modified and language
				// variant conflicts below, which pass true and are marked as automatically
				// resolvable.
				theImport.addImportConflict(this, localPage, ImportConflictReason.permission, false, localPage.getName());
			}
		} else {
			// first check multichannelling conflicts
			if (checkMultichannellingConflicts(theImport, Page.class)) {
				// The multichannelling check has already added its own conflict, so no further
				// checks run and the page is reported only with that reason.
				return;
			}

			// then perform other checks
			if (localPage != null) {
				// the page exists locally: check for permissions and conflicts
				// check for permissions
				if (!theImport.getPermHandler().canEdit(localPage)) {
					theImport.addImportConflict(this, localPage, ImportConflictReason.permission, false, null);
				}

				// check for modifications
				if (localPage.getEffectiveUdate() > theImport.getLastImportTime(this)) {
					// The local page changed after this object was last imported. This conflict is
					// marked as resolvable.
					theImport.addImportConflict(this, localPage, ImportConflictReason.modified, true, null);
				}
			} else {
				// the page does not exist: check for permissions on the import folder and conflicts
				// first get the page language (if given)
				ContentLanguage pageLanguage = null;
				// The language is only known when a contentgroup reference is present. Without it,
				// canCreate is asked with a null language and the language variant check is
				// skipped.
				Reference contentGroupRef = getReference("contentgroup_id");

				if (contentGroupRef != null) {
					pageLanguage = t.getObject(ContentLanguage.class, contentGroupRef.getGlobalId());
				}

				// check permissions for creating pages (we pass null as fallback folder)
				try {
					// With a null fallback, only the folder reference decides. If no folder can be
					// found, MissingImportfolderException is thrown and becomes a folder conflict.
					Folder localFolder = getImportFolder(theImport, null);

					// A null folder skips the permission check without adding a conflict.
					if (localFolder != null && !theImport.getPermHandler().canCreate(localFolder, Page.class, pageLanguage)) {
						theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
					}
				} catch (MissingImportfolderException e) {
					theImport.addImportConflict(this, null, ImportConflictReason.folder, true, null);
				}

				// check if pages of the same contentset exist which are in the same language
				if (pageLanguage != null) {
					Reference contentSetRef = getReference("contentset_id");

					if (contentSetRef != null) {
						final GlobalId csGlobalId = contentSetRef.getGlobalId();
						final List<Integer> conflictingPageIds = new Vector<Integer>();
						// Falls back to -1 if the language id cannot be read as an int.
						final int cgId = ObjectTransformer.getInt(pageLanguage.getId(), -1);

						// Finds local pages whose contentset maps to the exported contentset
						// global id and which have the same language.
						DBUtils.executeStatement(
								"SELECT page.id FROM page "
								+ "LEFT JOIN mappedglobalid mgi ON mgi.tablename = ? AND page.contentset_id = mgi.localid "
								+ "WHERE page.contentgroup_id = ? AND mgi.globalprefix = ? AND mgi.globalid = ?", new SQLExecutor() {
									public void prepareStatement(PreparedStatement stmt) throws SQLException {
										stmt.setString(1, "contentset");
										stmt.setInt(2, cgId);
										stmt.setString(3, csGlobalId.getGlobalPrefix());
										stmt.setInt(4, csGlobalId.getGlobalId());
									}

									public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
										while (rs.next()) {
											conflictingPageIds.add(rs.getInt("id"));
										}
									}
								});

						// Each hit is a language variant conflict unless it shares the master
						// given by the master reference.
						for (Integer pageId : conflictingPageIds) {
							Page conflictPage = t.getObject(Page.class, pageId);
							// pages that are variations of the given master are no conflict
							Reference master = getReference("master");

							if (master != null) {
								Page conflictMaster = conflictPage.getMaster();
								Page localMaster = t.getObject(Page.class, master.getGlobalId());

								// If the master is not found locally, the page is not skipped and
								// still counts as a conflict.
								if (localMaster != null && localMaster.equals(conflictMaster)) {
									continue;
								}
							}
							// this is a language variant conflict which can be automatically resolved
							theImport.addImportConflict(this, conflictPage, ImportConflictReason.languagevariant, true, null);
						}
					}
				}
			}
		}
	}

	/**
	 * Get the number of objects for this import (always one + referencing)
	 * @param theImport import instance
	 * @return
	 */
	@Override
	public int getNumObjects(final Import theImport) throws NodeException {
		// The count is the page itself, plus the content's own count, plus one for a contentset,
		// plus the counts of referencing object tags. Example: content counting 3, a contentset
		// and two tags counting 1 each give 1+3+1+2 = 7.
		int num = 1;

		if (content != null) {
			ImportHandler contentHandler = theImport.getImportHandler("content");
			ImportObject<Content> importedContent = contentHandler.getImportObject(theImport, Content.class, content.getGlobalId(), true);

			num += importedContent.getNumObjects(theImport);
		}

		if (contentset != null) {
			num++;
		}

		ImportHandler objTagHandler = theImport.getImportHandler("objtag");
		List<ImportObject<ObjectTag>> objTags = objTagHandler.getReferencingObjects(theImport, ObjectTag.class, this, "obj_id");

		for (ImportObject<ObjectTag> objTag : objTags) {
			num += objTag.getNumObjects(theImport);
		}

		return num;
	}

	/**
	 * get the ttype of the imported object type
	 * @return
	 */
	public int getTType() {
		return Page.TYPE_PAGE;
	}

	/**
	 * Get the import folder for the page
	 * @return import folder
	 */

	public Folder getImportFolder(Import theImport, Folder defaultFolder) throws MissingImportfolderException, NodeException {
		return getImportFolder(theImport, folder, defaultFolder);
	}

	/**
	 * Get the top level objects (here the page itself)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		// A page is its own only main object.
		mainObjects.add(this);
		return mainObjects;
	}

	/**
	 * Enable the page on all weekdays if no weekday is set.
	 */
	private void fixWeekdaysForImport(Page page) throws NodeException {
		boolean isWeekDaySet = false;
		// Any weekday value above 0 counts as set. Only when all seven are 0 or below are they all
		// set to 1.
		isWeekDaySet = page.getTimeMon() > 0
				|| page.getTimeTue() > 0
				|| page.getTimeWed() > 0
				|| page.getTimeThu() > 0
				|| page.getTimeFri() > 0
				|| page.getTimeSat() > 0
				|| page.getTimeSun() > 0;
		// Set weekdays to "on" if no weekdays have been yet set
		if (!isWeekDaySet) {
			setTimeAllWeekDays(page,1);
		}
	}

	/**
	 * Sets all seven weekdays to the same value.
	 */
	public static void setTimeAllWeekDays(Page page, int value) throws NodeException {
		page.setTimeMon(value);
		page.setTimeTue(value);
		page.setTimeWed(value);
		page.setTimeThu(value);
		page.setTimeFri(value);
		page.setTimeSat(value);
		page.setTimeSun(value);
	}

	public void doImport(Import theImport, boolean copyObject) throws NodeException {

		if (isDeleted()) {
			// if the page exists locally, delete it (if the permission has been checked before)
			Page localPage = getLocalObject();
			// Deletion relies on the permission check in checkImportConflicts. If no local page
			// exists, nothing is deleted and no action is recorded.
			if (localPage != null) {
				localPage.delete();
				// -1 means no copy id is registered.
				theImport.setImportObjectAction(this, ImportAction.deleted, -1);
			}
		} else {
			// get the export object map for all subobjects
			Map<String, Map<GlobalId, ExportObject>> exportObjectMap = getExportObjectMap(theImport, "page");

			// first get the page that should be saved
			Page page = getObjectToImport(theImport, exportObjectMap, copyObject);

			// fix weekdays on page
			fixWeekdaysForImport(page);

			// then save the page and set the import action
			boolean isNew = Page.isEmptyId(page.getId());
			boolean modified = page.save();

			ExportObject exportObject = exportObjectMap.get("page").get(getGlobalId());

			// A missing status becomes 0. Status values not listed in the switch leave the page
			// state as save() left it.
			int importedStatus = ObjectTransformer.getInt(exportObject.getDataMap().get("status"), 0);

			// set the imported status
			switch (importedStatus) {
			// 3 takes the page offline, 1, 2, 4 and 5 publish it now, and 6 publishes at time_pub,
			// which is 0 if missing.
			case 3:
				page.takeOffline();
				break;
			case 1:
			case 2:
			case 4:
			case 5:
				page.publish();
				break;
			case 6:
				int publishAt = ObjectTransformer.getInt(exportObject.getDataMap().get("time_pub"), 0);
				page.publish(publishAt);
				break;
			}

			// Unlocking happens after the save and the status change on every non-deleted import.
			page.unlock();
			// The action is created for new pages, replaced if save() reported a change, and
			// unchanged otherwise. A copy id is only given for newly created copies.
			theImport.setImportObjectAction(this,
					isNew ? ImportAction.created : (modified ? ImportAction.replaced : ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(page.getId(), -1) : -1);

			// also register the contentset ids for copied pages
			if (copyObject && isNew && contentset != null) {
				// Maps the exported contentset to the new local contentset. Later copied pages of
				// the same set read this mapping through getCopyId, so they join this copy's
				// contentset.
				theImport.setCopyId(contentset.getGlobalId(), ObjectTransformer.getInt(page.getContentsetId(), -1));
			}
		}
	}

	/**
	 * Create the page object (which has all relevant attributes, tags and content set)
	 * @param theImport import object
	 * @param objectMap map containing all relevant export objects
	 * @param copyObject true if the object should be created as copy (with new globalid), false if it should be "translated"
	 * @return page object to be saved
	 * @throws NodeException
	 */
	protected Page getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("page").get(getGlobalId());
		// Null when the page does not exist locally. In that case the folder below has no
		// fallback.
		Page origLocalPage = getLocalObject();

		// create a page (or page copy)
		Page localPage = createLocalObject(theImport, Page.class, origLocalPage, copyObject);

		// set data fields
		Map<String, Object> dataMap = exportObject.getDataMap();

		// The reference-based setters below run after this, so they decide the final content,
		// template, folder, language and contentset.
		t.setFieldData(localPage, dataMap);

		// handle tags
		importObjectTags(theImport, objectMap, localPage, copyObject);

		// get content if given
		ImportHandler contentHandler = theImport.getImportHandler("content");
		ImportObject<Content> importedContent = content != null
				? contentHandler.getImportObject(theImport, Content.class, content.getGlobalId(), true) : null;

		// If content was exported, it is built from the export data. Otherwise an existing local
		// content is linked by id. If neither applies, the content stays as created.
		if (importedContent != null && objectMap.containsKey("content")) {
			// contentversions have been imported
			Content localContent = importedContent.getObjectToImport(theImport, objectMap, copyObject);

			localPage.setContent(localContent);
		} else if (importedContent != null) {
			// contentversions have not been imported, try to resolve existing contentversion
			Content localContent = theImport.getReferencedObject(Content.class, importedContent.getGlobalId());

			if (localContent != null) {
				localPage.setContentId(localContent.getId());
			}
		}

		// handle template (has to be given)
		if (template == null) {
			// A page cannot be imported without a template. A missing reference or a template
			// unknown locally aborts with a NodeException.
			throw new NodeException("Error while importing page " + getGlobalId() + ": no template reference set");
		}
		Template localTemplate = theImport.getReferencedObject(Template.class, template.getGlobalId());

		if (localTemplate == null) {
			throw new NodeException("Error while importing page " + getGlobalId() + ": template " + template.getGlobalId() + " not found locally");
		}

		localPage.setTemplateId(localTemplate.getId());

		// handle folder
		Folder localFolder = getImportFolder(theImport, origLocalPage == null ? null : origLocalPage.getFolder());

		// An existing page falls back to its current folder when the folder reference does not
		// resolve.
		localPage.setFolderId(localFolder.getId());

		// handle contentgroup
		if (contentgroup != null) {
			ContentLanguage contentLanguage = theImport.getReferencedObject(ContentLanguage.class, contentgroup.getGlobalId());

			// A language not found locally leaves the page language unchanged.
			if (contentLanguage != null) {
				localPage.setLanguage(contentLanguage);
			}
		}

		// handle contentset
		if (contentset != null) {
			// The registered copy id is only used when copying an existing local page. Only a
			// positive id is applied, so before one is registered the contentset stays as created.
			if (copyObject && origLocalPage != null) {
				// for copied pages, use the registered copy id of the contentset
				int contentSetCopyId = theImport.getCopyId(contentset.getGlobalId());

				if (contentSetCopyId > 0) {
					localPage.setContentsetId(contentSetCopyId);
				}
			} else {
				// for imported pages, set the global contentset id
				localPage.setGlobalContentsetId(contentset.getGlobalId());
			}
		}

		// handle multichannelling import
		doMultichannellingImport(theImport, localPage);

		return localPage;
	}

	/**
	 * Check for multichannelling conflicts
	 * @param theImport import object
	 * @throws NodeException
	 */
	@Override
	protected boolean checkMultichannellingConflicts(Import theImport, Class<? extends NodeObject> clazz) throws NodeException {
		// first check for several possible multichannelling conflicts
		// in case of conflicts, this method returns true and the import
		// conflict has already been added
		if (super.checkMultichannellingConflicts(theImport, clazz)) {
			// The superclass has already added the conflict.
			return true;
		}

		// additionally check if the template is present (or being imported)
		Reference channel = getReference("channel");

		// Only pages with a channel reference need their template present.
		if (channel != null) {
			Transaction t = TransactionManager.getCurrentTransaction();

			if (template != null) {
				Template localTemplate = t.getObject(Template.class, template.getGlobalId());

				if (localTemplate == null) {
					ImportHandler templateHandler = theImport.getImportHandler(Template.TYPE_TEMPLATE);
					ImportObject<Template> importedTemplate =
						templateHandler.getImportObject(theImport, Template.class, template.getGlobalId(), false);

					// The template is neither local nor part of this import. This is reported as
					// not resolvable.
					if (importedTemplate == null) {
						theImport.addImportConflict(this, null, ImportConflictReason.mc_templatemissing, false, null);
						return true;
					}
				}
			}
		}
		return false;
	}
}
