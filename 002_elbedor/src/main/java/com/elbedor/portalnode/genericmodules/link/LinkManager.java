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
 * The LinkManager can be used to get all links which match a given category and
 * a given filter rule. It offers a set of methods to commit, update, erase or
 * approve links. Add/delete/edit calls call a notifyAdmin method which mails
 * the admins that a change needs an approval. The Admin can see the pending
 * operations in a list showing which operations need an approval.
 */
public class LinkManager {

	/**
	 * The Attribute which holds the contentID
	 */
	private static final String CONTENTID = "contentid";

	/**
	 * The LinkURL Attribute
	 */
	public static final String URL = "link_url";

	/**
	 * The Link Description Attribute
	 */
	public static final String DESCRIPTION = "link_description";

	/**
	 * the approvalstate attribute It is coded as followed:
	 * <ul>
	 * <li>1 waiting to be deleted</li>
	 * <li>2 link has been edited and waits for an approval</li>
	 * <li>3 link was added but waits for an approval</li>
	 * <li>4 approved link</li>
	 * </ul>
	 */
	private static final String APPROVAL_STATE = "link_approved";

	/**
	 * linkcategory attribute
	 */
	public static final String CATEGORY = "link_category";

	/**
	 * link_lastupdate attribute
	 */
	private static final String LASTUPDATE = "link_lastupdate";

	/**
	 * link_idtoreplace attribute the oldlink ID to be replaced
	 */
	private static final String IDTOREPLACE = "link_idtoreplace";

	/**
	 * link_editedflag attribute
	 */
	private static final String EDITEDLINK_FLAG = "link_editedflag";

	/**
	 * creator id attribute
	 */
	private static final String CREATOR_ID = "link_creator_id";

	/**
	 * Returns a list of links
	 * 
	 * @param ds
	 * @param context
	 * @param like
	 *            A description to search for
	 * @param linkCategory
	 *            The optional LinkCategory
	 * @return An Map indexed by the linkIds
	 */
	public static Map getLinks(CNWriteableDatasource ds,
			ElbedorPortletContext context, String like, String linkCategory,
			HashMap linkCategories) {
		Map links = new LinkedHashMap();
		RuleTree ruletree = context.createPortalRuleTree();

		try {
			String rule = " object.obj_type == 81200";
			boolean filterCategory = false;
			if (linkCategory != null) {
				if (linkCategories != null
						&& linkCategories.containsKey(linkCategory)) {
					rule += " && object.link_category == \"" + linkCategory + "\"";
				} else {
					filterCategory = true;
				}
			}

			rule += getUserCategoriesFilter(linkCategories);

			ruletree.parse(rule);

			if (ds != null) {

				ds.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) ds
						.getResult(0, 0, URL, Datasource.SORTORDER_ASC);
				links = LinkManager.populateMap(dsRecordSet);
				if (filterCategory) {
					links = filterOnCategory(links, linkCategory);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (like != null) {
			links = filterOnDescription(links, like);
		}
		return links;
	}

	/**
	 * get a link by the content id
	 * 
	 * @param ds
	 * @param context
	 * @param contentid
	 * @return the Link
	 */
	public static Link getLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, String contentid) {
		ArrayList linksList = new ArrayList();
		RuleTree ruletree = context.createPortalRuleTree();
		try {
			ElbedorContentObject contentObject = null;
			if (ds != null && contentid != null) {
				contentObject = ElbedorContentFactory.createContentObject(
						contentid, ds);
			}

			if (contentObject != null) {
				String rule = " object.obj_type == 81200 && object.contentid =="
						+ contentObject.getContentId();

				ruletree.parse(rule);

				ds.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) ds
						.getResult(0, 0, URL, Datasource.SORTORDER_ASC);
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
	 * keep only the links of the given category
	 * 
	 * @param links
	 * @param category
	 * @return A Map indexed by the linkIds
	 */
	private static Map filterOnCategory(Map links, String category) {
		LinkedHashMap filtered = new LinkedHashMap();
		Iterator it = links.values().iterator();
		while (it.hasNext()) {
			Link link = (Link) it.next();
			if (category.equals(link.getCategory())) {
				filtered.put(link.getId(), link);
			}
		}
		return filtered;
	}

	public static Map getTeaserList(CNWriteableDatasource ds,
			ElbedorPortletContext context, int count, HashMap linkCategories) {

		TreeMap sortedUrls = new TreeMap();
		RuleTree ruletree = context.createPortalRuleTree();
		try {
			String rule = " object.obj_type == 81200 && object."
					+ APPROVAL_STATE + " == 4";

			rule += getUserCategoriesFilter(linkCategories);
			
			ruletree.parse(rule);

			if (ds != null) {



				ds.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) ds
						.getResult(0, count, LASTUPDATE, Datasource.SORTORDER_DESC);
				ArrayList allLinksList = fetchLinks(dsRecordSet);

				Iterator it = allLinksList.iterator();
				while (it.hasNext()) {
					Link l = (Link) it.next();
					sortedUrls.put(l.getUrl(), l);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		LinkedHashMap linksHash = new LinkedHashMap();
		Iterator catIterator = linkCategories.keySet().iterator();
		while (catIterator.hasNext()) {
			String catId = (String) catIterator.next();
			linksHash.put(catId, new ArrayList());
		}

		Iterator it = sortedUrls.values().iterator();
		String linkCategory = "";
		while (it.hasNext()) {
			Link l = (Link) it.next();
			linkCategory = l.getCategory();
			ArrayList al = (ArrayList) linksHash.get(linkCategory);
			if (al != null) {
				al.add(l);
			}
		}
		return linksHash;
	}

	/**
	 * adds a link to the datasource
	 * 
	 * @param ds
	 * @param context
	 * @param link
	 * @return Returns the content ID of the just created link
	 */
	public static String addLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, Link link) {
		String oid = null;
		if (!hasRole(context, ADD_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return null;
		}
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		String[] attr_names = getAttributeNames();
		ds.setAttributeNames(attr_names);
		try {

			ElbedorContentObject obj = null;
			obj = ElbedorContentFactory
					.createContentObject(81200, ds.getHandle().getDBHandle());
			obj.setAttribute(CATEGORY, link.getCategory());
			obj.setAttribute(URL, parseUrl(link.getUrl()));
			obj.setAttribute(DESCRIPTION, parseDescrition(link
					.getDescription()));
			obj.setAttribute(CREATOR_ID, link.getCreatorId());
			if (link.getApproved() == 0) {
				if (hasRole(context, APPROVE_ROLE)
						|| hasRole(context, EDIT_ROLE)) {
					link.setApproved(4);
				} else {
					link.setApproved(3);
				}
			}
			obj.setAttribute(APPROVAL_STATE, "" + link.getApproved());
			Long tslong = new Long(System.currentTimeMillis() / 1000);

			obj.setAttribute(LASTUPDATE, tslong);
			obj.setAttribute(IDTOREPLACE, link.getOldLinkId());
			rs.add(new CNDatasourceRow(obj));
			ds.insert(rs);
			oid = obj.getContentId();

		} catch (Exception e) {
			NodeLogger.getLogger(LinkManager.class).error(
					"error while adding link", e);
			return null;
		}
		if (link.getApproved() == 3) {
			notifyAdmin("Links Module: New link added", "A new link was added.",
					context);
		}
		
		return oid;
	}

	/**
	 * edit a link
	 * 
	 * @param ds
	 * @param context
	 * @param link
	 * @param editLinkRule
	 *            rule which is matched for editing a link
	 */
	public static void editLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, Link link, Rule editLinkRule) {

		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}
		
		if (hasRole(context, ADD_ROLE)) {
			try {
				ElbedorContentObject obj = ElbedorContentFactory
						.createContentObject(link.getId(), ds);

				ElbedorContentObjectImpl.prefillContentObjects(ds,
						new ElbedorContentObject[] { obj }, new String[0]);

				if (!editLinkRule.match(obj)) {
					return;
				}
			} catch (CMSUnavailableException e1) {
				NodeLogger.getLogger(LinkManager.class).error(
						"error while editing link", e1);
				return;
			}

			catch (NodeIllegalArgumentException e1) {
				NodeLogger.getLogger(LinkManager.class).error(
						"error while editing link", e1);
				return;
			}
		}

		// deny when the state is not 4
		if (link.getApproved() != 4) {
			return;
		}

		// Delete any unapproved edit on that link
		try {
			String rule = " object.obj_type == 81200 && object."
					+ LinkManager.IDTOREPLACE + " == " + link.getId();

			RuleTree ruletree = context.createPortalRuleTree();
			ruletree.parse(rule);

			if (ds != null) {

				ds.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) ds
						.getResult(0, 0, LASTUPDATE, Datasource.SORTORDER_DESC);

				ArrayList allLinksList = fetchLinks(dsRecordSet);

				Iterator it = allLinksList.iterator();
				if (it.hasNext()) {
					Link l = (Link) it.next();
					deleteUnapprovedEdit(ds, l.getId());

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
		newLink.setApproved(2);

		Link oldLink = getLink(ds, context, newLink.getOldLinkId());

		if (oldLink != null) {
			if (oldLink.getCreatorId() != null) {
				newLink.setCreatorId(oldLink.getCreatorId());
			}
		}

		String currentOID = addLink(ds, context, newLink);

		if (hasRole(context, APPROVE_ROLE) || hasRole(context, EDIT_ROLE)) {
			if (currentOID != null) {
				approveLink(ds, context, currentOID);
			}
		}

		notifyAdmin("Links Module:link edited",
				"A link was edited and needs to be checked", context);

	}

	/**
	 * delete a edited link
	 * 
	 * @param ds
	 * @param id
	 */
	private static void deleteUnapprovedEdit(CNWriteableDatasource ds,
			String id) {

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		String[] attr_names = getAttributeNames();
		ds.setAttributeNames(attr_names);

		try {
			obj = ElbedorContentFactory
					.createContentObject(id, ds.getHandle().getDBHandle());

			rs = new CNDatasourceRecordSet(ds);
			rs.add(new CNDatasourceRow(obj));
			ds.delete(rs);
		}

		catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns a list of all approvals (state is not 4 (approved)
	 * 
	 * @param ds
	 * @param context
	 * @return a list of links
	 */
	public static List getApprovalList(CNWriteableDatasource ds,
			ElbedorPortletContext context) {
		List returnList = new ArrayList();
		if (!hasRole(context, APPROVE_ROLE)) {
			return returnList;
		}
		RuleTree ruletree = context.createPortalRuleTree();
		try {
			String rule = " object.obj_type == 81200 && object."
					+ APPROVAL_STATE + " != 4";
			ruletree.parse(rule);

			if (ds != null) {

				ds.setRuleTree(ruletree);

				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) ds
						.getResult(0, 0, URL, Datasource.SORTORDER_ASC);
				returnList = fetchLinks(dsRecordSet);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnList;
	}

	/**
	 * mark the link with the given contentid for deletion (set its state to 1
	 * which means that an admin has to check that out)
	 * 
	 * @param ds
	 * @param context
	 * @param contentIds
	 * @param deleteRule
	 *            a rule a user without edit rights has to match to delete a
	 *            link
	 */
	public static void deleteLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, String contentIds, Rule deleteRule) {

		if (!hasRole(context, EDIT_ROLE) && !hasRole(context, ADD_ROLE)) {
			return;
		}
		if (contentIds == null) {
			return;
		}
		ElbedorContentObject obj = null;
		try {
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);

			obj = ElbedorContentFactory
					.createContentObject(contentIds, ds.getHandle()
							.getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(ds,
					new ElbedorContentObject[] { obj }, new String[0]);

			// when we dont have edit rights we have to check if we can delete
			if (!hasRole(context, EDIT_ROLE)) {
				ResolvableElbedorContentObject resolvableObject = new ResolvableElbedorContentObject(
						obj);

				if (!deleteRule.match(resolvableObject)) {

					return;
				}
			}

			String status = obj.getAttribute(APPROVAL_STATE).getNextValue();
			if (!status.equals("4")) {

				return;
			}

			obj.setAttribute(APPROVAL_STATE, "1");
			rs.add(new CNDatasourceRow(obj));
			ds.update(rs);
			notifyAdmin("Links Module:link deletion",
					"An link was marked for deletion and needs to be checked.",
					context);

		}

		catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * delete the set of selected links
	 * 
	 * @param ds
	 * @param context
	 * @param ids
	 * @param deleteRule
	 */
	public static void deleteLinks(CNWriteableDatasource ds,
			ElbedorPortletContext context, String[] ids, Rule deleteRule) {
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

			deleteLink(ds, context, contentid, deleteRule);

			if (userIsApprover) {
				Link marked = getLink(ds, context, contentid);
				if (marked != null && marked.getApproved() == 1) {
					approveLink(ds, context, contentid);
				}
			}

		}

	}

	/**
	 * approve a new link
	 * 
	 * @param ds
	 * @param context
	 * @param id
	 */
	public static void approveLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, String id) {
	
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return;
		}

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		String[] attr_names = getAttributeNames();
		ds.setAttributeNames(attr_names);
		String idToReplace = null;

		try {

			obj = ElbedorContentFactory
					.createContentObject(id, ds.getHandle().getDBHandle());

			ElbedorContentObjectImpl.prefillContentObjects(ds,
					new ElbedorContentObject[] { obj }, new String[0]);

			int approveOperation = Integer.parseInt(obj.getAttribute(
					APPROVAL_STATE).getNextValue());

			obj.setAttribute(APPROVAL_STATE, "4");
			Long ts = new Long(System.currentTimeMillis() / 1000);
			obj.setAttribute(LASTUPDATE, ts);

			switch (approveOperation) {
			// CASE-1 => the approved link was marked for deletion
			case 1:
				rs = new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				notifyUser("Links Module:deletion approved",
						"Your link deletion was approved.", context);
				break;

			// CASE-2 => the link is a link which replaces an existing link
			case 2:
				idToReplace = obj.getAttribute(IDTOREPLACE).getNextValue();
				rs.add(new CNDatasourceRow(obj));
				obj.setAttribute(IDTOREPLACE, "");
				ds.update(rs);

				ElbedorContentObject objToBeDeleted = ElbedorContentFactory
						.createContentObject(idToReplace, ds.getHandle()
								.getDBHandle());

				ElbedorContentObjectImpl.prefillContentObjects(ds,
						new ElbedorContentObject[] { objToBeDeleted },
						new String[0]);

				rs = new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(objToBeDeleted));
				ds.delete(rs);
				notifyUser("Links Module:update approved",
						"Your updated link was approved.", context);
				break;

			// CASE-3 => the link is a new link and has to be approved
			case 3:
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
				notifyUser("Links Module:add approval",
						"Your added link was approved.", context);

				break;

			default:

				if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {

					NodeLogger
							.getLogger(LinkManager.class)
							.debug(
									"You tried to approve something that does not exist or is allready approved.");

				}

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * approve a set of links
	 * 
	 * @param ds
	 * @param context
	 * @param ids
	 */
	public static void approveLinks(CNWriteableDatasource ds,
			ElbedorPortletContext context, String[] ids) {
	
		if (!hasRole(context, APPROVE_ROLE) && !hasRole(context, EDIT_ROLE)) {
			return;
		}

		for (int i = 0; i < ids.length; i++) {
			approveLink(ds, context, ids[i]);

		}

	}

	/**
	 * reject a link
	 * 
	 * @param ds
	 * @param context
	 * @param id
	 */
	public static void rejectLink(CNWriteableDatasource ds,
			ElbedorPortletContext context, String id) {
		
		if (!hasRole(context, APPROVE_ROLE)) {
			return;
		}

		ElbedorContentObject obj = null;
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		String[] attr_names = getAttributeNames();
		ds.setAttributeNames(attr_names);

		try {
			obj = ElbedorContentFactory
					.createContentObject(id, ds.getHandle().getDBHandle());

			ElbedorContentObjectImpl.prefillContentObjects(ds,
					new ElbedorContentObject[] { obj }, new String[0]);

			int approveOperation = Integer.parseInt(obj.getAttribute(
					APPROVAL_STATE).getNextValue());

			Integer ts = new Integer((int) (System.currentTimeMillis() / 1000));

			obj.setAttribute(LASTUPDATE, ts);
			switch (approveOperation) {
			case 1:
				rs = new CNDatasourceRecordSet(ds);
				obj.setAttribute(APPROVAL_STATE, "4");
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
				notifyUser("Links Module:deletion rejected",
						"Your link deletion link was rejected", context);
				break;
			case 2:
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				notifyUser("Links Module:update rejected",
						"Your link update was rejected", context);

				break;
			case 3:
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				notifyUser("Links Module:addition rejected",
						"Your added link was rejected", context);
				break;
			default:

				if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {

					NodeLogger
							.getLogger(LinkManager.class)
							.debug(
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

	/**
	 * reject a set of links
	 * 
	 * @param ds
	 * @param context
	 * @param ids
	 */
	public static void rejectLinks(CNWriteableDatasource ds,
			ElbedorPortletContext context, String[] ids) {
		if (!hasRole(context, APPROVE_ROLE)) {
			return;
		}
		for (int i = 0; i < ids.length; i++) {
			rejectLink(ds, context, ids[i]);

		}

	}

	/**
	 * fetch the links from the datasource record set
	 * 
	 * @param recordSet
	 * @return a list of links
	 */
	private static ArrayList fetchLinks(DatasourceRecordSet recordSet) {
		ArrayList returnList = new ArrayList();
		Iterator dsit = recordSet.iterator();

		while (dsit.hasNext()) {
			Link link = new Link();

			DatasourceRow dsrow = (DatasourceRow) dsit.next();

			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			link.setApproved(Integer
					.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));

			if (dsrow.getString(CREATOR_ID) != null) {
				link.setCreatorId(dsrow.getString(CREATOR_ID));
			}

			returnList.add(link);
		}
		return returnList;
	}

	/**
	 * create a map out of the linkdatasourcerecordset
	 * 
	 * @param recordSet
	 * @return A Map indexed by the linkIds
	 */
	private static Map populateMap(DatasourceRecordSet recordSet) {
		LinkedHashMap map = new LinkedHashMap();
		Iterator dsit = recordSet.iterator();
		while (dsit.hasNext()) {
			Link link = new Link();

			DatasourceRow dsrow = (DatasourceRow) dsit.next();

			link.setId(dsrow.getString(CONTENTID));
			link.setUrl(dsrow.getString(URL));
			link.setDescription(dsrow.getString(DESCRIPTION));
			link.setApproved(Integer
					.parseInt(dsrow.getString(APPROVAL_STATE)));
			link.setCategory(dsrow.getString(CATEGORY));
			link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
			link.setOldLinkId(dsrow.getString(IDTOREPLACE));

			map.put(link.getId(), link);
		}

		// again all values and map the old link id if needed
		dsit = map.values().iterator();
		while (dsit.hasNext()) {
			Link link = (Link) dsit.next();
			String idToReplace = link.getOldLinkId();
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
	 * returns the attributes
	 * 
	 * @return
	 */
	private static String[] getAttributeNames() {
		
		return new String[] { CATEGORY, URL, DESCRIPTION, APPROVAL_STATE,
				LASTUPDATE, IDTOREPLACE, CREATOR_ID };
	}

	/**
	 * filter all links which matching the given pattern in their description
	 * or url
	 * 
	 * @param links
	 * @param pattern
	 * @return
	 */
	private static Map filterOnDescription(Map links, String pattern) {
		Iterator it = links.values().iterator();

		if (pattern.trim().equals("")) {
			return links;
		}

		LinkedHashMap filtered = new LinkedHashMap();
		Link link;
		String description;
		String url;

		try {
			while (it.hasNext()) {
				link = (Link) it.next();
				description = link.getDescription();
				url = link.getUrl();

				if (description.indexOf(pattern) >= 0 || url.indexOf(pattern) >= 0) {
					filtered.put(link.getId(), link);
				}

			}
		} catch (RuntimeException e) {
			NodeLogger.getLogger(LinkManager.class).error(
					"error while filtering '" + pattern + "'", e);
		}
		return filtered;

	}

	/**
	 * role base addlinks
	 */
	public static final String ADD_ROLE = "role_new";

	/**
	 * role base editlinks
	 */
	public static final String EDIT_ROLE = "role_edit";

	/**
	 * role base approvelinks
	 */
	public static final String APPROVE_ROLE = "role_approve";

	/**
	 * checks if the context has the right to add/edit/approve links
	 * 
	 * @param context
	 *            the Content which contains all necessary rights
	 * @param roleAction
	 *            the action we want to have rights for
	 * @return true if we are allowed to do what we wna't to do, false else
	 */
	public static boolean hasRole(ElbedorPortletContext context, String roleAction) {

		boolean addRole = context.getBooleanModuleParameter(ADD_ROLE);
		boolean editRole = context.getBooleanModuleParameter(EDIT_ROLE);
		boolean approveRole = context.getBooleanModuleParameter(APPROVE_ROLE);

		boolean hasRight = true;

		if (roleAction.equals(ADD_ROLE) && !addRole) {
			hasRight = false;
			if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {
				NodeLogger.getLogger(LinkManager.class).debug(
						context.getStringModuleParameter("messageNoNewRole"));
			}

		}

		if (roleAction.equals(EDIT_ROLE) && !editRole) {
			hasRight = false;
			if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {
				NodeLogger.getLogger(LinkManager.class).debug(
						context
								.getStringModuleParameter("messageNoEditRole"));
			}

		}

		if (roleAction.equals(APPROVE_ROLE) && !approveRole) {
			hasRight = false;
			if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {
				NodeLogger.getLogger(LinkManager.class).debug(
						context
								.getStringModuleParameter("messageNoApproveRole"));
			}

		}

		return hasRight;
	}

	/**
	 * set a message to the user that the admin has approved or rejected his
	 * change
	 * 
	 * @param messageName
	 *            the messageName a message has to have to get sent
	 * @param bodyText
	 *            the body text of the mail
	 * @param context
	 *            the Content Environment
	 */
	private static void notifyUser(String messageName, String bodyText,
			ElbedorPortletContext context) {

		if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {

			NodeLogger.getLogger(LinkManager.class).debug(
					"we notify the user that the admin approved/rejected his change");

		}

		// TODO send message to user
	}

	/**
	 * send a message to the admin that the user needs an approval foe the new
	 * link
	 * 
	 * @param messageName
	 *            the messageName a message has to have to get sent
	 * @param bodyText
	 *            the body text of the mail
	 * @param context
	 *            the Content Environment
	 */
	private static void notifyAdmin(String messageName, String bodyText,
			ElbedorPortletContext context) {

		if (NodeLogger.getLogger(LinkManager.class).isDebugEnabled()) {

			NodeLogger.getLogger(LinkManager.class).debug(
					"we notify the admins that the user made an request that needs approval");

		}
		String mailFrom = context.getStringModuleParameter("mailfrom");
		String mailTo = context.getStringModuleParameter("mailto");
		String mailhost = context.getStringModuleParameter("mailhost");

		try {
			MailSender.send(mailhost, mailTo, null, mailFrom, messageName,
					bodyText);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parse the URL<br />
	 * <b>This do replace invalid signs</b>: angle brackets and double quotes are removed, and a url naming a scheme
	 * other than http, https or ftp gets "http://" before it<br />
	 * 
	 * @param url
	 * @return
	 */
	private static String parseUrl(String url) {
		url = url.replaceAll("<", "");
		url = url.replaceAll(">", "");
		url = url.replaceAll("\"", "");
		if (url.indexOf(':') >= 0 && !url.matches("(?is)(https?|ftp)://.*")) {
			url = "http://" + url;
		}
		return url;
	}

	/**
	 * Parse the description
	 * 
	 * @param description
	 * @return
	 */
	private static String parseDescrition(String description) {
		description = description.replaceAll("<", "&lt;");
		description = description.replaceAll(">", "&gt;");
		return description;
	}

	/**
	 * Check Link for validity yes, we could insert any invlid value
	 * 
	 * @param url
	 * @param context
	 */
	private static void checkUrl(String url, ElbedorPortletContext context) {
		String regexp = context.getStringModuleParameter("urlRegexp");
		int spaceIndex = url.indexOf(" ");
		if ((!url.matches(regexp)) || (url.indexOf(" ") > 0)) {
			String message = context
					.getStringModuleParameter("urlErrorMessage");
		}

	}
	
	/**
	 * read a map with categories a user is allowed to fetch
	 * and build a filter condition
	 * @param categories - the categories which are allowed
	 * @return String - category filter condition
	 */
	public static String getUserCategoriesFilter(HashMap categories) {
		String rulePrefix = " && (";
		String rule = "";
		
		Iterator it = categories.keySet().iterator();
		while (it.hasNext()) {
			String categoryKey = (String) it.next();
			rule += "object." + CATEGORY + " == \"" + categoryKey + "\"";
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
