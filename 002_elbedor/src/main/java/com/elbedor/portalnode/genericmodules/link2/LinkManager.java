/*
 * Stores, lists and moderates link records of object type 81200 in a writeable content datasource,
 * tracking each change through a numeric approval state. Writes build or load content objects and
 * hand them to insert, update or delete. Reads set a parsed rule tree on the passed datasource and
 * turn the result rows into Link objects. State 4 marks a published link, 3 a new link awaiting
 * approval, 2 an edited copy that will replace the link named in link_idtoreplace, and 1 a link
 * marked for deletion; approveLink and rejectLink move pending links out of states 1 to 3.
 * Permissions come from three boolean module parameters checked by hasRole.
 */
package com.elbedor.portalnode.genericmodules.link2;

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

import org.apache.log4j.Logger;

public class LinkManager {

	// symbolic names of attributes
	private static final String CONTENTID = "contentid";
	/**
	 * Attribute names of link objects, used in rule expressions, as row keys when reading, and as
	 * attribute keys when writing.
	 */
	public static final String URL = "link_url";
	public static final String DESCRIPTION = "link_description";
	/**
	 * Stored as a string and read back with Integer.parseInt, so every reader depends on it
	 * holding a number.
	 */
	private static final String APPROVAL_STATE = "link_approved";
	public static final String CATEGORY = "link_category";
	/**
	 * Whole seconds since the epoch; fetchLinks and populateMap multiply by 1000 to build a Date.
	 */
	private static final String LASTUPDATE = "link_lastupdate";
	/**
	 * Set by editLink on a pending copy to the content id of the published original, and cleared
	 * to an empty string by approveLink once the copy has replaced it.
	 */
	private static final String IDTOREPLACE = "link_idtoreplace";
	private static final String EDITEDLINK_FLAG = "link_editedflag";
	private static final String CREATOR_ID = "link_creator_id";
	
	// roles
	public static final String ADD_ROLE = "role_new";
	/**
	 * Role names double as the module parameter keys that hasRole reads as booleans.
	 */
	public static final String EDIT_ROLE = "role_edit";
	public static final String APPROVE_ROLE = "role_approve";

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param searchPattern
	 * @param searchCategory
	 * @param categories
	 * @return map
	 */
	public static Map getLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String searchPattern, String searchCategory, HashMap categories) {
		// Keys are content ids; the LinkedHashMap keeps the URL ascending order of the rows. If
		// the query throws, the map stays empty and the search filter below still runs on it.
		Map links = new LinkedHashMap();

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			// The searched category goes through the "data" resolver, while the allowed categories
			// are inlined by getUserCategoriesFilter. No approval condition is added, so pending
			// copies are returned too and populateMap links them to the links they replace.
			String rule = " object.obj_type == 81200";
			if (searchCategory != null) {
				Map searchData = new HashMap();
				searchData.put("category", searchCategory);
				ruletree.addResolver("data", searchData);
				rule += " && object." + CATEGORY + " == data.category";
			}
			
			rule += getUserCategoriesFilter(categories);

			ruletree.parse(rule);

			if (dataSource != null) {
				// getResult takes no rule, so each read in this class sets its own rule tree on
				// the datasource just before querying.
				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, URL, Datasource.SORTORDER_ASC);

				links = populateMap(dsRecordSet);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null pattern skips filtering; a blank one is passed on and filterOnDescription returns
		// the map unchanged.
		if (searchPattern != null) {
			links = filterOnDescription(links, searchPattern);
		}

		return links;
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param id (ID of object)
	 * @return
	 */
	public static Link getLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {
		// Looks up one link by content id and returns the first row, or null when nothing matches,
		// the datasource is null or the query throws.
		ArrayList linksList = new ArrayList();

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			Map linkData = new HashMap();
			linkData.put("id", id);
			ruletree.addResolver("data", linkData);

			String rule = " object.obj_type == 81200 && object." + CONTENTID + " == data.id";

			ruletree.parse(rule);

			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, URL, Datasource.SORTORDER_ASC);

				linksList = fetchLinks(dsRecordSet);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		Link theLink = null;
		if (linksList.size() > 0) {
			theLink = (Link) linksList.get(0);
		}
		return theLink;
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param limit
	 * @param categories
	 * @return
	 */
	public static Map getTeaserList(CNWriteableDatasource dataSource, ElbedorPortletContext context, int limit, HashMap categories) {
		// Only published links (state 4) in the user's categories are queried, newest first by
		// last update, with limit passed to getResult.
		TreeMap sortedUrls = new TreeMap();

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			String rule = " object.obj_type == 81200 && object." + APPROVAL_STATE
					+ " == 4";
			rule += getUserCategoriesFilter(categories);

			ruletree.parse(rule);

			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, limit, LASTUPDATE, Datasource.SORTORDER_DESC);

				ArrayList allLinksList = fetchLinks(dsRecordSet);
				Iterator it = allLinksList.iterator();

				while (it.hasNext()) {
					Link l = (Link) it.next();
					// Keying by URL sorts the teasers by URL string and collapses links sharing a
					// URL: a later row replaces an earlier one, so with rows arriving newest
					// first, the oldest fetched row of each URL survives.
					sortedUrls.put(l.getUrl(), l);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		LinkedHashMap linksHash = new LinkedHashMap();

		// Every key of categories gets an empty list up front, so each category appears in the
		// result even without links, in the HashMap's iteration order.
		for (Iterator catIterator = categories.keySet().iterator(); catIterator.hasNext();) {
			String catId = (String) catIterator.next();

			linksHash.put(catId, new ArrayList());
		}

		Iterator it = sortedUrls.values().iterator();
		String linkCategory = "";

		while (it.hasNext()) {
			Link l = (Link) it.next();

			linkCategory = l.getCategory();

			// A link whose category is not a key of categories finds no list and is dropped;
			// within each list, links keep URL order.
			ArrayList al = (ArrayList) linksHash.get(linkCategory);

			if (al != null) {
				al.add(l);
			}
		}

		return linksHash;
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param link
	 * @return
	 */
	public static String addLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, Link link) {
		// Returns the new content id, or null when the user has neither add nor edit role, or when
		// creating or inserting the object throws.
		String oid = null;
		Logger logger = NodeLogger.getLogger(LinkManager.class);

		if (!hasRole(context, ADD_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return null;
		}

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		// Limits the attributes the datasource handles to the seven link attributes before the
		// insert.
		dataSource.setAttributeNames(getAttributeNames());

		try {
			ElbedorContentObject obj = null;

			obj = ElbedorContentFactory.createContentObject(81200,
					dataSource.getHandle().getDBHandle());

			obj.setAttribute(CATEGORY, link.getCategory());
			// URL and description are cleaned before storing; category and creator id are stored
			// as given.
			obj.setAttribute(URL, parseUrl(link.getUrl()));
			obj.setAttribute(DESCRIPTION, parseDescrition(link.getDescription()));
			obj.setAttribute(CREATOR_ID, link.getCreatorId());

			// Only an unset state (0) is decided here: users with approve or edit role publish
			// directly with 4, others get 3. A caller's state, such as editLink's 2, is kept. The
			// choice is written back into the passed Link, which the mail check after the insert
			// reads.
			if (link.getApproved() == 0) {
				if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
					link.setApproved(3);
				} else {
					link.setApproved(4);
				}
			}

			obj.setAttribute(APPROVAL_STATE, "" + link.getApproved());

			// timestamp
			Long tslong = new Long(System.currentTimeMillis() / 1000);

			obj.setAttribute(LASTUPDATE, tslong);
			obj.setAttribute(IDTOREPLACE, link.getOldLinkId());

			rs.add(new CNDatasourceRow(obj));
			dataSource.insert(rs);

			oid = obj.getContentId();

		} catch (Exception e) {
			logger.error("error while adding link", e);
			return null;
		}

		// Mail goes out only for pending additions (state 3); direct publications and editLink's
		// state 2 copies send none from here.
		if (link.getApproved() == 3) {
			notifyAdmin("Links Module: New link added", "A new link was added.", context);
		}

		return oid;
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param link
	 * @param editLinkRule
	 */
	public static void editLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, Link link, Rule editLinkRule) {
		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}
		
		// Any user with the add role, even one also holding the edit role, must match editLinkRule
		// on the stored object. A failed match or a lookup error ends the edit before anything is
		// written.
		if (hasRole(context, ADD_ROLE)) {
			try {
				ElbedorContentObject obj = ElbedorContentFactory.createContentObject(link.getId(), dataSource);
				ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[0]);

				if (!editLinkRule.match(obj)) {
					return;
				}
			} catch (CMSUnavailableException e) {
				NodeLogger.getLogger(LinkManager.class).error("Error while editing link", e);
				return;
			} catch (NodeIllegalArgumentException e) {
				NodeLogger.getLogger(LinkManager.class).error("Error while editing link", e);
				return;
			}
		}

		// delete former updates if the id to replace is given
		
		if (link.getApproved() != 4) {
			// Only an edit of a published link continues. The state checked is the one in the
			// passed Link, not re-read from storage.
			return;
		}

		try {
			// Finds earlier pending copies that target this same link, newest first. Only the
			// first one found is deleted, so the new copy takes the place of the latest earlier
			// one.
			String rule = " object.obj_type == 81200 && object.link_idtoreplace == data.id";

			RuleTree ruletree = context.createPortalRuleTree();
			Map linkData = new HashMap();
			linkData.put("id", link.getId());
			ruletree.addResolver("data", linkData);
			ruletree.parse(rule);

			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, LASTUPDATE, Datasource.SORTORDER_DESC);

				ArrayList allLinksList = fetchLinks(dsRecordSet);
				Iterator it = allLinksList.iterator();

				if (it.hasNext()) {
					Link l = (Link) it.next();
					deleteUnapprovedEdit(dataSource, l.getId());
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		Link newLink = new Link();

		newLink.setCategory(link.getCategory());
		newLink.setDescription(parseDescrition(link.getDescription()));
		newLink.setOldLinkId(link.getId());
		newLink.setUrl(parseUrl(link.getUrl()));
		newLink.setApproved(2); // applied to this link in a call to
								// approveLink() when needed

		Link oldLink = getLink(dataSource, context, newLink.getOldLinkId());

		// The creator id is copied from the stored original so the copy keeps the first author.
		if (oldLink != null) {
			if (oldLink.getCreatorId() != null) {
				newLink.setCreatorId(oldLink.getCreatorId());
			}
		}

		String currentOID = addLink(dataSource, context, newLink);

		// Approvers and editors get the copy approved at once, and approveLink's state 2 branch
		// then deletes the original. For others it waits in getApprovalList. currentOID is null
		// when addLink refused or failed.
		if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
			if (currentOID != null) {
				approveLink(dataSource, context, currentOID);
			}
		}

		// The admin mail is sent whenever this point is reached, also after an immediate approval.
		notifyAdmin("Links Module:link edited", "A link was edited and needs to be checked", context);
	}

	/**
	 * 
	 * @param dataSource
	 * @param id
	 */
	private static void deleteUnapprovedEdit(CNWriteableDatasource dataSource, String id) {
		// Deletes the object with the given content id through a one-row record set; failures are
		// only printed.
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
	 * collects the links that need to be edited or to be deleted so that they
	 * can be approved be the given user(if the user has the approve flag)
	 * 
	 * @param dataSource
	 * @param context
	 * @return
	 */
	public static List getApprovalList(CNWriteableDatasource dataSource, ElbedorPortletContext context) {
		// Needs the approve role. Lists every link not in state 4 (pending additions, edits and
		// deletions), sorted by URL. Returns an empty list on a missing role or an error.
		List returnList = new ArrayList();

		if (!hasRole(context, APPROVE_ROLE)) {
			return returnList;
		}

		RuleTree ruletree = context.createPortalRuleTree();

		try {
			String rule = " object.obj_type == 81200 && object.link_approved != 4";
			ruletree.parse(rule);

			if (dataSource != null) {
				dataSource.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, URL, Datasource.SORTORDER_ASC);

				returnList = fetchLinks(dsRecordSet);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnList;
	}

	/**
	 * deletes the link by setting approved flag in database to 1 and notifies
	 * the admin of the request needs to be approved.
	 * 
	 * @param dataSource
	 * @param context
	 * @param contentid
	 * @param deleteRule
	 */
	public static void deleteLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String contentid, Rule deleteRule) {
		// Marks rather than removes: the object stays until approveLink deletes it or rejectLink
		// restores state 4.
		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}

		if (contentid == null) {
			return;
		}

		ElbedorContentObject obj = null;

		try {
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
			obj = ElbedorContentFactory.createContentObject(contentid, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[0]);
			
			// The edit role skips deleteRule. A user with only the add role must match it, with
			// the object wrapped as a ResolvableElbedorContentObject for the match.
			if (!hasRole(context, EDIT_ROLE)) {
				ResolvableElbedorContentObject resolvableObject = new ResolvableElbedorContentObject(obj);

				if (!deleteRule.match(resolvableObject)) {
					return;
				}
			}

			String status = obj.getAttribute(APPROVAL_STATE).getNextValue();

			if (!status.equals("4")) {
				// the link is either flagged for deletion or for update
				return;
			}

			// The admin mail follows only a successful update, since an exception jumps past
			// notifyAdmin.
			obj.setAttribute(APPROVAL_STATE, "1");
			rs.add(new CNDatasourceRow(obj));
			dataSource.update(rs);
			notifyAdmin("Links Module:link deletion", "An link was marked for deletion and needs to be checked.", context);
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * deletes the links by setting approved flag in database to 1 and notifies
	 * the admin of the request needs to be approved (uses
	 * {@link LinkManager#deleteLink(CNWriteableDatasource, ElbedorPortletContext, String, Rule)
	 * deleteLink(CNWriteableDatasource, ElbedorPortletContext, String, Rule)}).
	 * 
	 * @param dataSource
	 * @param context
	 * @param ids
	 * @param deleteRule
	 */
	public static void deleteLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids, Rule deleteRule) {
		// Here the edit role also counts as approver, unlike getApprovalList and rejectLink, which
		// require the approve role.
		boolean userIsApprover = false;

		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}

		if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
			userIsApprover = true;
		}

		String contentid = "";

		for (int i = 0; i < ids.length; i++) {
			contentid = ids[i];
			deleteLink(dataSource, context, contentid, deleteRule);

			if (userIsApprover) {
				// Re-reads the link after deleteLink and approves it only if it is now in state 1,
				// which deletes it. A link already in state 1 from an earlier request is approved
				// and deleted too; links in other states keep them.
				Link marked = getLink(dataSource, context, contentid);
				if (marked != null && marked.getApproved() == 1) {
					approveLink(dataSource, context, contentid);
				}
			}
		}
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param id
	 */
	public static void approveLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return;
		}

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());
		String idToReplace = null;
		int approveOperation = 0;

		try {
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[0]);

			// The prior state picks the action. State 4 and a fresh timestamp are set before the
			// switch so the update branches store both. A non-numeric state throws
			// NumberFormatException, which the catch clauses below do not handle, so it reaches
			// the caller.
			approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());
			obj.setAttribute(APPROVAL_STATE, "4");

			// timestamp
			Long ts = new Long(System.currentTimeMillis() / 1000);

			obj.setAttribute(LASTUPDATE, ts);

			switch (approveOperation) {

				// The marked link itself is deleted.
				case 1: {// delete

					rs = new CNDatasourceRecordSet(dataSource);
					rs.add(new CNDatasourceRow(obj));

					dataSource.delete(rs);
					LinkManager.notifyUser("Links Module:deletion approved", "Your link deletion was approved.", context);
					break;
				}

				case 2: {// update an existing one

					// The id is read before the attribute is cleared because it names the original
					// deleted after the update. Example: copy B with link_idtoreplace A is stored
					// with state 4 and an empty link_idtoreplace, then A is deleted, so the link
					// lives on under B's content id.
					idToReplace = obj.getAttribute(IDTOREPLACE).getNextValue();

					rs.add(new CNDatasourceRow(obj));
					obj.setAttribute(IDTOREPLACE, "");
					dataSource.update(rs);

					ElbedorContentObject objToBeDeleted = ElbedorContentFactory.createContentObject(idToReplace,
							dataSource.getHandle().getDBHandle());

					ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { objToBeDeleted },
							new String[0]);

					rs = new CNDatasourceRecordSet(dataSource);

					rs.add(new CNDatasourceRow(objToBeDeleted));

					dataSource.delete(rs);
					LinkManager.notifyUser("Links Module:update approved", "Your updated link was approved.", context);
					break;
				}

				// A new link only needs its state and timestamp stored.
				case 3: {// a new one
					rs.add(new CNDatasourceRow(obj));
					dataSource.update(rs);
					LinkManager.notifyUser("Links Module:add approval", "Your added link was approved.", context);
					break;
				}
				// State 4 or any other value writes nothing and only logs at debug level.
				default:
					Logger logger = NodeLogger.getLogger(LinkManager.class);

					if (logger.isDebugEnabled()) {
						logger.debug("You tried to approve something that does not exist or is allready approved.");
					}
			}//switch
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param ids
	 * @see LinkManager#approveLink(CNWriteableDatasource,
	 *      ElbedorPortletContext, String)
	 */
	public static void approveLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids) {
		// The role is checked once here, and approveLink checks it again for each id.
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return;
		}

		for (int i = 0; i < ids.length; i++) {
			LinkManager.approveLink(dataSource, context, ids[i]);
		}
	}

	/**
	 * deletes or restores the link entry - depending if the link was flagged
	 * for deletion or update.
	 * 
	 * @param dataSource
	 * @param context
	 * @param id
	 */
	public static void rejectLink(CNWriteableDatasource dataSource, ElbedorPortletContext context, String id) {
		// Needs the approve role; unlike approveLink, the edit role alone is not enough.
		if (!hasRole(context, APPROVE_ROLE)) {
			return;
		}

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(dataSource);
		dataSource.setAttributeNames(getAttributeNames());
		int approveOperation = 0;

		try {
			obj = ElbedorContentFactory.createContentObject(id, dataSource.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(dataSource, new ElbedorContentObject[] { obj }, new String[0]);

			// Parsing happens inside the catch-all below, so a non-numeric state is printed and
			// nothing changes.
			approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());

			// timestamp
			Integer ts = new Integer((int) (System.currentTimeMillis() / 1000));

			obj.setAttribute(LASTUPDATE, ts);

			switch (approveOperation) {

				// Rejecting a deletion restores state 4 with a new timestamp, and the link stays
				// published.
				case 1: {// delete

					rs = new CNDatasourceRecordSet(dataSource);
					obj.setAttribute(APPROVAL_STATE, "4");
					rs.add(new CNDatasourceRow(obj));
					dataSource.update(rs);
					LinkManager.notifyUser("Links Module:deletion rejected", "Your link deletion link was rejected", context);
					break;
				}

				// Only the pending copy is deleted; the original it names in link_idtoreplace
				// stays published unchanged.
				case 2: {// update an existing one

					rs.add(new CNDatasourceRow(obj));
					dataSource.delete(rs);
					LinkManager.notifyUser("Links Module:update rejected", "Your link update was rejected", context);
					break;
				}

				// The pending new link is deleted outright.
				case 3: {// a new one

					rs.add(new CNDatasourceRow(obj));
					dataSource.delete(rs);

					LinkManager.notifyUser("Links Module:addition rejected", "Your added link was rejected", context);
					break;
				}

				default:
					if (Logger.getLogger(LinkManager.class).isDebugEnabled()) {
						Logger.getLogger(LinkManager.class).debug(
								"You tried to reject something that does not exist or is allready rejected.");
					}
			}// end switch
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param dataSource
	 * @param context
	 * @param ids
	 * @see LinkManager#rejectLink(CNWriteableDatasource,
	 *      ElbedorPortletContext, String)
	 */
	public static void rejectLinks(CNWriteableDatasource dataSource, ElbedorPortletContext context, String[] ids) {
		if (!hasRole(context, APPROVE_ROLE)) {
			return;
		}

		for (int i = 0; i < ids.length; i++) {
			LinkManager.rejectLink(dataSource, context, ids[i]);
		}
	}

	/**
	 * 
	 * @param recordSet
	 * @return
	 */
	private static ArrayList fetchLinks(DatasourceRecordSet recordSet) {
		// Builds one Link per row, in record set order.
		ArrayList returnList = new ArrayList();

		Iterator dsit = recordSet.iterator();

		while (dsit.hasNext()) {
			Link link = new Link();
			DatasourceRow dsrow = (DatasourceRow) dsit.next();

			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			// A missing or non-numeric state throws NumberFormatException out of this method. The
			// public callers catch it, so their result stays empty.
			link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			// The long literal keeps the product in long range; 1,700,000,000 seconds times 1000
			// would overflow an int.
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));

			// The creator id is set only when present, so otherwise the Link keeps its own
			// default.
			if (dsrow.getString(CREATOR_ID) != null) {
				link.setCreatorId(dsrow.getString(CREATOR_ID));
			}

			returnList.add(link);
		}

		return returnList;
	}

	/**
	 * 
	 * @param recordSet
	 * @return
	 */
	private static Map populateMap(DatasourceRecordSet recordSet) {
		// Same row mapping as fetchLinks, but keyed by content id and followed by a pass that
		// connects copies to the links they replace.
		LinkedHashMap map = new LinkedHashMap();

		Iterator dsit = recordSet.iterator();

		// first pass: put all records in map
		while (dsit.hasNext()) {
			Link link = new Link();
			DatasourceRow dsrow = (DatasourceRow) dsit.next();

			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));

			map.put(link.getId(), link);
		}

		dsit = map.values().iterator();

		// second pass: tell each replaced link the id of its replacement
		while (dsit.hasNext()) {
			Link link = (Link) dsit.next();
			String idToReplace = link.getOldLinkId();

			// An empty id means the link replaces nothing. Example: copy B with oldLinkId A gives
			// A newLinkId B, but only if A is also in this result; a category or search
			// restriction can leave it out.
			if (!idToReplace.equals("")) {
				Link oldLink = (Link) map.get(idToReplace);

				if (oldLink != null) {
					oldLink.setNewLinkId(link.getId());
				}
			}
		}

		return map;
	}

	/**
	 * Lists the attributes written by insert, update and delete; contentid is not among them. A
	 * new array is built on each call.
	 */
	private static String[] getAttributeNames() {
		String[] attrnames = { CATEGORY, URL, DESCRIPTION, APPROVAL_STATE, LASTUPDATE, IDTOREPLACE, CREATOR_ID };

		return attrnames;
	}

	/**
	 * 
	 * @param links
	 * @param searchPattern
	 * @return
	 */
	private static Map filterOnDescription(Map links, String searchPattern) {
		Iterator it = links.values().iterator();

		if (searchPattern.trim().equals("")) {
			return links;
		}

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
			// A null description or URL makes indexOf throw, which ends the loop; the links
			// matched before it are returned.
			NodeLogger.getLogger(LinkManager.class).error("error while filtering for '" + searchPattern + "'", e);
		}

		return filtered;
	}

	/**
	 * 
	 * @param context
	 * @param role
	 * @return
	 */
	public static boolean hasRole(ElbedorPortletContext context, String role) {
		// Reads all three parameters on every call, but only the one matching role can deny.
		// Example: 'role_edit' with its parameter false gives false; 'role_new' with its parameter
		// true gives true whatever the others are; any other role string gives true.
		boolean addRole = context.getBooleanModuleParameter(ADD_ROLE);
		boolean editRole = context.getBooleanModuleParameter(EDIT_ROLE);
		boolean approveRole = context.getBooleanModuleParameter(APPROVE_ROLE);
		Logger logger = NodeLogger.getLogger(LinkManager.class);
		boolean hasRight = true;

		if (role.equals(ADD_ROLE) && !addRole) {
			if (logger.isDebugEnabled()) {
				logger.debug(context.getStringModuleParameter("messageNoNewRole"));
			}
			hasRight = false;
		}
		if (role.equals(EDIT_ROLE) && !editRole) {
			if (logger.isDebugEnabled()) {
				logger.debug(context.getStringModuleParameter("messageNoEditRole"));
			}
			hasRight = false;
		}
		if (role.equals(APPROVE_ROLE) && !approveRole) {
			if (logger.isDebugEnabled()) {
				logger.debug(context.getStringModuleParameter("messageNoApproveRole"));
			}
			hasRight = false;
		}

		return hasRight;
	}

	private static void notifyUser(String subject, String body, ElbedorPortletContext context) {
		if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {
			NodeLogger.getLogger(LinkManager.class).debug(
					"we notify the user that the admin approved/rejected his change");
		}
	}

	/**
	 * sends a notification mail to the configured recipient
	 * 
	 * @param subject
	 * @param body
	 * @param context
	 */
	private static void notifyAdmin(String subject, String body, ElbedorPortletContext context) {

		if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {
			NodeLogger.getLogger(LinkManager.class).debug(
					"we notify the admins that the user made an request that needs approval");
		}

		// Mail settings are read on each call. Send failures are logged and not rethrown, so the
		// caller's stored change stands.
		String from = context.getStringModuleParameter("mailfrom");
		String to = context.getStringModuleParameter("mailto");
		String host = context.getStringModuleParameter("mailhost");

		try {
			MailSender.send(host, to, null, from, subject, body);
		} catch (Exception e) {
			NodeLogger.getLogger(LinkManager.class).error("error while sending mail to " + to, e);
		}
	}

	/**
	 * removes angle brackets and double quotes from the URL; a URL naming a scheme other than http, https or ftp
	 * gets "http://" before it
	 * 
	 * @param text
	 * @return
	 */
	private static String parseUrl(String text) {
		text = text.replaceAll("<", "");
		text = text.replaceAll(">", "");
		text = text.replaceAll("\"", "");
		if (text.indexOf(':') >= 0 && !text.matches("(?is)(https?|ftp)://.*")) {
			text = "http://" + text;
		}

		return text;
	}

	/**
	 * escapes angle brackets in the description
	 * 
	 * @param text
	 * @return
	 */
	private static String parseDescrition(String text) {
		// Example: 'a<b>' becomes 'a&lt;b&gt;'; ampersands and quotes are left as they are.
		text = text.replaceAll("<", "&lt;");
		text = text.replaceAll(">", "&gt;");

		return text;
	}

	/**
	 * checks if url is a valid url matches string parameter "urlRegexp"
	 * 
	 * @param url
	 * @param context
	 */
	private static void checkUrl(String url, ElbedorPortletContext context) {
		String regexp = context.getStringModuleParameter("urlRegexp");

		int wsPos = url.indexOf(" ");

		if ((!url.matches(regexp)) || (url.indexOf(" ") > 0)) {

			String errorMessage = context.getStringModuleParameter("urlErrorMessage");

		}
	}

	/**
	 * Example: keys 'a' and 'b' give ' && (object.link_category == "a" || object.link_category ==
	 * "b" ) ', in HashMap iteration order. An empty map gives an empty string, so the rule is not
	 * limited by category. Keys are placed verbatim between the quotes.
	 */
	public static String getUserCategoriesFilter(HashMap categories) {
		String rulePrefix = " && (";
		String rule = "";
		String categoryKey;

		for (Iterator it = categories.keySet().iterator(); it.hasNext();) {
			categoryKey = (String) it.next();
			rule += "object.link_category == \"" + categoryKey + "\"";

			if (it.hasNext()) {
				rule += " || ";
			}
		}

		if (!rule.equals("")) {
			rule = rulePrefix + rule + " ) ";
		}

		return rule;
	}
}
