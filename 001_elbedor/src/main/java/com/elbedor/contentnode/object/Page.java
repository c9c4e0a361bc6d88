package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeDate;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.base.object.LocalizableNodeObject;

import java.util.List;

/**
 * A page of the content repository (table page): it stands in a folder, is rendered with a
 * template and holds its content (the content tags and their values).
 */
public interface Page extends LocalizableNodeObject<Page>, ObjectTagContainer {

	/**
	 * ttype of pages
	 */
	public final static int TYPE_PAGE = 10007;

	/**
	 * ttype of pages as Integer
	 */
	public final static Integer TYPE_PAGE_INTEGER = new Integer(TYPE_PAGE);

	/**
	 * Get the id of the page
	 * @return id
	 */
	public Integer getId();

	/**
	 * Get the name
	 * @return name
	 */
	public String getName();

	/**
	 * Set the name
	 * @param name name
	 */
	public void setName(String name);

	/**
	 * Get the file name
	 * @return file name
	 */
	public String getFilename();

	/**
	 * Set the file name
	 * @param filename file name
	 */
	public void setFilename(String filename);

	/**
	 * Get the description
	 * @return description
	 */
	public String getDescription();

	/**
	 * Set the description
	 * @param description description
	 */
	public void setDescription(String description);

	/**
	 * Get the folder
	 * @return folder
	 * @throws NodeException
	 */
	public Folder getFolder() throws NodeException;

	/**
	 * Set the id of the folder
	 * @param folderId folder id
	 */
	public void setFolderId(Object folderId);

	/**
	 * Get the template
	 * @return template
	 * @throws NodeException
	 */
	public Template getTemplate() throws NodeException;

	/**
	 * Set the id of the template
	 * @param templateId template id
	 */
	public void setTemplateId(Object templateId);

	/**
	 * Get the content of the page (a new one for a new page)
	 * @return content
	 * @throws NodeException
	 */
	public Content getContent() throws NodeException;

	/**
	 * Get the content tag with the given name
	 * @param name tag name
	 * @return content tag or null
	 * @throws NodeException
	 */
	public ContentTag getContentTag(String name) throws NodeException;

	/**
	 * Unlock the page (its content)
	 * @throws NodeException
	 */
	public void unlock() throws NodeException;

	/**
	 * Save the page with its content in the current transaction
	 * @throws NodeException
	 */
	public void save() throws NodeException;

	/**
	 * Check whether an id is empty (null or not greater than 0)
	 * @param id id
	 * @return true if empty
	 */
	public static boolean isEmptyId(Object id) {
		return AbstractContentObject.isEmptyId(id);
	}

	/**
	 * @return status (3 offline, 6 publishing at the publish time, 1 published)
	 */
	public int getStatus();

	/**
	 * @return priority
	 */
	public int getPriority();

	/**
	 * @return true if publishing is delayed
	 */
	public boolean isPublishDelayed();

	/**
	 * @return start of the publishing time
	 */
	public ContentNodeDate getTimeStart();

	/**
	 * @return end of the publishing time
	 */
	public ContentNodeDate getTimeEnd();

	/**
	 * @return time at which the page is published
	 */
	public ContentNodeDate getTimePub();

	/**
	 * @return publishing time on Mondays
	 */
	public int getTimeMon();

	/**
	 * @param time publishing time on Mondays
	 */
	public void setTimeMon(int time);

	/**
	 * @return publishing time on Tuedays
	 */
	public int getTimeTue();

	/**
	 * @param time publishing time on Tuedays
	 */
	public void setTimeTue(int time);

	/**
	 * @return publishing time on Weddays
	 */
	public int getTimeWed();

	/**
	 * @param time publishing time on Weddays
	 */
	public void setTimeWed(int time);

	/**
	 * @return publishing time on Thudays
	 */
	public int getTimeThu();

	/**
	 * @param time publishing time on Thudays
	 */
	public void setTimeThu(int time);

	/**
	 * @return publishing time on Fridays
	 */
	public int getTimeFri();

	/**
	 * @param time publishing time on Fridays
	 */
	public void setTimeFri(int time);

	/**
	 * @return publishing time on Satdays
	 */
	public int getTimeSat();

	/**
	 * @param time publishing time on Satdays
	 */
	public void setTimeSat(int time);

	/**
	 * @return publishing time on Sundays
	 */
	public int getTimeSun();

	/**
	 * @param time publishing time on Sundays
	 */
	public void setTimeSun(int time);

	/**
	 * @return id of the content set (the language variants of a page)
	 */
	public Integer getContentsetId();

	/**
	 * @param contentsetId id of the content set
	 */
	public void setContentsetId(int contentsetId);

	/**
	 * Set the content set by its global id (the local id of the global id, a new content set if it has none)
	 * @param globalId global id of the content set
	 * @throws NodeException
	 */
	public void setGlobalContentsetId(GlobalId globalId) throws NodeException;

	/**
	 * @return language of the page or null
	 * @throws NodeException
	 */
	public ContentLanguage getLanguage() throws NodeException;

	/**
	 * @param language language of the page, null for none
	 */
	public void setLanguage(ContentLanguage language);

	/**
	 * Get the language variants (the other pages of the content set)
	 * @param considerOnlineStatus true to leave out offline pages
	 * @return language variants
	 * @throws NodeException
	 */
	public List<Page> getLanguageVariants(boolean considerOnlineStatus) throws NodeException;

	/**
	 * @param content the content of the page
	 */
	public void setContent(Content content);

	/**
	 * @param contentId id of the content of the page
	 */
	public void setContentId(Object contentId);

	/**
	 * Get the tag of the given name: a content tag, else a template tag of the page's template
	 * @param name name
	 * @return tag or null
	 * @throws NodeException
	 */
	public Tag getTag(String name) throws NodeException;

	/**
	 * Publish the page now (status 1)
	 * @throws NodeException
	 */
	public void publish() throws NodeException;

	/**
	 * Publish the page at the given time (status 6 and the publish time; now if the time has passed)
	 * @param timestamp unix timestamp
	 * @throws NodeException
	 */
	public void publish(int timestamp) throws NodeException;

	/**
	 * Take the page offline (status 3)
	 * @throws NodeException
	 */
	public void takeOffline() throws NodeException;

	/**
	 * Get the time of the last change of the object
	 * @return unix timestamp
	 * @throws NodeException
	 */
	public int getEffectiveUdate() throws NodeException;
}
