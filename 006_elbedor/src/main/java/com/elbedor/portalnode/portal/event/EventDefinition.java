package com.elbedor.portalnode.portal.event;

import javax.xml.namespace.QName;

 /**
  * Information on an event.
  */
 public class EventDefinition {
	 
	 /**
	  * QName of the definition.
	  */
	 protected QName qName;
	 
	 /**
	  * The value type of the event.
	  */
	 protected String valueType;
	 
	 /**
	  * ID of the event.
	  */
	 protected String id;
	 
	 /**
	  * Creates a new EventDefinition
	  * @param qName QName of the definition
	  * @param valueType value type of the event
	  * @param id ID of the event
	  */
	 public EventDefinition(QName qName, String valueType, String id) {
		 // Stores the three values as given, without null checks; the class itself offers no
		 // setters, so they stay as constructed.
		 this.qName = qName;
		 this.valueType = valueType;
		 this.id = id;
	 }
	 
	 /**
	  * Gets the QName of the definition.
	  * @return QName
	  */
	 public QName getQName() {
		 return qName;
	 }
	 
	 /**
	  * Gets the value type of the event.
	  * @return value type
	  */
	 public String getValueType() {
		 return valueType;
	 }
	 
	 /**
	  * Gets the ID of the event.
	  * @return ID
	  */
	 public String getId() {
		 return id;
	 }
	 }
