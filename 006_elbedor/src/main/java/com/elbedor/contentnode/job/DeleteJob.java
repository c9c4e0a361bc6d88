package com.elbedor.contentnode.job;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.i18n.CNI18nString;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.servlet.ContentNodeProcessor;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.log.ActionLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionException;

/**
 * background job to delete objects
 *
 */
public class DeleteJob extends AbstractUserActionJob {

	/**
	 * Name of the parameter that contains the ids
	 */
	public final static String PARAM_IDS = "ids";

	/**
	 * Name of the parameter that contains the class specification
	 */
	public final static String PARAM_CLASS = "type";

	/**
	 * Class of the objects
	 */
	protected Class clazz;

	/**
	 * Ids of the objects
	 */
	protected Collection ids;

	/**
	 * retrieve job parameters from the data map
	 * @param map map containing the parameters
	 * @return true if all needed parameters were found in the map, false if not
	 */
	@Override
	protected boolean getJobParameters(JobDataMap map) {
		// A value under PARAM_CLASS that is not a Class throws ClassCastException here instead of
		// returning false.
		clazz = (Class) map.get(PARAM_CLASS);
		ids = ObjectTransformer.getCollection(map.get(PARAM_IDS), null);

		// An empty ids collection still passes; the later methods handle size 0 themselves.
		return clazz != null && ids != null;
	}

	/**
	 * Get the dirt analysis info
	 * @return dirt analysis info array
	 */
	@Override
	protected String[] getDirtAnalysisInfo() throws NodeException {
		if (ids.size() == 0) {
			return null;
		}

		Iterator it = ids.iterator();
		// Only the first id is reported, and the last element is the count of the others, e.g. 5
		// ids give "4". Ids must be Integers or this cast fails.
		Integer id = (Integer) it.next();

		// 340 is the action log command for deleting
		return new String[] {TransactionManager.getCurrentTransaction().getTType(clazz) + "", id.toString(),
				"340", (ids.size() - 1) + ""};
	}

	/**
	 * generate a log command id
	 * @return log command id
	 */
	protected int generateLogCmd() throws TransactionException, NodeException {
		// -1 means nothing was logged because there is nothing to delete.
		if (ids.size() == 0) {
			return -1;
		}

		Iterator it = ids.iterator();
		Integer id = (Integer) it.next();

		return ActionLogger.logCmd(340, TransactionManager.getCurrentTransaction().getTType(clazz), id, null,
				"DeleteJob.executeJob()");
	}

	/**
	 * Process the delete action
	 */
	@Override
	protected void processAction()
			throws InsufficientPrivilegesException, NodeException, JobExecutionException {
		// store the instant publishing state for the transaction
		boolean instantPublishingEnabled = t.isInstantPublishingEnabled();

		// Instant publishing is turned off for more than one id, or for a single folder. A single
		// non-folder keeps the current setting, and the stored state is put back after the loop.
		if (ids.size() > 1) {
			// disable instant publishing while deleting several objects
			t.setInstantPublishingEnabled(false);
		} else if (!ids.isEmpty()) {
			// check, whether one object to be deleted is a folder
			Object id = ids.toArray()[0];
			NodeObject nodeObject = t.getObject(clazz, id);
			if (nodeObject != null && nodeObject instanceof Folder) {
				// disable instant publishing
				t.setInstantPublishingEnabled(false);
			}
		}

		// delete all objects
		for (Iterator it = ids.iterator(); it.hasNext();) {
			Object id = it.next();
			NodeObject nodeObject = t.getObject(clazz, id);

			if (nodeObject != null) {
				if (nodeObject instanceof Construct) {
					// for constructs, we have to delete all dependent tags
					List<Tag> tags = ((Construct) nodeObject).getTags();

					for (Tag tag : tags) {
						// The tag and its container are dirtied in the cache before the delete, so
						// no later read in this transaction sees the removed tag.
						t.dirtObjectCache(tag.getObjectInfo().getObjectClass(), tag.getId(), true);
						// also get the container to make sure that a delete
						// event dirts cache for that object, too
						NodeObject tagContainer = tag.getContainer();

						if (tagContainer != null) {
							t.dirtObjectCache(tagContainer.getObjectInfo().getObjectClass(),
									tagContainer.getId(), true);
						}

						// if the tag is enabled, trigger a delete event
						if (tag.isEnabled()) {
							ContentNodeProcessor.triggerEvent(tag, null, 4);
						}

						tag.delete();
					}
				} else if (nodeObject instanceof ObjectTagDefinition) {
					// for object tag definitions we have to delete all dependent object tags
					ObjectTagDefinition def = (ObjectTagDefinition) nodeObject;
					List<ObjectTag> objectTags = def.getObjectTags();

					for (ObjectTag tag : objectTags) {
						// Same cleanup as for construct tags, except the cache class is always
						// ObjectTag.
						t.dirtObjectCache(ObjectTag.class, tag.getId(), true);
						NodeObject tagContainer = tag.getNodeObject();

						if (tagContainer != null) {
							t.dirtObjectCache(tagContainer.getObjectInfo().getObjectClass(),
									tagContainer.getId(), true);
						}

						if (tag.isEnabled()) {
							ContentNodeProcessor.triggerEvent(tag, null, 4);
						}

						tag.delete();
					}
				}
				// Runs for every object that was found, after its dependent tags are gone.
				t.dirtObjectCache(clazz, id, true);
				nodeObject.delete();
			}
			// Also reached for ids that no longer resolve, so cancellation is checked once per id.
			checkForInterruption();
		}

		// set back instant publishing state
		t.setInstantPublishingEnabled(instantPublishingEnabled);
	}

	@Override
	public String getJobDescription() {
		return new CNI18nString("deletejob").toString();
	}

}
