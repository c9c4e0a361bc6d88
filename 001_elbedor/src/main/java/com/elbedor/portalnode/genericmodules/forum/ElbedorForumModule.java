package com.elbedor.portalnode.genericmodules.forum;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.parser.rule.RuleTreeHelper;
import com.elbedor.portalnode.cnintegration.PList;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.HashMap;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet for displaying and editing threads and comments. Each portlet needs to
 * know linkId and contentid where the comments should be created. If no linkid
 * is given, no forum will be displayed.
 * 
 * 
 * Parameters:
 * isadmin true if the given user is admin
 * ismoderator true if the given user is moderator
 * isuser true if the given user is a user
 * linkid id of parent forum/thread to comment
 * contentid id of the content
 * cn name of the post creator
 * mail e-mail of the post creator
 * filter only show postings matching this filter
 * 
 */
public class ElbedorForumModule extends AbstractElbedorPortlet {

	private String htmlOutput = null;

	public final static int T_POST = 81100;
	public final static String STR_T_POST = "81100";
	public final static int T_FORUM = 81101;
	public final static String STR_T_FORUM = "81101";

	public final static int ROLE_DEFAULT = 0;
	public final static int ROLE_USER = 1;
	public final static int ROLE_MODERATOR = 2;
	public final static int ROLE_ADMIN = 99;

	// Markers
	private String deleteText = null;
	private String approveText = null;
	private String editText = null;
	private String quoteText = null;

	private boolean isAdmin = false;
	private boolean isModerator = false;
	private boolean isUser = false;
	private int role = ROLE_DEFAULT;

	// Templates
	private String templatePostForm = null;
	private String templatePostBody = null;
	private String templateAction = null;
	private String templateThreadHeader = null;

	private String post_cn = null;
	private String post_mail = null;

	private boolean autoApprovePosts = true;

	private Rule filter = null;

	private String contentId = null;
	private String linkId = null;

	private CNWriteableDatasource dataSource = null;

	/**
	 * @param moduleId
	 * @throws PortletException
	 */
	public ElbedorForumModule(String moduleId) throws PortletException {

		super(moduleId);

	}

	/**
	 * processes an action
	 * @param name name of the action
	 * @param value text of the action
	 * @return processed template
	 */
	protected String getAction(String name, String value) {
		String ret = null;
		PortletURL actionUrl = getElbedorPortletContext().createActionURL();

		actionUrl.setParameter("action", name);

		HashMap props = new HashMap();
		// the list of posts fills in the contentid of each post (the portlet's parameters take the prefix "p.")
		props.put("actionlink", actionUrl.toString() + "&p.contentid=<insert contentid>");
		props.put("value", value);

		TemplateHelper thelp = new TemplateHelper(
			"insertportal");

		ret = thelp.fillTemplate(templateAction, props);

		return ret;
	}

	/**
	 * displays the edit links for contributors depending on the users role
	 * @return the rendered action links
	 */
	protected String getPostActions() {
		StringBuffer ret = new StringBuffer(500);

		if (ForumHelper.canApprove(role) && (autoApprovePosts == false)) {
			ret.append(getAction(ForumThread.ACTION_APPROVE, approveText));
		}
		if (ForumHelper.canEdit(role)) {
			ret.append(getAction(ForumThread.ACTION_EDIT, editText));
		}
		if (ForumHelper.canDelete(role)) {
			ret.append(getAction(ForumThread.ACTION_DELETE, deleteText));
		}
		if (ForumHelper.canQuote(role)) {
			ret.append(getAction(ForumThread.ACTION_QUOTE, quoteText));
		}

		return ret.toString();
	}

	/**
	 * Create a new session 
	 */
	protected void onSessionCreate() {

		ElbedorPortletContext context = getElbedorPortletContext();

		fetchConfiguration();

	}

	protected void fetchConfiguration() {

		ElbedorPortletContext context = getElbedorPortletContext();

		templatePostForm = context.getStringModuleParameter("templatepostform");
		templatePostBody = context.getStringModuleParameter("templatepostbody");
		templateAction = context.getStringModuleParameter("templateaction");
		templateThreadHeader = context
			.getStringModuleParameter("templatethreadheader");

		editText = context.getStringModuleParameter("edittext");
		deleteText = context.getStringModuleParameter("deletetext");
		approveText = context.getStringModuleParameter("approvetext");
		quoteText = context.getStringModuleParameter("quotetext");

		autoApprovePosts = context.getBooleanModuleParameter("autoapproveposts");

		filter = context.getRuleModuleParameter("filter");

		// check which user privileges has the given user
		isUser = context.getBooleanModuleParameter("isuser");
		isAdmin = context.getBooleanModuleParameter("isadmin");
		isModerator = context.getBooleanModuleParameter("ismoderator");

		post_cn = context.getStringModuleParameter("cn");
		post_mail = context.getStringModuleParameter("mail");

		// set the role to max function for the given user
		if (isAdmin) {
			role = ROLE_ADMIN;
		} else if (isModerator) {
			role = ROLE_MODERATOR;
		} else if (isUser) {
			role = ROLE_USER;
		} else {
			role = ROLE_DEFAULT;
		}
	}

	/**
	 * creates the threadheader and iterates over all postings.
	 */
	protected void checkLinkedContent() {

		ElbedorPortletContext context = getElbedorPortletContext();

		fetchConfiguration();

		if (ForumHelper.canView(role) == false) {
			htmlOutput = "";
			return;
		}

		if (linkId != null) {

			HashMap props = new HashMap();
			props.put("postActions", getPostActions());

			TemplateHelper thelp = new TemplateHelper(
				"insertportal");

			String template = thelp.fillTemplate(templatePostBody, props);

			// render the posts as a plist
			PList pl = new PList();
			pl.setFilterRule("object.obj_type == 81100 && object.link_id == portal.modules.PCC.parameters.linkid");

			pl.setLimit(10);
			pl.setPagesize(10);
			pl.setSortby("flag_sticky, cdate");
			pl.setSortorder("asc");
			pl.setTemplate(template);

			RuleTree rt = context.createPortalRuleTree();

			if ((autoApprovePosts == true) || (ForumHelper.canApprove(role) == false)) {
				try {
					rt.parse(" object.flag_approved == 1");
				} catch (ParserException e) {
					e.printStackTrace();
				}
			}

			if (filter != null) {
				rt = RuleTreeHelper.concat(rt, filter.getRuleTree(), LogicalOperator.OPERATOR_AND);
			}

			pl.translate(context, getDatasource(), rt);

			htmlOutput = new StringBuffer().append(templateThreadHeader != null ? templateThreadHeader : "").append(pl.getHtmlOutput()
				.toString()).toString();

			if (ForumHelper.canQuote(role)) {
				// finally append the quoteform
				htmlOutput = new StringBuffer().append(htmlOutput).append(getPostForm())
					.toString();
			}
		}
	}

	protected String getPostForm() {

		ElbedorPortletContext context = getElbedorPortletContext();

		PortletURL actionUrl = getElbedorPortletContext().createActionURL();
		actionUrl.setParameter("action", ForumThread.
			ACTION_POST);
		actionUrl.setParameter("linkid", linkId);
		actionUrl.setParameter("contentid", contentId);

		TemplateHelper thelp = new TemplateHelper(
			"insertportal");

		String form = thelp.fillTemplate(templatePostForm,
			getElbedorPortletContext());

		HashMap props = new HashMap();
		props.put("action", actionUrl.toString());

		thelp.setPrefix("insertform");
		form = thelp.fillTemplate(form, props);

		return form;
	}

	protected void onPrepareRender() {

		checkLinkedContent();

	}

	protected void onChanged() {

		if (logger.isDebugEnabled()) {
			logger.debug("onChanged!");
		}

		String newContentId = null;
		String newLinkId = null;
		ElbedorPortletContext context = getElbedorPortletContext();

		newContentId = context.getStringModuleParameter("contentid");
		if (newContentId != null) {
			contentId = newContentId;
		}

		newLinkId = context.getStringModuleParameter("linkid");
		if (newLinkId != null) {
			linkId = newLinkId;
		}
		if (linkId != null) {
			checkLinkedContent();
		}

	}

	protected CNWriteableDatasource getDatasource() {
		if (dataSource == null) {
			ElbedorPortletContext context = getElbedorPortletContext();

			dataSource = (CNWriteableDatasource) context.getDatasource();
		}
		return dataSource;
	}

	protected DBHandle getDBHandle() {
		return getDatasource().getHandle().getDBHandle();
	}

	/**
	 * process an action
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {

		ElbedorPortletContext context = this.getElbedorPortletContext();

		String cid = actionRequest.getParameter("contentid");
		String lid = actionRequest.getParameter("linkid");
		String action = actionRequest.getParameter("action");

		if (cid == null && lid == null) {
			return;
		}

		// dispatch on the requested action
		if (ForumThread.ACTION_POST.equals(action)) {

			String postTitle = actionRequest.getParameter("postTitle");
			String postBody = actionRequest.getParameter("postBody");

			if (postBody == null || postTitle == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("no postTitle and/or PostBody given");
				}
				return;
			}

			this.contentId = cid;

			/* create a new post and pass the thread id */
			ForumThread post = new ForumThread(getElbedorPortletContext(), getDatasource(), role);
			post.setLinkId(contentId);

			try {

				post.setName(actionRequest.getParameter("postTitle"));
				post.setMessage(actionRequest.getParameter("postBody"));

				post.setCdate(System.currentTimeMillis() / 1000);
				post.setLinkId(lid != null ? lid : linkId);
				post.setCreator(context.getStringModuleParameter("cn"));
				post.setCreator_email(context.getStringModuleParameter("mail"));

				if (this.autoApprovePosts) {
					post.setFlag_approved(1);
				} else {
					post.setFlag_approved(0);
				}

				post.insertPost();

				DefaultActionEvent event = new DefaultActionEvent("onSubmit");

				event.setParameter("contentid", this.contentId);

			} catch (Exception e) {
				e.printStackTrace();
				throw new PortletException(e);
			}
		} else if (ForumThread.ACTION_DELETE.equals(action)) {
			if (ForumHelper.canDelete(role)) {
				ForumThread post = new ForumThread(getElbedorPortletContext(), getDatasource(), getRole());

				post.deletePost(cid);
			}
		} else if (ForumThread.ACTION_APPROVE.equals(action)) {
			if (ForumHelper.canApprove(role)) {
				ForumThread post = new ForumThread(getElbedorPortletContext(), getDatasource(), getRole());

				post.approvePost(cid);
			}
		} else if (ForumThread.ACTION_QUOTE.equals(action)) {
			if (ForumHelper.canQuote(role)) {
				ForumThread post = new ForumThread(getElbedorPortletContext(), getDatasource(), getRole());
			}
		} else if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer().append("cannot find any method to handle action ").append(action).toString());
		}
	}

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {

		if (htmlOutput == null) {
			htmlOutput = "";
		}
		renderResponse.getWriter().println(htmlOutput.toString());
	}

	/**
	 * @return the role of the current user
	 */
	protected int getRole() {
		return role;
	}

	/**
	 * @param role the role of the current user
	 */
	protected void setRole(int role) {
		this.role = role;
	}

}
