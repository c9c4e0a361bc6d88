package com.elbedor.portalnode.portal.event;

import java.io.Serializable;

import javax.portlet.Event;
import javax.xml.namespace.QName;

/**
 * An event set by a portlet during action or event processing, delivered to the portlets that process it.
 */
public class EventImpl implements Event {

	/**
	 * name of the event
	 */
	private QName name;

	/**
	 * value of the event
	 */
	private Serializable value;

	/**
	 * Create an event
	 * @param name name of the event
	 * @param value value of the event
	 */
	public EventImpl(QName name, Serializable value) {
		this.name = name;
		this.value = value;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.Event#getQName()
	 */
	public QName getQName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.Event#getName()
	 */
	public String getName() {
		return name.getLocalPart();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.Event#getValue()
	 */
	public Serializable getValue() {
		return value;
	}
}
