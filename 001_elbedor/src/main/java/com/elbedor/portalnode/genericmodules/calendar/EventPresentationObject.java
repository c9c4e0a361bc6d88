/*
 * Holds the display data of one calendar event as plain strings and lets a resolver read any of
 * them by property name. getProperty turns a key such as "subject" into the getter name
 * "getSubject" and passes this object and that name to ElbedorCalendarModule.getProperty for the
 * actual lookup. get is only an alias for getProperty. Even flags such as canEdit or entireDay are
 * stored as strings, so readers compare text values rather than booleans.
 */
package com.elbedor.portalnode.genericmodules.calendar;

import com.elbedor.api.lib.resolving.Resolvable;

import java.io.Serializable;
import java.util.HashMap;

public class EventPresentationObject implements Resolvable, Serializable {

	/**
	 * Fields have package access, so classes in this package can fill them directly as well as
	 * through the setters.
	 */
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
	 * The key must be non-null and at least one character long: null fails at the first substring
	 * call and an empty key throws StringIndexOutOfBoundsException. Example: "eventViewLink"
	 * becomes "E" + "ventViewLink", giving "getEventViewLink".
	 */
	public Object getProperty(String key) {
		String upperKey = key.substring(0, 1);

		// Only the first character is upper-cased; the rest of the key is kept as given, so
		// "eventid" yields "getEventid", which matches none of the getters here.
		upperKey = upperKey.toUpperCase();

		// For a one-character key such as "x" this gives an empty rest, so the built name is
		// "getX".
		String restKey = key.substring(1, key.length());
		key = "get" + upperKey + restKey;

		return ElbedorCalendarModule.getProperty(this, key);
	}

	/**
	 * Same key rules as getProperty, since it only delegates.
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * Every instance reports itself resolvable, whatever its fields hold.
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * No name map is offered; callers get null here and must already know the keys they pass to
	 * getProperty.
	 */
	public HashMap getPropertyNames() {
		return null;
	}

	public String getEnd() {
		return this.end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getStart() {
		return this.start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getApprovalStatus() {
		return this.approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getApproveEvent() {
		return this.approveEvent;
	}

	public void setApproveEvent(String approveEvent) {
		this.approveEvent = approveEvent;
	}

	public String getCanApprove() {
		return this.canApprove;
	}

	public void setCanApprove(String canApprove) {
		this.canApprove = canApprove;
	}

	public String getCanDelete() {
		return this.canDelete;
	}

	public void setCanDelete(String canDelete) {
		this.canDelete = canDelete;
	}

	public String getCanEdit() {
		return this.canEdit;
	}

	public void setCanEdit(String canEdit) {
		this.canEdit = canEdit;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDaySeparator() {
		return this.daySeparator;
	}

	public void setDaySeparator(String daySeparator) {
		this.daySeparator = daySeparator;
	}

	public String getDeleteEvent() {
		return this.deleteEvent;
	}

	public void setDeleteEvent(String deleteEvent) {
		this.deleteEvent = deleteEvent;
	}

	public String getEditEvent() {
		return this.editEvent;
	}

	public void setEditEvent(String editEvent) {
		this.editEvent = editEvent;
	}

	public String getEntireDay() {
		return this.entireDay;
	}

	public void setEntireDay(String entireDay) {
		this.entireDay = entireDay;
	}

	public String getEventViewLink() {
		return this.eventViewLink;
	}

	public void setEventViewLink(String eventViewLink) {
		this.eventViewLink = eventViewLink;
	}

	public String getHasButtons() {
		return this.hasButtons;
	}

	public void setHasButtons(String hasButtons) {
		this.hasButtons = hasButtons;
	}

	public String getHasHeader() {
		return this.hasHeader;
	}

	public void setHasHeader(String hasHeader) {
		this.hasHeader = hasHeader;
	}

	public String getIsEdited() {
		return this.isEdited;
	}

	public void setIsEdited(String isEdited) {
		this.isEdited = isEdited;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPrivateEvent() {
		return this.privateEvent;
	}

	public void setPrivateEvent(String privateEvent) {
		this.privateEvent = privateEvent;
	}

	public String getRejectEvent() {
		return this.rejectEvent;
	}

	public void setRejectEvent(String rejectEvent) {
		this.rejectEvent = rejectEvent;
	}

	public String getRepeatInterval() {
		return this.repeatInterval;
	}

	public void setRepeatInterval(String repeatInterval) {
		this.repeatInterval = repeatInterval;
	}

	public String getRepeatTimeUnit() {
		return this.repeatTimeUnit;
	}

	public void setRepeatTimeUnit(String repeatTimeUnit) {
		this.repeatTimeUnit = repeatTimeUnit;
	}

	public String getShowStatus() {
		return this.showStatus;
	}

	public void setShowStatus(String showStatus) {
		this.showStatus = showStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
