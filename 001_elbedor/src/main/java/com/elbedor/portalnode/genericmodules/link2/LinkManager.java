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

/**
 * Linkcollection manager.
 * All the operations concerning the datamodel should be done via this class
 * Basically this is the API to the datasource getting data from the database.  
 * 
 */
public class LinkManager {
	
	/**
	 * various attributenames regarding the datasource.
	 */
	
	private static final String CONTENTID="contentid";
	/*
	 * url of the link to manage
	 */
	public static final String URL="link_url";
	/*
	 * description of the link
	 */
	public static final String DESCRIPTION="link_description";
	/*
	 * DS attr for state
	 */
	private static final String APPROVAL_STATE="link_approved";
	/*
	 * DS attr for catgory
	 */
	public static final String CATEGORY="link_category";
	/*
	 * linkmanager attr for lastupdate
	 */
	private static final String LASTUPDATE="link_lastupdate";
	/*
	 * linkmanager attr refering to the link this link is updating
	 */
	private static final  String IDTOREPLACE="link_idtoreplace";
	/*
	 * DS attr for the flag of edited links
	 */
	private static final String EDITEDLINK_FLAG="link_editedflag";
	
	/**
	 * id of user who created this link
	 */
	private static final String CREATOR_ID = "link_creator_id";
	
	 /**
	  * Role under which a user can insert links he wants to be approved.
	  * Be careful when changing any of theese constants.
	  * if a change of the right names is made, many methods in this class will have to be adapted.
	  */
     public static final String ADD_ROLE="role_new";
     /**
      * Role under which a user can request an edit for a link
      */
     public static final String EDIT_ROLE="role_edit";
     /**
      * Role under wich a user can approve requests to edit/insert/delete links
      */
     public static final String APPROVE_ROLE="role_approve";


	
	/**
	 * Get all links from the given database minding the searchpattern and the categories to show!
	 * @param ds Writeable datasource for updates etc. 
	 * @param sessionContext ElbedorPortletContext of the user
	 * @param searchPattern The pattern one wants to search for
	 * @return Map with all Links that can be shown to the user
	 */
	public static Map getLinks(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String searchPattern, String searchCategory, HashMap categories){

		Map links = new LinkedHashMap(); 

		RuleTree ruletree = sessionContext.createPortalRuleTree();
        try {
            String rule = " object.obj_type == 81200";
            rule += LinkManager.getUserCategoriesFilter(categories);
            ruletree.parse(rule);
            if(ds != null) {
                ds.setRuleTree(ruletree);
                DatasourceRecordSet ds_r = (DatasourceRecordSet)ds.getResult(0,0,URL,Datasource.SORTORDER_ASC);
                links = LinkManager.populateMap(ds_r);
                if(searchCategory != null) {
                	links = LinkManager.filterOnCategory(links, searchCategory);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (searchPattern != null && !searchPattern.equals(""))
        	links = LinkManager.filterOnDescription(links, searchPattern);
		
		return links;
	}
	
	
	/**
	 * Return the link with a specified id.
	 * @param ds
	 * @param sessionContext
	 * @param id
	 * @return the link or null if none was found
	 */
	public static Link getLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext,String id){
		ArrayList linksList = new ArrayList();
		RuleTree ruletree = sessionContext.createPortalRuleTree();
        try {
            String rule = " object.obj_type == 81200 && object.contentid ==" + id ;
            
            ruletree.parse(rule);
            if(ds != null) {
                ds.setRuleTree(ruletree);
                DatasourceRecordSet ds_r = (DatasourceRecordSet)ds.getResult(0,0,URL,Datasource.SORTORDER_ASC);
                linksList = fetchLinks(ds_r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //should always be one result...
        Link theLink = null;
        if(linksList.size() > 0){
        	theLink = (Link)linksList.get(0);
        }
		return theLink;
	}
	
	
/**
 * Get a list of all the links in the teaser section. 
 * Will be a map with one entry for each category.
 * Values of the entries are arraylists with the latest updated links
 * @param ds Writeable datasource for updates etc. 
 * @param sessionContext ElbedorPortletContext of the user
 * @param LINKS_IN_TEASER_LIST_NUMBER number of links to show in the teaser section
 * @param categories The list of categories which should be available for inserting new links
 * @return Hashmap with categories mapped to links will return Hashmap with Category => Arraylist of links.
 */

	public static Map getTeaserList(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, int LINKS_IN_TEASER_LIST_NUMBER, HashMap categories){		
		
		TreeMap sortedUrls = new TreeMap();
		
		RuleTree ruletree = sessionContext.createPortalRuleTree();
        try {
            String rule = " object.obj_type == 81200 && object.link_approved == 4";
            rule = rule + LinkManager.getUserCategoriesFilter(categories); 
            ruletree.parse(rule);
            if(ds != null) {
                ds.setRuleTree(ruletree);
                DatasourceRecordSet ds_r = (DatasourceRecordSet)ds.getResult(0,LINKS_IN_TEASER_LIST_NUMBER,LASTUPDATE,Datasource.SORTORDER_DESC);
                ArrayList allLinksList = LinkManager.fetchLinks(ds_r);
                Iterator it = allLinksList.iterator();
                while(it.hasNext()){
                	Link l = (Link)it.next();
                	sortedUrls.put(l.getUrl(),l);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedHashMap linksHash = new LinkedHashMap();
        String catId;
        
		Iterator catIterator = categories.keySet().iterator();
		while(catIterator.hasNext()) {
			catId = (String)catIterator.next();
			linksHash.put(catId,new ArrayList());
		}
        Iterator it = sortedUrls.values().iterator();
        String linkCategory = "";
        while(it.hasNext()){
        	Link l = (Link)it.next();
        	linkCategory = l.getCategory();
        	ArrayList al = (ArrayList)linksHash.get(linkCategory);
        	if (al != null)
        		al.add(l);
	    }
        return linksHash;
	}
	
	
	
	/**
	 * Method to add a new record to the database..
	 * All fields set in the Link object l will be filled in the database.
	 * If l.getApproved() is 0, the approval state is set depending on the roles of the user.
	 * @param ds WritableDatasource to use
	 * @param sessionContext to be able to determine the roles of the user
	 * @param l Link object containing the data of the new link
	 * @return contentid of the new link or null
	 */
	public static String addLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, Link l){
        
		Logger logger = NodeLogger.getLogger(LinkManager.class);
		String oid=null;
		
       if(!LinkManager.hasRole(sessionContext,LinkManager.ADD_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
           return null;

        CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
        ds.setAttributeNames(LinkManager.getAttributeNames());
        try {
            ElbedorContentObject obj = null;
            obj = ElbedorContentFactory.createContentObject(81200,ds.getHandle().getDBHandle());
            obj.setAttribute(CATEGORY, l.getCategory());
            obj.setAttribute(URL, LinkManager.parseUrl(l.getUrl()));
            obj.setAttribute(DESCRIPTION, LinkManager.parseDescrition(l.getDescription()));
            obj.setAttribute(CREATOR_ID,l.getCreatorId());
            if (l.getApproved() == 0) {
                if(LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE) || LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
                	l.setApproved(4);
            	else
            		l.setApproved(3);
            }
            obj.setAttribute(APPROVAL_STATE,""+l.getApproved());
            Long tslong = new Long(System.currentTimeMillis()/1000);
            obj.setAttribute(LASTUPDATE, tslong);
            obj.setAttribute(IDTOREPLACE,l.getOldLinkId());
            rs.add(new CNDatasourceRow(obj));
            ds.insert(rs);
            oid=obj.getContentId();
        } catch (Exception e) {
        	logger.error("error while adding link",e);
        	return null;
        }
        LinkManager.notifyAdmin("Links Module: New link added",
								"A new link was added.",
								sessionContext);
		return oid;
	}
	
	/**
	 * Method to edit an existing record.
	 * The ID of the entry to be edited should be stored in Link l as id. 
	 * The edit is stored as a new link that replaces the old one once it is approved.
	 * Only links with the approval state 4 are edited.
	 * @param ds WriteableDS to use
	 * @param sessionContext ElbedorPortletContext of the session
	 * @param l Link to put in the DS.
	 */
	public static void editLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, Link l, Rule editLinkRule){
		if(!LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.ADD_ROLE))
			return;
		if(LinkManager.hasRole(sessionContext,LinkManager.ADD_ROLE))
		{
			//The user is only allowed to perform an edit operation if he is allowed to perform add and remove relaedt attr. Otherweise the edit operation will have no effect
			try {
				ElbedorContentObject obj = ElbedorContentFactory.createContentObject(l.getId(),ds);
				ElbedorContentObjectImpl.prefillContentObjects(ds,new ElbedorContentObject[] {obj},new String[] {});
				if(!editLinkRule.match(obj))
					return;
			} catch (CMSUnavailableException e1) {
				NodeLogger.getLogger(LinkManager.class).error("Error while editing link",e1);
				return;
			} catch (NodeIllegalArgumentException e1) {
				NodeLogger.getLogger(LinkManager.class).error("Error while editing link",e1);
				return;
			}	
		}
		if(l.getApproved()!=4)
			return;
		
		
		/* ************
		 check if there is an unapproved edit with this link already.
		 if yes remove it
		*/
		//find out if we have an old unapproved edit
		
		try {
		    String rule = " object.obj_type == 81200 && object.link_idtoreplace == " + l.getId() ;
		    
		    RuleTree ruletree = sessionContext.createPortalRuleTree();
		    ruletree.parse(rule);
		    if(ds != null) {
		        ds.setRuleTree(ruletree);
		        DatasourceRecordSet ds_r = (DatasourceRecordSet)ds.getResult(0,0,LASTUPDATE,Datasource.SORTORDER_DESC);
		        ArrayList allLinksList = LinkManager.fetchLinks(ds_r);
		        Iterator it = allLinksList.iterator();
		        //only the first found edit is removed
		        if (it.hasNext()){
		        	deleteUnapprovedEdit(ds, ((Link)it.next()).getId());
		        }
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		/*********
		 now let's add the new link to the system again
		 */
		Link newLink = new Link();
		newLink.setCategory(l.getCategory());
		newLink.setDescription(LinkManager.parseDescrition(l.getDescription()));
		newLink.setOldLinkId(l.getId());
		newLink.setUrl(LinkManager.parseUrl(l.getUrl()));
		newLink.setApproved(2);
		
		//this is necessary to make sure that the old user-id is kept.
		Link oldLink = getLink(ds,sessionContext,newLink.getOldLinkId());
		if (oldLink != null && oldLink.getCreatorId() != null) {
			newLink.setCreatorId(oldLink.getCreatorId());
		}
		
		String currentOID = LinkManager.addLink(ds,sessionContext, newLink);
		
		//if you have admin rights for this or aprove rights, you'd expect this to be approved directly.
		if (LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE) || LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE)){
			if(currentOID != null)
				LinkManager.approveLink(ds,sessionContext,currentOID);		
		}
		LinkManager.notifyAdmin("Links Module:link edited","A link was edited and needs to be checked",sessionContext);		
	}
	
	
	/**
	 * to remove the thing from the data source, if there is an old unapproved "edit" only.
	 * This method is only called by editLink.
	 * @param ds
	 * @param string id of the temporary (edit-) record to delete
	 */
	private static void deleteUnapprovedEdit(CNWriteableDatasource ds, String string) {
		
		try {
		
			ElbedorContentObject obj = null;
			
			
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
			ds.setAttributeNames(getAttributeNames());
			obj = (ElbedorContentObject)ElbedorContentFactory.createContentObject(string,ds.getHandle().getDBHandle());
			
			rs = new CNDatasourceRecordSet(ds);
			rs.add(new CNDatasourceRow(obj));
			ds.delete(rs);
		
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Get all links which are not approved yet.
	 * @param ds
	 * @param sessionContext
	 * @return list of links waiting for approval, empty if the user may not approve
	 */
	public static List getApprovalList(CNWriteableDatasource ds, ElbedorPortletContext sessionContext){
		List returnList = new ArrayList();
		if(!LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE))
			return returnList;
		RuleTree ruletree = sessionContext.createPortalRuleTree();
        try {
            String rule = " object.obj_type == 81200 && object.link_approved != 4";
            ruletree.parse(rule);
            if(ds != null) {
                ds.setRuleTree(ruletree);
                DatasourceRecordSet ds_r = (DatasourceRecordSet)ds.getResult(0,0,URL,Datasource.SORTORDER_ASC);
                returnList = fetchLinks(ds_r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return returnList;
	}


	/**
	 * Method to request a delete operation on a linkentry.
	 * This would be the method you call when you want to delete a link. 
	 * The link is marked for deletion, depending on the role of the user.
	 * @param ds
	 * @param sessionContext
	 * @param contentid id of the link to delete
	 * @param deleteLinkRule rule the link has to match for users without edit role
	 */
	public static void deleteLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String contentid, Rule deleteLinkRule){
		if(!LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.ADD_ROLE))
			return;
		if(contentid == null)
			return;
		ElbedorContentObject obj = null;
		
		try {
			
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
			
			
			
			obj = (ElbedorContentObject)ElbedorContentFactory.createContentObject(contentid,ds.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(ds,new ElbedorContentObject[] {obj},new String[] {});
			
			if(!LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
			{
				//The user is only allowed to remove elements if he is allowed to remove all related attr. Otherweise those related entries which he is allowed to removed would not be removed properly and this might cause inconsistencies
				ResolvableElbedorContentObject resolvableObject = new ResolvableElbedorContentObject(obj);
				if(!deleteLinkRule.match(resolvableObject))
				{
					return;	
				}
			}
			
			String status = obj.getAttribute(APPROVAL_STATE).getNextValue();
			//only if the link has been verified, one can request deletion.
			if(!status.equals("4"))
				return;
			obj.setAttribute(APPROVAL_STATE,"1");
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
			
			
		} catch (CMSUnavailableException e) {
			e.printStackTrace();
		} catch (NodeIllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatasourceException e) {
			e.printStackTrace();
		}
		LinkManager.notifyAdmin("Links Module:link deletion","An link was marked for deletion and needs to be checked.",sessionContext);		
	}
	
	/**
	 * Wrapper around deleteLink. Used if multiple links should be removed.
	 * @param ds
	 * @param sessionContext
	 * @param ids
	 */
	public static void deleteLinks(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String[] ids, Rule deleteRule) {
		//if the user has the rights, the deletions are approved directly
		boolean userIsApprover = false;
		
		if(!LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.ADD_ROLE))
			return;
		
		if(LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE) || LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
			userIsApprover=true;
		
		String contentid = "";
		for(int i=0;i<ids.length;i++){
			contentid = ids[i];
			deleteLink(ds,sessionContext,contentid,deleteRule);
			if(userIsApprover){
				Link marked = getLink(ds,sessionContext,contentid);
				if(marked != null && marked.getApproved() == 1)
					LinkManager.approveLink(ds,sessionContext,contentid);
			}
		}
	}
	
	

	
	/**
	 * method to approve a link:
	 * Approve may result different actions:
	 * * update link
	 * * delete link
	 * * insert link
	 * depending on the flag assigned to the attribute "link_approved".
	 * @param ds
	 * @param sessionContext
	 * @param id
	 */
	public static void approveLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String id){
		if(!LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
			return;
		
		ElbedorContentObject obj = null;
		
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		ds.setAttributeNames(LinkManager.getAttributeNames());
		
		String idToReplace = null;
		
		try {
			obj = ElbedorContentFactory.createContentObject(id,ds.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(ds,new ElbedorContentObject[] {obj},new String[] {});
			
			int approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());
			
			obj.setAttribute(APPROVAL_STATE,"4");
			
			Long ts = new Long(System.currentTimeMillis()/1000);
			obj.setAttribute(LASTUPDATE, ts);
			
			switch(approveOperation){
			/*
			 * 1: deletion requested
			 * 2: edit pending
			 * 3: insert pending
			 * 4: approved
			 */
			case 1:
				/*
				 * deletion approved = delete entry
				 */
				rs = new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				LinkManager.notifyUser("Links Module:deletion approved","Your link deletion was approved.", sessionContext);
				break;
			case 2:
				/*
				 * update link:
				 * the edited copy becomes the approved link, the outdated link is deleted
				 */
				//fetch link to be edited
				idToReplace=obj.getAttribute(IDTOREPLACE).getNextValue();
				
				//clean up the state
				rs.add(new CNDatasourceRow(obj));
				obj.setAttribute(IDTOREPLACE, "");
				ds.update(rs);
				
				//delete the outdated-link
				ElbedorContentObject objToBeDeleted = ElbedorContentFactory.createContentObject(idToReplace,ds.getHandle().getDBHandle());
				ElbedorContentObjectImpl.prefillContentObjects(ds,new ElbedorContentObject[] {objToBeDeleted},new String[] {});
				rs = new CNDatasourceRecordSet(ds);
				rs.add(new CNDatasourceRow(objToBeDeleted));
				ds.delete(rs);
				LinkManager.notifyUser("Links Module:update approved","Your updated link was approved.", sessionContext);
				break;
			case 3:
				/*
				 * add link
				 */
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
				LinkManager.notifyUser("Links Module:add approval","Your added link was approved.", sessionContext);
				break;
			default:
				Logger l = NodeLogger.getLogger(LinkManager.class);
				if (l.isDebugEnabled()){
					l.debug("You tried to approve something that does not exist or is allready approved.");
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
	public static void approveLinks(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String[] ids){
		if(!LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE) && !LinkManager.hasRole(sessionContext,LinkManager.EDIT_ROLE))
			return;
		for(int i=0;i<ids.length;i++){
			approveLink(ds,sessionContext,ids[i]);
		}
	}
	
	/**
	 * simply reject a link. 
	 * depending on the pending operation, it will be deleted right away or set back to approved (4)
	 * @param ds
	 * @param sessionContext
	 * @param id
	 */
	public static void rejectLink(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String id){
		if(!LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE))
			return;
		
		ElbedorContentObject obj = null;
		
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		ds.setAttributeNames(LinkManager.getAttributeNames());
		//fetch the link:
		
		try {

			obj = ElbedorContentFactory.createContentObject(id,ds.getHandle().getDBHandle());
			ElbedorContentObjectImpl.prefillContentObjects(ds,new ElbedorContentObject[] {obj},new String[] {});
			
			int approveOperation = Integer.parseInt(obj.getAttribute(APPROVAL_STATE).getNextValue());
			Integer ts = new Integer((int) (System.currentTimeMillis()/1000));
			obj.setAttribute(LASTUPDATE, ts);
			
			switch(approveOperation){
			/*
			 * 1: deletion requested
			 * 2: edit pending
			 * 3: insert pending
			 * 4: approved
			 */
			case 1:
				/*
				 * delete requested but not approved
				 * the link is set back to approved
				 */
				rs = new CNDatasourceRecordSet(ds);
				obj.setAttribute(APPROVAL_STATE,"4");
				rs.add(new CNDatasourceRow(obj));
				ds.update(rs);
				LinkManager.notifyUser("Links Module:deletion rejected","Your link deletion link was rejected", sessionContext);
				break;
			case 2:
				/*
				 * edit rejected: erase in database.
				 */
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				LinkManager.notifyUser("Links Module:update rejected","Your link update was rejected", sessionContext);
				break;
			case 3:
				/*
				 * add approval pending but rejected= delete the added link.
				 */
				rs.add(new CNDatasourceRow(obj));
				ds.delete(rs);
				LinkManager.notifyUser("Links Module:addition rejected","Your added link was rejected", sessionContext);
				break;
			default:
				Logger l = Logger.getLogger(LinkManager.class);
				if (l.isDebugEnabled()){
					l.debug("You tried to reject something that does not exist or is allready rejected.");
				}
			
			
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}

	public static void rejectLinks(CNWriteableDatasource ds, ElbedorPortletContext sessionContext, String[] ids){
		if(!LinkManager.hasRole(sessionContext,LinkManager.APPROVE_ROLE))
			return;
		for(int i=0;i<ids.length;i++){
			rejectLink(ds,sessionContext,ids[i]);
		}
	}
	
	//Private methods - utilities for the operations on the datasource
	

	private static ArrayList fetchLinks(DatasourceRecordSet recordSet){
        ArrayList returnList = new ArrayList();
        Iterator dsit = recordSet.iterator();
        while(dsit.hasNext()) {
        	Link link = new Link();
        	DatasourceRow dsrow = ((DatasourceRow) dsit.next());
        	link.setId(dsrow.getString(CONTENTID)); 
        	link.setUrl(dsrow.getString(URL)); 
        	link.setDescription(dsrow.getString(DESCRIPTION)); 
        	link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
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

	
	
	
	private static Map populateMap(DatasourceRecordSet recordSet) {
        LinkedHashMap map = new LinkedHashMap();
        Iterator dsit = recordSet.iterator();
        while(dsit.hasNext()) {
        	Link link = new Link();
        	DatasourceRow dsrow = ((DatasourceRow) dsit.next());
        	link.setId(dsrow.getString(CONTENTID)); 
        	link.setUrl(dsrow.getString(URL)); 
        	link.setDescription(dsrow.getString(DESCRIPTION)); 
        	link.setApproved(Integer.parseInt(dsrow.getString(APPROVAL_STATE)));
        	link.setCategory(dsrow.getString(CATEGORY));  
        	link.setLastUpdate(new Date(dsrow.getInt(LASTUPDATE) * 1000L));
        	link.setOldLinkId(dsrow.getString(IDTOREPLACE)); 
        	//id should be unique - would override an existing entry otherwise
            map.put(link.getId(),link);
        }
        dsit = map.values().iterator();
        while(dsit.hasNext()){
        	Link link = (Link)dsit.next();
            //not true for each link, only for edits...IDTOREPLACE
            String idToReplace = link.getOldLinkId();
            if(!idToReplace.equals("")){
            	//link to be edited
            	Link idToBeReplacedLink = (Link)map.get(idToReplace);
            	//let's set the id with the link it should be replaced by.
            	if (idToBeReplacedLink != null)
            		idToBeReplacedLink.setNewLinkId(link.getId());
            }
        }
        return map;

	}
	
	/**
	 * Since we have a lot of attrs, this is just convenient
	 * @return the attrnames used in this class
	 */
	private static String[] getAttributeNames(){
	    return new String[]
	                      { CATEGORY, URL, DESCRIPTION, APPROVAL_STATE, LASTUPDATE, IDTOREPLACE,CREATOR_ID};
	}
	
	/**
	 * keep only the links of the given category
	 * @param links with all the links to filter
	 * @param category the category the links must belong to
	 * @return the filtered map
	 */
	private static Map filterOnCategory(Map links, String category) {
		LinkedHashMap filtered = new LinkedHashMap();
		Iterator it = links.values().iterator();
		while(it.hasNext()){
			Link link = (Link)it.next();
			if (category.equals(link.getCategory()))
				filtered.put(link.getId(),link);
		}
		return filtered;
	}
	
	
	
	
	/**
	 * perform a regular expression search on the description and the url
	 * @param links with all the links to filter
	 * @param searchPattern the regexp to match
	 * @return the filterd map
	 */
	
	private static Map filterOnDescription(Map links, String searchPattern) {
		
		
		
		Iterator it = links.values().iterator();
		if (searchPattern.trim().equals(""))
			return links;
		String pattern = ".*" + searchPattern + ".*";
		
		LinkedHashMap filtered = new LinkedHashMap();
		
		try {
			while(it.hasNext()){
				Link link = (Link)it.next();
	
				String description = link.getDescription();
				
				String url = link.getUrl();
				
				if (description.matches(pattern) || url.matches(pattern))
					filtered.put(link.getId(),link);
				
			}
		} catch (RuntimeException e) {
			NodeLogger.getLogger(LinkManager.class).error("error while filtering for '" + searchPattern + "'", e);
		}
		return filtered;

	}

	/**
	 * Check whether the user has the given role, logging if he does not.
	 * @param sessionContext
	 * @param role to be checked
	 * @return result the role to be checked
	 */
	public static boolean hasRole(ElbedorPortletContext sessionContext, String role) {
			boolean addRole = sessionContext.getBooleanModuleParameter(LinkManager.ADD_ROLE);
			boolean editRole = sessionContext.getBooleanModuleParameter(LinkManager.EDIT_ROLE);
			boolean approveRole = sessionContext.getBooleanModuleParameter(LinkManager.APPROVE_ROLE);
			Logger l = NodeLogger.getLogger(LinkManager.class);
			boolean hasRight = true;
			if (role.equals(LinkManager.ADD_ROLE)){
				if (addRole == false){
					if (l.isDebugEnabled())
						l.debug(sessionContext.getStringModuleParameter("messageNoNewRole"));
					hasRight = false;
				}
			}
			if (role.equals(LinkManager.EDIT_ROLE)){
				if (editRole == false){
					if (l.isDebugEnabled())
						l.debug(sessionContext.getStringModuleParameter("messageNoEditRole"));
					hasRight = false;
				}
			}
			if (role.equals(LinkManager.APPROVE_ROLE)){
				if (approveRole == false){
					if (l.isDebugEnabled())
						l.debug(sessionContext.getStringModuleParameter("messageNoApproveRole"));
					hasRight = false;
				}
			}
			return hasRight;
	}
	
	/**
	 * Tell the user that the admin approved or rejected the users request.
	 * @param subject
	 * @param body
	 * @param sessionContext
	 */
	private static void notifyUser(String subject, String body, ElbedorPortletContext sessionContext) {
			Logger l = NodeLogger.getLogger(LinkManager.class);
			if (l.isDebugEnabled())
				l.debug("we notify the user that the admin approved/rejected his change");
			//only logged, no message is sent
	}
	
	/**
	 * Tell the admin people  that something is waiting for approval..
	 * @param subject
	 * @param body
	 * @param sessionContext
	 */
	private static void notifyAdmin(String subject, String body, ElbedorPortletContext sessionContext) {
		Logger l = NodeLogger.getLogger(LinkManager.class);
		if (l.isDebugEnabled())
			l.debug("we notify the admins that the user made an request that needs approval");
		String from = sessionContext.getStringModuleParameter("mailfrom");
		String to = sessionContext.getStringModuleParameter("mailto");
		String host = sessionContext.getStringModuleParameter("mailhost");
		
		try {
			MailSender.send(host,to,null,from,subject, body);
		} catch (Exception e) {
			NodeLogger.getLogger(LinkManager.class).error("error while sending mail to "+to,e);
		}
		
	}
	
	/*
	 * to prevent XSS.
	 */
	private static String parseUrl(String string) {
		//remove any tags and double quotes
		String output = string;
		output = output.replaceAll("<","");
		output = output.replaceAll(">","");
		output = output.replaceAll("\"","");
		//a url naming a scheme other than http, https or ftp gets "http://" before it
		if (output.indexOf(':') >= 0 && !output.matches("(?is)(https?|ftp)://.*")) {
			output = "http://" + output;
		}
		
		return output;
	}
	
	/*
	 * to prevent XSS
	 */
	private static String parseDescrition(String string) {
		//escape all tags to make sure no html will be delivered
		String output = string;
		output = output.replaceAll("<","&lt;");
		output = output.replaceAll(">","&gt;");
		return output;
	}
	
	
	/*
	 * to prevent invalid urls.
	 */
	private static void checkUrl(String url, ElbedorPortletContext sessionContext) {
		String regexp = sessionContext.getStringModuleParameter("urlRegexp");
		int sp = url.indexOf(" ");
		if(!url.matches(regexp) || sp > 0){
			String errorMessage = sessionContext.getStringModuleParameter("urlErrorMessage");
		}
	}
	/**
	 * Build a rule part restricting the links to the given categories.
	 * @param categories map with the category keys
	 * @return the rule part or an empty string if there are no categories
	 */
	public static String getUserCategoriesFilter(HashMap categories) {
		String rulePrefix = " && (";
		String rule = "";
		String categoryKey;
		Iterator it = categories.keySet().iterator();
		while(it.hasNext()) {
			categoryKey = (String)it.next();
			rule += "object." + LinkManager.CATEGORY + 
					" == \"" + categoryKey + "\"";
			if(it.hasNext()) {
				rule += " || ";
			}
		}
		if(!rule.equals("")) {
			rule = rulePrefix + rule + " ) ";
		}
		return rule;
	}
		
}
