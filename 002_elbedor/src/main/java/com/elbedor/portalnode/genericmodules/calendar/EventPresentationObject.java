package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.resolving.Resolvable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Display holder for one event. Every value, including dates, flags and ids, is held as a String.
 * It is Serializable, so any field added must be serializable too.
 */
public class EventPresentationObject implements Resolvable,Serializable{
	
	String subject;
	String start;
	String end;
	String editEvent;
	String deleteEvent;
	String approveEvent;
	String rejectEvent;
	String eventViewLink;
	String showStatus;
	String canEdit;
	String canDelete;
	String canApprove;
	String hasHeader;
	String daySeparator;
	String category;
	String location;
	String link;
	String repeatInterval;
	String repeatTimeUnit;
	String entireDay;
	String privateEvent;
	String approvalStatus;
	String isEdited;
	String hasButtons;
	String description;

	String eventId;
	
	/**
	 * All fields start null and are filled by setters. The fields are package-visible, so code in
	 * this package may also set them directly.
	 */
	public EventPresentationObject() {
		
	}

	/**
	 * Builds a getter name by upper-casing only the first letter: "subject" becomes "getSubject",
	 * "eventId" becomes "getEventId" and "isEdited" becomes "getIsEdited". The rest of the key
	 * keeps its case. An empty key throws StringIndexOutOfBoundsException, and a null key throws
	 * NullPointerException.
	 */
	public Object getProperty(String key) {
		String first = key.substring(0,1);
		first = first.toUpperCase();
		String theRest = key.substring(1,key.length());
		key = "get"+first + theRest;
		
		return ElbedorCalendarModule	.getProperty(this, key);
	}
	public Object get(String key) {
		return getProperty(key);
	}
	
	/**
	 * Always true; every key is treated as resolvable.
	 */
	public boolean canResolve(){
		return true;		
	}
	
	/**
	 * Returns null, so property names cannot be listed and callers must know the keys.
	 */
	public HashMap getPropertyNames( ) {
		return null;
	}	

	public String getEnd() {
		return end;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public String getStart() {
		return start;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	/**
	 * @return the approvalStatus
	 */
	public String getApprovalStatus() {
		return approvalStatus;
	}
	/**
	 * @param approvalStatus the approvalStatus to set
	 */
	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}
	/**
	 * @return the approveEvent
	 */
	public String getApproveEvent() {
		return approveEvent;
	}
	/**
	 * @param approveEvent the approveEvent to set
	 */
	public void setApproveEvent(String approveEvent) {
		this.approveEvent = approveEvent;
	}
	/**
	 * @return the canApprove
	 */
	public String getCanApprove() {
		return canApprove;
	}
	/**
	 * @param canApprove the canApprove to set
	 */
	public void setCanApprove(String canApprove) {
		this.canApprove = canApprove;
	}
	/**
	 * @return the canDelete
	 */
	public String getCanDelete() {
		return canDelete;
	}
	/**
	 * @param canDelete the canDelete to set
	 */
	public void setCanDelete(String canDelete) {
		this.canDelete = canDelete;
	}
	/**
	 * @return the canEdit
	 */
	public String getCanEdit() {
		return canEdit;
	}
	/**
	 * @param canEdit the canEdit to set
	 */
	public void setCanEdit(String canEdit) {
		this.canEdit = canEdit;
	}
	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}
	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * @return the daySeparator
	 */
	public String getDaySeparator() {
		return daySeparator;
	}
	/**
	 * @param daySeparator the daySeparator to set
	 */
	public void setDaySeparator(String daySeparator) {
		this.daySeparator = daySeparator;
	}
	/**
	 * @return the deleteEvent
	 */
	public String getDeleteEvent() {
		return deleteEvent;
	}
	/**
	 * @param deleteEvent the deleteEvent to set
	 */
	public void setDeleteEvent(String deleteEvent) {
		this.deleteEvent = deleteEvent;
	}
	/**
	 * @return the editEvent
	 */
	public String getEditEvent() {
		return editEvent;
	}
	/**
	 * @param editEvent the editEvent to set
	 */
	public void setEditEvent(String editEvent) {
		this.editEvent = editEvent;
	}
	/**
	 * @return the entireDay
	 */
	public String getEntireDay() {
		return entireDay;
	}
	/**
	 * @param entireDay the entireDay to set
	 */
	public void setEntireDay(String entireDay) {
		this.entireDay = entireDay;
	}
	/**
	 * @return the eventViewLink
	 */
	public String getEventViewLink() {
		return eventViewLink;
	}
	/**
	 * @param eventViewLink the eventViewLink to set
	 */
	public void setEventViewLink(String eventViewLink) {
		this.eventViewLink = eventViewLink;
	}
	/**
	 * @return the hasButtons
	 */
	public String getHasButtons() {
		return hasButtons;
	}
	/**
	 * @param hasButtons the hasButtons to set
	 */
	public void setHasButtons(String hasButtons) {
		this.hasButtons = hasButtons;
	}
	/**
	 * @return the hasHeader
	 */
	public String getHasHeader() {
		return hasHeader;
	}
	/**
	 * @param hasHeader the hasHeader to set
	 */
	public void setHasHeader(String hasHeader) {
		this.hasHeader = hasHeader;
	}
	/**
	 * @return the isEdited
	 */
	public String getIsEdited() {
		return isEdited;
	}
	/**
	 * @param isEdited the isEdited to set
	 */
	public void setIsEdited(String isEdited) {
		this.isEdited = isEdited;
	}
	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}
	/**
	 * @param link the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * @return the privateEvent
	 */
	public String getPrivateEvent() {
		return privateEvent;
	}
	/**
	 * @param privateEvent the privateEvent to set
	 */
	public void setPrivateEvent(String privateEvent) {
		this.privateEvent = privateEvent;
	}
	/**
	 * @return the rejectEvent
	 */
	public String getRejectEvent() {
		return rejectEvent;
	}
	/**
	 * @param rejectEvent the rejectEvent to set
	 */
	public void setRejectEvent(String rejectEvent) {
		this.rejectEvent = rejectEvent;
	}
	/**
	 * @return the repeatInterval
	 */
	public String getRepeatInterval() {
		return repeatInterval;
	}
	/**
	 * @param repeatInterval the repeatInterval to set
	 */
	public void setRepeatInterval(String repeatInterval) {
		this.repeatInterval = repeatInterval;
	}
	/**
	 * @return the repeatTimeUnit
	 */
	public String getRepeatTimeUnit() {
		return repeatTimeUnit;
	}
	/**
	 * @param repeatTimeUnit the repeatTimeUnit to set
	 */
	public void setRepeatTimeUnit(String repeatTimeUnit) {
		this.repeatTimeUnit = repeatTimeUnit;
	}
	/**
	 * @return the showStatus
	 */
	public String getShowStatus() {
		return showStatus;
	}
	/**
	 * @param showStatus the showStatus to set
	 */
	public void setShowStatus(String showStatus) {
		this.showStatus = showStatus;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the eventId
	 */
	public String getEventId() {
		return eventId;
	}
	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

}
