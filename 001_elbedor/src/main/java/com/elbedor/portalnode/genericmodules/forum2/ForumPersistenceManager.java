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

public class ForumPersistenceManager {

	/**
	 * name of the field for unique id
	 */
	public static final String CONTENTID = "contentid";

	/**
	 * name of the field for the root id
	 */
	public static final String ROOT = "forum_root_id";

	/**
	 * name of the field for the mother id (the id of the object that is the parent)
	 */
	public static final String MOTHER = "forum_mother_id";

	/**
	 * name of the field for the creators name (name of the user who created the object)
	 */
	public static final String CREATOR = "forum_creator";

	/**
	 * name of the field for the creators id (id of the user who created the object)
	 */
	public static final String CREATOR_ID = "forum_creator_id";

	/**
	 * name of the field for the creators email address
	 */
	public static final String CREATOR_EMAIL = "forum_creator_email";

	/**
	 * name of the field for the creation time (time of creation of the object)
	 */
	public static final String CREATION_TIME = "forum_ctime";

	/**
	 * name of the field for the editors name (name of the user who last edited the object)
	 */
	public static final String EDITOR = "forum_editor";

	/**
	 * name of the field for the edit time (time of the last time the object was edited)
	 */
	public static final String EDIT_TIME = "forum_etime";

	/**
	 * name of the field for the content area id (the contentarea of the object)
	 */
	public static final String CONTENTAREA = "forum_contentarea";

	/**
	 * name of the field for the name (name of the object)
	 */
	public static final String NAME = "forum_name";

	/**
	 * name of the field for the message (the posting text)
	 */
	public static final String MESSAGE = "forum_message";

	/**
	 * name of the field for the object's role and the primary-third-party flag
	 */
	public static final String ROLE = "forum_ptp_orgrole";

	/**
	 * name of the field for the approval status
	 */
	public static final String APPROVAL_STATUS = "forum_flag_approved";

	/**
	 * name of the field for the sticky flag
	 */
	public static final String STICKY = "forum_flag_sticky";

	/**
	 * name of the field for the type of the object
	 */
	public static final String TYPE = "forum_object_type";

	/**
	 * name of the field for the ID this object should be replacing.
	 * This is used on approving edited forum/thread/post objects
	 */
	public static final String ID_TO_REPLACE = "forum_id_to_replace";

	/**
	 * name of the field for the ID of the subscriber (user id)
	 */
	public static final String SUBSCRIBER_ID = "forum_subscription_user_id";

	/**
	 * name of the field for the ID of the object to which the user subscribed
	 */
	public static final String FORUM_ID = "forum_subscription_forum_id";

	/**
	 * name of the field for the forum group
	 */
	public static final String GROUP = "forum_group";

	/**
	 * name of the field for the last post time update
	 */
	public static final String POST_TIME = "forum_ptime";

	/**
	 * name of the management layer of the forum
	 */
	public static final String FORUM = "forum";

	/**
	 * name of the management layer of the forum threads
	 */
	public static final String THREAD = "thread";

	/**
	 *	name of the nestingtype for the repositary of approved posts
	 */
	public static final String APPROVEDPOSTS = "approvedposts";

	/**
	 * all forum field names (without "contentid")
	 */
	public static final String[] FORUM_ATTRIBUTES = {
		ROOT,
		MOTHER,
		CREATOR,
		CREATOR_ID,
		CREATOR_EMAIL,
		CREATION_TIME,
		EDITOR,
		EDIT_TIME,
		CONTENTAREA,
		NAME,
		MESSAGE,
		APPROVAL_STATUS,
		STICKY,
		TYPE,
		ID_TO_REPLACE,
		GROUP,
		POST_TIME };

  /**
   * add a forum
   * @param forumDataObject
   * @param dataSource
   * @param context
   * @return ForumCreationResult containing the message and the id of the created forum
   */
	public static ForumCreationResult addForum(ElbedorForumModule module,
			ForumDataObject forumDataObject, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (!module.mayCreateObject(null, 1)) {
			return new ForumCreationResult(null, context.getStringModuleParameter("addForumNoRights"));
		}
		String message = "";

		forumDataObject.setApprovalStatus(1);
		forumDataObject.setObjectType(1);
		forumDataObject.setCreationTime(getTime());
		forumDataObject.setPostTime(getTime());
		ForumCreationResult creationResult = new ForumCreationResult();
		try {
			creationResult.setObjectId(addForumDataObject(forumDataObject,dataSource,context));
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer()
					.append(context.getStringModuleParameter("addForumError"))
					.append(e.getLocalizedMessage()).toString();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * add a thread to a forum
	 * @param forumDataObject
	 * @param dataSource
	 * @param context
	 * @return ForumCreationResult containing the message and the id of the created thread
	 */
	public static ForumCreationResult addThread(ElbedorForumModule module,
			ForumDataObject forumDataObject, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (!module.mayCreateObject(getDataForumObject(module,
			forumDataObject.getMotherId(), dataSource, context),
			2)) {
		return new ForumCreationResult(null, context.getStringModuleParameter("addThreadNoRight"));
		}

		String message = "";
		ForumCreationResult creationResult = new ForumCreationResult();
		try {
			forumDataObject.setMotherId(forumDataObject.getMotherId());
			forumDataObject.setObjectType(2);
			forumDataObject.setCreationTime(getTime());
			forumDataObject.setPostTime(getTime());
			forumDataObject.setCreatorId(context.getUser().getId());
			//Does the thread need approval?
			boolean mayApprove = module.mayApproveObject(forumDataObject);
			if (mayApprove) {
				forumDataObject.setApprovalStatus(1); //It is approved at first
			} else {
				forumDataObject.setApprovalStatus(2); //It is set on approval wait status
				message = context.getStringModuleParameter("addThreadWaiting");
			}
			creationResult.setObjectId(
				addForumDataObject(forumDataObject, dataSource, context));

			updatePostTime(module, forumDataObject, dataSource, context);
			if (!mayApprove) {
				// you don't have the rights to modify the object, so notify the approvers
				// when the object is waiting approval
				notifyApprovers("New thread needs approval",
					new StringBuffer().append("Thread \"")
					  .append(forumDataObject.getName()).append("\" needs to be checked out.")
					  .toString(), context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer()
					.append(context.getStringModuleParameter("addThreadError"))
					.append(e.getLocalizedMessage()).toString();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * add a post to a thread
	 * @param forumDataObject
	 * @param dataSource
	 * @param context
	 * @return ForumCreationResult containing the message and the id of the created post
	 */
	public static ForumCreationResult addPost(ElbedorForumModule module,
			ForumDataObject forumDataObject, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		//check the rights (are we allowed to create a post here?)
		ForumDataObject thread = getDataForumObject(module,
			forumDataObject.getMotherId(), dataSource, context);
		if (!module.mayCreateObject(thread, 3)) {
			return new ForumCreationResult(null, context.getStringModuleParameter("addPostNoRight"));
		}

		String message = "";
		ForumCreationResult creationResult = new ForumCreationResult();
		try {
			forumDataObject.setRootId(forumDataObject.getRootId());
			forumDataObject.setMotherId(forumDataObject.getMotherId());
			forumDataObject.setObjectType(3);
			forumDataObject.setCreationTime(getTime());
			forumDataObject.setPostTime(getTime());
			forumDataObject.setCreator(context.getUser().getId());
			//Does the Post need approval?
			boolean mayApprove = module.mayApproveObject(forumDataObject);
			if(mayApprove){
				forumDataObject.setApprovalStatus(1); //It is approved at first
			}else{
				forumDataObject.setApprovalStatus(2); //It is set on approval wait status
				message = context.getStringModuleParameter("addPostWaiting");
			}
	
			creationResult.setObjectId(addForumDataObject(forumDataObject,dataSource,context));

			updatePostTime(module,forumDataObject, dataSource,context);

			if(!mayApprove) {
				// you don't have the rights to modify the object, so notify the approvers
				// when the object is waiting approval
				notifyApprovers("New post needs approval",
					new StringBuffer().append("Post \"")
					  .append(forumDataObject.getName()).append("\" needs to be checked out.")
						.toString(), context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer()
					.append(context.getStringModuleParameter("addPostError"))
					.append(e.getLocalizedMessage()).toString();
		}
		creationResult.setMessage(message);
		return creationResult;
	}

	/**
	 * delete a forum and all it's threads and posts
	 * @param forumID
	 * @param dataSource
	 * @param context
	 * @throws Exception
	 */
	private static void deleteForum(ElbedorForumModule module, String forumID,
			CNWriteableDatasource dataSource, ElbedorPortletContext context)
		throws Exception {

		if (!module.mayDeleteObject(getDataForumObject(module, forumID, dataSource, context))) {
			throw new NodeException(context.getStringModuleParameter("deleteForumNoRights"));
		}
		deleteDataForumObject(forumID, dataSource, context);
		//delete all the threads of the forum; Attention!!! recursive implementation
		List childs = getThreads(module, forumID, null, dataSource, context);
		Iterator it = childs.iterator();
		while (it.hasNext()) {
			ForumDataObject fdo = (ForumDataObject) it.next();
			deleteThread(module, fdo.getId(), dataSource, context);
		}
	}

	/**
	 * delete several forums and all of their threads and posts
	 * @param forumsID
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String deleteForums(ElbedorForumModule module,
			String[] forumsID, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (forumsID == null) {
			return context.getStringModuleParameter("selectForumsToDelete");
		}
		String message = "";
		try {
			for (int i = 0; i < forumsID.length; i++) {
				deleteForum(module, forumsID[i], dataSource, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer()
					.append(context.getStringModuleParameter("deletForumError"))
					.append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * delete a thread and all it's posts
	 * @param threadID
	 * @param dataSource
	 * @param context
	 * @throws Exception
	 */
	private static String deleteThread(ElbedorForumModule module,
			String threadID, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) throws Exception {

		String message = "";
		ForumDataObject toDelete = getDataForumObject(module, threadID,
			dataSource, context);
		if (!module.mayDeleteObject(toDelete)) {
			throw new NodeException(context.getStringModuleParameter("deleteThreadNoRights"));
		}

		if (module.mayApproveObject(toDelete)) {
			deleteDataForumObject(threadID, dataSource, context);

			//delete all the messages in the thread; Attention!!! recursive implementation
			List childs = getPosts(module, threadID, false, dataSource, context);
			Iterator it = childs.iterator();
			while (it.hasNext()) {
				ForumDataObject post = (ForumDataObject) it.next();
				deletePost(module, post.getId(), dataSource, context);
			}
		} else {
			//The object has to be checked out first
			toDelete.setApprovalStatus(4);
			editForumDataObject(toDelete, dataSource);
			message = context.getStringModuleParameter("addThreadWaiting");
		}
		return message;
	}

	/**
	 * delete several threads and all of their posts
	 * @param threadsID
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String deleteThreads(ElbedorForumModule module,
			String[] threadsID, CNWriteableDatasource dataSource,
			ElbedorPortletContext context) {

		if (threadsID == null) {
			return context.getStringModuleParameter("selectThreadsToDelete");
		}
		String message = "";
		boolean mustApproveSome = false;
		try {
			for (int i = 0; i < threadsID.length; i++) {
				ForumDataObject toDelete = getDataForumObject(module,
					threadsID[i], dataSource, context);
				if (!mustApproveSome && !module.mayApproveObject(toDelete)) {
					mustApproveSome = true;
				}

				deleteThread(module, threadsID[i], dataSource, context);
			}
			if(mustApproveSome){
				message = context.getStringModuleParameter("deleteThreadWaiting");
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer()
					.append(context.getStringModuleParameter("deleteThreadError"))
					.append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * delete a post
	 * @param postID
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String deletePost(ElbedorForumModule module, String postID,CNWriteableDatasource dataSource,ElbedorPortletContext context) {
		ForumDataObject toDelete = getDataForumObject(module,postID, dataSource, context);
		if(!module.mayDeleteObject(toDelete)) {
			return context.getStringModuleParameter("deletPostNoRights");
		}
		//delete
		String message="";
		try{
			if(module.mayApproveObject(toDelete)) {
				updatePostReplies(postID,toDelete.getRootId(), dataSource,module, context);
				deleteDataForumObject(postID, dataSource, context);
				
			}else{
				//The object has to be checked out first
				toDelete.setApprovalStatus(4);
				editForumDataObject(toDelete, dataSource);
				message = context.getStringModuleParameter("deletPostWaiting");
			}
		}catch (Exception e){
			e.printStackTrace();
			message = new StringBuffer().append(context.getStringModuleParameter("deletPostError")).append(e.getLocalizedMessage()).toString();
		}
		
		return message;
	}

	/**
	 * edit a forum, thread or post; if the edit needs approval, a new object
	 * replacing the edited one is stored
	 * @param id
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String editForumDataObject(ElbedorForumModule module,String contentAreaId,String id,String name, String message,CNWriteableDatasource dataSource,ElbedorPortletContext context) {
		ForumDataObject fdo = getDataForumObject(module,id,dataSource,context);
		int approvalStatus = 0;
		String resultMessage = "";
		switch(fdo.getObjectType()){
			case 1:
				if(module.mayEditObject(fdo)){
					approvalStatus = 1;
				}else{
					return context.getStringModuleParameter("updateNoForumRights");
				}
				break;
			case 2:
				if(module.mayEditObject(fdo)){
					if(module.mayApproveObject(fdo)){
						approvalStatus = 1;
					}else{
						resultMessage = context.getStringModuleParameter("updateWaiting");
						approvalStatus = 3;
					}
				}else{
					return context.getStringModuleParameter("updateNoThreadRights");
				}
				break;
			case 3:
				if(module.mayEditObject(fdo)){
					if(module.mayApproveObject(fdo)){
						approvalStatus = 1;
					}else{
						resultMessage = context.getStringModuleParameter("updateWaiting");
						approvalStatus = 3;
					}
				}else{
					return context.getStringModuleParameter("updateNoPostRights");
				}
				break;
		}
		try{
			if(approvalStatus == 1){
				//The object is approved and can be edited
				fdo.setApprovalStatus(1);
				fdo.setName(name);
				fdo.setMessage(message);
				fdo.setEditor(context.getUser().getId());
				fdo.setEditTime(getTime());
				fdo.setContentareaId(contentAreaId);
				fdo.setCreationTime(fdo.getCreationTime());
				editForumDataObject(fdo,dataSource);
			}else{
				//check if another editing is already waiting for approval -> delete the other
				String rule = new StringBuffer()
					.append(" object.obj_type == 81102 && object.").append(ID_TO_REPLACE).append(" == data.id").toString();
				Map data = new HashMap();
				data.put("id", id);
				List unapprovedEdits = getForumObjects(dataSource,module,context,rule,data,CONTENTID,1); 
				// use the contentid here, otherwise the sorting will cause problems
				Iterator it = unapprovedEdits.iterator();
				while(it.hasNext()){
					deleteDataForumObject(((ForumDataObject)it.next()).getId(),dataSource,context);
				}
				
				//The object has to be checked out first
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
			
		}catch(Exception e){
			e.printStackTrace();
			resultMessage = new StringBuffer()
				.append(context.getStringModuleParameter("updateError"))
				.append(e.getLocalizedMessage()).toString();
		}
		
	return resultMessage;
	}

		/**
		 * moves the replies of the given post to the given thread
		 * @param postID
		 * @param threadID
		 * @param dataSource
		 * @param context
		 */
		private static void updatePostReplies(String postID,String threadID,CNWriteableDatasource dataSource,ElbedorForumModule module,ElbedorPortletContext context) throws Exception {
			List postsToUpdate = new ArrayList();
			String rule = new StringBuffer()
					.append(" object.obj_type == 81102 && object.").append(MOTHER).append(" == data.id")
					.toString();
			Map data = new HashMap();
			data.put("id", postID);
			postsToUpdate = getForumObjects(dataSource,module,context,rule,data,FORUM_ID,2);
			Iterator it = postsToUpdate.iterator();
			while(it.hasNext()){
				ForumDataObject forumDataObject = (ForumDataObject)it.next();
				forumDataObject.setMotherId(threadID);
				editForumDataObject(forumDataObject,dataSource);
			}
		}
	
	/**
	 * get the forums to display
	 * @param contentAreaId
	 * @param dataSource
	 * @param context
	 * @return vector (List) containing all forums of the contentarea
	 */
	public static List getForums(ElbedorForumModule module, String contentAreaId, String forumGroup, CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		if(contentAreaId == null) {
			return new ArrayList();
		}
		String rule;
		Map data = new HashMap();
		if(module.getConsiderContentarea()){
			rule = new StringBuffer().append(" object.obj_type == 81102")
				.append(" && object.").append(TYPE).append(" == 1")
				.append(" && object.").append(CONTENTAREA).append(" == data.contentarea")
				.toString();
			data.put("contentarea", contentAreaId);
		}else{
			rule = " object.obj_type == 81102 && object.forum_object_type == 1 ";
		}
		if(forumGroup != null && forumGroup.length() > 0){
			rule = new StringBuffer().append(rule).append(" && object.forum_group == data.group")
				.toString();
			data.put("group", forumGroup);
		}
		rule = module.addBaseRule(rule,1);
		return getForumObjects(dataSource,module,context,rule,data,module.getSortColumn(1,NAME),module.getSortOrder(1, 2));
	}

	/**
	 * loads all the threads for the selected mother
	 * @param mother
	 * @param dataSource
	 * @param context
	 * @return vector(List)
	 */
	public static List getThreads(ElbedorForumModule module, String motherId, Collection ids, CNWriteableDatasource dataSource,	ElbedorPortletContext context) {
		ForumDataObject forum = getDataForumObject(module, motherId,dataSource, context);
		Map data = new HashMap();
		data.put("mother", motherId);
		String rule = new StringBuffer()
			.append(" object.obj_type == 81102 && object.").append(MOTHER).append(" == data.mother")
			.toString();
		if (!module.mayApproveObject(forum)) {
			rule = new StringBuffer().append(rule)
				.append(" && (object.").append(APPROVAL_STATUS).append(" == 1 || object.")
				.append(APPROVAL_STATUS).append(" == 4 )").toString();
		}

		if (ids != null && !ids.isEmpty()) {
			rule = new StringBuffer().append(rule).append(" && ( ").toString();
			Iterator it = ids.iterator();
			int index = 0;
			while (it.hasNext()) {
				String key = "contentarea" + index++;
				data.put(key, String.valueOf(it.next()));
				rule = new StringBuffer().append(rule).append(" object.").append(CONTENTAREA).append(" == data.").append(key).toString();
				if (it.hasNext()) {
					rule = new StringBuffer().append(rule).append(" || ").toString();
				}
			}
			rule = new StringBuffer().append(rule).append(" ) ").toString();
		}
		rule = module.addBaseRule(rule,2);
		return getForumObjects(dataSource,module,context,rule,data,module.getSortColumn(2,NAME),module.getSortOrder(2, 2));
	}

	/**
	 * fetch the approved and edited threads and adds them to the given lists
	 * @param mother
	 * @param threads
	 * @param editedThreads
	 * @param dataSource
	 * @param context
	 */
	public static void loadThreads(ElbedorForumModule module, String motherId, Collection ids, Map threads, Map editedThreads, CNWriteableDatasource dataSource,  ElbedorPortletContext context){
		List l = getThreads(module, motherId,ids, dataSource, context);
		Iterator it = l.iterator();
		while(it.hasNext()){
			ForumDataObject thread = (ForumDataObject) it.next();
			if(thread.getApprovalStatus() == 3){
				editedThreads.put(thread.getIdToReplace(),thread);
			}else{
				threads.put(thread.getId(),thread);
			}
		}
	}

	/**
	 * get the posts from the database as vector (List)
	 * @param threadID
	 * @param dataSource
	 * @param context
	 * @return vector (List)
	 */
	private static List getPosts(ElbedorForumModule module, String threadId, boolean includeThread, CNWriteableDatasource dataSource, ElbedorPortletContext context) {
	  Map data = new HashMap();
	  data.put("id", threadId);
	  String rule = new StringBuffer()
		.append(" object.obj_type == 81102 && (object.").append(ROOT).append(" == data.id")
		.toString();
	  if (includeThread) {
		rule = new StringBuffer().append(rule).append(" || object.").append(CONTENTID).append(" == data.id")
		.append(" || object.").append(ID_TO_REPLACE).append(" == data.id").toString();
	  }
	  rule = new StringBuffer().append(rule).append(" ) ").toString();
	  ForumDataObject thread = getDataForumObject(module, threadId, dataSource, context);
	  if (!module.mayApproveObject(thread)) {
		rule = new StringBuffer().append(rule).append(" && (object.").append(APPROVAL_STATUS).append(" == 1 || object.")
		.append(APPROVAL_STATUS).append(" == 4 )").toString();
	  }
	  rule = module.addBaseRule(rule,3);
	  return getForumObjects(dataSource,module,context,rule,data,module.getSortColumn(3,CREATION_TIME),module.getSortOrder(3, 1));
	}

	/**
	 * fetch the approved posts and edited posts and adds them to the given lists
	 * @param threadID
	 * @param posts
	 * @param editedPosts
	 * @param dataSource
	 * @param context
	 */
	public static void loadPosts(ElbedorForumModule module, String threadId, boolean includeThread, Map posts, Map editedPosts, CNWriteableDatasource dataSource,  ElbedorPortletContext context){
		List l = getPosts(module, threadId, includeThread, dataSource, context);
		Iterator it = l.iterator();
		while(it.hasNext()){
			ForumDataObject post = (ForumDataObject) it.next();
			if(post.getApprovalStatus() == 3){
				editedPosts.put(post.getIdToReplace(),post);
			}else{
				posts.put(post.getId(),post);
			}
		}
	}

	/**
	 * Generates the List of approved posts and the edited posts combined
	 */
	public static List generateCombinedPostList(Map posts, Map editedPosts){
		List postList = new Vector();
		Iterator it = posts.values().iterator();
		while(it.hasNext()){
			ForumDataObject fdo = (ForumDataObject)it.next();
			postList.add(fdo);
			if(editedPosts.containsKey(fdo.getId())){
				fdo.setEdited(true);
				postList.add(editedPosts.get(fdo.getId()));
			}
		}
		return postList;
	}


	/**
	 * get the ForumObject with the given id
	 * @param forum id
	 * @param dataSource
	 * @param context
	 * @return ForumObject
	 */
	public static ForumDataObject getDataForumObject(ElbedorForumModule module,String Id,CNWriteableDatasource dataSource,ElbedorPortletContext context) {
	  ForumDataObject fdo = new ForumDataObject();
	  fdo.setModule(module);
	  String rule = new StringBuffer().append("object.").append(CONTENTID).append(" == data.id").toString();
	  Map data = new HashMap();
	  data.put("id", Id);
	  List l = getForumObjects(dataSource,module,context,rule,data,NAME,2);
	  if (l.size() == 1) {
		fdo = (ForumDataObject)l.get(0);
	  }
	  return fdo;
	}

	/**
	 * get the ForumObject with the given id matching the given ForumGroup
   * @param module
	 * @param Id
	 * @param forumGroup
	 * @param dataSource
	 * @param context
	 * @return ForumObject
	 */
	public static ForumDataObject getDataForumObject(ElbedorForumModule module,String Id,String forumGroup,CNWriteableDatasource dataSource,ElbedorPortletContext context) {
		ForumDataObject fdo = new ForumDataObject();
		Map data = new HashMap();
		data.put("id", Id);
		String rule = new StringBuffer().append("object.").append(CONTENTID).append(" == data.id").toString();
		if(forumGroup != null && forumGroup.length() > 0){
			rule = new StringBuffer().append(rule).append(" && object.").append(GROUP).append(" == data.group")
				.toString();
			data.put("group", forumGroup);
		}
		List l = getForumObjects(dataSource,module,context,rule,data,NAME,2);
		if (l.size() == 1) {
			fdo = (ForumDataObject)l.get(0);
		}
		return fdo;
	}

	/**
	 * get the ForumObject with the given id matching the given ForumObjectType and the given ForumGroup
   * @param module
	 * @param Id
	 * @param forumGroup
	 * @param dataSource
	 * @param context
	 * @return ForumObject
	 */
	public static ForumDataObject getDataForumObject(ElbedorForumModule module,String Id,String forumGroup,CNWriteableDatasource dataSource,ElbedorPortletContext context,int forumObjectType) {
	  ForumDataObject fdo = new ForumDataObject();
	  Map data = new HashMap();
	  data.put("id", Id);
	  String rule = new StringBuffer().append("object.").append(CONTENTID).append(" == data.id").toString();
	  if(forumGroup != null && forumGroup.length() > 0){
		rule = new StringBuffer().append(rule).append(" && object.").append(GROUP).append(" == data.group")
			.toString();
		data.put("group", forumGroup);
	  }
	  switch(forumObjectType){
      	case 1:
      	case 2:
      	case 3:
		rule = module.addBaseRule(rule,forumObjectType);
	  List l = getForumObjects(dataSource,module,context,rule,data,NAME,2);
	  if (l.size() == 1) {
		fdo = (ForumDataObject)l.get(0);
	  }
	  break;
	  default: return null;
	  }
	  return fdo;
	}

	/**
	 * gets the list of posts that match the given search pattern
	 * @param contentAreaId
	 * @param searchPattern
	 * @param selectedForumGroup
	 * @param selectedForum
	 * @param selectedThread
	 * @param categoryId
	 * @param dataSource
	 * @param context
	 * @return vector (List)
	 */
	public static List getMatchingPosts(ElbedorForumModule module, String contentAreaId, String forumGroup, String forumId, String threadId, String searchPattern, String categoryId, CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		boolean showOnlyThreads=false;
		String showOnlyThreadsValue=context.getStringModuleParameter("threadBasedSearchResults");
		if("true".equalsIgnoreCase(showOnlyThreadsValue)){
			showOnlyThreads=true;
		}
		List matchingPosts = new ArrayList();
		if ( forumId != null) {
			ArrayList l = new ArrayList();
			if(categoryId!=null){
				l.add(categoryId);
			}
			List threadsList = getThreads(module, forumId, l,dataSource, context);
			Iterator it = threadsList.iterator();
			while (it.hasNext()) {
				ForumDataObject fdo = (ForumDataObject)it.next();
				matchingPosts.addAll(getPosts(module, fdo.getId(), true, dataSource, context));
			}
		} else if ( threadId != null) {
			matchingPosts = getPosts(module, threadId, true, dataSource, context);
		} else if ( contentAreaId != null) {
			List forumsList = getForums(module,contentAreaId,forumGroup,dataSource,context);
			Iterator forumIt = forumsList.iterator();
			while(forumIt.hasNext()){
				ForumDataObject forum = (ForumDataObject) forumIt.next();
				// no categories for reducing the search set (only if forum is selected)
				List threadsList = getThreads(module, forum.getId(), null ,dataSource ,context);
				Iterator it = threadsList.iterator();
				while (it.hasNext()) {
					ForumDataObject thread = (ForumDataObject) it.next();
					matchingPosts.addAll(getPosts(module, thread.getId(), true, dataSource, context));
					if(showOnlyThreads){// threads should be loaded
						matchingPosts.add(thread);
					}
				}
			}
		}
		Iterator it = matchingPosts.iterator();
		String pattern = new StringBuffer().append(".*").append(Pattern.quote(String.valueOf(searchPattern))).append(".*").toString();
		ArrayList filtered = new ArrayList();
		TreeMap threadsList = new TreeMap();
		try {
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
			while (it.hasNext()) {
				ForumDataObject post = (ForumDataObject)it.next();
				// check if it matches the pattern before doing anything else
				String message = post.getMessage();
				String name = post.getName();
				String email = post.getCreatorEmail();
				if(!((message != null && p.matcher(message).find()) || (name != null && p.matcher(name).find()) || (email != null && p.matcher(email).find()))){
					continue;
				}
				if(showOnlyThreads){// only load the concerned threads
					if(post.getObjectType()==3){// it is a post, so load its thread
						if(threadsList.get(post.getRootId())==null){
							threadsList.put(post.getRootId(),getDataForumObject(module, post.getRootId(), dataSource, context));
						}
					}else if(post.getObjectType()==2){// it is a thread
						threadsList.put(post.getId(),post);
					}
				}else{
					filtered.add(post);
				}
			}
		} catch (RuntimeException e){
			e.printStackTrace();
		}
		if(showOnlyThreads){// add all threads to the result list
			it = threadsList.values().iterator();
			while(it.hasNext()){
				filtered.add(it.next());
			}
		}
		Collections.sort(filtered, new ForumDataObjectComparator());
		return filtered;
	}
  
	/**
	 * Calculate the number of posts in a forum or thread.
 	 * 
	 * @param rule
	 * @param dataSource
	 * @param context
	 * @return number of matching objects
	 */
	public static int getPostsCount(String rule, CNWriteableDatasource dataSource, ElbedorPortletContext context) {
  
		int no=0;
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
	 * Calculate the number of posts in a forum or thread.
 	 * 
	 * @param ruleTree rule tree, the id is resolvable as "data.id"
	 * @param dataSource
	 * @param id
	 * @return number of matching objects
	 */
	public static int getPostsCount(RuleTree ruleTree, CNWriteableDatasource dataSource, String id) {
  
		Map map = new HashMap();

		map.put("id", id);

		ruleTree.addResolver("data", map);
		int no=0;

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
	 * adds a subscription to a forum
	 * @param forumID
	 * @param dataSource
	 * @param context
	 */
	private static void subscribeToForum(String forumID, CNWriteableDatasource dataSource, ElbedorPortletContext context) throws Exception{
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getsubscribeAttributeNames());
		ElbedorUser currentUser = context.getUser();
		ElbedorContentObject obj = null;
		obj = ElbedorContentFactory.createContentObject(81103, dataSource.getHandle().getDBHandle());
		obj.setAttribute(FORUM_ID, forumID);
		obj.setAttribute(SUBSCRIBER_ID, currentUser.getId());
		rs.add(new CNDatasourceRow(obj));
		dataSource.insert(rs);
	}

	/**
	 * adds subscriptions to several forums
	 * @param forumsID
	 * @param dataSource
	 * @param context
	 * @return eroor message of the operation
	 */
	public static String subscribeToForums(String[] forumsID, CNWriteableDatasource dataSource, ElbedorPortletContext context){
		if(forumsID == null) {
			return context.getStringModuleParameter("subscribeNoSelection");
		}
		String message = context.getStringModuleParameter("subscribe");
		try{
			for (int i = 0; i < forumsID.length; i++){
				subscribeToForum(forumsID[i],dataSource, context);
			}
		}catch (Exception e){
			e.printStackTrace();
			message = new StringBuffer().append(context.getStringModuleParameter("subscribeError")).append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * delete the subscription to a forum
	 * @param forumID
	 * @param dataSource
	 * @param context
	 */
	private static void unsubscribeFromForum(String forumID, CNWriteableDatasource dataSource, ElbedorPortletContext context) throws Exception{
		ElbedorUser currentUser = context.getUser();
		String rule = new StringBuffer().append(" object.obj_type == 81103").append(" && object.").append(ForumPersistenceManager.FORUM_ID).append(" == data.forum").append(" && object.").append(ForumPersistenceManager.SUBSCRIBER_ID).append(" == data.user").toString();
		RuleTree ruletree = context.createPortalRuleTree();
		ruletree.parse(rule);
		Map data = new HashMap();
		data.put("forum", forumID);
		data.put("user", currentUser.getId());
		ruletree.addResolver("data", data);
		if (dataSource != null) {
			dataSource.setRuleTree(ruletree);
			DatasourceRecordSet dsRecordSet = (DatasourceRecordSet)dataSource.getResult(0,0,SUBSCRIBER_ID,2);
			dataSource.delete(dsRecordSet);
		}
	}

	/**
	 * delete subscriptions to several forums
	 * @param forumsID
	 * @param dataSource
	 * @param context
	 * @return eroor message of the operation
	 */
	public static String unsubscribeFromForums(String[] forumsID, CNWriteableDatasource dataSource, ElbedorPortletContext context){
		if(forumsID == null) {
			return context.getStringModuleParameter("unsubscribeNoSelection");
		}
		String message = "";
		try{
			for (int i = 0; i < forumsID.length; i++){
				unsubscribeFromForum(forumsID[i],dataSource, context);
			}
		}catch (Exception e){
			e.printStackTrace();
			message = new StringBuffer().append(context.getStringModuleParameter("unsubscribeError")).append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * get the forum ids the current user subscribed to
	 * @param dataSource
	 * @param contentAreaId
	 * @param forumGroup
	 * @param context
	 * @return Vector containing the forum ids of all current subscriptions
	 */
	public static List getSubscriptions(ElbedorForumModule module, Datasource dataSource, String contentAreaId, String forumGroup, ElbedorPortletContext context) {
		List subscriptions = new Vector();
		if( dataSource == null) {
			return subscriptions;
		}

		ElbedorUser currentUser = context.getUser();
		RuleTree ruletree = context.createPortalRuleTree();
		String rule = new StringBuffer().append(" object.obj_type == 81103").append(" && object.").append(ForumPersistenceManager.SUBSCRIBER_ID).append(" == ").append(currentUser.getId()).toString();
		try {
			ruletree.parse(rule);
			if ( dataSource != null) {
				dataSource.setRuleTree(ruletree);
				Collection rs = dataSource.getResult(0, 0, SUBSCRIBER_ID, 2);
				Iterator iter = rs.iterator();
				while (iter.hasNext()) {
					DatasourceRow row = (DatasourceRow)iter.next();
					subscriptions.add(row.getString(FORUM_ID));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return subscriptions;
	}

	/**
	 * get the forums of the current subscriber
	 * @param dataSource
	 * @param contentAreaId
	 * @param context
	 * @return Map containing the ForumData on all current subscriptions
	 */
	public static Map getSubscribedForums(ElbedorForumModule module, CNWriteableDatasource dataSource, String contentareaId, String forumGroup, ElbedorPortletContext context) {
		HashMap subscribedForums = new HashMap();
		if( dataSource == null) {
		  return subscribedForums;
		}
		ElbedorUser currentUser = context.getUser();
		RuleTree ruletree = context.createPortalRuleTree();
		String rule = new StringBuffer().append(" object.obj_type == 81103").append(" && object.").append(ForumPersistenceManager.SUBSCRIBER_ID).append(" == ").append(currentUser.getId()).toString();
		try {
			ruletree.parse(rule);
			if ( dataSource != null) {
				dataSource.setRuleTree(ruletree);
				Collection rs = dataSource.getResult(0, 0, NAME, 2);
				Iterator it = rs.iterator();
				ForumDataObject fdo;
				DatasourceRow row;
				while (it.hasNext()) {
					row = (DatasourceRow)it.next();
					fdo = getDataForumObject(module, row.getString(FORUM_ID), forumGroup, dataSource, context, 1);
					if (fdo != null && fdo.getId() != null) {
						subscribedForums.put(fdo.getId(),fdo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscribedForums;
	}

	/**
	 * Approves a unapproved / edited forumobject. In this case the Id is the id of the object
	 * to approve
	 * @param Id
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String approve(ElbedorForumModule module, String Id,CNWriteableDatasource dataSource,ElbedorPortletContext context) {
		// validate the userrights: is the user allowed to approve the object?
		ForumDataObject forumDataObject = getDataForumObject(module,Id, dataSource, context);
		if (!module.mayApproveObject(forumDataObject)) {
			return context.getStringModuleParameter("approveNoRights");
		}
		if(Id == null) {
			return context.getStringModuleParameter("approveNoSelection");
		}
		String message = "";
		ElbedorContentObject obj = null;
		try {
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
			obj = ElbedorContentFactory.createContentObject(Id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[] {}); // prefetch all attribute, otherwise only getting a few attributes here
			int approvalStatus = Integer.parseInt(new StringBuffer().append("").append(obj.getAttribute(APPROVAL_STATUS)).toString());
			switch(approvalStatus){
				case 2:
					//new object: set it approved
					obj.setAttribute(APPROVAL_STATUS,new Integer(1));
					rs.add(new CNDatasourceRow(obj));
					dataSource.update(rs);
				break;
				case 3:
					//edited object: copy the changes into the original and drop the edit
                    ForumDataObject fdoEdited = getDataForumObject(module,Id,dataSource,context);
                    ForumDataObject fdoOld = getDataForumObject(module,fdoEdited.getIdToReplace(),dataSource,context);
					fdoOld.setName(fdoEdited.getName());
					fdoOld.setMessage(fdoEdited.getMessage());
					fdoOld.setEditor(fdoEdited.getCreator());
					fdoOld.setEditTime(fdoEdited.getCreationTime());
					deleteDataForumObject(fdoEdited.getId(),dataSource,context);
					editForumDataObject(fdoOld,dataSource);
				break;
				case 4:
					updatePostReplies(forumDataObject.getId(),forumDataObject.getRootId(),dataSource,module,context);
					deleteDataForumObject(forumDataObject.getId(),dataSource,context);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer().append(context.getStringModuleParameter("approveError")).append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * Reject a unapproved / edited forumobject. In this case the Id is the id of the object
	 * to reject
	 * @param Id
	 * @param dataSource
	 * @param context
	 * @return error message of the operation
	 */
	public static String reject(ElbedorForumModule module,String Id,CNWriteableDatasource dataSource,ElbedorPortletContext context)	{
		// validate the userrights: is the user allowed to approve the object?
		ForumDataObject forumDataObject = getDataForumObject(module,Id, dataSource, context);
		if (!module.mayApproveObject(forumDataObject)) {
			return context.getStringModuleParameter("rejectNoRights");
		}
		if(Id == null) {
			return context.getStringModuleParameter("rejectNoSelection");
		}
		String message ="";
		ElbedorContentObject obj = null;
		try {
			obj = ElbedorContentFactory.createContentObject(Id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[] {}); // prefetch all attribute, otherwise only getting a few attributes here
			int approvalStatus = Integer.parseInt(new StringBuffer().append("").append(obj.getAttribute(APPROVAL_STATUS)).toString());
			switch(approvalStatus){
				case 2:
					deleteDataForumObject(Id,dataSource,context);
				break;
				case 3:
					deleteDataForumObject(Id,dataSource,context);
				break;
				case 4:
					forumDataObject.setApprovalStatus(1);
					editForumDataObject(forumDataObject,dataSource);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message = new StringBuffer().append(context.getStringModuleParameter("rejectError")).append(e.getLocalizedMessage()).toString();
		}
		return message;
	}

	/**
	 * Attributenames in the order they are returned on a getResult
	 */
	private static String[] getAttributeNames() {
		return new String[]{ROOT,MOTHER,CREATOR,CREATOR_EMAIL,CREATOR_ID,CREATION_TIME,EDITOR,EDIT_TIME,CONTENTAREA,NAME,MESSAGE,APPROVAL_STATUS,
						  STICKY,TYPE,ID_TO_REPLACE,GROUP,POST_TIME};
	}

	/**
	 * Attributenames in the order they are returned on a getResult
	 */
	private static String[] getsubscribeAttributeNames() {
		return new String[]{SUBSCRIBER_ID,FORUM_ID};
	}

	/**
	 * returns true, if the given name is the name of an attribute, otherwise
	 * false
	 * @param name name of the attribute
	 *
	 * @return true, if the given name is the name of an attribute, otherwise false
	 */
	public static final boolean isAttributeName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		String[] attributeNames = getAttributeNames();
		for (int i = 0; i < attributeNames.length; ++i) {
			if(name.equals(attributeNames[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * fetches the objects from the datasource result set and adds them to a LinkedList.
	 * the attributes are prefetched all at once for better performance
	 * 
	 * @param dsRecordSet
	 * @param module the calling module which provides the nodname-dependent datasource
	 * @return list of ForumDataObjects
	 */
	public static LinkedList fetchObjects(DatasourceRecordSet dsRecordSet, ElbedorForumModule module) {
		LinkedList al = new LinkedList();
		ElbedorContentObject[] contentObjects = new ElbedorContentObject[dsRecordSet.size()];
		int counter = 0;
		Iterator it = dsRecordSet.iterator();
		while (it.hasNext()) {
			DatasourceRow dsr = (DatasourceRow)it.next();
			contentObjects[counter] = (ElbedorContentObject) dsr.toObject();
			++counter;
		}

		try {
			ElbedorContentFactory.prefillContentObjects(module.getDatasource(), contentObjects, FORUM_ATTRIBUTES);
		} catch (Exception ex) {
			NodeLogger.getLogger(ForumPersistenceManager.class).warn("error while prefetching attributes for forum objects", ex);
		}

		// now we should have all attributes in the objects, so we can go the ordinary way of
		// retrieving values from there ...
		it = dsRecordSet.iterator();
		while (it.hasNext()) {
			DatasourceRow dsr = (DatasourceRow)it.next();
			ForumDataObject forumDataObject = new ForumDataObject();
			ElbedorContentObjectImpl obj = (ElbedorContentObjectImpl)dsr.toObject();
			forumDataObject.setContentObject(obj);
			forumDataObject.setModule(module);
			forumDataObject.setId(dsr.getString(CONTENTID));
			forumDataObject.setRootId(dsr.getString(ROOT));
			forumDataObject.setMotherId(dsr.getString(MOTHER));
			forumDataObject.setCreator(dsr.getString(CREATOR));
			forumDataObject.setCreatorId(dsr.getString(CREATOR_ID));
			forumDataObject.setCreatorEmail(dsr.getString(CREATOR_EMAIL));
			forumDataObject.setCreationTime(dsr.getLong(CREATION_TIME)*1000);
			forumDataObject.setEditor(dsr.getString(EDITOR));
			forumDataObject.setEditTime(dsr.getLong(EDIT_TIME)*1000);
			forumDataObject.setContentareaId(dsr.getString(CONTENTAREA));
			forumDataObject.setName(dsr.getString(NAME));
			forumDataObject.setMessage(dsr.getString(MESSAGE));
			forumDataObject.setApprovalStatus(dsr.getInt(APPROVAL_STATUS));
			forumDataObject.setSticky(dsr.getInt(STICKY));
			forumDataObject.setObjectType(dsr.getInt(TYPE));
			forumDataObject.setIdToReplace(dsr.getString(ID_TO_REPLACE));
			forumDataObject.setGroup(dsr.getString(GROUP));
			forumDataObject.setPostTime(dsr.getLong(POST_TIME)*1000);
			al.add(forumDataObject);
		}
		return al;
	}


	/**
	 * gets the current time
	 */
	private static long getTime(){
		return System.currentTimeMillis();
	}

	/**
	 * Method to notify forum/thread/post approvers by mail, using the mail
	 * host, sender and recipient given in the module parameters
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
	 * get the fullname of the current user, from the username template if configured,
	 * otherwise from the portal user
	 */
	public static String getUserFullName(ElbedorPortletContext context) {
		String fullName = null;
		try {
			String usernameTemplate = context.getStringModuleParameter("username_template");
			if (usernameTemplate != null && usernameTemplate.length() != 0) {
				TemplateHelper templateHelper = new TemplateHelper("insert");
				fullName = templateHelper.fillTemplate(usernameTemplate, context, true);
			} else {
				Object object = context.resolvePortalProperty("portal.user.CN");
				fullName = object.toString();
			}
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}
		return fullName;
	}

	/**
	 * gets the emailaddress of the current user, from the usermail template if configured,
	 * otherwise from the portal user
	 */
	public static String getUserEmail(ElbedorPortletContext context) {
		String email = null;
		try {
			String emailTemplate = context.getStringModuleParameter("usermail_template");
			if (emailTemplate != null && emailTemplate.length() != 0) {
				TemplateHelper templateHelper = new TemplateHelper("insert");
				email = templateHelper.fillTemplate(emailTemplate, context, true);
			} else {
				Object object = context.resolvePortalProperty("portal.user.MAIL");
				email = object.toString();
			}
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
		}
		return email;
	}

	/**
	 * get the userid of the current portal user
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
	 * Methode to add forum relevant data to the database.
	 * @param forumDataObject data to insert
	 * @param dataSource datasource to add data to
	 * @param context portal
	 * @return id of the new added object
	 */
	private static String addForumDataObject(ForumDataObject forumDataObject, CNWriteableDatasource dataSource, ElbedorPortletContext context) throws Exception {
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());
		ElbedorUser currentUser = context.getUser();
		forumDataObject.setCreator(currentUser.getId());
		forumDataObject.setCreationTime(getTime());
		forumDataObject.setEditTime(forumDataObject.getCreationTime());
		ElbedorContentObject obj = null;
		obj = ElbedorContentFactory.createContentObject(81102, dataSource.getHandle().getDBHandle());
		obj.setAttribute(ROOT, forumDataObject.getRootId());
		obj.setAttribute(MOTHER, forumDataObject.getMotherId());
		obj.setAttribute(CREATOR, getUserFullName(context));
		obj.setAttribute(CREATOR_ID, getUserId(context));
		obj.setAttribute(CREATOR_EMAIL, getUserEmail(context));
		obj.setAttribute(CREATION_TIME, new Long(forumDataObject.getCreationTime()/1000));
		obj.setAttribute(EDITOR, forumDataObject.getEditor());
		obj.setAttribute(EDIT_TIME, new Long(forumDataObject.getEditTime()/1000));
		obj.setAttribute(CONTENTAREA, forumDataObject.getContentareaId());
		obj.setAttribute(NAME, forumDataObject.getName());
		obj.setAttribute(MESSAGE, forumDataObject.getMessage());
		obj.setAttribute(APPROVAL_STATUS, new Integer(forumDataObject.getApprovalStatus()));
		obj.setAttribute(STICKY, new Integer(forumDataObject.getSticky()));
		obj.setAttribute(TYPE, new Integer(forumDataObject.getObjectType()));
		obj.setAttribute(ID_TO_REPLACE, forumDataObject.getIdToReplace());
		obj.setAttribute(GROUP, forumDataObject.getGroup());
		obj.setAttribute(POST_TIME, new Long(forumDataObject.getPostTime()/1000));
		rs.add(new CNDatasourceRow(obj));
		DatasourceInfo info = dataSource.insert(rs);
		// return new id if insert was successfull
		if(info.getAffectedRecordCount()==1){
			return (String)((Resolvable)info.getAffectedRecords().iterator().next()).get("contentid");
		}
		return null;
	}

	/**
	 * delete a forumobject in the database (the current contentobject)
	 * @param objectId id of the object to delete
	 * @param dataSource datasource to delete the object from
	 * @param context portal
	 */
	private static void deleteDataForumObject(String objectId,CNWriteableDatasource dataSource,ElbedorPortletContext context) throws NodeIllegalArgumentException, CMSUnavailableException, DatasourceException {
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());
		obj = ElbedorContentFactory.createContentObject(objectId, dataSource.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[] {});
		// take the datarecord from the delete datasource
		rs = new CNDatasourceRecordSet(dataSource);
		rs.add(new CNDatasourceRow(obj));
		dataSource.delete(rs);
	}
	
	/**
	 * edit a forum object
	 */
	private static void editForumDataObject(ForumDataObject fdo,CNWriteableDatasource dataSource) throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		obj = ElbedorContentFactory.createContentObject(fdo.getId(), dataSource.getHandle().getDBHandle());
		ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] {obj}, new String[] {});
		obj.setAttribute(ROOT, fdo.getRootId());
		obj.setAttribute(MOTHER, fdo.getMotherId());
		obj.setAttribute(CREATOR, fdo.getCreator());
		obj.setAttribute(CREATOR_ID, fdo.getCreatorId());
		obj.setAttribute(CREATOR_EMAIL, fdo.getCreatorEmail());
		obj.setAttribute(CREATION_TIME, new Long(fdo.getCreationTime()/1000));
		obj.setAttribute(EDITOR, fdo.getEditor());
		obj.setAttribute(EDIT_TIME, new Long(fdo.getEditTime()/1000));
		obj.setAttribute(CONTENTAREA, fdo.getContentareaId());
		obj.setAttribute(NAME, fdo.getName());
		obj.setAttribute(MESSAGE, fdo.getMessage());
		obj.setAttribute(APPROVAL_STATUS, new Integer(fdo.getApprovalStatus()));
		obj.setAttribute(STICKY, new Integer(fdo.getSticky()));
		obj.setAttribute(TYPE, new Integer(fdo.getObjectType()));
		obj.setAttribute(ID_TO_REPLACE, fdo.getIdToReplace());
		obj.setAttribute(GROUP, fdo.getGroup());
		obj.setAttribute(POST_TIME, new Long(fdo.getPostTime()/1000));
		rs.add(new CNDatasourceRow(obj));
		dataSource.update(rs);
	}

	/**
	 * get a list of all objects matching a given rule
	 * @param dataSource
	 * @param rule to search for
	 * @param orderBy field to order the results by
	 * @return vector (List)
	 */
	private static List getForumObjects(CNWriteableDatasource dataSource, ElbedorForumModule module, ElbedorPortletContext context, String rule, String orderBy, int sortOrder){
		return getForumObjects(dataSource, module, context, rule, null, orderBy, sortOrder);
	}

	/**
	 * get a list of all objects matching a given rule, the values in data are resolvable as "data.[key]"
	 */
	private static List getForumObjects(CNWriteableDatasource dataSource, ElbedorForumModule module, ElbedorPortletContext context, String rule, Map data, String orderBy, int sortOrder){
		LinkedList forumDataObjectList = new LinkedList();
		RuleTree ruletree = context.createPortalRuleTree();
		try {
			ruletree.parse(rule);
			if (data != null) {
				ruletree.addResolver("data", data);
			}
			if ( dataSource != null) {
				dataSource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet)dataSource.getResult(0,0,orderBy,sortOrder);
				forumDataObjectList = fetchObjects(dsRecordSet, module);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (data != null) {
				ruletree.removeResolver("data");
			}
		}
		return forumDataObjectList;
	}

	/**
	 * update the post time of all ancestors of the given object
	 * @param forumDataObject
	 * @param dataSource
	 * @param context
	 */
	private static void updatePostTime(ElbedorForumModule module, ForumDataObject forumDataObject, CNWriteableDatasource dataSource, ElbedorPortletContext context) throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {
		// we first update the mother of the current object
		// and than the mothers mother and so on, till there is no
		// mother-id (root object, which is the forum)
		String motherId = forumDataObject.getMotherId();
		long postTime = getTime();
		Vector objectsDone = new Vector();
		do {
			if (motherId != null && motherId.length() > 0) {
				ForumDataObject motherObject = ForumPersistenceManager.getDataForumObject(module, motherId, dataSource, context);
				switch (motherObject.getObjectType()) {
					case 1:
					case 2:
					case 3:
						motherObject.setPostTime(postTime);
						objectsDone.add(motherId);
						ForumPersistenceManager.editForumDataObject(motherObject, dataSource);
						motherId = motherObject.getMotherId();
						break;
					default:
						motherId = null;
						break;
				}
			}
		} while (motherId != null && motherId.length() > 0 && !objectsDone.contains(motherId));
	}
  
	/**
	 * Comparator for ForumDataObjects
	 */
	protected static class ForumDataObjectComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			// objects are sorted in the following way:
			// forum creation date (newest first)
			// thread creation date (newest first)
			// post creation date (oldest first)
			ForumDataObject fo1 = (ForumDataObject) o1;
			ForumDataObject fo2 = (ForumDataObject) o2;
			ForumDataObject forum1 = fo1.getForum();
			ForumDataObject forum2 = fo2.getForum();
			if (forum1.getId().equals(forum2.getId())) {
				ForumDataObject thread1 = fo1.getThread();
				ForumDataObject thread2 = fo2.getThread();
				if (thread1 == null) {
					return thread2 == null ? 0 : -1;
				} else if (thread2 == null) {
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
				} else if (thread1.getCreationTime() > thread2.getCreationTime()) {
					return -1;
				} else if (thread1.getCreationTime() < thread2.getCreationTime()) {
					return 1;
				} else {
					return thread1.getId().compareTo(thread2.getId());
				}
			} else if (forum1.getCreationTime() > forum2.getCreationTime()) {
				return -1;
			} else if (forum1.getCreationTime() < forum2.getCreationTime()) {
				return 1;
			} else {
				return forum1.getId().compareTo(forum2.getId());
			}
		}
	}
  
} // class ForumPersistenceManager
