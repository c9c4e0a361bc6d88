/*
 * Keeps the links of a links portlet in an approval workflow, using one numeric state attribute on
 * each stored content object: 3 marks a proposed addition, 2 a proposed replacement, 1 a proposed
 * deletion and 4 an approved link. Read methods build a rule string for object type 81200 with
 * optional category conditions, set it as the rule tree of the datasource passed in, fetch a
 * record set and turn its rows into Link objects. Write methods first check role flags read from
 * the portlet context's module parameters, then load or create content objects through the content
 * factory and insert, update or delete them through the same datasource. An edit is stored as a
 * second object whose replace-id names the original, and approving that proposal saves it and
 * deletes the original. Adding, editing and marking for deletion end by mailing the admins.
 */
package com.elbedor.portalnode.genericmodules.link;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.mail.MailSender;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Manages the links of the links module.
 * 
 * approval states:
 * 	1 delete
 * 	2 update (re-insert)
 * 	3 add  (new)
 * 	4 approved
 */
public class LinkManager {

	/**
	 * Attribute name of the content id, used both inside rule strings and to read the id back from
	 * result rows.
	 */
	private static final String CONTENTID = "contentid";

	public static final String URL = "link_url";

	public static final String DESCRIPTION = "link_description";

	/**
	 * Holds the approval state as a string of 1, 2, 3 or 4; rows are parsed with Integer.parseInt,
	 * so a non-numeric value makes fetchLinks and populateMap throw.
	 */
	private static final String APPROVAL_STATE = "link_approved";

	public static final String CATEGORY = "link_category";

	/**
	 * Stores seconds since the epoch, not milliseconds; fetchLinks and populateMap multiply by
	 * 1000 when building the Date.
	 */
	private static final String LASTUPDATE = "link_lastupdate";

	/**
	 * On an edit proposal, the content id of the approved link it is meant to replace.
	 */
	private static final String IDTOREPLACE = "link_idtoreplace";

	private static final String EDITEDLINK_FLAG = "link_editedflag";

	private static final String CREATOR_ID = "link_creator_id";

	/**
	 * The three role constants are names of boolean module parameters read by hasRole, and callers
	 * pass the same strings as the role argument.
	 */
	public static final String ADD_ROLE = "role_new";

	public static final String EDIT_ROLE = "role_edit";

	public static final String APPROVE_ROLE = "role_approve";

	/**
	 * Cached class for the logger lookups, filled on first use by the conditional expression
	 * repeated at each logging call.
	 */
	static Class linkManagerClass;

	/**
	 * get the list of links, optionally filtered by category and search pattern
	 */
	public static Map getLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String searchPattern, String searchCategory, HashMap categories) {

		// Stays empty when the query throws or no datasource is given, so callers get an empty map
		// rather than null.
		Map links = new LinkedHashMap();

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			// Matches links in every approval state, unlike getTeaserList, which adds the
			// approved-state condition.
			String rule = " object.obj_type == 81200";
			if (searchCategory != null) {
				// The category value reaches the rule through a resolver named data instead of
				// being pasted into the rule text.
				Map data = new HashMap();
				data.put("searchCategory", searchCategory);
				ruletree.addResolver("data", data);
				rule += " && object." + CATEGORY + " == data.searchCategory";
			}

			// Adds an OR clause over the allowed category keys; an empty categories map adds
			// nothing, so any category matches.
			rule = rule + LinkManager.getUserCategoriesFilter(categories);
			ruletree.parse(rule);

			if (dataSource != null) {

				// Each query in this class sets its own rule tree on the datasource right before
				// getResult, because the same datasource object is passed to every method.
				dataSource.setRuleTree(ruletree);

				// Passes 0 as the count, where getTeaserList passes its limit; rows come sorted by
				// URL ascending.
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, LinkManager.URL, Datasource.SORTORDER_ASC);

				// populateMap keys the links by content id and marks originals with the id of the
				// proposal that replaces them.
				links = LinkManager.populateMap(dsRecordSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Search filtering happens in memory after the query, on description and URL.
		if (searchPattern != null) {
			links = filterOnDescription(links, searchPattern);
		}
		return links;
	}

	/**
	 * Loads one link by content id, returning null when nothing matches, no datasource is given or
	 * the query throws.
	 */
	public static Link getLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {
		ArrayList linksList = new ArrayList();
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			// The id is concatenated unquoted after ==, so it must be a value the rule parser
			// accepts there.
			String rule = " object.obj_type == 81200 && object." + CONTENTID + " ==" + id;
			ruletree.parse(rule);

			if (dataSource != null) {

				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, LinkManager.URL, Datasource.SORTORDER_ASC);

				linksList = LinkManager.fetchLinks(dsRecordSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Link theLink = null;
		// Takes the first row if several match.
		if (linksList.size() > 0) {
			theLink = (Link) linksList.get(0);
		}

		return theLink;
	}

	/**
	 * get the list of the last_limit stored links.
	 */
	public static Map getTeaserList(CNWriteableDatasource dataSource, ElbedorPortletContext context, int limit, HashMap categories) {

		// Keyed by URL, so links sharing a URL keep only the last one fetched, and the values come
		// out in URL order rather than by update time.
		TreeMap sortedUrls = new TreeMap();
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			// Only approved links, state 4, appear in the teaser.
			String rule = " object.obj_type == 81200" + " && object." + APPROVAL_STATE + " == 4";

			rule += getUserCategoriesFilter(categories);

			ruletree.parse(rule);

			if (dataSource != null) {

				dataSource.setRuleTree(ruletree);
				// Passes limit as the count with newest update first, so the limit picks the most
				// recent links before the URL map reorders them.
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, limit, LinkManager.LASTUPDATE, Datasource.SORTORDER_DESC);
				ArrayList allLinksList = LinkManager.fetchLinks(dsRecordSet);

				for (Iterator it = allLinksList.iterator(); it.hasNext();) {
					Link l = (Link) it.next();
					sortedUrls.put(l.getUrl(), l);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		//
		// put the links in a HashMap with categoryNames as keys and links as values
		//
		LinkedHashMap linksHash = new LinkedHashMap();

		// Every allowed category key gets a list, even an empty one; since categories is a
		// HashMap, the order of keys in the result is not defined.
		Iterator catIterator = categories.keySet().iterator();

		while (catIterator.hasNext()) {
			String catId = (String) catIterator.next();

			linksHash.put(catId, new ArrayList());
		}

		Link l;

		Iterator it = sortedUrls.values().iterator();
		String linkCategory = "";

		while (it.hasNext()) {
			l = (Link) it.next();
			linkCategory = l.getCategory();

			// A link whose category is not a key of categories is dropped; e.g. keys {a, b} and
			// links x in a and y in c give {a=[x], b=[]}.
			ArrayList al = (ArrayList) linksHash.get(linkCategory);

			if (al != null) {
				al.add(l);
			}
		}

		return linksHash;
	}

	/**
	 * add a new link to the list of links.
	 */
	public static String addLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, Link link) {

		// Returns the new content id, or null when the user has neither the add nor the edit role
		// or the insert throws.
		String oid = null;

		// Either role is enough to add.
		if (!hasRole(context, ADD_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return null;
		}

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		// Limits the datasource to the seven link attributes before the insert.
		dataSource.setAttributeNames(getAttributeNames());

		try {
			ElbedorContentObject obj = null;
			// Creates a fresh object of type 81200 on the database handle; its content id is read
			// back only after the insert.
			obj = ElbedorContentFactory.createContentObject(81200, dataSource.getHandle().getDBHandle());

			obj.setAttribute(CATEGORY, link.getCategory());
			// editLink already passes cleaned values, and running them through again changes
			// nothing: the output holds no angle brackets or quotes, and a URL with a colon
			// already starts with a scheme that passes the check.
			obj.setAttribute(URL, parseUrl(link.getUrl()));
			obj.setAttribute(DESCRIPTION, parseDescrition(link.getDescription()));
			obj.setAttribute(CREATOR_ID, link.getCreatorId());

			// if link was directly approved add without approval information
			// otherwise with approval information
			if (link.getApproved() == 0) {
				// State 0 means the caller set none: approvers and editors get 4 and the link is
				// live at once, adders get 3 and it waits for approval. A state set by the caller,
				// such as the 2 from editLink, is kept.
				if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
					link.setApproved(4);
				} else {
					link.setApproved(3);
				}
			}
			// Stored as a string, matching the "4" comparison in deleteLink.
			obj.setAttribute(APPROVAL_STATE, "" + link.getApproved());
			// Whole seconds, e.g. 12345678 ms is stored as 12345.
			Long tslong = new Long(System.currentTimeMillis() / 1000);
			obj.setAttribute(LASTUPDATE, tslong);
			// editLink sets this to the id of the link being replaced.
			obj.setAttribute(IDTOREPLACE, link.getOldLinkId());

			rs.add(new CNDatasourceRow(obj));
			dataSource.insert(rs);
			oid = obj.getContentId();
		} catch (Exception e) {
			// A failed insert is only logged; the admin mail below is still sent and null is
			// returned.
			NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).error(
				"error while adding link", e);
		}
		notifyAdmin("Links Module: New link added", "A new link was added.", context);

		return oid;
	}

	/**
	 * if the current user has edit rights, the link is directly edited
	 * otherwise the user can propose a change to be checked by the users with the right role
	 */
	public static void editLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, Link link, Rule editLinkRule) {

		// check, if the current user has the rights for editing the link
		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			// Users with only the add role must also pass editLinkRule below.
			return;
		}

		// The rule check depends only on the add role, so it applies even to a user who also holds
		// the edit role.
		if (hasRole(context, ADD_ROLE)) {
			try {
				// Loads the stored link by id and fills its attributes so editLinkRule can match
				// on them.
				ElbedorContentObject obj = ElbedorContentFactory.createContentObject(link.getId(), dataSource);

				ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[] {});

				// A rule mismatch ends the edit silently, with no write and no mail.
				if (!editLinkRule.match(obj)) {
					return;
				}
			} catch (CMSUnavailableException e) {
				// A failed load is logged and the edit continues as if the rule had matched.
				NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).error(
					"error while editing link", e);
			} catch (NodeIllegalArgumentException e) {
				NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).error(
					"error while editing link", e);
			}
		}
		
		//if edit user is manipulating a link, that was not approved yet, no new 
		//editing entry will be created
		if (link.getApproved() != 4) {
			// The state tested comes from the caller's Link, not from the stored object; for any
			// state other than 4 nothing is written and no mail is sent.
			return;
		}

		//there is at most one proposed change for a link
		//if there is one with the same idToReplace, it is deleted
		try {
			// Looks for an earlier proposal whose replace-id points at this link.
			String rule = " object.obj_type == 81200";
			rule += " && object.link_idtoreplace == " + link.getId();
			RuleTree ruletree = context.createPortalRuleTree();
			ruletree.parse(rule);
			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, LinkManager.LASTUPDATE, Datasource.SORTORDER_DESC);
				ArrayList allLinksList = LinkManager.fetchLinks(dsRecordSet);

				Iterator it = allLinksList.iterator();
				// Only the first match, the most recently updated one, is deleted.
				if (it.hasNext()) {
					Link l = (Link) it.next();
					deleteUnapprovedEdit(dataSource, l.getId());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The proposal copies category, description and URL, and is stored with state 2 and the
		// original's id as its replace-id.
		Link newLink = new Link();
		newLink.setCategory(link.getCategory());
		newLink.setDescription(parseDescrition(link.getDescription()));
		newLink.setOldLinkId(link.getId());
		newLink.setUrl(parseUrl(link.getUrl()));
		newLink.setApproved(2);
		// Carries the original creator over to the proposal, read from the stored link.
		Link oldLink = getLink(dataSource, context, newLink.getOldLinkId());
		if (oldLink != null) {
			if (oldLink.getCreatorId() != null) {
				newLink.setCreatorId(oldLink.getCreatorId());
			}
		}
		// addLink keeps state 2 because it is nonzero, and returns null if the insert fails.
		String currentOID = addLink(dataSource, context, newLink);

		// Approvers and editors have the proposal approved at once, which through state 2 saves it
		// and deletes the original.
		if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
			if (currentOID != null) {
				approveLink(dataSource, context, currentOID);
			}
		}

		// The admins are mailed even when the proposal was already approved above.
		notifyAdmin("Links Module:link edited", "A link was edited and needs to be checked", context);
	}

	/**
	 * delete a proposed, not yet approved change of a link
	 */
	private static void deleteUnapprovedEdit(CNWriteableDatasource dataSource, String id) {
		// Deletes the object with the given content id whatever its state; any failure is printed
		// and swallowed.
		try {
			ElbedorContentObject obj = null;
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
			dataSource.setAttributeNames(getAttributeNames());
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle().getDBHandle());
			rs = new CNDatasourceRecordSet(dataSource);
			rs.add(new CNDatasourceRow(obj));
			dataSource.delete(rs);
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * get the approvelist
	 * 
	 * @return List<Link>
	 */
	public static List getApprovalList(CNWriteableDatasource dataSource, ElbedorPortletContext context) {

		// Returns an empty list, not null, when the user lacks the approve role or the query
		// fails.
		List returnList = new ArrayList();

		//check highest rights
		if (!hasRole(context, APPROVE_ROLE)) {
			return returnList;
		}

		RuleTree ruletree = context.createPortalRuleTree();
		try {
			// States 1, 2 and 3 all count as pending; no category filter applies here, unlike
			// getLinks and getTeaserList.
			String rule = " object.obj_type == 81200" + " && object." + APPROVAL_STATE + " != 4";
			ruletree.parse(rule);
			if (dataSource != null) {

				dataSource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, LinkManager.URL, Datasource.SORTORDER_ASC);
				returnList = LinkManager.fetchLinks(dsRecordSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnList;
	}

	/**
	 * Set the state of a link to deleted
	 */
	public static void deleteLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String contentid, Rule deleteRule) {
		// check whether the user has the rights to manipulate a link
		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}
		if (contentid == null) {
			return;
		}

		ElbedorContentObject obj = null;

		try {
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
			// Loads the stored object so its approval state can be checked.
			obj = ElbedorContentFactory.createContentObject(contentid, dataSource.getHandle().getDBHandle());

			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[] {});
			// Users without the edit role may delete only links that match deleteRule.
			if (!hasRole(context, EDIT_ROLE)) {
				ResolvableElbedorContentObject resolvableObject = new ResolvableElbedorContentObject(obj);
				if (!deleteRule.match(resolvableObject)) {
					return;
				}
			}
			// check if contentobject is approved, only then it can be deleted
			String status = obj.getAttribute(APPROVAL_STATE).getNextValue();
			// Only approved links move to state 1; a link already pending in state 1, 2 or 3 is
			// left as it is and no mail is sent.
			if (!status.equals("4")) { //status is not approved
				return;
			}
			//if status is approved set to to be deleted
			obj.setAttribute(APPROVAL_STATE, "1");
			rs.add(new CNDatasourceRow(obj));
			// The link stays stored in state 1 until approveLink deletes it or rejectLink restores
			// state 4.
			dataSource.update(rs);
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
		// Also reached after a caught exception, so a failed update still mails the admins.
		notifyAdmin("Links Module:link deletion", "An link was marked for deletion and needs to be checked.", context);
	}

	public static void deleteLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids, Rule deleteRule) {
		// True for editors and approvers, whose deletions are approved in the same call.
		boolean userIsApprover = false;

		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {

			return;
		}
		if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
			userIsApprover = true;
		}
		String contentid = "";

		// Each id is marked, re-read, and if it now has state 1 and the user is an approver,
		// approveLink removes it. E.g. an editor deleting {a, b} where b is pending: a is marked
		// and removed, b stays as it was. Each successful mark sends its own admin mail.
		for (int i = 0; i < ids.length; i++) {
			contentid = ids[i];
			deleteLink(dataSource, context, contentid, deleteRule);
			if (userIsApprover) {
				Link marked = getLink(dataSource, context, contentid);
				if (marked != null && marked.getApproved() == 1) {
					approveLink(dataSource, context, contentid);
				}
			}
		}
	}

	/**
	 * approve a link
	 * 
	 * @param dataSource
	 *            the datasource
	 * @param context
	 *            the portletcontext
	 * @param id
	 *            the contentid of the link
	 */

	public static void approveLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {

		//check whether the user has the rights to approve links
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			//do nothing
			return;
		}

		// Editors may approve as well as approvers.
		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());

		String idToReplace = null;
		try {
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[] {});

			// The old state picks the action; state 4 and a fresh timestamp are set before the
			// switch so the updates below store both.
			int approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());
			obj.setAttribute(APPROVAL_STATE, "4");
			Long ts = new Long(System.currentTimeMillis() / 1000);
			obj.setAttribute(LASTUPDATE, ts);

			switch (approveOperation) {

			// Approving a deletion removes the object entirely, so the state just set to 4 is
			// never stored.
			case 1:
				rs = new CNDatasourceRecordSet(dataSource);
				rs.add(new CNDatasourceRow(obj));
				dataSource.delete(rs);

				notifyUser("Links Module:deletion approved", "Your link deletion was approved.", context);
				break;
			// The proposal is saved as approved, then the original named by its replace-id is
			// loaded and deleted.
			case 2:
				//mark that the new link replaces the old link and then delete the old link
				idToReplace = obj.getAttribute(IDTOREPLACE).getNextValue();
				rs.add(new CNDatasourceRow(obj));

				//remove the id of the link that this link replaces
				obj.setAttribute(IDTOREPLACE, "");

				dataSource.update(rs);
				ElbedorContentObject objToBeDeleted = ElbedorContentFactory.createContentObject(idToReplace, dataSource.getHandle().getDBHandle());
				ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { objToBeDeleted }, new String[] {});
				rs = new CNDatasourceRecordSet(dataSource);
				rs.add(new CNDatasourceRow(objToBeDeleted));
				dataSource.delete(rs);

				notifyUser("Links Module:update approved", "Your updated link was approved.", context);
				break;
			// A proposed addition just becomes approved.
			case 3:
				rs.add(new CNDatasourceRow(obj));
				dataSource.update(rs);

				notifyUser("Links Module:add approval", "Your added link was approved.", context);
				break;
			// State 4 or any other value is left alone and only logged at debug level.
			default:
				if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
					NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
						"You tried to approve something that does not exist or is allready approved.");
				}
			}
		} catch (Exception e) {
			// A non-numeric state or failed write is printed and swallowed; a write done before
			// the failure is not undone.
			e.printStackTrace();
		}
	}

	public static void approveLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids) {
		// check if we are allowed to approve links
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			//do nothing
			return;
		}
		// Each id is handled on its own; approveLink catches the exceptions in its try block, so a
		// failure there does not stop the rest.
		for (int i = 0; i < ids.length; i++) {
			approveLink(dataSource, context, ids[i]);
		}
	}

	/**
	 * reject a link
	 * 
	 * @param dataSource
	 *            the datasource
	 * @param context
	 *            the portletcontext
	 * @param id
	 *            the contentid of the link
	 */
	public static void rejectLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {
		// first check if we have the rights to manipulate links

		if (!hasRole(context, APPROVE_ROLE)) {
			//do nothing
			return;
		}

		// Only the approve role may reject, while approveLink also accepts the edit role.
		ElbedorContentObject obj = null;

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());

		try {
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[] {});
			int approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());

			// Seconds since the epoch, as in approveLink.
			Integer ts = new Integer((int) (System.currentTimeMillis() / 1000));
			obj.setAttribute(LASTUPDATE, ts);

			switch (approveOperation) {

			// Rejecting a deletion restores state 4, so the link shows again in the teaser.
			case 1:
				rs = new CNDatasourceRecordSet(dataSource);
				//set to approved
				obj.setAttribute(APPROVAL_STATE, "4");
				rs.add(new CNDatasourceRow(obj));
				dataSource.update(rs);

				notifyUser("Links Module:deletion rejected", "Your link deletion link was rejected", context);
				break;
			// Rejecting an update deletes only the proposal; the original keeps state 4.
			case 2:
				rs.add(new CNDatasourceRow(obj));
				dataSource.delete(rs);

				notifyUser("Links Module:update rejected", "Your link update was rejected", context);
				break;
			// Rejecting an addition deletes the pending link.
			case 3:
				rs.add(new CNDatasourceRow(obj));
				dataSource.delete(rs);

				notifyUser("Links Module:addition rejected", "Your added link was rejected", context);
				break;
			// State 4 or any other value is left alone and only logged.
			default:
				if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
					NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
						"You tried to reject something that does not exist or is allready rejected.");
				}
			}
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}

	}

	public static void rejectLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids) {
		// Same role check as rejectLink, done once before the loop.
		if (!hasRole(context, APPROVE_ROLE)) {
			return;
		}

		for (int i = 0; i < ids.length; i++) {
			rejectLink(dataSource, context, ids[i]);
		}
	}

	/**
	 * get the links from the recordset and return them as ArrayList
	 */
	private static ArrayList fetchLinks(DatasourceRecordSet recordSet) {
		// Each row becomes a Link, in the record set's order.
		ArrayList returnList = new ArrayList();
		Iterator dsit = recordSet.iterator();

		while (dsit.hasNext()) {

			Link link = new Link();
			DatasourceRow dsrow = (DatasourceRow) dsit.next();
			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(LinkManager.URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			// A missing or non-numeric state throws; every caller catches Exception and returns
			// what it had built so far.
			link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			// The int seconds value is widened by the 1000L factor, so e.g. 2000000000 s becomes
			// 2000000000000 ms without int overflow.
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));
			// The creator id is set only when present, leaving the Link's own value otherwise.
			if (dsrow.getString(CREATOR_ID) != null) {
				link.setCreatorId(dsrow.getString(CREATOR_ID));
			}

			returnList.add(link);
		}

		return returnList;
	}

	/**
	 * Maps rows as fetchLinks does, without the creator id, keyed by content id in result order.
	 */
	private static Map populateMap(DatasourceRecordSet recordSet) {
		LinkedHashMap map = new LinkedHashMap();
		Iterator dsit = recordSet.iterator();
		while (dsit.hasNext()) {
			Link link = new Link();
			DatasourceRow dsrow = (DatasourceRow) dsit.next();
			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(LinkManager.URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));
			map.put(link.getId(), link);
		}

		//set on each replaced link - if it is in the map - the id of the link that updates it
		dsit = map.values().iterator();
		while (dsit.hasNext()) {
			Link link = (Link) dsit.next();
			String idToReplace = link.getOldLinkId();
			// A null replace-id would throw here, and getLinks would then return its empty map.
			if (!idToReplace.equals("")) {
				Link linkOfUpdate = (Link) map.get(idToReplace);
				if (linkOfUpdate != null) {
					linkOfUpdate.setNewLinkId(link.getId());
				}

			}
		}
		return map;
	}

	/**
	 * the AttributeNames that are needed for content object updating
	 */
	private static String[] getAttributeNames() {
		// These are the attributes setAttributeNames limits the datasource to before inserts,
		// approvals and rejections.
		return new String[] { CATEGORY, URL, DESCRIPTION, APPROVAL_STATE, LASTUPDATE, IDTOREPLACE, CREATOR_ID };
	}

	/**
	 * filter links out, that do not have the searchpattern in the description or the url
	 */
	private static Map filterOnDescription(Map links, String searchPattern) {

		Iterator it = links.values().iterator();

		// A blank pattern returns the input map itself, unfiltered.
		if (searchPattern.trim().equals("")) {
			return links;
		}
		String pattern = new StringBuffer().append(".*").append(searchPattern).append(".*").toString();
		LinkedHashMap filtered = new LinkedHashMap();

		try {
			while (it.hasNext()) {
				Link link = (Link) it.next();
				String description = link.getDescription();
				String url = link.getUrl();
				if (description.indexOf(searchPattern) >= 0 || url.indexOf(searchPattern) >= 0) {
					filtered.put(link.getId(), link);
				}
			}
		} catch (RuntimeException e) {
			// A null description or URL ends the loop here; links matched before it stay in the
			// returned map and the rest are dropped.
			NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).error(
				new StringBuffer().append("error while filtering '").append(searchPattern).append("'").toString(), e);
		}
		return filtered;
	}

	/**
	 * returns true or false depending on whether the current user has the necessary rights for the task.
	 */
	public static boolean hasRole(ElbedorPortletContext context, String role) {

		// All three flags are read from the context's module parameters on every call.
		boolean addRole = context.getBooleanModuleParameter(ADD_ROLE);
		boolean editRole = context.getBooleanModuleParameter(EDIT_ROLE);
		boolean approveRole = context.getBooleanModuleParameter(APPROVE_ROLE);

		// Starts true, so a role string other than the three constants yields true.
		boolean hasRight = true;

		// Only the branch for the requested role can clear the result; its debug text comes from a
		// module parameter.
		if (role.equals(ADD_ROLE)) {

			if (!addRole) {
				hasRight = false;
				if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
					NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
						context.getStringModuleParameter("messageNoNewRole"));
				}
			}
		}

		if (role.equals(EDIT_ROLE)) {

			if (!editRole) {
				hasRight = false;

				if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
					NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
						context.getStringModuleParameter("messageNoEditRole"));
				}
			}
		}

		if (role.equals(APPROVE_ROLE)) {

			if (!approveRole) {
				hasRight = false;

				if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
					NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
						context.getStringModuleParameter("messageNoApproveRole"));
				}
			}
		}
		return hasRight;
	}

	/**
	 * notify user (only logged)
	 */
	private static void notifyUser(String subject, String body, ElbedorPortletContext context) {

		// Only writes a fixed debug line; nothing is sent.
		if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
			NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
				"we notify the user that the admin approved/rejected his change");
		}

	}

	/**
	 * send a notification mail to the admins
	 */
	private static void notifyAdmin(String subject, String body, ElbedorPortletContext context) {

		if (NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).isDebugEnabled()) {
			NodeLogger.getLogger((linkManagerClass == null) ? (linkManagerClass = LinkManager.classForName("com.elbedor.portalnode.genericmodules.link.LinkManager")) : linkManagerClass).debug(
				"we notify the admins that the user made an request that needs approval");
		}
		// Sender, recipient and mail host all come from module parameters; a failed send is
		// printed and does not reach the caller.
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
	 * remove angle brackets and double quotes from the url; a url naming a scheme other than http, https or ftp gets
	 * "http://" before it
	 */
	private static String parseUrl(String text) {
		// Strips characters rather than escaping them; e.g. <a>"x" becomes ax.
		text = text.replaceAll("<", "");
		text = text.replaceAll(">", "");
		text = text.replaceAll("\"", "");
		if (text.indexOf(':') >= 0 && !text.matches("(?is)(https?|ftp)://.*")) {
			text = "http://" + text;
		}
		return text;
	}

	/**
	 * escape angle brackets in the description
	 */
	private static String parseDescrition(String text) {
		// Escapes only < and >; & and quotes are kept, e.g. "a<b>" becomes "a&lt;b&gt;".
		text = text.replaceAll("<", "&lt;");
		text = text.replaceAll(">", "&gt;");
		return text;
	}

	/**
	 * perform some checks on a url before it will be accepted for storage
	 */
	private static void checkUrl(String url, ElbedorPortletContext context) {

		String regexp = context.getStringModuleParameter("urlRegexp");
		url.indexOf(" ");
		if (!url.matches(regexp) || url.indexOf(" ") > 0) {
			context.getStringModuleParameter("urlErrorMessage");
		}
	}

	/**
	 * returns a filter for links depending on the categories the user is allowed to view
	 */
	public static String getUserCategoriesFilter(HashMap categories) {
		// Builds an OR over every category key, quoted as string literals, behind a leading && so
		// it can be appended to an existing rule. E.g. keys {a, b} give " && (object.link_category
		// == "a" || object.link_category == "b" ) ", and an empty map gives "", leaving categories
		// unrestricted.
		String rulePrefix = " && (";
		String rule = "";
		Iterator it = categories.keySet().iterator();

		while (it.hasNext()) {
			String categoryKey = (String) it.next();
			rule += "object." + CATEGORY + " == \"" + categoryKey + "\"";
			// The separator goes only between keys, never after the last one.
			if (it.hasNext()) {
				rule += " || ";
			}
		}

		if (!rule.equals("")) {
			rule = new StringBuffer().append(rulePrefix).append(rule).append(" ) ").toString();
		}

		return rule;
	}

	/**
	 * load the class with the given name
	 */
	static Class classForName(String string) {
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
		// call can sit inside the logger lookup expressions.
		try {
			return Class.forName(string);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
