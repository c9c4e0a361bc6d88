/*
 * Holds the fields of one forum post and writes it to a writeable content datasource. insertPost
 * creates a new post object from the fields, approvePost sets flag_approved to 1 on a stored
 * object, and deletePost removes one by its content id. Each action first checks the constructor's
 * role against ForumHelper and returns silently when the role is not allowed. All three wrap a
 * single content object in a one-row record set and hand it to the datasource, rethrowing checked
 * content and datasource errors as RuntimeException.
 */
package com.elbedor.portalnode.genericmodules.forum;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.db.DBHandle;

/**
 * A forum post and the actions (insert, approve, delete) on it.
 */
public class ForumThread {

	public static String ACTION_DELETE = "delete";
	public static String ACTION_APPROVE = "approve";
	public static String ACTION_EDIT = "edit";
	public static String ACTION_QUOTE = "quote";
	public static String ACTION_POST = "post";
	
	private String deleteText = null;
	private String approveText = null;
	private String editText = null;
	private String quoteText = null;
	
	private String contentId = null;
	private String linkId = null;
	
	private String name = null;
	private String message = null;
	private String creator = null;
	private String creator_email = null;
	
	private long cdate = 0;

	private int flag_approved = 0;
	private int flag_sticky = 0;

	/**
	 * Attribute names registered on the datasource before an insert or update. They match the
	 * attributes insertPost sets, so a new post attribute must be added in both places.
	 */
	private String postAttributes[] = {
		"name",
		"link_id",
		"message",
		"cdate",
		"creator",
		"creator_email",
		"flag_approved",
		"flag_sticky"
	};
	
	
	private String templatePostForm = null;
	private String templatePostBody = null;
	private String templateAction = null;

	private ElbedorPortletContext portletContext = null;
	private CNWriteableDatasource datasource = null;

	private String htmlOutput = null;

	/**
	 * Compared with the ForumHelper role constants. It is set only in the constructor, so a
	 * different role needs a new instance.
	 */
	private int role = 0;
	
	public ForumThread(ElbedorPortletContext context, CNWriteableDatasource ds, int role ) {
		// A null argument leaves the field null, so setDatasource must supply a datasource before
		// any action runs.
		if (context!=null) { portletContext = context; }
		if (ds!=null) { datasource = ds; }
		this.role = role;
	}
	protected void deletePost(String cid) {
		// A null id, or any role other than 99, ends the call with no effect and no signal, so a
		// caller cannot tell a refused delete from a completed one.
		if (cid == null) { return; }
		if (!ForumHelper.canDelete(role)) { return; }

		ElbedorContentObject obj = null;
		try {
			obj = ElbedorContentFactory.createContentObject(cid,getDBHandle());
			CNWriteableDatasource ds = getDatasource();
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
			rs.add(new CNDatasourceRow(obj));
			// Nothing is loaded into the object before the delete; the row carries the object
			// built from the id alone.
			ds.delete(rs);
		} catch (CMSUnavailableException cmse) {
			throw new RuntimeException(cmse);
		} catch (NodeIllegalArgumentException nae) {
			throw new RuntimeException(nae);
		} catch (DatasourceException dse) {
			throw new RuntimeException(dse);
		}
	}

	/**
	 * insert a new post
	 */
	protected void insertPost() {
		// Roles 1, 2 and 99 may post; role 0 returns without inserting anything.
		if (!ForumHelper.canQuote(role)) { return; }

		CNWriteableDatasource ds = getDatasource();
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		ds.setAttributeNames(postAttributes);

		try {
			ElbedorContentObject obj = null;
			// Every value comes from the fields, so the setters must be called first. Unset
			// strings are stored as null, cdate as 0, and both flags as 0, which gives a
			// non-sticky post whose flag_approved is not 1.
			obj = ElbedorContentFactory.createContentObject(ElbedorForumModule.T_POST,getDBHandle());
			
			obj.setAttribute("name",getName()); 
			obj.setAttribute("message",getMessage());
			// The primitive fields are boxed because setAttribute takes objects: cdate becomes a
			// Long and the flags become Integers.
			obj.setAttribute("cdate",new Long(getCdate()));
			obj.setAttribute("link_id",getLinkId());
			obj.setAttribute("creator",getCreator());
			obj.setAttribute("creator_email",getCreator_email());
			obj.setAttribute("flag_approved",new Integer(getFlag_approved()));
			obj.setAttribute("flag_sticky",new Integer(getFlag_sticky()));
			
			
			rs.add(new CNDatasourceRow(obj));
			ds.insert(rs);
		} catch (DatasourceException dse) {
			throw new RuntimeException(dse);
		} catch (CMSUnavailableException cmse) {
			throw new RuntimeException(cmse);
		} catch (NodeIllegalArgumentException nae) {
			throw new RuntimeException(nae);
		}
	}
	protected void approvePost(String cid) {
		if (cid == null) { return; }
		// Only moderators (2) and admins (99) get past this check; a null id or any other role
		// returns silently.
		if (!ForumHelper.canApprove(role)) { return; }

		ElbedorContentObject obj = null;
		CNWriteableDatasource ds = getDatasource();
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		ds.setAttributeNames(postAttributes);

		try {
			obj = ElbedorContentFactory.createContentObject(cid,getDBHandle());
			// Fills the object from the datasource so that the flag_approved check below sees the
			// stored value.
			ElbedorContentObjectImpl.prefillContentObjects(datasource,new ElbedorContentObject[] { obj }, new String[0]);
			// getInt falls back to 0 when there is no value, so a post without a flag gets 1. The
			// update below runs even when the flag was already 1.
			if (ObjectTransformer.getInt(obj.getAttribute("flag_approved"),0) != 1) {
				obj.setAttribute("flag_approved",new Integer(1));
			}
			rs.add(new CNDatasourceRow(obj));
			ds.update(rs);
		} catch (CMSUnavailableException cmse) {
			throw new RuntimeException(cmse);
		} catch (NodeIllegalArgumentException nae) {
			throw new RuntimeException(nae);
		} catch (DatasourceException dse) {
			throw new RuntimeException(dse);
		}
	}
	/**
	 * get current datasource dbhandle
	 * @return dbhandle
	 */
	private DBHandle getDBHandle() {
		// Goes from the datasource to its handle and then to the DB handle. A null datasource
		// makes this throw NullPointerException, which is why every action needs one set first.
		return getDatasource().getHandle().getDBHandle();
	}

	/**
	 * get the portletcontext
	 * @return context
	 */
	private ElbedorPortletContext getElbedorPortletContext() {
		return portletContext;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * @return Returns the datasource.
	 */
	public CNWriteableDatasource getDatasource() {
		return datasource;
	}

	/**
	 * @param datasource The datasource to set.
	 */
	public void setDatasource(CNWriteableDatasource datasource) {
		this.datasource = datasource;
	}

	/**
	 * @return Returns the cdate.
	 */
	public long getCdate() {
		return cdate;
	}

	/**
	 * @param cdate The cdate to set.
	 */
	public void setCdate(long cdate) {
		this.cdate = cdate;
	}

	/**
	 * @return Returns the creator.
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * @param creator The creator to set.
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * @return Returns the creator_email.
	 */
	public String getCreator_email() {
		return creator_email;
	}

	/**
	 * @param creator_email The creator_email to set.
	 */
	public void setCreator_email(String creator_email) {
		this.creator_email = creator_email;
	}

	/**
	 * @return Returns the message.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message The message to set.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the flag_approved.
	 */
	public int getFlag_approved() {
		return flag_approved;
	}

	/**
	 * @param flag_approved The flag_approved to set.
	 */
	public void setFlag_approved(int flag_approved) {
		this.flag_approved = flag_approved;
	}

	/**
	 * @return Returns the sticky.
	 */
	public int getFlag_sticky() {
		return flag_sticky;
	}

	/**
	 * @param flag_sticky The flag_sticky to set.
	 */
	public void setFlag_sticky(int flag_sticky) {
		this.flag_sticky = flag_sticky;
	}
	
	
	
	
}
