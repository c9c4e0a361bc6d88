package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasourceRecordSet;
import com.elbedor.lib.datasource.CNDatasourceRow;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.objectprop.ObjPropertyInformation;
import com.elbedor.portalnode.genericmodules.plugins.objectprop.ObjPropertyXMLHelper;
import com.elbedor.portalnode.genericmodules.plugins.objectprop.elements.ObjectCheckbox;
import com.elbedor.portalnode.genericmodules.plugins.objectprop.elements.ObjectSelectBox;
import com.elbedor.portalnode.genericmodules.plugins.objectprop.elements.ObjectText;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.module.plugin.Form.FormElement;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;

import org.xml.sax.SAXException;

/**
 * This Plugin renders a form for "ObjectProperty" elements to fill them.
 */
public class ObjectPropertyPlugin extends FormPlugin {

	/**
	 * eventname that will be triggered if property was set successfully 
	 */
	public static final String EVENT_SET = "onSetObjectProperty";

	/**
	 * eventname that will be triggered if property could not be set successfully
	 */
	public static final String EVENT_SET_FAILED = "onSetObjectPropertyFailed";
	protected PropertyResolver PortalResolverObject = null;
	protected String ContentID = null;
	protected int CType = 0;
	protected CNWriteableDatasource datasource = null;
	protected HashMap objectPropertyMap = null;
	protected ElbedorContentObject contentObject = null;

	/**
	 * Create a new instance of this plugin
	 * @param ContentID ID of the content object to edit
	 * @param FormName Name of the form
	 * @param PortalReference Reference to the portal to use
	 * @param datasource Datasource to use
	 */
	protected ObjectPropertyPlugin(String ContentID, String FormName, PropertyResolver PortalReference, CNWriteableDatasource datasource) {
		super(FormName);
		PortalResolverObject = PortalReference;
		this.datasource = datasource;
		this.objectPropertyMap = new HashMap();
		if (ContentID != null) {
			this.ContentID = ContentID;
			try {
				// The type number is the part of ContentID before the first '.', e.g. "10002.15"
				// gives 10002. A non-numeric prefix leaves CType at its previous value.
				CType = Integer.parseInt(ContentID.substring(0, ContentID.indexOf('.')));
			} catch (NumberFormatException ex) {}
			// Load failures are only logged, leaving contentObject null; processAction tries again
			// before writing.
			loadElbedorContentObject();
		}
	}
	/**
	 * On either caught exception contentObject keeps its previous value, so callers must check it
	 * for null.
	 */
	private void loadElbedorContentObject() {
		try {
			contentObject = ElbedorContentFactory.createContentObject(ContentID, getDatasource());
		} catch (CMSUnavailableException e) {
			NodeLogger.getLogger(getClass()).error(
					"ObjectPropertyPlugin CMSUnavailableException occured at loading ElbedorContentObject with ID " + ContentID + e.getMessage());
		} catch (NodeIllegalArgumentException e) {
			NodeLogger.getLogger(getClass()).error("ObjectPropertyPlugin NodeIllegalArgumentException occured at loading ElbedorContentObject with ID "+ContentID+e.getMessage());
		}
	}

	/**
	 * Create an instance of this plugin, using XMLString as specification
	 * @param FormName Name of the form
	 * @throws SAXException XML loading error
	 * @throws IOException XML loading error
	 * @throws NullPointerException Portalreference is null
	 */
	public static ObjectPropertyPlugin createPlugin(
			String ContentID,
			String FormName,
			String XMLString,
			PropertyResolver PortalReference,
			CNWriteableDatasource datasource)
		throws SAXException, IOException, NullPointerException {
		// Checked before construction because the constructor and resolve() both use the resolver.
		if (PortalReference == null) throw new NullPointerException("PortalProperty Resolver does not contain a valid reference to a PortalResolverObject object");
		ObjectPropertyPlugin plugin = new ObjectPropertyPlugin(ContentID, FormName, PortalReference, datasource);
		ObjPropertyInformation objectPropertyInformationArray[] = ObjPropertyXMLHelper.loadInformation(XMLString);
		plugin.LoadFromInformationArray(objectPropertyInformationArray);
		return plugin;
	}

	/**
	 * Initialize the different PortalElements from the information stored in the
	 * Array Infos
	 */
	private void LoadFromInformationArray(ObjPropertyInformation [] Infos) {
		for (int i = 0; i < Infos.length; i++) {
			ObjPropertyInformation curInfo = Infos[i];
			// Resolved before storing, so objectPropertyMap always holds resolved information.
			curInfo.resolve(PortalResolverObject);
			objectPropertyMap.put(curInfo.Name, curInfo);
			// Type codes: 3 checkbox, 2 and 1 select box differing only in the boolean flag, 4
			// text. Any other type is kept in objectPropertyMap but gets no form field.
			if (curInfo.Type == 3) {
				ObjectCheckbox objCheck = new ObjectCheckbox(curInfo.Name, curInfo.Source, curInfo.Default, PortalResolverObject);
				addFormField(objCheck);
			} else if (curInfo.Type == 2) {
				ObjectSelectBox objSelect = new ObjectSelectBox(curInfo.Name, curInfo.Source, true, curInfo.Reversevalueky, curInfo.Multivalue, curInfo.scrollsize, PortalResolverObject);
				addFormField(objSelect);
			} else if (curInfo.Type == 1) {
				ObjectSelectBox objSelect = new ObjectSelectBox(curInfo.Name, curInfo.Source, false, curInfo.Reversevalueky, curInfo.Multivalue, curInfo.scrollsize, PortalResolverObject);
				addFormField(objSelect);
			} else if (curInfo.Type == 4) {
				ObjectText objText = new ObjectText(curInfo.Name, curInfo.Default, PortalResolverObject);
				addFormField(objText);
			}
		}
		// SUBMIT and RESET go in after the property fields; rendering and saving skip these two
		// names.
		addFormField("SUBMIT", 5);
		addFormField("RESET", 6);
	}

	/**
	 * Add a FormField to this ObjectPropertyPlugin
	 */
	public void addFormField(FormElement Element) {
		super.addFormField(Element);
	}


	/**
	 * Render all form elements that have been added before
	 */
	protected String renderFormElements() {
		if (logger.isDebugEnabled())
			logger.debug(getClass().toString() + " renderFormElements");

		Iterator elementIterator = FormElements.keySet().iterator();
		HashMap map = new HashMap();

		while (elementIterator.hasNext()) {
			String CurKey = (String)elementIterator.next();
			FormElement CurInfo = (FormElement)FormElements.get(CurKey);
			// SUBMIT and RESET have no content attribute, so they render without preloaded values.
			if (!CurKey.equals("SUBMIT") && !CurKey.equals("RESET")) {
				try {
					ElbedorContentAttribute contentAttribute = contentObject == null ? null : contentObject.getAttribute(CurKey);
					// A missing attribute is shown as one empty value rather than none.
					if (contentAttribute == null) {
						// no attribute: show an empty value
						CurInfo.setInputValues(new String [] {""});
					} else {
						String[] preloadedValue = contentAttribute2StringArray(contentAttribute);
						CurInfo.setInputValues(preloadedValue);
					}
				} catch (CMSUnavailableException e) {
					logger.error("error while rendering form element '" + CurKey + "'" + " for contentid '" + ContentID+"'", e);;
				} catch (NodeIllegalArgumentException e) {
					logger.error("error while rendering form element '" + CurKey + "'" + " for contentid '" + ContentID+"'", e);
				}
			}
			String CurElement = renderElement(CurInfo);
			// Keys are element names, which the form template uses as placeholders.
			map.put(CurInfo.getName(), CurElement);
		}
		return new TemplateHelper(getReplacePlaceholder()).fillTemplate(FormTemplateXML, map);
	}

	/**
	 * Process a certain ActionRequest
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse)
		throws PortletException, IOException {
		// The base form handling runs before any values are written to the content object.
		super.processAction(actionRequest, actionResponse);

		try { // try to work out the parameters and write them to the object

			boolean update = true; // Is an update or an insert to be performed

			// Retry the load first, since it may have failed at construction or setContentID.
			if (contentObject == null) {
				loadElbedorContentObject();
			}
			// Still nothing under ContentID: create a fresh object of type CType and insert it
			// instead of updating.
			if (contentObject == null) {
				contentObject = ElbedorContentFactory.createContentObject(CType, getDBHandle());

				if (contentObject == null) {
					throw new NullPointerException("Object is not a valid ElbedorContentObject");
				}
				update = false;
			}

			// determine all attributenames for further use
			Vector vecAttributeNames = new Vector();

			Iterator objectPropertiesIt = objectPropertyMap.keySet().iterator();
			while (objectPropertiesIt.hasNext()) {
				String CurName = (String)objectPropertiesIt.next();
				// These names are excluded even if the XML declares properties called SUBMIT or
				// RESET.
				if (!CurName.equals("SUBMIT") && !CurName.equals("RESET")) {
					String[] values = actionRequest.getParameterValues(CurName); // Get values
					ObjPropertyInformation objectProperty = (ObjPropertyInformation) objectPropertyMap.get(CurName);
					switch (objectProperty.Type) {
						case 3 :

							// An unchecked checkbox sends no parameter at all, so its absence is
							// stored as "0".
							if (values == null) { // nothing selected/checked
								values = new String[] { "0" };
							}
							break;
					}
					// WARNING: values can still be null!
					ArrayList SaveList = new ArrayList();
					if (values != null) {
						if (logger.isDebugEnabled())
							logger.debug("++++++++ value=" + CurName + " value " + values);
						for (int i = 0; i < values.length; i++) {
							if (logger.isDebugEnabled())
								logger.debug(">" + values[i]);
							SaveList.add(values[i]);
						}
					}
					// Stored values that are not among the property's possible values are
					// appended, so values the form cannot show survive a save. Example: options
					// {a, b}, stored {a, x}, submitted {b} saves [b, x].
					if (objectProperty.Multivalue) {
						ElbedorContentAttribute contentAttribute = contentObject.getAttribute(CurName);
						LinkedList objectPropValues = new LinkedList();
						if (objectProperty != null) {
							objectPropValues = objectProperty.getValues();
						}
						LinkedList valuesOutOfScopeList = getScopesOutOfScope(contentAttribute, objectPropValues);
						if (valuesOutOfScopeList != null) {
							Iterator valuesIt = valuesOutOfScopeList.iterator();
							while (valuesIt.hasNext()) {
								String missingValue = (String) valuesIt.next();
								SaveList.add(missingValue);
							}
						}
						contentObject.setAttribute(CurName, SaveList);
					} else {
						// Single values take the first submitted entry. Without one the stored value
						// stays.
						if (!SaveList.isEmpty()) {
							contentObject.setAttribute(CurName, SaveList.get(0));
						}
					}
					vecAttributeNames.addElement(CurName);
				}
			} // while

			// Collected in loop order so the write below covers exactly the attributes set here.
			String[] AttributeNames = new String[vecAttributeNames.size()];
			for (int k = 0; k < vecAttributeNames.size(); k++) {
				AttributeNames[k] = (String) vecAttributeNames.get(k);
			}

			// prepare a record set
			CNWriteableDatasource ds = getDatasource();

			// Only the named attributes are written; other attributes of the object are left as
			// stored.
			ds.setAttributeNames(AttributeNames); // attributenames for write

			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
			rs.add(new CNDatasourceRow(contentObject));

			if (update) {
				ds.update(rs);
			} else {
				ds.insert(rs);
			}

			// fire success event
			DefaultActionEvent e = new DefaultActionEvent(EVENT_SET);
			triggerPluginEvent(e);
		} catch (Exception ex) {
			ex.printStackTrace();
			DefaultActionEvent e = new DefaultActionEvent(EVENT_SET_FAILED);
			triggerPluginEvent(e);
		}
	}

	/**
	 * This method gets a ElbedorCententAttribute and a LinkedList of all possible Values and returns
	 * a linked list of all values which are not in the possible values list
	 * @param contentAttribute the ElbedorContentAttribute to be evaluated
	 * @param objectPropValues the list of all possible values
	 * @return LinkedList of all missed values in the attributes content
	 */
	private LinkedList getScopesOutOfScope (ElbedorContentAttribute contentAttribute, LinkedList objectPropValues) {
		// Returns an empty list, never null, even when reading the attribute fails.
		LinkedList missingValuesList = new LinkedList();
		try {
			String[] aValues = contentAttribute2StringArray(contentAttribute);
			contentAttribute.toString();
			// iterate through the attribute values and look if they are in the objectproperty values
			for (int i = 0; i < aValues.length; i++) {
				// Values are compared trimmed, and empty values are never reported as missing.
				String contentAttributeValue = aValues[i].trim();
				if (!objectPropValues.contains(contentAttributeValue) && !"".equals(contentAttributeValue)) {
					missingValuesList.add(contentAttributeValue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return missingValuesList;
	}

	/**
	 * helper function to convert the genticscontentattribute to a String[]
	 *
	 * @param contentAttribute
	 * @return String [] values
	 */
	private String[] contentAttribute2StringArray(ElbedorContentAttribute contentAttribute) {
		// Replaced below, so an attribute with no values gives an empty array, not {""}.
		String[] aValues = new String[]{""};
				String value = "";
				LinkedList valueList = new LinkedList();
				try {
					int i=0;
					// Drains the attribute's value iterator; each value is trimmed. A null
					// attribute throws a NullPointerException, which is not caught here.
					while((value=contentAttribute.getNextValue())!=null) {
						value=value.trim();
						valueList.add(value);
					}
				} catch (CMSUnavailableException e) {
					e.printStackTrace();
				}
				Object[] oArray = valueList.toArray();
				aValues = new String[oArray.length];
				for(int i = 0; i < oArray.length; i++) {
					aValues[i] = (String) oArray[i]; 
				}
				return aValues;
	}
	
	/**
	 * Get the dbhandle space used to initially bind this plugin 
	 * @return DBHandle space used to initially bind this plugin
	 */
	public DBHandle getDBHandle() {
		// Assumes the datasource was set; a null datasource throws here.
		return getDatasource().getHandle().getDBHandle();
	}
		

	/**
	 * Obtain the datasource used to bind this object
	 */
	public CNWriteableDatasource getDatasource() {
		return datasource;
	}
	
	
	/**
	 * Get the ID of the ElbedorContentObject
	 * @return the ID of the ElbedorContentObject
	 */
	public String getContentID() {
		return ContentID;
	}
 
	/**
	 * Set the content id and initialize the ElbedorContentObject
	 * @param contentID the ContentID
	 */
	public void setContentID(String contentID) {
		ContentID = contentID;
		try {
			// Same prefix parsing as the constructor; the content object is then reloaded for the
			// new ID.
			CType = Integer.parseInt(ContentID.substring(0, ContentID.indexOf('.')));
		} catch (NumberFormatException ex) {}
		contentObject = null;
		loadElbedorContentObject();
	}

	/**
	 * Copy the objectproperties from sourceID to targetID
	 * @param sourceID source object ID
	 * @param targetID target object ID
	 * @return true on success. returns false if source or target object was not found
	 * @throws CMSUnavailableException for datasource problems
	 * @throws NodeIllegalArgumentException
	 * @throws DatasourceException for datasource problems
	 * @throws SQLException for datasource problems
	 */
	public boolean copyObjectProperties(String sourceID, String targetID)
		throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException {
		// Both objects are loaded by ID through the DB handle; a missing one returns false before
		// anything is written.
		ElbedorContentObject sourceObject = ElbedorContentFactory.createContentObject(sourceID, getDBHandle()); // load source object
		if (sourceObject == null) {
			return false;
		}
		ElbedorContentObject targetObject = ElbedorContentFactory.createContentObject(targetID, getDBHandle()); // load target object
		if (targetObject == null) {
			return false;
		}
		// One slot per property, so every property in the map is copied and written.
		String[] attributeNames = new String[objectPropertyMap.size()];
		int j = 0;

		// iterate through all objectproperty-elements
		Iterator iter = objectPropertyMap.values().iterator();
		while (iter.hasNext()) {
			ObjPropertyInformation element = (ObjPropertyInformation) iter.next();
			ElbedorContentAttribute attr = sourceObject.getAttribute(element.Name); // load source attribute
			String nextValue = null;
			// Sized by countValues, so the loop below fills every slot of the array.
			String[] values = new String[attr == null ? 0 : attr.countValues()];
			int i = 0;

			// iterate through all attribute values
			while (attr != null && (nextValue = attr.getNextValue()) != null) {
				values[i++] = nextValue;
			}

			targetObject.setAttribute(element.Name, values); // set target attribute value
			attributeNames[j++] = element.Name;
		}

		CNWriteableDatasource ds = getDatasource();
		ds.setAttributeNames(attributeNames); // attributenames for write

		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);
		rs.add(new CNDatasourceRow(targetObject));
		// Always an update; the target object must already exist.
		ds.update(rs);

		return true;
	}
}
