package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The outer class shown here holds the cached Class fields. ContentTypeImpl's unmarshaller uses
 * these fields to create one child object per component element.
 */
public class NestedFormComponentImpl implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	// lazily resolved class references for the child component implementations
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl;
	/**
	 * Each of these fields starts as null. It is filled on first use by the conditional expression
	 * in Unmarshaller.enterElement and reused for every later element of that kind. The fields are
	 * static, so the cached Class is shared by all instances and all unmarshalling runs in the
	 * class loader. The field for AnyComponentTextcomponentImpl above follows the same rule.
	 */
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl;
	static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl;

	/**
	 * ContentTypeImpl holds the child components of a nested form as a list reachable through
	 * _getChildren(). The order of that list is the order of the elements in the input.
	 */
	public static class ContentTypeImpl implements NestedFormComponent.ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

		/**
		 * This is the content handler for ContentTypeImpl, and it only ever uses states 0 and 1.
		 * Every event kind in state 0 moves to state 1 and is re-dispatched. In state 1, anything
		 * other than a known component start tag ends the content and returns control to the
		 * parent. Children are only ever added by enterElement.
		 */
		public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
			public void enterElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
				// The labelled loop lets a case change state and run the switch again for the same
				// event without recursion. Every path ends in return or moves from 0 to 1. So the
				// switch runs at most twice per event: once in state 0 and once in state 1.
				mainloop:
				while(true) {
					switch(state) {
					// State 0 is the start of the content, before any child has been read. On a
					// match, the new child is appended to the children list, so the list keeps
					// document order. The method then returns, because the child's handler takes
					// the following events. The argument 1 is the state passed for continuing
					// after the child, so later siblings are tested in case 1.
					case 0:
						// Names are compared with == rather than equals, so a test succeeds only
						// when localName and namespaceURI are the very same String instances as
						// these literals. That holds only when the caller passes interned strings.
						// An equal but distinct String fails every test in this list, and the
						// element is treated as not belonging to this content. Only elements with
						// no namespace are accepted; a component element carrying any namespace
						// URI never matches.
						if(("textcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("fileuploadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("passwordcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("textareacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("listcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcelistcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourceselectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("buttoncomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("tabcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("informationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioningcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("feedbackcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("nestedformcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcetreecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("checkboxcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("selectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("labelcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("downloadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioninformationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("numbercomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("captchacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						// No known component start tag was seen in state 0, and this includes
						// empty content. Setting state 1 and looping re-dispatches the same event
						// instead of dropping it. Case 1 then hands it back to the parent. The
						// result is that content with zero children is accepted without error.
						state = 1;
						continue mainloop;
					case 1:
						// State 1 accepts exactly the same names as state 0, so the content is
						// zero or more components of any kind, in any order and mix, with
						// duplicates allowed. A new component kind must be added to both lists and
						// to the Class fields of the outer class. If it is added to only one list,
						// it is accepted only as the first child, or only after the first child.
						if(("textcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("fileuploadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("passwordcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("textareacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("listcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcelistcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourceselectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("buttoncomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("tabcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("informationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioningcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("feedbackcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("nestedformcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcetreecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("checkboxcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("selectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("labelcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("downloadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioninformationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("numbercomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("captchacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						// Any start tag that is not one of the listed component names ends this
						// content. The event goes back to the parent handler unconsumed, so the
						// parent sees the start tag as its own next event. Nothing is added to the
						// children list for it.
						revertToParentFromEnterElement(namespaceURI, localName, qName, atts);
						return;
					default:
						// No code in this class sets a state other than 0 or 1, so this branch is
						// reached only if state was set elsewhere. The event is left to the base
						// handler.
						super.enterElement(namespaceURI, localName, qName, atts);
						return;
					}
				}
			}

			/**
			 * An end tag reaching this handler closes the content. In state 0 it means no child
			 * was read, which is allowed. Either way, the end tag goes back to the parent, which
			 * owns the closing element.
			 */
			public void leaveElement(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					// Moving to 1 first makes empty content take the same path as content with
					// children, so both reach revertToParentFromLeaveElement.
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromLeaveElement(namespaceURI, localName, qName);
						return;
					default:
						// Same fallback as in enterElement: states outside 0 and 1 go to the base
						// handler.
						super.leaveElement(namespaceURI, localName, qName);
						return;
					}
				}
			}

			/**
			 * Attributes are not part of this content. An attribute event ends the content the
			 * same way an end tag does, and the parent receives the attribute.
			 */
			public void enterAttribute(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					// As in the other event methods, state 0 only moves to 1 so that case 1 does
					// the revert.
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromEnterAttribute(namespaceURI, localName, qName);
						return;
					default:
						super.enterAttribute(namespaceURI, localName, qName);
						return;
					}
				}
			}

			/**
			 * The end of an attribute also returns control to the parent. No value is recorded
			 * here.
			 */
			public void leaveAttribute(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromLeaveAttribute(namespaceURI, localName, qName);
						return;
					default:
						super.leaveAttribute(namespaceURI, localName, qName);
						return;
					}
				}
			}

			/**
			 * Text is never stored by this handler; it is either passed back to the parent or
			 * dropped. Unlike the other event methods, text in a state other than 0 or 1 is
			 * dropped silently rather than forwarded to super.
			 */
			public void handleText(String value) throws SAXException {
				try {
					mainloop:
					while(true) {
						switch(state) {
						// Text before any child has been read is treated like text after one: the
						// state moves to 1 and the text is passed back to the parent.
						case 0:
							state = 1;
							continue mainloop;
						case 1:
							revertToParentFromText(value);
							return;
						default:
							return;
						}
					}
				} catch (RuntimeException e) {
					// Only RuntimeException is routed here, for example one thrown while the
					// parent processes the re-dispatched text. A SAXException from
					// revertToParentFromText is not caught and passes straight to the caller, as
					// in the other event methods.
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

}
