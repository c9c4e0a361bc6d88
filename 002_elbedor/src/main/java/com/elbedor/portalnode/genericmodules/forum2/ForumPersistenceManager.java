/*
 * Stores, reads, moderates and searches forums, threads and posts, plus per-user forum
 * subscriptions, in a writeable content datasource. Public operations first ask the module for
 * rights. They then build a rule string with a "data" map of values, which getForumObjects parses
 * into a portal RuleTree, sets on the datasource and turns into ForumDataObjects through
 * fetchObjects. Writes go through addForumDataObject, editForumDataObject and
 * deleteDataForumObject, which map the object's fields onto content attributes. Users without
 * approval rights do not change content directly: their additions, edits and deletions are stored
 * with a waiting status that approve applies and reject discards. The datasource carries state
 * between calls, since each query or write first sets a rule tree or attribute names on it.
 */
package com.elbedor.portalnode.genericmodules.forum2;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceInfo;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.mail.MailSender;
import com.elbedor.portalnode.module.TemplateHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * This class deals with the persistence of all forum data
 */
public class ForumPersistenceManager {

	/**
	 * Attribute names of the forum content objects; they appear both in rule strings as
	 * object.<name> and as the keys used to read and write rows, so renaming one changes stored
	 * data and queries alike. CONTENTID is the object id attribute that the rules match on.
	 */
	public static final String CONTENTID = "contentid";
	public static final String ROOT = "forum_root_id";
	public static final String MOTHER = "forum_mother_id";
	public static final String CREATOR = "forum_creator";
	public static final String CREATOR_ID = "forum_creator_id";
	public static final String CREATOR_EMAIL = "forum_creator_email";
	public static final String CREATION_TIME = "forum_ctime";
	public static final String EDITOR = "forum_editor";
	public static final String EDIT_TIME = "forum_etime";
	public static final String CONTENTAREA = "forum_contentarea";
	public static final String NAME = "forum_name";
	public static final String MESSAGE = "forum_message";
	public static final String ROLE = "forum_ptp_orgrole";
	public static final String APPROVAL_STATUS = "forum_flag_approved";
	public static final String STICKY = "forum_flag_sticky";
	public static final String TYPE = "forum_object_type";
	public static final String ID_TO_REPLACE = "forum_id_to_replace";
	/**
	 * SUBSCRIBER_ID and FORUM_ID are the only attributes of the subscription objects (type 81103)
	 * that subscribeToForum writes, not of forum objects.
	 */
	public static final String SUBSCRIBER_ID = "forum_subscription_user_id";
	public static final String FORUM_ID = "forum_subscription_forum_id";
	public static final String GROUP = "forum_group";
	public static final String POST_TIME = "forum_ptime";
	public static final String FORUM = "forum";
	public static final String THREAD = "thread";
	public static final String APPROVEDPOSTS = "approvedposts";

	/**
	 * Orders search results by forum, then thread, then time. Different forums sort newest forum
	 * first with ties broken by id; within one forum an object without a thread sorts before any
	 * with a thread; different threads sort newest thread first, tie by id; within one thread
	 * objects sort oldest first. Example: two posts in thread T created at 5 and 3 come out as 3
	 * then 5, while a thread created at 9 sorts before one created at 4.
	 */
	protected static class ForumDataObjectComparator implements Comparator {

		public int compare(Object o1, Object o2) {
			ForumDataObject fo1 = (ForumDataObject) o1;
			ForumDataObject fo2 = (ForumDataObject) o2;
			ForumDataObject forum1 = fo1.getForum();
			ForumDataObject forum2 = fo2.getForum();
			if (forum1.getId().equals(forum2.getId())) {
				ForumDataObject thread1 = fo1.getThread();
				ForumDataObject thread2 = fo2.getThread();
				// Both null means equal, so objects with no thread in the same forum keep their
				// relative order under the stable Collections.sort.
				if (thread1 == null) {
					return thread2 == null ? 0 : -1;
				}
				if (thread2 == null) {
					return 1;
				}
				if (thread1.getId().equals(thread2.getId())) {
					if (fo1.getCreationTime() < fo2.getCreationTime()) {
						return -1;
					} else if (fo1.getCreationTime() > fo2.getCreationTime()) {
						return 1;
					} else {
						return 0;
					}
				}
				if (thread1.getCreationTime() > thread2.getCreationTime()) {
					return -1;
				} else if (thread1.getCreationTime() < thread2.getCreationTime()) {
					return 1;
				} else {
					return thread1.getId().compareTo(thread2.getId());
				}
			}
			if (forum1.getCreationTime() > forum2.getCreationTime()) {
				return -1;
			} else if (forum1.getCreationTime() < forum2.getCreationTime()) {
				return 1;
			} else {
				return forum1.getId().compareTo(forum2.getId());
			}
		}
	}

	/**
	 * Creates a forum, which needs create rights with no parent object. Forums are always stored
	 * approved, whoever creates them. On failure the object id stays unset and the message is the
	 * "addForumError" text followed by the exception message; on success the message is empty.
	 */
	public static ForumCreationResult addForum(
			ElbedorForumModule module,
			ForumDataObject forumDataObject,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {


		if (!module.mayCreateObject(null, ForumDataObject.FORUM)) {
			return new ForumCreationResult(null, context.getStringModuleParameter("addForumNoRights"));
		}

		String message = "";
		forumDataObject.setApprovalStatus(ForumDataObject.STATUS_APPROVED);
		forumDataObject.setObjectType(ForumDataObject.FORUM);
		// addForumDataObject overwrites the creation time again with its own clock reading, so
		// only the post time set here survives as given.
		forumDataObject.setCreationTime(getTime());
		forumDataObject.setPostTime(getTime());
		ForumCreationResult creationResult = new ForumCreationResult();

		try {
			creationResult.setObjectId(addForumDataObject(forumDataObject, dataSource, context));
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("addForumError") + e.getLocalizedMessage();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * Creates a thread under the forum given by the mother id; rights are checked against that
	 * stored forum, not against the new object. Order matters: the record is stored first, then
	 * the ancestors' post times are refreshed, then approvers are mailed. A failure after the
	 * insert still leaves the thread stored but returns an error message.
	 */
	public static ForumCreationResult addThread(
			ElbedorForumModule module,
			ForumDataObject forumDataObject,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (!module.mayCreateObject(getDataForumObject(module, forumDataObject.getMotherId(), dataSource, context), ForumDataObject.THREAD)) {
			return new ForumCreationResult(null, context.getStringModuleParameter("addThreadNoRight"));
		}

		String message = "";
		ForumCreationResult creationResult = new ForumCreationResult();

		try {
			forumDataObject.setMotherId(forumDataObject.getMotherId());
			forumDataObject.setObjectType(ForumDataObject.THREAD);
			forumDataObject.setCreationTime(getTime());
			forumDataObject.setPostTime(getTime());
			forumDataObject.setCreatorId(context.getUser().getId());

			// now check if the user may directly write postings or if
			// the postings must be approved
			boolean mayApprove = module.mayApproveObject(forumDataObject);

			if (mayApprove) {
				forumDataObject.setApprovalStatus(ForumDataObject.STATUS_APPROVED);
			} else {
				forumDataObject.setApprovalStatus(ForumDataObject.STATUS_WAITING_ADD_APPROVAL);
				message = context.getStringModuleParameter("addThreadWaiting");
			}

			creationResult.setObjectId(addForumDataObject(forumDataObject, dataSource, context));

			// update post times of mother objects
			updatePostTime(module, forumDataObject, dataSource, context);

			if (!mayApprove) {
				notifyApprovers("New thread needs approval",
						"Thread \"" + forumDataObject.getName() + "\" needs to be checked out.", context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("addThreadError") + e.getLocalizedMessage();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * Creates a post under its mother object, which can be a thread or another post; rights are
	 * checked against that mother. The flow mirrors addThread: decide approval status, insert,
	 * refresh ancestor post times, and mail approvers only when the post waits for approval.
	 */
	public static ForumCreationResult addPost(
			ElbedorForumModule module,
			ForumDataObject forumDataObject,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (!module.mayCreateObject(getDataForumObject(module, forumDataObject.getMotherId(), dataSource, context), ForumDataObject.POST)) {
			return new ForumCreationResult(null, context.getStringModuleParameter("addPostNoRight"));
		}

		String message = "";
		ForumCreationResult creationResult = new ForumCreationResult();
		try {
			forumDataObject.setRootId(forumDataObject.getRootId());
			forumDataObject.setMotherId(forumDataObject.getMotherId());
			forumDataObject.setObjectType(ForumDataObject.POST);
			forumDataObject.setCreationTime(getTime());
			forumDataObject.setPostTime(getTime());
			// addForumDataObject sets the creator again from the current user and stores the full
			// name, not this id, in the creator attribute.
			forumDataObject.setCreator(context.getUser().getId());

			// now check if the user may directly write postings or if
			// the postings must be approved
			boolean mayApprove = module.mayApproveObject(forumDataObject);

			if (mayApprove) {
				forumDataObject.setApprovalStatus(ForumDataObject.STATUS_APPROVED);
			} else {
				forumDataObject.setApprovalStatus(ForumDataObject.STATUS_WAITING_ADD_APPROVAL);
				message = context.getStringModuleParameter("addPostWaiting");
			}

			creationResult.setObjectId(addForumDataObject(forumDataObject, dataSource, context));

			// update post times of mother objects
			updatePostTime(module, forumDataObject, dataSource, context);

			if (!mayApprove) {
				notifyApprovers("New post needs approval",
						"Post \"" + forumDataObject.getName() + "\" needs to be checked out.", context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("addPostError") + e.getLocalizedMessage();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * Deletes one forum and all threads whose mother id points at it. The forum record is removed
	 * before its threads are listed, and the threads are still found because their mother id keeps
	 * the old forum id. Any thread deletion failure propagates as an exception, leaving earlier
	 * deletions in place.
	 */
	private static void deleteForum(
			ElbedorForumModule module,
			String forumId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		if (!module.mayDeleteObject(getDataForumObject(module, forumId, dataSource, context))) {
			throw new NodeException(context.getStringModuleParameter("deleteForumNoRights"));
		}

		deleteDataForumObject(forumId, dataSource, context);

		List childs = getThreads(module, forumId, null, dataSource, context);
		Iterator it = childs.iterator();
		while (it.hasNext()) {
			ForumDataObject fdo = (ForumDataObject) it.next();
			deleteThread(module, fdo.getId(), dataSource, context);
		}
	}

	/**
	 * Returns an empty string on success. A null array yields the "selectForumsToDelete" text. The
	 * first failure stops the loop, so forums before it stay deleted and later ones are untouched.
	 */
	public static String deleteForums(
			ElbedorForumModule module,
			String[] forumsId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (forumsId == null) {
			return context.getStringModuleParameter("selectForumsToDelete");
		}

		String message = "";

		try {
			for (int i = 0; i < forumsId.length; i++) {
				deleteForum(
						module,
						forumsId[i],
						dataSource,
						context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("deletForumError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * Approvers delete the thread and then each of its posts, found by root id; others only mark
	 * the thread as waiting for delete approval and get a message back. Each post goes through
	 * deletePost, which checks rights again and returns its message instead of throwing, so a
	 * non-empty message is turned into an exception to stop the remaining deletions.
	 */
	private static String deleteThread(
			ElbedorForumModule module,
			String threadId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		String message = "";
		ForumDataObject toDelete = getDataForumObject(module, threadId, dataSource, context);

		if (!module.mayDeleteObject(toDelete)) {
			throw new NodeException(context.getStringModuleParameter("deleteThreadNoRights"));
		}

		// The approval decision is taken per thread, so one call may delete some threads outright
		// and only mark others.
		if (module.mayApproveObject(toDelete)) {
			deleteDataForumObject(threadId, dataSource, context);

			List childs = getPosts(module, threadId, false, dataSource, context);

			Iterator it = childs.iterator();
			while (it.hasNext()) {
				ForumDataObject post = (ForumDataObject) it.next();
				String postMessage = deletePost(module, post.getId(), dataSource, context);
				if (postMessage != null && postMessage.length() > 0) {
					throw new NodeException(postMessage);
				}
			}

		} else {
			// mark the thread for deletion, an approver has to confirm it
			toDelete.setApprovalStatus(ForumDataObject.STATUS_WAITING_DELTE_APPROVAL);
			editForumDataObject(toDelete, dataSource);
			message = context.getStringModuleParameter("addThreadWaiting");
		}
		return message;
	}

	/**
	 * The approval check runs before deleteThread because an approver's delete removes the record,
	 * after which it could no longer be looked up. mustApproveSome stays true once set, so one
	 * marked thread is enough for the "deleteThreadWaiting" text, which then replaces the empty
	 * success message.
	 */
	public static String deleteThreads(
			ElbedorForumModule module,
			String[] threadsId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (threadsId == null) {
			return context.getStringModuleParameter("selectThreadsToDelete");
		}

		String message = "";

		boolean mustApproveSome = false;
		try {
			for (int i = 0; i < threadsId.length; i++) {
				ForumDataObject toDelete = getDataForumObject(module, threadsId[i], dataSource, context);
				if (!mustApproveSome && !module.mayApproveObject(toDelete)) {
					mustApproveSome = true;
				}
				deleteThread(
						module,
						threadsId[i],
						dataSource,
						context);
			}
			if (mustApproveSome) {
				message = context.getStringModuleParameter("deleteThreadWaiting");
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("deleteThreadError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * Returns a message instead of throwing, so callers such as deleteThread treat any non-empty
	 * result as failure. Approvers delete at once; others set the waiting-for-delete status and
	 * update the stored record.
	 */
	public static String deletePost(
			ElbedorForumModule module,
			String postId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		ForumDataObject toDelete = getDataForumObject(module, postId, dataSource, context);

		if (!module.mayDeleteObject(toDelete)) {
			return context.getStringModuleParameter("deletPostNoRights");
		}

		String message = "";
		try {
			if (module.mayApproveObject(toDelete)) {
				// Direct replies to this post are moved under the thread root before the post
				// goes, so they stay attached to the thread rather than pointing at a removed
				// mother id.
				updatePostReplies(postId, toDelete.getRootId(), dataSource, module, context);
				deleteDataForumObject(postId, dataSource, context);
			} else {
				toDelete.setApprovalStatus(ForumDataObject.STATUS_WAITING_DELTE_APPROVAL);
				editForumDataObject(toDelete, dataSource);
				message = context.getStringModuleParameter("deletPostWaiting");
			}

		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("deletPostError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * Edits name, message and content area of a forum, thread or post. Forums need only edit
	 * rights and change directly. Threads and posts change directly only for approvers; for other
	 * editors the change is stored as a separate pending object whose id-to-replace points at the
	 * original, which approve later copies over. The result is empty on direct success,
	 * "updateWaiting" for pending edits, or a rights or error text.
	 */
	public static String editForumDataObject(
			ElbedorForumModule module,
			String contentAreaId,
			String id,
			String name,
			String message,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		ForumDataObject fdo = getDataForumObject(module, id, dataSource, context);
		int approvalStatus = 0;
		String resultMessage  = "";

		switch (fdo.getObjectType()) {
			case ForumDataObject.FORUM:
				if (module.mayEditObject(fdo)) {
					approvalStatus = ForumDataObject.STATUS_APPROVED;
				} else {
					return context.getStringModuleParameter("updateNoForumRights");
				}
				break;
			case ForumDataObject.THREAD:
				if (module.mayEditObject(fdo)) {
					if (module.mayApproveObject(fdo)) {
						approvalStatus = ForumDataObject.STATUS_APPROVED;
					} else {
						resultMessage = context.getStringModuleParameter("updateWaiting");
						approvalStatus = ForumDataObject.STATUS_WAITING_EDIT_APPROVAL;
					}
				} else {
					return context.getStringModuleParameter("updateNoThreadRights");
				}
				break;
			case ForumDataObject.POST:
				if (module.mayEditObject(fdo)) {
					if (module.mayApproveObject(fdo)) {
						approvalStatus = ForumDataObject.STATUS_APPROVED;
					} else {
						resultMessage = context.getStringModuleParameter("updateWaiting");
						approvalStatus = ForumDataObject.STATUS_WAITING_EDIT_APPROVAL;
					}
				} else {
					return context.getStringModuleParameter("updateNoPostRights");
				}
		}
		try {
			if (approvalStatus == ForumDataObject.STATUS_APPROVED) {
				fdo.setApprovalStatus(ForumDataObject.STATUS_APPROVED);
				fdo.setName(name);
				fdo.setMessage(message);
				fdo.setEditor(context.getUser().getId());
				fdo.setEditTime(getTime());
				fdo.setContentareaId(contentAreaId);
				// All other fields of fdo come from the stored record, so editForumDataObject
				// writes them back unchanged while only name, message, editor, edit time and
				// content area take new values.
				fdo.setCreationTime(fdo.getCreationTime());
				editForumDataObject(fdo, dataSource);
			} else {
				//not approved->create new forum object with state TO_BE_UPDATED

				//first delete all updates to this object to avoid multiple instances of one object
				// to be edited
				String rule = " object.obj_type == 81102 && object." + ID_TO_REPLACE + " == data.id";
				Map data = new HashMap();
				data.put("id", id);
				List unapprovedEdits = getForumObjects(dataSource, module, context, rule, data, CONTENTID, Datasource.SORTORDER_ASC);
				Iterator it = unapprovedEdits.iterator();
				while (it.hasNext()) {
					deleteDataForumObject(((ForumDataObject) it.next()).getId(), dataSource, context);
				}

				// Only root id, editor, name, message, status and id-to-replace are set here;
				// addForumDataObject adds creator and creation time, which approve later uses as
				// the original's editor and edit time.
				ForumDataObject newFdo = new ForumDataObject();
				newFdo.setApprovalStatus(approvalStatus);
				ElbedorUser currentUser = context.getUser();
				newFdo.setRootId(fdo.getRootId());
				newFdo.setEditor(currentUser.getId());
				newFdo.setName(name);
				newFdo.setMessage(message);
				newFdo.setIdToReplace(id);
				addForumDataObject(newFdo, dataSource, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultMessage = context.getStringModuleParameter("updateError") + e.getLocalizedMessage();
		}
		return resultMessage;
	}

	/**
	 * Reparents the direct replies of postID (objects whose mother is postID) to threadID and
	 * writes each back. It is used before a post is removed, so replies move up to the thread
	 * instead of keeping a stale mother id.
	 */
	private static void updatePostReplies(String postID, String threadID, CNWriteableDatasource dataSource, ElbedorForumModule module,
			ElbedorPortletContext context) throws Exception {
		List postsToUpdate = new ArrayList();
		String rule = " object.obj_type == 81102 && object." + MOTHER + " == data.id";
		Map data = new HashMap();
		data.put("id", postID);

		postsToUpdate = getForumObjects(dataSource, module, context, rule, data, FORUM_ID, Datasource.SORTORDER_DESC);
		Iterator it = postsToUpdate.iterator();
		while (it.hasNext()) {
			ForumDataObject forumDataObject = (ForumDataObject) it.next();
			forumDataObject.setMotherId(threadID);
			editForumDataObject(forumDataObject, dataSource);
		}
	}

	/**
	 * Lists forums, with the content area filter only when the module asks for it. A null content
	 * area returns an empty list even when that filter is off. A non-empty group adds a group
	 * match, and the module's base rule and sort settings are applied last, defaulting to name,
	 * descending.
	 */
	public static List getForums(
			ElbedorForumModule module,
			String contentareaId,
			String forumGroup,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (contentareaId == null) {
			return new ArrayList();
		}

		String rule;
		Map data = new HashMap();

		if (module.getConsiderContentarea()) {
			rule = " object.obj_type == 81102 && object." + TYPE + " == 1 && object." + CONTENTAREA + " == data.contentarea";
			data.put("contentarea", contentareaId);
		} else {
			rule = " object.obj_type == 81102 && object." + TYPE + " == 1 ";
		}

		if (forumGroup != null && forumGroup.length() > 0) {
			rule += " && object." + GROUP + " == data.group";
			data.put("group", forumGroup);
		}
		rule = module.addBaseRule(rule, ForumDataObject.FORUM);
		return getForumObjects(dataSource, module, context, rule, data,
				module.getSortColumn(ForumDataObject.FORUM, NAME), module.getSortOrder(ForumDataObject.FORUM, Datasource.SORTORDER_DESC));
	}

	/**
	 * Lists threads whose mother id is the given forum. Non-approvers of the forum see only
	 * approval statuses 1 and 4. A non-empty ids collection restricts the threads' content area to
	 * any of those values, each bound under its own key. Example: ids ["7","9"] add "(
	 * object.forum_contentarea == data.contentarea0 || object.forum_contentarea ==
	 * data.contentarea1 )" with contentarea0=7 and contentarea1=9. Null or empty ids add no
	 * restriction.
	 */
	public static List getThreads(
			ElbedorForumModule module,
			String motherId,
			Collection ids,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		ForumDataObject forum = getDataForumObject(module, motherId, dataSource, context);
		String rule = " object.obj_type == 81102 && object." + MOTHER + " == data.mother";
		Map data = new HashMap();
		data.put("mother", motherId);
		if (!module.mayApproveObject(forum)) {
			rule += " && (object." + APPROVAL_STATUS + " == 1 || object." + APPROVAL_STATUS + " == 4 )";
		}
		if (ids != null && !ids.isEmpty()) {
			rule += " && ( ";
			Iterator it = ids.iterator();
			int index = 0;
			while (it.hasNext()) {
				String key = "contentarea" + index;
				data.put(key, String.valueOf(it.next()));
				rule += " object." + CONTENTAREA + " == data." + key;
				index++;
				if (it.hasNext()) {
					rule += " || ";
				}
			}
			rule += " ) ";
		}
		rule = module.addBaseRule(rule, ForumDataObject.THREAD);

		return getForumObjects(dataSource, module, context, rule, data,
				module.getSortColumn(ForumDataObject.THREAD, NAME), module.getSortOrder(ForumDataObject.THREAD, Datasource.SORTORDER_DESC));
	}

	/**
	 * Splits the thread list into two caller-supplied maps: pending edits keyed by the id of the
	 * thread they would replace, everything else keyed by its own id. Two pending edits for one
	 * thread keep only the one iterated last.
	 */
	public static void loadThreads(
			ElbedorForumModule module,
			String motherId,
			Collection ids,
			Map threads,
			Map editedThreads,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {
		List list = getThreads(module, motherId, ids, dataSource, context);
		Iterator it = list.iterator();
		while (it.hasNext()) {
			ForumDataObject thread = (ForumDataObject) it.next();
			if (thread.getApprovalStatus() == ForumDataObject.STATUS_WAITING_EDIT_APPROVAL) {
				editedThreads.put(thread.getIdToReplace(), thread);
			} else {
				threads.put(thread.getId(), thread);
			}
		}
	}

	/**
	 * Selects objects whose root id is the thread. With includeThread it also returns the thread
	 * itself and pending edits of the thread (id-to-replace equal to the thread id). Non-approvers
	 * of the thread see only statuses 1 and 4. Default order is creation time ascending, which the
	 * module may override.
	 */
	private static List getPosts(
			ElbedorForumModule module,
			String threadId,
			boolean includeThread,
			CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		String rule = " object.obj_type == 81102 && (object." + ROOT + " == data.thread";
		Map data = new HashMap();
		data.put("thread", threadId);
		if (includeThread) {
			rule += " || object.contentid == data.thread || object." + ID_TO_REPLACE + " == data.thread";
		}
		rule += " ) ";
		//display only approved comments or comments marked for deletion
		ForumDataObject thread = getDataForumObject(module, threadId, dataSource, context);
		if (!module.mayApproveObject(thread)) {
			rule += " && (object." + APPROVAL_STATUS + " == 1 || object." + APPROVAL_STATUS + " == 4 )";
		}

		rule = module.addBaseRule(rule, ForumDataObject.POST);

		return getForumObjects(dataSource, module, context, rule, data, module.getSortColumn(ForumDataObject.POST, CREATION_TIME),
				module.getSortOrder(ForumDataObject.POST, Datasource.SORTORDER_ASC));
	}

	/**
	 * Same split as loadThreads: pending edits go into editedPosts under the original's id, all
	 * others into posts under their own id.
	 */
	public static void loadPosts(
			ElbedorForumModule module,
			String threadId,
			boolean includeThread,
			Map posts,
			Map editedPosts,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {
		List list = getPosts(module, threadId, includeThread, dataSource, context);
		Iterator it = list.iterator();
		while (it.hasNext()) {
			ForumDataObject post = (ForumDataObject) it.next();

			if (post.getApprovalStatus() == ForumDataObject.STATUS_WAITING_EDIT_APPROVAL) {
				editedPosts.put(post.getIdToReplace(), post);
			} else {
				posts.put(post.getId(), post);
			}
		}
	}

	/**
	 * Walks posts in the map's own iteration order and appends each post's pending edit right
	 * after it, marking the post as edited. Pending edits whose original is not in posts are left
	 * out. The order of the result therefore depends on which Map type the caller passed.
	 */
	public static List generateCombinedPostList(
			Map posts,
			Map editedPosts) {
		List postList = new Vector();
		Iterator iter = posts.values().iterator();
		while (iter.hasNext()) {
			ForumDataObject element = (ForumDataObject) iter.next();
			postList.add(element);
			if (editedPosts.containsKey(element.getId())) {
				element.setEdited(true);
				postList.add(editedPosts.get(element.getId()));
			}
		}
		return postList;
	}

	/**
	 * Looks up one object by content id with no base rule. Zero or several matches return an empty
	 * ForumDataObject that has only the module set, so callers get a non-null object even for a
	 * null or unknown id.
	 */
	public static ForumDataObject getDataForumObject(
			ElbedorForumModule module,
			String Id,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		ForumDataObject fdo = new ForumDataObject();
		fdo.setModule(module);

		String rule = "object.contentid == data.id";
		Map data = new HashMap();
		data.put("id", Id);
		List l = getForumObjects(dataSource, module, context, rule, data, NAME, Datasource.SORTORDER_DESC);
		if (l.size() == 1) {
			fdo = (ForumDataObject) l.get(0);
		}

		return fdo;
	}

	/**
	 * get the ForumDataObject
	 * @param module
	 * @param Id
	 * @param forumGroup
	 * @param dataSource
	 * @param context
	 * @return the found object, or an empty object if none was found
	 */
	public static ForumDataObject getDataForumObject(
			ElbedorForumModule module,
			String Id,
			String forumGroup,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {
		ForumDataObject fdo = new ForumDataObject();

		String rule = "object.contentid == data.id";
		Map data = new HashMap();
		data.put("id", Id);

		if (forumGroup != null && forumGroup.length() > 0) {
			rule += " && object." + GROUP + " == data.group";
			data.put("group", forumGroup);
		}
		List l = getForumObjects(dataSource, module, context, rule, data, NAME, Datasource.SORTORDER_DESC);
		if (l.size() == 1) {
			fdo = (ForumDataObject) l.get(0);
		}
		return fdo;
	}

	/**
	 * get the ForumDataObject
	 * @param module
	 * @param Id
	 * @param forumGroup
	 * @param dataSource
	 * @param context
	 * @param objectType
	 * @return null if the object type is unknown
	 */
	public static ForumDataObject getDataForumObject(
			ElbedorForumModule module,
			String Id,
			String forumGroup,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context,
			int objectType) {
		ForumDataObject fdo = new ForumDataObject();

		String rule = "object.contentid == data.id";
		Map data = new HashMap();
		data.put("id", Id);

		if (forumGroup != null && forumGroup.length() > 0) {
			rule += " && object." + GROUP + " == data.group";
			data.put("group", forumGroup);
		}
		switch (objectType) {
			case ForumDataObject.FORUM:
			case ForumDataObject.THREAD:
			case ForumDataObject.POST:

				// add rule so that users will see only what they are allowed to
				rule = module.addBaseRule(rule, objectType);

				List l = getForumObjects(dataSource, module, context, rule, data, NAME, Datasource.SORTORDER_DESC);

				if (l.size() == 1) {
					fdo = (ForumDataObject) l.get(0);
				}
				return fdo;
			default:
				return null;
		}
	}

	/**
	 * get listing of posts restriced by permissions
	 * @param module
	 * @param contentAreaId
	 * @param forumGroup
	 * @param forumId
	 * @param threadId
	 * @param searchPattern
	 * @param categoryId
	 * @param dataSource
	 * @param context
	 * @return the sorted list of matching objects
	 */
	public static List getMatchingPosts(
			ElbedorForumModule module,
			String contentAreaId,
			String forumGroup,
			String forumId,
			String threadId,
			String searchPattern,
			String categoryId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context
			) {

		boolean showOnlyThreads = "true".equalsIgnoreCase(context.getStringModuleParameter("threadBasedSearchResults"));
		List matchingPosts = new ArrayList();

		if (forumId != null) {
			// if a forum is specified
			ArrayList l = new ArrayList();
			// The category id is passed to getThreads as a content area restriction; an empty list
			// means all threads of the forum.
			if (categoryId != null) {
				l.add(categoryId);
			}
			List threadsList = getThreads(module, forumId, l, dataSource, context);
			Iterator it = threadsList.iterator();
			while (it.hasNext()) {
				ForumDataObject fdo = (ForumDataObject) it.next();
				matchingPosts.addAll(getPosts(module, fdo.getId(), true, dataSource, context));
			}
		} else {
			// if a thread is specified
			if (threadId != null) {
				// get all posts as ForumDataObject list
				matchingPosts = getPosts(module, threadId, true, dataSource, context);
			} else {
				if (contentAreaId != null) {
					List forumsList = getForums(module, contentAreaId, forumGroup, dataSource, context);
					Iterator forumIt = forumsList.iterator();
					while (forumIt.hasNext()) {
						ForumDataObject forum = (ForumDataObject) forumIt.next();
						List threadsList = getThreads(module, forum.getId(), null, dataSource, context);
						Iterator it = threadsList.iterator();
						while (it.hasNext()) {
							ForumDataObject thread = (ForumDataObject) it.next();
							matchingPosts.addAll(getPosts(module, thread.getId(), true, dataSource, context));
							// Threads are added to the candidates here so that a thread can match
							// by its own name or message in thread mode.
							if (showOnlyThreads) {
								matchingPosts.add(thread);
							}
						}
					}
				}
			}
		}

		Iterator it = matchingPosts.iterator();

		//search in message, name and author email attributes of each dataObject
		String pattern = ".*" + Pattern.quote(String.valueOf(searchPattern)) + ".*";

		ArrayList filtered = new ArrayList();
		TreeMap threadsList = new TreeMap();

		try {
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
			while (it.hasNext()) {

				ForumDataObject post = (ForumDataObject) it.next();

				String message = post.getMessage();
				String name = post.getName();
				String email = post.getCreatorEmail();
				if ((message != null && p.matcher(message).find()) ||
						(name != null && p.matcher(name).find()) ||
						(email != null && p.matcher(email).find())) {
					// In thread mode a matching post contributes its root thread, looked up once
					// per root id; the TreeMap keyed by thread id keeps each thread once however
					// many of its posts match.
					if (showOnlyThreads) {
						if (post.getObjectType() == ForumDataObject.POST) {
							if (threadsList.get((post.getRootId())) == null) {
								threadsList.put(post.getRootId(), getDataForumObject(module, post.getRootId(), dataSource, context));
							}
						} else {
							if (post.getObjectType() == ForumDataObject.THREAD) {
								threadsList.put(post.getId(), post);
							}
						}
					} else {
						filtered.add(post);
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		if (showOnlyThreads) {
			it = threadsList.values().iterator();
			while (it.hasNext()) {
				filtered.add(it.next());
			}
		}

		Collections.sort(filtered, new ForumDataObjectComparator());
		return filtered;
	}

	/**
	 * Counts objects matching a rule with no "data" resolver, so the rule must not refer to data
	 * values. A parse failure or an unavailable datasource gives 0, and so does a null datasource.
	 */
	public static int getPostsCount(String rule, CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		int no = 0;
		RuleTree ruletree = context.createPortalRuleTree();
		try {
			ruletree.parse(rule);
			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				try {
					no = dataSource.getCount2();
				} catch (DatasourceNotAvailableException e) {
					NodeLogger.getNodeLogger(ForumPersistenceManager.class).error("Error while getting posts count", e);
				}
			}
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return no;
	}

	/**
	 * Counts with an already parsed rule tree that refers to data.id. The "data" resolver is added
	 * only for this call and removed again afterwards, so the same tree can be reused with another
	 * id.
	 */
	public static int getPostsCount(RuleTree ruleTree, CNWriteableDatasource dataSource, String id) {
		Map map = new HashMap();
		map.put("id", id);
		ruleTree.addResolver("data", map);
		int no = 0;
		if (dataSource != null) {
			dataSource.setRuleTree(ruleTree);
			try {
				no = dataSource.getCount2();
			} catch (DatasourceNotAvailableException e) {
				NodeLogger.getNodeLogger(ForumPersistenceManager.class).error("Error while getting posts count", e);
			}
		}
		ruleTree.removeResolver("data");
		return no;
	}

	/**
	 * Inserts one subscription record for the current user and forum. Nothing here looks up
	 * existing subscriptions, so repeating a forum id inserts another record.
	 */
	private static void subscribeToForum(
			String forumId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		// The datasource is switched to the two subscription attribute names before the insert;
		// forum writes set the forum attribute list again themselves.
		dataSource.setAttributeNames(getsubscribeAttributeNames());

		ElbedorUser currentUser = context.getUser();
		ElbedorContentObject obj = null;
		obj = ElbedorContentFactory.createContentObject(81103, dataSource.getHandle().getDBHandle());
		obj.setAttribute(FORUM_ID, forumId);
		obj.setAttribute(SUBSCRIBER_ID, currentUser.getId());
		rs.add(new CNDatasourceRow(obj));
		dataSource.insert(rs);
	}

	/**
	 * The message starts as the "subscribe" success text and is replaced by the error text on the
	 * first failure; subscriptions inserted before that failure remain.
	 */
	public static String subscribeToForums(
			String[] forumIds,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (forumIds == null) {
			return context.getStringModuleParameter("subscribeNoSelection");
		}

		String message = context.getStringModuleParameter("subscribe");
		try {
			for (int i = 0; i < forumIds.length; i++) {
				subscribeToForum(forumIds[i], dataSource, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("subscribeError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * Fetches every subscription record of the current user for this forum and deletes them all in
	 * one call, so duplicate records go together.
	 */
	private static void unsubscribeFromForum(
			String forumId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		ElbedorUser currentUser = context.getUser();

		String rule = " object.obj_type == 81103 &&" + " object." + FORUM_ID + " == data.forum && object." + SUBSCRIBER_ID + " == data.user";
		Map data = new HashMap();
		data.put("forum", forumId);
		data.put("user", currentUser.getId());

		RuleTree ruletree = context.createPortalRuleTree();

		ruletree.parse(rule);
		ruletree.addResolver("data", data);

		if (dataSource != null) {
			dataSource.setRuleTree(ruletree);
			DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, SUBSCRIBER_ID, Datasource.SORTORDER_DESC);
			dataSource.delete(dsRecordSet);
		}
	}

	/**
	 * An empty message means success; the first failure stops the loop, so earlier forums are
	 * already unsubscribed.
	 */
	public static String unsubscribeFromForums(
			String[] forumIds,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (forumIds == null) {
			return context.getStringModuleParameter("unsubscribeNoSelection");
		}

		String message = "";

		try {
			for (int i = 0; i < forumIds.length; i++) {
				unsubscribeFromForum(
						forumIds[i],
						dataSource,
						context);
			}

		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("unsubscribeError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * get the ids for the forums which are subscribed
	 * @param module
	 * @param dataSource
	 * @param contentAreaId
	 * @param forumGroup
	 * @param context
	 * @return list of subscribed forum ids
	 */
	public static List getSubscriptions(
			ElbedorForumModule module,
			Datasource dataSource,
			String contentAreaId,
			String forumGroup,
			ElbedorPortletContext context) {
		List subscriptions = new Vector();

		if (dataSource == null) {
			return subscriptions;
		}

		ElbedorUser currentUser = context.getUser();
		RuleTree ruletree = context.createPortalRuleTree();
		String rule = " object.obj_type == 81103 && object." + SUBSCRIBER_ID + " == " + currentUser.getId();
		try {
			ruletree.parse(rule);
			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				Collection rs = dataSource.getResult(0, 0, SUBSCRIBER_ID, Datasource.SORTORDER_DESC);
				Iterator iter = rs.iterator();
				while (iter.hasNext()) {
					DatasourceRow row = (DatasourceRow) iter.next();

					subscriptions.add(row.getString(FORUM_ID));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return subscriptions;
	}

	/**
	 * Resolves each subscription of the current user to its forum through the typed lookup, which
	 * applies the group filter and the module's forum base rule. Forums the user cannot see or
	 * outside the group come back without an id and are skipped. Keying by forum id collapses
	 * duplicate subscriptions into one entry.
	 */
	public static Map getSubscribedForums(
			ElbedorForumModule module,
			CNWriteableDatasource dataSource,
			String contentareaId,
			String forumGroup,
			ElbedorPortletContext context) {
		HashMap subscribedForums = new HashMap();

		if (dataSource == null) {
			return subscribedForums;
		}

		ElbedorUser currentUser = context.getUser();

		RuleTree ruletree = context.createPortalRuleTree();

		String rule = " object.obj_type == 81103 && object." + SUBSCRIBER_ID + " == data.user";

		try {
			ruletree.parse(rule);
			ruletree.addResolver("data", Collections.singletonMap("user", currentUser.getId()));
			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				Collection rs = dataSource.getResult(0, 0, NAME, Datasource.SORTORDER_DESC);
				Iterator it = rs.iterator();
				while (it.hasNext()) {
					DatasourceRow row = (DatasourceRow) it.next();
					ForumDataObject fdo = getDataForumObject(module, row.getString(FORUM_ID), forumGroup, dataSource, context, ForumDataObject.FORUM);
					if (fdo != null && fdo.getId() != null) {
						subscribedForums.put(fdo.getId(), fdo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscribedForums;
	}

	/**
	 * Applies a pending change according to the status stored on the record. A waiting addition
	 * becomes approved. A pending edit is copied onto the original and then removed; the pending
	 * edit's creator and creation time become the original's editor and edit time. A waiting
	 * deletion removes the object, first its posts if it is a thread, and moves its direct replies
	 * under the thread root. Other statuses are left as they are.
	 */
	public static String approve(
			ElbedorForumModule module,
			String Id,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {
		ForumDataObject forumDataObject = getDataForumObject(module, Id, dataSource, context);

		if (!module.mayApproveObject(forumDataObject)) {
			return context.getStringModuleParameter("approveNoRights");
		}
		if (Id == null) {
			return context.getStringModuleParameter("approveNoSelection");
		}

		String message = "";
		int approvalStatus;
		ElbedorContentObject obj = null;
		try {
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);

			obj = ElbedorContentFactory.createContentObject(Id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[0]);
			// The attribute is read as an object and parsed through string concatenation, so a
			// missing attribute fails here and ends up in the error message.
			approvalStatus = Integer.parseInt("" + obj.getAttribute(APPROVAL_STATUS));

			switch (approvalStatus) {
				case ForumDataObject.STATUS_WAITING_ADD_APPROVAL:
					obj.setAttribute(APPROVAL_STATUS, new Integer(ForumDataObject.STATUS_APPROVED));
					rs.add(new CNDatasourceRow(obj));
					dataSource.update(rs);
					break;
				case ForumDataObject.STATUS_WAITING_EDIT_APPROVAL:
					// The pending edit is read again as a ForumDataObject because its
					// id-to-replace names the original that receives the new name and message.
					ForumDataObject fdoEdited = getDataForumObject(module, Id, dataSource, context);
					ForumDataObject fdoOld = getDataForumObject(module, fdoEdited.getIdToReplace(), dataSource, context);
					fdoOld.setName(fdoEdited.getName());
					fdoOld.setMessage(fdoEdited.getMessage());
					fdoOld.setEditor(fdoEdited.getCreator());
					fdoOld.setEditTime(fdoEdited.getCreationTime());
					deleteDataForumObject(fdoEdited.getId(), dataSource, context);
					editForumDataObject(fdoOld, dataSource);
					break;
				case ForumDataObject.STATUS_WAITING_DELTE_APPROVAL:
					if (forumDataObject.getObjectType() == ForumDataObject.THREAD) {
						Iterator it = getPosts(module, forumDataObject.getId(), false, dataSource, context).iterator();
						while (it.hasNext()) {
							deleteDataForumObject(((ForumDataObject) it.next()).getId(), dataSource, context);
						}
					}
					//replies to this post are moved to the thread
					updatePostReplies(forumDataObject.getId(), forumDataObject.getRootId(), dataSource, module, context);
					deleteDataForumObject(forumDataObject.getId(), dataSource, context);
				default:break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("approveError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * Undoes a pending change: a waiting addition or a pending edit record is deleted, and a
	 * waiting deletion is set back to approved. The original of a rejected edit is not touched,
	 * because the edit lives in a separate record.
	 */
	public static String reject(
			ElbedorForumModule module,
			String Id,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {
		ForumDataObject forumDataObject = getDataForumObject(module, Id, dataSource, context);
		if (!module.mayApproveObject(forumDataObject)) {
			return context.getStringModuleParameter("rejectNoRights");
		}
		if (Id == null) {
			return context.getStringModuleParameter("rejectNoSelection");
		}

		String message = "";
		int approvalStatus;
		ElbedorContentObject obj = null;
		try {
			obj = ElbedorContentFactory.createContentObject(Id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[0]);
			approvalStatus = Integer.parseInt("" + obj.getAttribute(APPROVAL_STATUS));

			switch (approvalStatus) {
				case ForumDataObject.STATUS_WAITING_ADD_APPROVAL:
					deleteDataForumObject(Id, dataSource, context);
					break;
				case ForumDataObject.STATUS_WAITING_DELTE_APPROVAL:
					//update state delete to state approved
					forumDataObject.setApprovalStatus(ForumDataObject.STATUS_APPROVED);
					editForumDataObject(forumDataObject, dataSource);
					break;
				case ForumDataObject.STATUS_WAITING_EDIT_APPROVAL:
					deleteDataForumObject(Id, dataSource, context);
					break;
				default:break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = context.getStringModuleParameter("rejectError") + e.getLocalizedMessage();
		}
		return message;
	}

	/**
	 * generate the attribute names for the forum concept
	 * @return
	 */
	private static String[] getAttributeNames() {
		return new String[] {
				ROOT, MOTHER, CREATOR, CREATOR_EMAIL, CREATOR_ID,
				CREATION_TIME, EDITOR, EDIT_TIME, CONTENTAREA, NAME,
				MESSAGE, APPROVAL_STATUS, STICKY, TYPE, ID_TO_REPLACE,
				GROUP, POST_TIME
		};
	}

	private static String[] getsubscribeAttributeNames() {
		return new String[] { SUBSCRIBER_ID, FORUM_ID };
	}

	/**
	 * Linear search over the forum attribute names; null or empty input is false, and subscription
	 * attribute names are not recognized.
	 */
	public final static boolean isAttributeName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}

		String[] attributeNames = getAttributeNames();

		for (int i = 0; i < attributeNames.length; i++) {
			if (name.equals(attributeNames[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The same attribute names as getAttributeNames, used to prefill all forum attributes in one
	 * batch when rows are turned into objects.
	 */
	public final static String FORUM_ATTRIBUTES[] = new String[] {
		ROOT, MOTHER, CREATOR, CREATOR_ID,
		CREATOR_EMAIL, CREATION_TIME, EDITOR, EDIT_TIME,
		CONTENTAREA, NAME, MESSAGE, APPROVAL_STATUS,
		STICKY, TYPE, ID_TO_REPLACE, GROUP, POST_TIME	};

	/**
	 * returns Dataobjects filled with the content of <code>dsRecords</code>
	 * @param dsRecordSet
	 * @param module
	 * @return
	 */
	public static LinkedList fetchObjects(
			DatasourceRecordSet dsRecordSet, ElbedorForumModule module) {

		LinkedList al = new LinkedList();
		ElbedorContentObject[] contentObjects = new ElbedorContentObject[dsRecordSet.size()];
		int counter = 0;
		Iterator it = dsRecordSet.iterator();
		while (it.hasNext()) {
			DatasourceRow dsr = (DatasourceRow) it.next();
			contentObjects[counter] = (ElbedorContentObject) dsr.toObject();
			counter++;
		}
		// Prefill the attributes for the objects
		try {
			// The prefill uses the module's datasource, not the one the record set came from.
			ElbedorContentFactory.prefillContentObjects(module.getDatasource(), contentObjects, FORUM_ATTRIBUTES);
		} catch (Exception ex) {
			NodeLogger.getLogger(ForumPersistenceManager.class).warn("error while prefetching attributes for forum objects", ex);
		}

		it = dsRecordSet.iterator();
		while (it.hasNext()) {
			DatasourceRow dsr = (DatasourceRow) it.next();
			ForumDataObject forumDataObject = new ForumDataObject();
			ElbedorContentObjectImpl obj = (ElbedorContentObjectImpl) dsr.toObject();
			forumDataObject.setContentObject(obj);
			forumDataObject.setModule(module);
			forumDataObject.setId(dsr.getString("contentid"));
			forumDataObject.setRootId(dsr.getString(ROOT));
			forumDataObject.setMotherId(dsr.getString(MOTHER));
			forumDataObject.setCreator(dsr.getString(CREATOR));
			forumDataObject.setCreatorId(dsr.getString(CREATOR_ID));
			forumDataObject.setCreatorEmail(dsr.getString(CREATOR_EMAIL));
			forumDataObject.setCreationTime(dsr.getLong(CREATION_TIME) * 1000);
			forumDataObject.setEditor(dsr.getString(EDITOR));
			forumDataObject.setEditTime(dsr.getLong(EDIT_TIME) * 1000);
			forumDataObject.setContentareaId(dsr.getString(CONTENTAREA));
			forumDataObject.setName(dsr.getString(NAME));
			forumDataObject.setMessage(dsr.getString(MESSAGE));
			forumDataObject.setApprovalStatus(dsr.getInt(APPROVAL_STATUS));
			forumDataObject.setSticky(dsr.getInt(STICKY));
			forumDataObject.setObjectType(dsr.getInt(TYPE));
			forumDataObject.setIdToReplace(dsr.getString(ID_TO_REPLACE));
			forumDataObject.setGroup(dsr.getString(GROUP));
			forumDataObject.setPostTime(dsr.getLong(POST_TIME) * 1000);
			al.add(forumDataObject);

		}
		return al;
	}

	/**
	 * Milliseconds since the epoch; writes divide by 1000, so sub-second parts are lost on the
	 * round trip, for example 12345 becomes 12 and is read back as 12000.
	 */
	private static long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Sends the e-mail notificaton to the administrators using the
	 * Elbedor Portal.Node mail sender
	 */
	private static void notifyApprovers(String subject, String body, ElbedorPortletContext context) {
		Logger logger = NodeLogger.getLogger(ForumPersistenceManager.class);

		if (logger.isDebugEnabled()) {
			logger.debug("we notify the admins that the user made an request that needs approval");
		}

		String from = context.getStringModuleParameter("mailfrom");
		String to = context.getStringModuleParameter("mailto");
		String host = context.getStringModuleParameter("mailhost");

		try {

			MailSender.send(host, to, null, from, subject, body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets user the full name of the current user
	 */
	public static String getUserFullName(ElbedorPortletContext context) {
		String fullName = null;
		String TemplateHelperMode = "insert";
		try {

			String usernameTemplate = context.getStringModuleParameter("username_template");
			if (usernameTemplate == null || usernameTemplate.length() == 0) {
				Object object = context.resolvePortalProperty("portal.user.CN");
				fullName = object.toString();
			} else {
				TemplateHelper templateHelper = new TemplateHelper(TemplateHelperMode);
				fullName = templateHelper.fillTemplate(usernameTemplate, context, true);
			}
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}
		return fullName;
	}

	/**
	 * Gets user e-mail of the current user
	 */
	public static String getUserEmail(ElbedorPortletContext context) {

		String email = null;
		try {
			String emailTemplate = context.getStringModuleParameter("usermail_template");
			if (emailTemplate == null || emailTemplate.length() == 0) {

				Object object = context.resolvePortalProperty("portal.user.MAIL");
				email = object.toString();
			} else {
				TemplateHelper templateHelper = new TemplateHelper("insert");
				email = templateHelper.fillTemplate(emailTemplate, context, true);
			}
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}
		return email;
	}

	/**
	 * Gets the user id of the current user
	 */
	public static String getUserId(ElbedorPortletContext context) {

		String userId = null;
		try {
			Object object = context.resolvePortalProperty("portal.user.userid");
			userId = object.toString();

		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}
		return userId;
	}

	/**
	 * adds a Forumobject to the datasource
	 * @param forumDataObject
	 * @param dataSource
	 * @param context
	 * @return id of the created object
	 * @throws Exception
	 */
	private static String addForumDataObject(
			ForumDataObject forumDataObject,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		// we create the recordset
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());
		ElbedorUser currentUser = context.getUser();

		forumDataObject.setCreator(currentUser.getId());
		forumDataObject.setCreationTime(getTime());
		forumDataObject.setEditTime(forumDataObject.getCreationTime());
		ElbedorContentObject obj = null;
		// add new Object
		obj = ElbedorContentFactory.createContentObject(81102, dataSource.getHandle().getDBHandle());

		obj.setAttribute(ROOT, forumDataObject.getRootId());
		obj.setAttribute(MOTHER, forumDataObject.getMotherId());
		// The stored creator fields come from the portal user properties and templates, not from
		// the creator value on forumDataObject.
		obj.setAttribute(CREATOR, getUserFullName(context));
		obj.setAttribute(CREATOR_ID, getUserId(context));
		obj.setAttribute(CREATOR_EMAIL, getUserEmail(context));
		// Times are stored in whole seconds; fetchObjects multiplies them by 1000 when reading.
		obj.setAttribute(CREATION_TIME, new Long(forumDataObject.getCreationTime() / 1000));
		obj.setAttribute(EDITOR, forumDataObject.getEditor());
		obj.setAttribute(EDIT_TIME, new Long(forumDataObject.getEditTime() / 1000));
		obj.setAttribute(CONTENTAREA, forumDataObject.getContentareaId());
		obj.setAttribute(NAME, forumDataObject.getName());
		obj.setAttribute(MESSAGE, forumDataObject.getMessage());
		obj.setAttribute(APPROVAL_STATUS, new Integer(forumDataObject.getApprovalStatus()));
		obj.setAttribute(STICKY, new Integer(forumDataObject.getSticky()));
		obj.setAttribute(TYPE, new Integer(forumDataObject.getObjectType()));
		obj.setAttribute(ID_TO_REPLACE, forumDataObject.getIdToReplace());
		obj.setAttribute(GROUP, forumDataObject.getGroup());
		obj.setAttribute(POST_TIME, new Long(forumDataObject.getPostTime() / 1000));

		rs.add(new CNDatasourceRow(obj));

		DatasourceInfo info = dataSource.insert(rs);
		if (info.getAffectedRecordCount() == 1) {
			return (String) ((Resolvable) info.getAffectedRecords().iterator().next()).get("contentid");
		} else {
			return null;
		}
	}

	/**
	 * delete a forum object from the database
	 * @param objectId
	 * @param dataSource
	 * @param context
	 * @throws NodeIllegalArgumentException
	 * @throws CMSUnavailableException
	 * @throws DatasourceException
	 */
	private static void deleteDataForumObject(
			String objectId,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws NodeIllegalArgumentException, CMSUnavailableException, DatasourceException {
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());

		obj = ElbedorContentFactory.createContentObject(objectId, dataSource.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[0]);
		rs = new CNDatasourceRecordSet(dataSource);
		rs.add(new CNDatasourceRow(obj));
		dataSource.delete(rs);
	}

	/**
	 * Overwrites every forum attribute of the stored object with the values on fdo, so fdo should
	 * come from a full read such as fetchObjects; any field left unset on it is written as it
	 * stands. Times are converted back from milliseconds to seconds.
	 */
	private static void editForumDataObject(
			ForumDataObject fdo,
			CNWriteableDatasource dataSource) throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		obj = ElbedorContentFactory.createContentObject(fdo.getId(), dataSource.getHandle().getDBHandle());

		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[0]);

		obj.setAttribute(ROOT, fdo.getRootId());
		obj.setAttribute(MOTHER, fdo.getMotherId());
		obj.setAttribute(CREATOR, fdo.getCreator());
		obj.setAttribute(CREATOR_ID, fdo.getCreatorId());
		obj.setAttribute(CREATOR_EMAIL, fdo.getCreatorEmail());
		obj.setAttribute(CREATION_TIME, new Long(fdo.getCreationTime() / 1000));
		obj.setAttribute(EDITOR, fdo.getEditor());
		obj.setAttribute(EDIT_TIME, new Long(fdo.getEditTime() / 1000));
		obj.setAttribute(CONTENTAREA, fdo.getContentareaId());
		obj.setAttribute(NAME, fdo.getName());
		obj.setAttribute(MESSAGE, fdo.getMessage());
		obj.setAttribute(APPROVAL_STATUS, new Integer(fdo.getApprovalStatus()));
		obj.setAttribute(STICKY, new Integer(fdo.getSticky()));
		obj.setAttribute(TYPE, new Integer(fdo.getObjectType()));
		obj.setAttribute(ID_TO_REPLACE, fdo.getIdToReplace());
		obj.setAttribute(GROUP, fdo.getGroup());
		obj.setAttribute(POST_TIME, new Long(fdo.getPostTime() / 1000));

		rs.add(new CNDatasourceRow(obj));
		dataSource.update(rs);
	}

	/**
	 *
	 * @param dataSource
	 * @param module
	 * @param context
	 * @param rule
	 * @param orderBy
	 * @param sortOrder
	 * @return a List of forum objects
	 */
	private static List getForumObjects(
			CNWriteableDatasource dataSource,
			ElbedorForumModule module,
			ElbedorPortletContext context,
			String rule,
			String orderBy,
			int sortOrder) {
		// Shortcut for rules that do not refer to data values.
		return getForumObjects(dataSource, module, context, rule, null, orderBy, sortOrder);
	}

	private static List getForumObjects(
			CNWriteableDatasource dataSource,
			ElbedorForumModule module,
			ElbedorPortletContext context,
			String rule,
			Map data,
			String orderBy,
			int sortOrder) {
		// Parses the rule, binds the "data" map when one is given, queries the whole result with
		// the given sort and converts the rows. A parse or query failure is printed and yields an
		// empty list, as does a null datasource, so callers cannot tell failure from no match.
		LinkedList forumDataObjectList = new LinkedList();
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			ruletree.parse(rule);
			if (data != null) {
				ruletree.addResolver("data", data);
			}

			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				// The start and count arguments of 0 are passed as they stand for every query in
				// this class.
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, orderBy, sortOrder);
				forumDataObjectList = fetchObjects(dsRecordSet, module);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return forumDataObjectList;
	}

	/**
	 * update the post time of all mother objects of the given object
	 * @param module
	 * @param forumDataObject
	 * @param dataSource
	 * @param context
	 * @throws CMSUnavailableException
	 * @throws NodeIllegalArgumentException
	 * @throws DatasourceException
	 * @throws SQLException
	 */
	private static void updatePostTime(
			ElbedorForumModule module,
			ForumDataObject forumDataObject,
			CNWriteableDatasource dataSource,
			ElbedorPortletContext context)
	throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {
		String motherId = forumDataObject.getMotherId();
		long postTime = getTime();

		Vector objectsDone = new Vector();
		do {
			if (motherId != null && motherId.length() > 0) {
				ForumDataObject motherObject = getDataForumObject(module, motherId, dataSource, context);
				switch (motherObject.getObjectType()) {
					case ForumDataObject.FORUM:
					case ForumDataObject.THREAD:
					case ForumDataObject.POST:
						motherObject.setPostTime(postTime);
						objectsDone.add(motherId);
						editForumDataObject(motherObject, dataSource);
						motherId = motherObject.getMotherId();
						break;
					default:
						motherId = null;
						break;
				}
			}
		} while (motherId != null && motherId.length() > 0 && !objectsDone.contains(motherId));
	}
}
