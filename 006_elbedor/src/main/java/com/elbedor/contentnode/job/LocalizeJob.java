package com.elbedor.contentnode.job;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.i18n.CNI18nString;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionException;

/**
 * A job that localizes resources for a specific channel
 *
 */
public class LocalizeJob extends AbstractUserActionJob {

	/**
	 * Name of the parameter that contains the ids
	 */
	public final static String PARAM_IDS = "ids";

	/**
	 * Name of the parameter that contains the class specification
	 */
	public final static String PARAM_CLASS = "type";

	/**
	 * Name of the parameter that contains the channel id
	 */
	public final static String PARAM_CHANNEL = "channel";

	/**
	 * Class of the objects
	 */
	protected Class clazz;

	/**
	 * Ids of the objects
	 */
	protected Collection ids;

	/**
	 * Channel id
	 */
	protected Object channelId;

	@Override
	public String getJobDescription() {
		return new CNI18nString("localizejob").toString();
	}
	/**
	 * retrieve job parameters from the data map
	 * @param map map containing the parameters
	 * @return true if all needed parameters were found in the map, false if not
	 */
	@Override
	protected boolean getJobParameters(JobDataMap map) {
		clazz = (Class) map.get(PARAM_CLASS);
		ids = ObjectTransformer.getCollection(map.get(PARAM_IDS), null);
		channelId = map.get(PARAM_CHANNEL);
		// All three parameters are required. channelId is compared with equals, so it must have
		// the same type as the channel's id to match.
		return clazz != null && ids != null && channelId != null;
	}

	/**
	 * Process the localize action
	 */
	@Override
	protected void processAction()
			throws InsufficientPrivilegesException, NodeException, JobExecutionException {
		for (Iterator it = ids.iterator(); it.hasNext();) {
			Object id = it.next();
			NodeObject nodeObject = t.getObject(clazz, id);

			// A null from getObject fails every instanceof and ends in the final branch, where it
			// is logged.
			if (nodeObject instanceof Page) {
				Page page = (Page) nodeObject;
				Node pageChannel = page.getChannel();

				// objects already belonging to the channel are skipped
				if (pageChannel != null && pageChannel.getId().equals(channelId)) {
					continue;
				}
				Map<Object, Object> channelSet = page.getChannelSet();

				// A copy is made only when the channel set has no variant for this channel yet, so
				// running the job again creates no duplicates.
				if (!channelSet.containsKey(channelId)) {
					Object channelSetId = page.getChannelSetId();
					Page localCopy = page.copy();

					// The copy joins the original's channel set and is bound to the target
					// channel.
					localCopy.setChannelInfo(channelId, channelSetId);
					localCopy.save();
					// Pages and templates are unlocked after saving. Files and folders are saved
					// without this step.
					localCopy.unlock();
				}
			} else if (nodeObject instanceof Template) {
				Template template = (Template) nodeObject;
				Node templateChannel = template.getChannel();

				if (templateChannel != null && templateChannel.getId().equals(channelId)) {
					continue;
				}
				Map<Object, Object> channelSet = template.getChannelSet();

				if (!channelSet.containsKey(channelId)) {
					Object channelSetId = template.getChannelSetId();
					Template localCopy = template.copy();

					localCopy.setChannelInfo(channelId, channelSetId);
					localCopy.save();
					localCopy.unlock();
				}
			} else if (nodeObject instanceof File) {
				File file = (File) nodeObject;
				Node fileChannel = file.getChannel();

				if (fileChannel != null && fileChannel.getId().equals(channelId)) {
					continue;
				}
				Map<Object, Object> channelSet = file.getChannelSet();

				if (!channelSet.containsKey(channelId)) {
					Object channelSetId = file.getChannelSetId();
					File localCopy = file.copy();

					localCopy.setChannelInfo(channelId, channelSetId);
					localCopy.save();
				}
			} else if (nodeObject instanceof Folder) {
				Folder folder = (Folder) nodeObject;
				Node folderChannel = folder.getChannel();

				if (folderChannel != null && folderChannel.getId().equals(channelId)) {
					continue;
				}
				Map<Object, Object> channelSet = folder.getChannelSet();

				if (!channelSet.containsKey(channelId)) {
					Object channelSetId = folder.getChannelSetId();
					Folder localCopy = folder.copy();

					localCopy.setChannelInfo(channelId, channelSetId);
					localCopy.save();
				}
			} else {
				// Unsupported types are skipped without failing the job.
				logger.error("Cannot localize object {" + nodeObject + "} - ignoring it");
			}
			// Objects already in the channel continue past this, so they are not checked for
			// interruption.
			checkForInterruption();
		}
	}

}
