package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Date;
import java.util.HashMap;

/**
 * This class represents a single calendar event. Every event contains a start/end date,
 * a short subject describing that event, an approval status, a creator id and an
 * editor id (if the event was edited).
 */
public class CalendarEvent implements Resolvable {

	private String contentid;
	private String subject;
	private String categoryId;
	private String location;
	private String link;
	private long startDate;
	private long endDate;
	private boolean entireDay;
	private int repeatInterval;
	private int repeatUnit;
	private boolean privateEvent;
	private String description;
	private int approvalStatus;
	private String creatorId;
	private String creatorEmail;
	private String editorId;
	private String editorEmail;
	private String editedVersionId;
	private String type;
	String	ptpOrgrole;
	
	/**
	 * A new event starts with approvalStatus 0, which equals STATUS_NOT_APPROVED.
	 */
	public static final int STATUS_NOT_APPROVED = 0;
	public static final int STATUS_APPROVED = 1;
	public static final int STATUS_WAITING_ADD_APPROVAL = 2;
	public static final int STATUS_WAITING_EDIT_APPROVAL = 3;
	public static final int STATUS_WAITING_DELETE_APPROVAL = 4;
	
	/**
	 * A new event starts with repeatUnit 0, which equals REPEAT_UNIT_NONE.
	 */
	public static final int REPEAT_UNIT_NONE = 0;
	public static final int REPEAT_UNIT_DAILY = 1;
	public static final int REPEAT_UNIT_WEEKLY = 2;
	public static final int REPEAT_UNIT_MONTHLY = 3;
	public static final int REPEAT_UNIT_ANNUALLY = 4;
	
	/**
	 * Create a new, empty event
	 */
	public CalendarEvent() {
	}
	
	/**
	 * Create a new event, which is a copy of the specified one
	 */
	public CalendarEvent(CalendarEvent ce){
		// The copy does not take over contentid or approvalStatus. It starts with a null id and
		// status 0, which is STATUS_NOT_APPROVED.
		this.subject = ce.getSubject();
		this.categoryId = ce.getCategoryId();
		this.location = ce.getLocation();
		this.link= ce.getLink();
		this.startDate = ce.getStartDate();
		this.endDate = ce.getEndDate();
		this.entireDay = ce.isEntireDay();
		this.repeatInterval = ce.getRepeatInterval();
		this.repeatUnit = ce.getRepeatUnit();
		this.privateEvent = ce.isPrivateEvent();
		this.description = ce.getDescription();
		this.creatorId = ce.getCreatorId();
		this.creatorEmail = ce.getCreatorEmail();
		this.editorId = ce.getEditorId();
		this.editorEmail = ce.getEditorEmail();
		this.editedVersionId = ce.getEditedVersionId();
		this.type = ce.getType();
		this.ptpOrgrole = ce.getPtpOrgrole();
	}
	
	
	/**
	 * ElbedorCalendarModule translates the key into a getter name, and that getter supplies the
	 * value read from this event.
	 */
	public Object getProperty(String key) {
		String getter = ElbedorCalendarModule.getJavaGetterFromSqlName("calendar", key);
		return ElbedorCalendarModule.getProperty(this, getter);
	}
	
	/* (non-Javadoc)
	 * Simulate the get method to use the resolver mechanisn
	 */
	public Object get(String key) {
		return getProperty(key);
	}
	
	/* (non-Javadoc)
	 * The resolver returns true here, so that all properties can be get
	 */
	public boolean canResolve() {
		return true;
	}

	/* (non-Javadoc)
	 * Normally the event has a fixed set of properties, so this function doesn't return anything
	 */
	public HashMap getPropertyNames() {
		// Callers receive null, not an empty map, and must handle that.
		return null;
	}
	
	
	/**
	 * Get a string of fixed size from the specified onject. If the object is
	 * null, return "...". if the objects size is greater than the size, 
	 * truncate it and add "...". If the objects size is less than size, append 
	 * spaces at the end up to the specified size
	 * @param obj the object to get the string for
	 * @param maxSize the size to truncate at
	 * @return the truncated string
	 */
	private String getTruncString(Object obj,int maxSize) {
		// Examples: null or maxSize below 3 gives "...". With maxSize 10, "Meeting room" (12
		// chars) becomes "Meeting..." (10 chars). A string of exactly maxSize is also cut:
		// "abcdef" at 6 becomes "abc...". With maxSize 6, "abc" is padded to "abc   ".
		if (obj == null) return "...";

		String str = obj.toString();
		
		if (maxSize < 3) return "...";
		else if (str != null && str.length() >= maxSize)
			return str.substring(0,maxSize-3) + "...";
		else 
			while (str.length() < maxSize)
				str += " ";
		
		return str;
	}
	
	/**
	 * Make sure that the link is a valid link (add "http://", if missing and return # if null is set)
	 * @return the formated link
	 */
	public String getFormatedLink() {
		if (link == null || link.length() == 0) return "#";
		else if (link.startsWith("http://") || link.startsWith("https://")) return link; 
		else return "http://" + link;
	}

	/** Accessors **/
	
	public String getCategoryId() {
		return categoryId;
	}
	
	public void setCategoryId(String category) {
		this.categoryId = category;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public long getEndDate() {
		return endDate;
	}
	
	public void setEndDate(long enddate) {
		this.endDate = enddate;
	}
	
	public boolean isEntireDay() {
		return entireDay;
	}

	public void setEntireDay(boolean entireDay){
		this.entireDay = entireDay;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getLocation() {
		return location;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}
	
	public boolean isPrivateEvent() {
		return privateEvent;
	}
	
	public void setPrivateEvent(boolean privateEvent) {
		this.privateEvent = privateEvent;
	}
	
	public int getRepeatInterval() {
		return repeatInterval;
	}
	
	public void setRepeatInterval(int repeatInterval) {
		this.repeatInterval = repeatInterval;
	}
	
	public int getRepeatUnit() {
		return repeatUnit;
	}
	
	public void setRepeatUnit(int repeatUnit) {
		this.repeatUnit = repeatUnit;
	}
	
	public long getStartDate() {
		return startDate;
	}
	
	public void setStartDate(long startdate) {
		this.startDate = startdate;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public int getApprovalStatus() {
		return approvalStatus;
	}
	
	public void setApprovalStatus(int status) {
		approvalStatus = status;
	}
	
	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creator) {
		this.creatorId = creator;
	}
	
	public String getCreatorEmail() {
		return creatorEmail;
	}

	public void setCreatorEmail(String creatorEmail) {
		this.creatorEmail = creatorEmail;
	}
	
	public String getEditorId() {
		return editorId;
	}

	public void setEditorId(String editor) {
		this.editorId = editor;
	}
	
	public String getEditorEmail() {
		return editorEmail;
	}

	public void setEditorEmail(String editorEmail) {
		this.editorEmail = editorEmail;
	}
	
	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentID) {
		this.contentid = contentID;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String calendarType) {
		this.type = calendarType;
	}

	public String getEditedVersionId() {
		return editedVersionId;
	}

	public void setEditedVersionId(String editedVersionId) {
		this.editedVersionId = editedVersionId;
	}
	
	public String getPtpOrgrole() {
		return ptpOrgrole;
	}
	
	public void setPtpOrgrole(String ptpOrgrole) {
		this.ptpOrgrole = ptpOrgrole;
	}

	/**
	 * Create a string representation of the event
	 * This string doesn't contain all the attributes
	 */
	public String toString2() {
		// contentid+"" turns a null id into the text "null". That text is padded to 15 characters
		// instead of shown as "...".
		return "event id = "+ getTruncString(contentid+"",15) +"\t\t"
		+ "subject = " + getTruncString(subject,25) +"\t\t"
		+ "approval status = " + approvalStatus + "\t\t"
		+ "category id = " + getTruncString(categoryId,10) + "\t\t"
		+ "repeat interv = " + repeatInterval + "\t\t"
		+ "repeat unit = " + repeatUnit + "\t\t"
		+ "entire day = " + entireDay + "\t\t"
		+ "private = " + privateEvent + "\t\t"
		+ "location = " + getTruncString(location,10) + "\t\t"
		+ "link = " + getTruncString(link,10) + "\t\t"
		+ "descr = " + getTruncString(description,20) + "\t\t";
	}
	
	/**
	 * Create a string representation of the event. This string
	 * should contain all the important information about the event
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		// add the attributes to the string
		sb.append(" ID:" + contentid);
		sb.append(" SUBJECT:" + subject);
		sb.append(" CATEGORY:" + categoryId);
		sb.append(" LOCATION:" + location);
		sb.append(" LINK:"+ link);
		// The long values are read as milliseconds since the epoch by java.util.Date.
		sb.append(" STARTDATE:" + new Date(startDate));
		sb.append(" ENDDATE:" + new Date(endDate));
		sb.append(" ENTYREDAY:" + entireDay);
		sb.append(" REPEATINTERVAL:" + repeatInterval );
		sb.append(" REPEATUNIT:" + repeatUnit );
		sb.append(" PRIVATE:" + privateEvent );
		sb.append(" DESCRIPTION:" + description  );
		sb.append(" STATUS:" + approvalStatus );
		sb.append(" CREATOR:" + creatorId );
		sb.append(" CREATOREMAIL:" + creatorEmail );
		sb.append(" EDITOR:" + editorId );
		sb.append(" EDITOREMAIL:" + editorEmail );
		sb.append(" EDITED ID:" + editedVersionId );
		sb.append(" TYPE:" + type);

		return sb.toString();
	}
	
	
	/* (non-Javadoc)
	 * Create a hashcode for the event from its id and its start and end date.
	 * Two different events may get the same hashcode, but this risk is small.
	 */
	public int hashCode(){
		// The sum is computed as a long and then cast, so only the low 32 bits remain. For
		// example, id null, start 1000 and end 2000 give 3000. Events sharing id and date sum
		// always get equal codes.
		return (int)((contentid != null ? contentid.hashCode() : 0) + startDate + endDate);
	}
	
}
