/*
 * Imports object type definitions into the database of the module's datasource from XML given in
 * the "importdata" request parameter. The payload is unmarshalled with JAXB through a
 * namespace-aware SAX reader into a Definition, and each contained Objecttype is wrapped in an
 * ObjectTypeBean. A first pass checks every object type and every attribute type for conflicts.
 * Only when none conflicts does a second pass save them, after which DatatypeHelper is cleared.
 * Failures end with a feedback message key and false, while JAXB and parser setup errors are
 * rethrown as PluggableActionException.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.portalnode.genericmodules.admin.jaxb.Definition;
import com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Action to import objecttype definitions
 * 
 */
public class ImportObjectTypeAction extends GenericPluggableAction {
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// Without importdata there is nothing to parse, so the action stops before it touches the
		// datasource.
		if (!assertRequiredParametersSet(request, new String[] { "importdata" })) {
			return false;
		}

		Datasource ds = getContext().getModule().getElbedorPortletContext().getDatasource();

		if (ds == null) {
			response.setFeedbackMessage("adminportlet.save.error.invaliddatasource");
			return false;
		}

		// The pooled handle is cast to SQLHandle, and its DBHandle is used for every conflict
		// check and every save below.
		DBHandle dbHandle = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();

		Object importData = request.getParameter("importdata");

		try {
			JAXBContext context = JAXBContext.newInstance("com.elbedor.portalnode.genericmodules.admin.jaxb");
			Unmarshaller unmarshaller = context.createUnmarshaller();

			unmarshaller.setValidating(true);
			InputSource inputSource = null;
			// The parameter may be a stream or a reader; any other object is read as XML text from
			// its toString(), so a plain String goes through a StringReader.
			if (importData instanceof InputStream) {
				inputSource = new InputSource((InputStream) importData);
			} else if (importData instanceof Reader) {
				inputSource = new InputSource((Reader) importData);
			} else {
				inputSource = new InputSource(new StringReader(importData.toString()));
			}

			// parse without resolving external entities
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// Namespace awareness lets the reader report element namespaces, which JAXB needs to
			// match elements to the classes of the jaxb package.
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();

			// Unmarshalling from a SAXSource makes JAXB use this configured XMLReader rather than
			// one it creates itself, so the feature settings above apply.
			Object importedObject = unmarshaller.unmarshal(new SAXSource(xmlReader, inputSource));

			// Any root other than Definition only logs and returns false; no feedback message is
			// set in this case.
			if (!(importedObject instanceof Definition)) {
				this.logger.error("Imported object is not of correct type");
				return false;
			} else {
				Definition importedDefinition = (Definition) importedObject;

				// A Definition without object types skips both passes and falls through to the
				// final return true, with nothing saved and DatatypeHelper not cleared.
				if (importedDefinition.isSetObjectTypes()) {
					Objecttype[] importedObjectTypes = importedDefinition.getObjectTypes();

					// This first pass only checks and never saves, so any conflict aborts before
					// anything is written. A null collection means the check itself failed; a
					// non-empty one is passed as the "conflicting" feedback parameter.
					for (int i = 0; i < importedObjectTypes.length; i++) {
						ObjectTypeBean objectType = new ObjectTypeBean(importedObjectTypes[i]);
						ObjectAttributeBean attributeTypes[] = objectType.getAttributeTypes();

						Collection conflictingObjectTypes = ObjectManagementManager.getConflictingObjectTypes(dbHandle, objectType);

						if (conflictingObjectTypes == null) {
							response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
							return false;
						} else if (conflictingObjectTypes.size() > 0) {
							response.setFeedbackMessageParameter("conflicting", conflictingObjectTypes);
							response.setFeedbackMessage("adminportlet.save.error.conflictingobjecttypes");
							return false;
						}

						for (int j = 0; j < attributeTypes.length; j++) {
							// Each attribute type is checked twice, with modes 1 and 2, and both
							// checks must return an empty collection.
							Collection conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, attributeTypes[j],
									1);

							if (conflictingAttributes == null) {
								response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
								return false;
							} else if (conflictingAttributes.size() > 0) {
								response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
								response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
								return false;
							}

							conflictingAttributes = ObjectManagementManager.getConflictingAttributes(dbHandle, attributeTypes[j],
									2);

							if (conflictingAttributes == null) {
								response.setFeedbackMessage("adminportlet.save.error.conflictcheck");
								return false;
							} else if (conflictingAttributes.size() > 0) {
								response.setFeedbackMessageParameter("conflicting", conflictingAttributes);
								response.setFeedbackMessage("adminportlet.save.error.conflictingattributetypes");
								return false;
							}
						}
					}
					try {
						// The second pass builds fresh beans from the same Objecttype elements.
						// Each object type is saved before its own attribute types, and the first
						// failed save ends the method.
						for (int i = 0; i < importedObjectTypes.length; i++) {
							ObjectTypeBean objectType = new ObjectTypeBean(importedObjectTypes[i]);
							ObjectAttributeBean attributeTypes[] = objectType.getAttributeTypes();

							boolean saved = ObjectManagementManager.saveObjectType(dbHandle, objectType, false, true);

							if (!saved) {
								response.setFeedbackMessage("adminportlet.save.error.failure");
								return false;
							}
							for (int j = 0; j < attributeTypes.length; j++) {
								saved = ObjectManagementManager.saveAttributeType(dbHandle, attributeTypes[j], true);
								if (!saved) {
									response.setFeedbackMessage("adminportlet.save.error.failure");
									return false;
								}
							}
						}
						// The clear runs only after every type and every attribute has been saved,
						// as SaveAction does after a single save.
						DatatypeHelper.clear();
						return true;
					} catch (ObjectManagementException e) {
						this.logger.error("Error while importing objecttypes", e);
						response.setFeedbackMessage("adminportlet.save.error.failure");
						return false;
					}
				}
			}
		} catch (JAXBException e) {
			// This covers JAXBContext creation as well as unmarshalling, so malformed or invalid
			// XML also ends here.
			throw new PluggableActionException("Error while exporting objecttype definitions", e);
		} catch (ParserConfigurationException | SAXException e) {
			throw new PluggableActionException("Error while creating the XML parser", e);
		}

		// Reached only when the Definition carries no object types.
		return true;
	}
}
