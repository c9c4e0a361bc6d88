/*
 * Renders a forum thread as a portlet and handles the post, delete, approve and quote actions sent
 * back from it. onChanged takes the forum and thread ids from module parameters, and
 * onPrepareRender then calls checkLinkedContent. That method reloads the configuration, derives
 * the user's role and builds a post list whose filter depends on the approval mode and an optional
 * configured rule. The list is stored in htmlOutput, which doView writes out. processAction reads
 * the request parameters and stores, deletes or approves posts through ForumThread, with each
 * action gated by the same role checks that decide which links are shown.
 */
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

public class ElbedorForumModule extends AbstractElbedorPortlet {

	/**
	 * HTML built by checkLinkedContent and written by doView; it keeps its last value whenever
	 * checkLinkedContent returns without rebuilding it.
	 */
	private String htmlOutput = null;

	/**
	 * object type of post-object
	 */
	public static final int T_POST = 81100;

	/**
	 * Text form of T_POST; the list filter in checkLinkedContent writes the same number into its
	 * rule string.
	 */
	public static final String STR_T_POST = "81100";

	/**
	 * object type of forum-object
	 */
	public static final int T_FORUM = 81101;

	public static final String STR_T_FORUM = "81101";

	/**
	 * Role levels stored in role and handed to the ForumHelper permission checks.
	 */
	public static final int ROLE_DEFAULT = 0;

	public static final int ROLE_USER = 1;

	public static final int ROLE_MODERATOR = 2;

	public static final int ROLE_ADMIN = 99;

	/**
	 * The translated text for 'delete Post'
	 */
	private String deleteText = null;

	/** The translated text for 'approve Post' */
	private String approveText = null;

	/** The translated text for 'edit Post' */
	private String editText = null;

	/** The translated text for 'quote Post' */
	private String quoteText = null;

	/** if the user is admin */
	private boolean isAdmin = false;

	/** is user is moderator */
	private boolean isModerator = false;

	/** is user is user */
	private boolean isUser = false;

	/**
	 * Recomputed from the isadmin, ismoderator and isuser parameters on every fetchConfiguration
	 * call, so a value given to setRole lasts only until the next render.
	 */
	private int role = ROLE_DEFAULT;

	private String templatePostForm = null;

	private String templatePostBody = null;

	private String templateAction = null;

	private String templateThreadHeader = null;

	private String post_cn = null;

	/** email of the currently logged in user */
	private String post_mail = null;

	/**
	 * if the Posts have to be approved. true: are instantly approved false: have to be
	 * approved by somebody
	 */
	private boolean autoApprovePosts = true;

	/**
	 * Set this rule if you only wish to show certain Posts of this Forum. E.g.
	 * this might be useful, if you have multiple languages in the forum.
	 */
	private Rule filter = null;

	/** the linked forum */
	private String contentId = null;

	/** the linked thread, null when not set */
	private String linkId = null;

	/**
	 * The datasource used by this module
	 */
	private CNWriteableDatasource dataSource = null;

	/** Creates a new instance of ElbedorForumModule */
	public ElbedorForumModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * Builds one action link by filling templateAction with the keys actionlink and value. For
	 * example, (ACTION_EDIT, "Edit") gives an action URL with action=ACTION_EDIT and a contentid
	 * placeholder, labelled "Edit".
	 */
	protected String getAction(String action, String name) {
		String str = null;
		PortletURL pu = getElbedorPortletContext().createActionURL();

		pu.setParameter("action", action);

		HashMap props = new HashMap();
		// the list of posts fills in the contentid of each post (the portlet's parameters take the prefix "p.")
		props.put("actionlink", pu.toString() + "&p.contentid=<insert contentid>");
		props.put("value", name);

		TemplateHelper thelp = new TemplateHelper("insertportal");

		return thelp.fillTemplate(templateAction, props);
	}

	/**
	 * Joins the permitted links in the order approve, edit, delete, quote, and returns "" when the
	 * role allows none. Approve is offered only when posts are not approved automatically.
	 */
	protected String getPostActions() {
		StringBuffer ret = new StringBuffer(500);

		if (ForumHelper.canApprove(role) && (!autoApprovePosts)) {
			ret.append(getAction(ForumThread.ACTION_APPROVE, this.approveText));
		}

		if (ForumHelper.canEdit(role)) {
			ret.append(getAction(ForumThread.ACTION_EDIT, this.editText));
		}

		if (ForumHelper.canDelete(role)) {
			ret.append(getAction(ForumThread.ACTION_DELETE, this.deleteText));
		}
		if (ForumHelper.canQuote(role)) {
			ret.append(getAction(ForumThread.ACTION_QUOTE, this.quoteText));
		}

		return ret.toString();
	}

	/**
	 * Loads the configuration once when a session starts; checkLinkedContent reloads it before
	 * every render anyway.
	 */
	protected void onSessionCreate() {
		ElbedorPortletContext context = getElbedorPortletContext();

		fetchConfiguration();
	}

	/**
	 * Copies templates, link texts, the approval mode, the filter and user identity from module
	 * parameters, then derives role from the three flags.
	 */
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

		isUser = context.getBooleanModuleParameter("isuser");
		isAdmin = context.getBooleanModuleParameter("isadmin");
		isModerator = context.getBooleanModuleParameter("ismoderator");

		post_cn = context.getStringModuleParameter("cn");
		post_mail = context.getStringModuleParameter("mail");

		// Flags are checked from highest to lowest, so isadmin and isuser both true gives
		// ROLE_ADMIN, and no flag set gives ROLE_DEFAULT.
		if (isAdmin) {
			this.role = ROLE_ADMIN;
		} else if (isModerator) {
			this.role = ROLE_MODERATOR;
		} else if (isUser) {
			this.role = ROLE_USER;
		} else {
			this.role = ROLE_DEFAULT;
		}
	}

	protected void checkLinkedContent() {
		ElbedorPortletContext context = getElbedorPortletContext();

		fetchConfiguration();

		// A role that ForumHelper does not allow to view gets an empty page, even when a thread is
		// linked.
		if (!ForumHelper.canView(role)) {
			// the user may not view the forum, render nothing
			this.htmlOutput = "";
			return;
		}

		// With no thread linked, nothing is rebuilt and the previous output stays in place.
		if (linkId != null) {
			HashMap props = new HashMap();
			// The action links go into the body template once, so every post row carries the same
			// links; the contentid placeholder is what tells the rows apart.
			props.put("postActions", getPostActions());

			TemplateHelper thelp = new TemplateHelper("insertportal");
			String template = thelp.fillTemplate(templatePostBody, props);

			PList pl = new PList();
			// Selects objects of type T_POST whose link_id equals the linkid parameter of module
			// PCC.
			pl
				.setFilterRule("object.obj_type == 81100 && object.link_id == portal.modules.PCC.parameters.linkid");

			// Shows at most 10 posts, with the sticky flag sorted first and then creation date,
			// both ascending.
			pl.setLimit(10);
			pl.setPagesize(10);
			pl.setSortby("flag_sticky, cdate");
			pl.setSortorder("asc");

			pl.setTemplate(template);

			RuleTree rt = context.createPortalRuleTree();
			// Only a role that may approve, in a forum where posts need approval, sees unapproved
			// posts; everyone else gets the flag_approved == 1 restriction. If parsing fails, the
			// trace is printed and the tree is used as it was created.
			if (autoApprovePosts || !ForumHelper.canApprove(role)) {
				try {
					rt.parse(" object.flag_approved == 1");
				} catch (ParserException e) {
					e.printStackTrace();
				}
			}

			// The configured filter is ANDed onto the approval rule, so a post must pass both.
			if (filter != null) {
				rt = RuleTreeHelper.concat(rt, filter.getRuleTree(),
					LogicalOperator.OPERATOR_AND);
			}

			pl.translate(context, getDatasource(), rt);

			// A missing header template becomes an empty prefix rather than the text "null".
			htmlOutput = (this.templateThreadHeader != null ? this.templateThreadHeader : "")
				+ pl.getHtmlOutput().toString();
			// The post form is appended only for roles allowed to quote.
			if (ForumHelper.canQuote(role))
				htmlOutput += getPostForm();
		}
	}

	/**
	 * Fills the form template in two passes. The first pass inserts portal context values under
	 * the insertportal prefix. The second inserts the action URL under the insertform prefix, and
	 * that URL carries action, linkid and contentid back to processAction.
	 */
	protected String getPostForm() {
		ElbedorPortletContext context = getElbedorPortletContext();

		PortletURL pu = getElbedorPortletContext().createActionURL();

		pu.setParameter("action", ForumThread.ACTION_POST);
		pu.setParameter("linkid", linkId);
		pu.setParameter("contentid", contentId);

		TemplateHelper thelp = new TemplateHelper("insertportal");
		String form = thelp.fillTemplate(templatePostForm, getElbedorPortletContext());

		HashMap props = new HashMap();
		props.put("action", pu.toString());

		thelp.setPrefix("insertform");
		form = thelp.fillTemplate(form, props);
		return form;
	}

	protected void onPrepareRender() {
		checkLinkedContent();
	}

	/**
	 * A parameter that is absent leaves the previous id unchanged, so the ids persist between
	 * calls. Content is rebuilt only once a thread id is known.
	 */
	protected void onChanged() {
		if (logger.isDebugEnabled())
			logger.debug("onChanged!");

		String newContentId = null;
		String newLinkId = null;

		ElbedorPortletContext context = getElbedorPortletContext();
		if ((newContentId = context.getStringModuleParameter("contentid")) != null)
			contentId = newContentId;
		if ((newLinkId = context.getStringModuleParameter("linkid")) != null)
			linkId = newLinkId;

		if (linkId != null)
			checkLinkedContent();
	}

	/**
	 * Get the datasource
	 */
	protected CNWriteableDatasource getDatasource() {
		// Fetched from the context on first use and cached; the cast requires the context to
		// supply a writeable datasource.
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
	 * If a linkedContent is posting processAction will be called
	 * 
	 * @param actionRequest
	 * @param actionResponse
	 * @throws PortletException
	 * @throws java.io.IOException
	 */
	public void processAction(ActionRequest actionRequest,
			ActionResponse actionResponse) throws PortletException,
			IOException {
		ElbedorPortletContext context = getElbedorPortletContext();

		String cid = actionRequest.getParameter("contentid");
		String lid = actionRequest.getParameter("linkid");
		String action = actionRequest.getParameter("action");

		// Requests carrying neither contentid nor linkid are ignored whatever their action.
		if (cid == null && lid == null)
			return;

		if (ForumThread.ACTION_POST.equals(action)) {
			String postTitle = actionRequest.getParameter("postTitle");
			String postBody = actionRequest.getParameter("postBody");

			// Title and body must both be present; an empty string still passes this check.
			if (postBody == null || postTitle == null) {
				if (logger.isDebugEnabled())
					logger.debug("no postTitle and/or PostBody given");
				return;
			}

			// set the forum content id
			this.contentId = cid;

			ForumThread post = new ForumThread(getElbedorPortletContext(),
				getDatasource(), role);

			post.setLinkId(contentId);

			try {
				post.setName(actionRequest.getParameter("postTitle"));
				post.setMessage(actionRequest.getParameter("postBody"));
				// Stored in seconds: 5_000 ms becomes 5.
				post.setCdate(System.currentTimeMillis() / 1000);
				// The request's linkid takes precedence, then the linkId set by onChanged; either
				// replaces the contentId assigned a few lines earlier.
				post.setLinkId(lid != null ? lid : linkId);
				post.setCreator(context.getStringModuleParameter("cn"));
				post.setCreator_email(context.getStringModuleParameter("mail"));

				// Auto-approved posts get flag 1, so they pass the approved-only rule in
				// checkLinkedContent.
				if (autoApprovePosts) {
					post.setFlag_approved(1);
				} else {
					post.setFlag_approved(0);
				}

				post.insertPost();

				DefaultActionEvent event = new DefaultActionEvent("onSubmit");
				event.setParameter("contentid", contentId);

			} catch (Exception e) {
				e.printStackTrace();
				throw new PortletException(e);
			}

		} else if (ForumThread.ACTION_DELETE.equals(action)) {
			// The role is checked again here because a request can arrive without the link having
			// been shown.
			if (ForumHelper.canDelete(role)) {

				ForumThread post = new ForumThread(getElbedorPortletContext(),
					getDatasource(), getRole());
				post.deletePost(cid);
			}
		} else if (ForumThread.ACTION_APPROVE.equals(action)) {
			if (ForumHelper.canApprove(role)) {

				ForumThread post = new ForumThread(getElbedorPortletContext(),
					getDatasource(), getRole());
				post.approvePost(cid);
			}
		} else if (ForumThread.ACTION_QUOTE.equals(action)) {
			if (ForumHelper.canQuote(role)) {
				ForumThread post = new ForumThread(getElbedorPortletContext(),
					getDatasource(), getRole());
			}
		} else if (logger.isDebugEnabled()) {
			logger.debug("cannot find any method to handle action " + action);
		}
	}

	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException,
			IOException {
		// htmlOutput is still null if nothing has been rendered yet.
		if (htmlOutput == null)
			htmlOutput = "";

		renderResponse.getWriter().println(this.htmlOutput.toString());
	}

	protected int getRole() {
		return role;
	}

	protected void setRole(int role) {
		this.role = role;
	}
}
