package com.elbedor.portalnode.genericmodules.forum2;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * The second forum module: forums (of the module's content area and group) with their threads and the posts of a
 * thread, stored as content objects (obj_type 81102, subscriptions 81103) through {@link ForumPersistenceManager}.
 * Users may add threads and posts (role_create), administrators also forums (role_admin); what an approver
 * (role_approve) has not approved is shown only to approvers, and approvers are notified by mail. Users subscribe to
 * forums. The template "main" shows the forums, the opened forum with its threads and the opened thread with its
 * posts; actions (request parameter "action"): addForum, addThread, addPost (parameters name, message), showForum,
 * showThread (id), subscribe, unsubscribe (ids), approve, reject, deletePost (id).
 */
public class ElbedorForumModule extends AbstractElbedorPortlet {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ElbedorForumModule.class);

	/**
	 * id of the opened forum (null if none)
	 */
	private String forumId;

	/**
	 * id of the opened thread (null if none)
	 */
	private String threadId;

	/**
	 * message of the last action for the user
	 */
	private String message;

	/**
	 * Create an instance of the module
	 * @param moduleId module id
	 * @throws PortletException
	 */
	public ElbedorForumModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Get the writeable content repository the forum is stored in (the module's datasource)
	 * @return datasource
	 */
	public CNWriteableDatasource getDatasource() {
		return (CNWriteableDatasource) getElbedorPortletContext().getDatasource();
	}

	/**
	 * Whether forums are restricted to the module's content area (parameter considerContentarea)
	 * @return true if forums of other content areas are not shown
	 */
	public boolean getConsiderContentarea() {
		return getElbedorPortletContext().getBooleanModuleParameter("considerContentarea");
	}

	/**
	 * Whether the user may create an object of the given type (1 forum, 2 thread, 3 post) in the given mother object
	 * @param mother mother object (null for a forum)
	 * @param objectType object type
	 * @return true if allowed
	 */
	public boolean mayCreateObject(ForumDataObject mother, int objectType) {
		ElbedorPortletContext context = getElbedorPortletContext();

		if (objectType == ForumDataObject.FORUM) {
			return context.getBooleanModuleParameter("role_admin");
		}
		return mother != null && mother.getId() != null
				&& (context.getBooleanModuleParameter("role_admin") || context.getBooleanModuleParameter("role_create"));
	}

	/**
	 * Whether the user may approve the object (and sees objects waiting for approval)
	 * @param object object
	 * @return true if allowed
	 */
	public boolean mayApproveObject(ForumDataObject object) {
		ElbedorPortletContext context = getElbedorPortletContext();

		return context.getBooleanModuleParameter("role_admin") || context.getBooleanModuleParameter("role_approve");
	}

	/**
	 * Whether the user may edit the object: approvers may edit every object, users their own
	 * @param object object
	 * @return true if allowed
	 */
	public boolean mayEditObject(ForumDataObject object) {
		if (mayApproveObject(object)) {
			return true;
		}
		String userId = getElbedorPortletContext().getUser().getId();

		return object != null && userId != null && userId.equals(object.getCreatorId());
	}

	/**
	 * Whether the user may delete the object (as he may edit it)
	 * @param object object
	 * @return true if allowed
	 */
	public boolean mayDeleteObject(ForumDataObject object) {
		return mayEditObject(object);
	}

	/**
	 * Add the module's rule for objects of the given type (parameter filter: a rule every shown object must match)
	 * @param rule rule
	 * @param objectType object type (1 forum, 2 thread, 3 post)
	 * @return the rule, restricted by the module's filter
	 */
	public String addBaseRule(String rule, int objectType) {
		Rule filter = getElbedorPortletContext().getRuleModuleParameter("filter");

		if (filter == null || filter.getRuleTree() == null) {
			return rule;
		}
		return "(" + rule + ") && (" + filter.getRuleTree().getRuleString() + ")";
	}

	/**
	 * Get the attribute objects of the given type are sorted by (parameters forumSortColumn, threadSortColumn,
	 * postSortColumn)
	 * @param objectType object type (1 forum, 2 thread, 3 post)
	 * @param defaultColumn attribute used when the parameter is not set
	 * @return attribute name
	 */
	public String getSortColumn(int objectType, String defaultColumn) {
		String column = getElbedorPortletContext().getStringModuleParameter(getLevelName(objectType) + "SortColumn");

		return column != null && column.length() > 0 ? column : defaultColumn;
	}

	/**
	 * Get the sort order of objects of the given type (parameters forumSortOrder, threadSortOrder, postSortOrder: 1
	 * ascending, 2 descending)
	 * @param objectType object type (1 forum, 2 thread, 3 post)
	 * @param defaultOrder order used when the parameter is not set
	 * @return sort order
	 */
	public int getSortOrder(int objectType, int defaultOrder) {
		String order = getElbedorPortletContext().getStringModuleParameter(getLevelName(objectType) + "SortOrder");

		try {
			return order != null && order.length() > 0 ? Integer.parseInt(order) : defaultOrder;
		} catch (NumberFormatException e) {
			return defaultOrder;
		}
	}

	/**
	 * Rule for the approved posts of the thread data.id
	 * @return rule tree
	 */
	public RuleTree getApprovedPostsRuleTree() {
		return getPostsRuleTree(" && object." + ForumPersistenceManager.APPROVAL_STATUS + " == 1");
	}

	/**
	 * Rule for all posts of the thread data.id
	 * @return rule tree
	 */
	public RuleTree getAllPostsRuleTree() {
		return getPostsRuleTree("");
	}

	/**
	 * Rule for the posts of the thread data.id that wait for approval (added, edited, marked for deletion)
	 * @return rule tree
	 */
	public RuleTree getWaitingPostsRuleTree() {
		String status = "object." + ForumPersistenceManager.APPROVAL_STATUS;

		return getPostsRuleTree(" && (" + status + " == 2 || " + status + " == 3 || " + status + " == 4)");
	}

	/**
	 * Rule for the posts of the thread data.id with the given condition
	 */
	private RuleTree getPostsRuleTree(String condition) {
		RuleTree ruleTree = getElbedorPortletContext().createPortalRuleTree();

		try {
			ruleTree.parse(addBaseRule("object.obj_type == 81102 && object." + ForumPersistenceManager.TYPE + " == 3 && object."
					+ ForumPersistenceManager.ROOT + " == data.id" + condition, ForumDataObject.POST));
		} catch (ParserException e) {
			logger.error("error while parsing the posts rule", e);
		}
		return ruleTree;
	}

	private static String getLevelName(int objectType) {
		switch (objectType) {
		case ForumDataObject.FORUM:
			return "forum";
		case ForumDataObject.THREAD:
			return "thread";
		default:
			return "post";
		}
	}

	/**
	 * Render the forums, the opened forum's threads and the opened thread's posts with the template "main"
	 */
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		ElbedorPortletContext context = getElbedorPortletContext();
		CNWriteableDatasource ds = getDatasource();
		String contentarea = context.getStringModuleParameter("contentarea");
		String group = context.getStringModuleParameter("group");
		TemplateProcessor templateProcessor = getTemplateProcessor(request, response);

		try {
			templateProcessor.put("actionUrl", context.createActionURL().toString());
			templateProcessor.put("forums", ForumPersistenceManager.getForums(this, contentarea, group, ds, context));
			templateProcessor.put("subscribed", ForumPersistenceManager.getSubscribedForums(this, ds, contentarea, group, context));
			templateProcessor.put("mayAddForum", Boolean.valueOf(mayCreateObject(null, ForumDataObject.FORUM)));
			if (forumId != null) {
				ForumDataObject forum = ForumPersistenceManager.getDataForumObject(this, forumId, ds, context);
				Map threads = new LinkedHashMap();

				ForumPersistenceManager.loadThreads(this, forumId, null, threads, new HashMap(), ds, context);
				templateProcessor.put("forum", forum);
				templateProcessor.put("threads", new ArrayList(threads.values()));
				templateProcessor.put("mayAddThread", Boolean.valueOf(mayCreateObject(forum, ForumDataObject.THREAD)));
				templateProcessor.put("mayApprove", Boolean.valueOf(mayApproveObject(forum)));
			}
			if (threadId != null) {
				ForumDataObject thread = ForumPersistenceManager.getDataForumObject(this, threadId, ds, context);
				Map posts = new LinkedHashMap();
				Map editedPosts = new HashMap();

				ForumPersistenceManager.loadPosts(this, threadId, false, posts, editedPosts, ds, context);
				templateProcessor.put("thread", thread);
				templateProcessor.put("posts", ForumPersistenceManager.generateCombinedPostList(posts, editedPosts));
				templateProcessor.put("mayAddPost", Boolean.valueOf(mayCreateObject(thread, ForumDataObject.POST)));
				templateProcessor.put("mayApprove", Boolean.valueOf(mayApproveObject(thread)));
			}
			templateProcessor.put("message", message);
			message = null;
			response.getWriter().print(templateProcessor.getOutput("main", this));
		} catch (Exception e) {
			logger.error("error while rendering the forum", e);
		} finally {
			returnTemplateProcessor(templateProcessor);
		}
	}

	/**
	 * Handle the actions of the forum (request parameter "action")
	 */
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		ElbedorPortletContext context = getElbedorPortletContext();
		CNWriteableDatasource ds = getDatasource();
		String action = request.getParameter("action");
		String id = request.getParameter("id");

		if ("showForum".equals(action)) {
			forumId = id;
			threadId = null;
		} else if ("showThread".equals(action)) {
			threadId = id;
		} else if ("addForum".equals(action) || "addThread".equals(action) || "addPost".equals(action)) {
			String name = request.getParameter("name");
			String text = request.getParameter("message");

			if ("addPost".equals(action) ? isEmpty(text) : isEmpty(name)) {
				message = context.getStringModuleParameter("addPost".equals(action) ? "missingMessage" : "missingName");
				return;
			}
			ForumDataObject object = new ForumDataObject();
			ForumCreationResult result;

			object.setName(name);
			object.setMessage(text);
			object.setContentareaId(context.getStringModuleParameter("contentarea"));
			object.setGroup(context.getStringModuleParameter("group"));
			if ("addForum".equals(action)) {
				result = ForumPersistenceManager.addForum(this, object, ds, context);
			} else if ("addThread".equals(action)) {
				object.setMotherId(forumId);
				result = ForumPersistenceManager.addThread(this, object, ds, context);
			} else {
				object.setMotherId(threadId);
				object.setRootId(threadId);
				result = ForumPersistenceManager.addPost(this, object, ds, context);
			}
			message = result.getMessage();
		} else if ("subscribe".equals(action)) {
			message = ForumPersistenceManager.subscribeToForums(request.getParameterValues("ids"), ds, context);
		} else if ("unsubscribe".equals(action)) {
			message = ForumPersistenceManager.unsubscribeFromForums(request.getParameterValues("ids"), ds, context);
		} else if ("approve".equals(action)) {
			message = ForumPersistenceManager.approve(this, id, ds, context);
		} else if ("reject".equals(action)) {
			message = ForumPersistenceManager.reject(this, id, ds, context);
		} else if ("deletePost".equals(action)) {
			message = ForumPersistenceManager.deletePost(this, id, ds, context);
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
