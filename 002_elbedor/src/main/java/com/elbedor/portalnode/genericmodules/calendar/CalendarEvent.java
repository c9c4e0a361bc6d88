/*
 * Holds one calendar event: subject, category, location, link, start and end as millisecond
 * timestamps, whole-day and repeat settings, privacy, approval status, and creator and editor
 * data. Values come in through the setters or the copy constructor. Resolving code reads them by
 * column name through getProperty, which maps each name to a getter via ElbedorCalendarModule.
 * getFormatedLink, the two string forms and hashCode are all derived from the stored fields
 * without changing them.
 */
package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Date;
import java.util.HashMap;

/**
 * Entity class responsible for storing Event Manager data
 */
public class CalendarEvent implements Resolvable {

	/**
	 * Content id of the event. It is used by toString, toString2 and hashCode, but the copy
	 * constructor does not carry it over.
	 */
	private String contentid;
	
	/** The name of the event */
	private String subject;
	
	/** The ID of the event category */
	private String categoryId;

	/** The location of the event */
	private String location;
	
	private String link;

	/** the start date in milli seconds*/
	private long startDate;
	
	/** the end date in milli seconds*/
	private long endDate;
	
	/** Is this a 'whole day' event? */
	private boolean entireDay;
	
	/** Repeat interval 
	 * eg 2 ... the event is repeated in every 2 days/weeks/months/years....
	 * depends on REPEAT_UNIT
	 */ 
	private int repeatInterval;
	
	/** Unit of the repetition period.
	 * Possible values: 
	 * REPEAT_UNIT_DAILY,
	 * REPEAT_UNIT_WEEKLY,
	 * REPEAT_UNIT_MONTHLY,
	 * REPEAT_UNIT_ANNUALLY
	 * REPEAT_UNIT_NONE */
	private int repeatUnit;
	
	/** is this event private? */
	private boolean privateEvent;
	
	private String description;

	/**
	 * Holds one of the STATUS_ constants below. The setter stores any int without a check, and the
	 * default 0 equals STATUS_NOT_APPROVED.
	 */
	private int approvalStatus;

	private String creatorId;

	private String creatorEmail;

	private String editorId;

	private String editorEmail;

	private String editedVersionId;

	private String type;

	String ptpOrgrole;
	
	//approval statuses
	public static final int STATUS_NOT_APPROVED = 0;
	public static final int STATUS_APPROVED = 1;
	public static final int STATUS_WAITING_ADD_APPROVAL = 2;
	public static final int STATUS_WAITING_EDIT_APPROVAL = 3;
	public static final int STATUS_WAITING_DELETE_APPROVAL = 4;
	
	//Possible values for repeat unit
	public static final int REPEAT_UNIT_NONE = 0;
	public static final int REPEAT_UNIT_DAILY = 1;
	public static final int REPEAT_UNIT_WEEKLY = 2;
	public static final int REPEAT_UNIT_MONTHLY = 3;
	public static final int REPEAT_UNIT_ANNUALLY = 4;
	
	public CalendarEvent() {
		super();
	}
	
	/**
	 * Copies each field through the getters of ce except contentid and approvalStatus, which stay
	 * null and 0 until set. A null ce throws NullPointerException at the first getter.
	 */
	public CalendarEvent(CalendarEvent ce) {
		this.subject = ce.getSubject();
		this.categoryId = ce.getCategoryId();
		this.location = ce.getLocation();
		this.link = ce.getLink();
		this.startDate = ce.getStartDate();
		this.endDate = ce.getEndDate();
		this.entireDay = ce.isEntireDay();
		this.repeatInterval = ce.getRepeatInterval();
		this.repeatUnit = ce.getRepeatUnit();
		this.privateEvent = ce.isPrivateEvent();
		this.description = ce.getDescription();
		this.creatorId = ce.getCreatorId();
		this.creatorEmail = ce.getCreatorEmail();
		this.editorId	= ce.getEditorId();
		this.editorEmail = ce.getEditorEmail();
		this.editedVersionId = ce.getEditedVersionId();
		this.type = ce.getType();
		this.ptpOrgrole = ce.getPtpOrgrole();
	}
	
	/**
	 * The key is a column name of the "calendar" mapping. It is translated to a Java getter name,
	 * and the value is read from this event through ElbedorCalendarModule.
	 */
	public Object getProperty(String key) {
		// Get the java getter for the property
		String getter = ElbedorCalendarModule.getJavaGetterFromSqlName("calendar", key);
		// Get the property value
		return ElbedorCalendarModule.getProperty(this, getter);
	}
	
	/**
	 * Alias for getProperty, so both names go through the same column-to-getter lookup.
	 */
	public Object get(String key) {
		return getProperty(key);
	}
	
	/**
	 * Returns true for every instance, whatever its field values.
	 */
	public boolean canResolve() {
		return true;
	}
	
	public HashMap getPropertyNames() {
		return null;
	}
	
	// Truncates to maxSize with a trailing "...", or pads with spaces up to maxSize
	private String getTruncString(Object obj, int maxSize) {
		// A null value yields "..." whatever maxSize is, so null fields are never padded.
		if (obj == null)
			return "...";
		
		String str = obj.toString();
		
		// Below 3 there is no room for text before the dots, and maxSize-3 would be negative in
		// substring.
		if (maxSize < 3)
			return "...";
		
		// From here on the result is exactly maxSize long. With maxSize 10, "Conference" (10
		// chars) becomes "Confere..." and "Meeting room" becomes "Meeting...".
		if ((str != null) && (str.length() >= maxSize)) {
			return str.substring(0, maxSize-3) + "...";
		}
		
		// Shorter text is right-padded, so "Hall" with maxSize 10 becomes "Hall" followed by six
		// spaces.
		while (str.length() < maxSize)
			str = str + " ";
		
		return str;
	}

	public String getFormatedLink() {
		if (link == null || link.length() == 0) {
			return "#";
		} else {
			if (link.startsWith("http://") || link.startsWith("https://")) {
				return link;
			} else {
				return "http://"+link;
			}
		}
	}
	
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

	public void setEntireDay(boolean entireDay) {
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
		this.approvalStatus = status;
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
	 * Builds one tab-separated line of fixed-width fields via getTruncString. For example, a null
	 * subject shows as "..." and a 30-character subject is cut to 22 characters plus "...". Dates
	 * and creator data are left out.
	 */
	public String toString2() {
		StringBuffer body = new StringBuffer();
	
		body.append("event id = ");
		// Appending "" turns a null contentid into the text "null", so it is padded to 15
		// characters rather than shown as "...".
		body.append(getTruncString(this.contentid +"", 15));
		body.append("\t\t");
		
		body.append("subject = ");
		body.append(getTruncString(this.subject, 25));
		body.append("\t\t");
		
		body.append("approval status = ");
		body.append(this.approvalStatus);
		body.append("\t\t");
		
		body.append("category id = ");
		body.append(getTruncString(this.categoryId, 10));
		body.append("\t\t");
		
		body.append("repeat interv = ");
		body.append(this.repeatInterval);
		body.append("\t\t");
		
		body.append("repeat unit = ");
		body.append(this.repeatUnit);
		body.append("\t\t");
		
		body.append("entire day = ");
		body.append(this.entireDay);
		body.append("\t\t");
		
		body.append("private = ");
		body.append(this.privateEvent);
		body.append("\t\t");
		
		body.append("location = ");
		body.append(getTruncString(this.location, 10));
		body.append("\t\t");
		
		body.append("link = ");
		body.append(getTruncString(this.link, 10));
		body.append("\t\t");
		
		body.append("descr = ");
		body.append(getTruncString(this.description, 20));
		body.append("\t\t");
		
		
		return body.toString();
	}
	
	/**
	 * Lists every field except ptpOrgrole on one line. The two timestamps go through
	 * Date.toString, so the output depends on the JVM default time zone.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(" ID:"+contentid);
		sb.append(" SUBJECT:"+subject);
		sb.append(" CATEGORY:"+categoryId);
		sb.append(" LOCATION:"+location);
		sb.append(" LINK:"+link);
		sb.append(" STARTDATE:"+new Date(startDate));
		sb.append(" ENDDATE:"+new Date(endDate));
		sb.append(" ENTYREDAY:"+entireDay);
		sb.append(" REPEATINTERVAL:"+repeatInterval);
		sb.append(" REPEATUNIT:"+repeatUnit);
		sb.append(" PRIVATE:"+privateEvent);
		sb.append(" DESCRIPTION:"+description);
		sb.append(" STATUS:"+approvalStatus);
		sb.append(" CREATOR:"+creatorId);
		sb.append(" CREATOREMAIL:"+creatorEmail);
		sb.append(" EDITOR:"+editorId);
		sb.append(" EDITOREMAIL:"+editorEmail);
		sb.append(" EDITED ID:"+editedVersionId);
		sb.append(" TYPE:"+type);
		
		return sb.toString();
	}

	/**
	 * Adds the contentid hash to startDate and endDate in long arithmetic, then keeps only the low
	 * 32 bits through the int cast. For example, a null contentid with start 1000 and end 2000
	 * gives 3000. Changing contentid or either date after the event is placed in a hash-based
	 * collection changes this value.
	 */
	public int hashCode() {
		return (int) ((this.contentid == null ? 0 : this.contentid.hashCode()) + this.startDate + this.endDate);
	}

}
