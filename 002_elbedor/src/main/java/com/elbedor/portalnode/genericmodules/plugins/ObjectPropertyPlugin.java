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
 * Generic form plugin.
 */
public class ObjectPropertyPlugin extends FormPlugin {

	/**
	 * Event that is being fired, when the properties were saved successfully
	 */
	public final static String EVENT_SET="onSetObjectProperty";

	/**
	 * Event that is being fired, when setting the properties failed
	 */
	public final static String EVENT_SET_FAILED="onSetObjectPropertyFailed";

	/**
	 * PortalResolverObject
	 */
	protected PropertyResolver PortalResolverObject=null;

	/**
	 * Content ID of the ObjectProperty<br/>
	 * Has to be set by the Form Plugin
	 */
	protected String ContentID=null;

	/**
	 * Content Type
	 */
	protected int CType=0;

	/**
	 * Datasource to store the values in
	 */
	protected CNWriteableDatasource datasource=null;

	/**
	 * Map, all ObjectProperties are mapped to their properties
	 */
	protected HashMap objectPropertyMap;
	protected ElbedorContentObject contentObject;

	/**
	 * Constructor for the Classobject
	 * @param ContentID id of the ObjectProperty
	 * @param FormName name of the Tag
	 * @param PortalReference PropertyResolver, copied in the Classobject
	 * @param datasource datasource to store the data in
	 */
	protected ObjectPropertyPlugin(String ContentID,String FormName,PropertyResolver PortalReference, CNWriteableDatasource datasource) {
		super(FormName);
		this.PortalResolverObject=PortalReference;
		this.datasource = datasource;
		this.objectPropertyMap = new HashMap();
		if (ContentID!=null) {
			this.ContentID = ContentID;
			try {
				// ContentID must have the form "<type>.<id>"; the part before the first '.'
				// becomes CType, so "10002.55" gives 10002. A non-numeric prefix leaves CType
				// unchanged, and a ContentID without '.' makes substring throw before parseInt
				// runs.
				this.CType=Integer.parseInt(ContentID.substring(0,ContentID.indexOf('.')));
			} catch (NumberFormatException ex) {}
			loadElbedorContentObject();
		}
	}

	/**
	 * On failure the error is only logged, and contentObject keeps its previous value, which can
	 * be null.
	 */
	private void loadElbedorContentObject() {
		try {
			contentObject=ElbedorContentFactory.createContentObject(ContentID, getDatasource());
		} catch(com.elbedor.lib.base.CMSUnavailableException e) {
			NodeLogger.getLogger(this.getClass()).error("ObjectPropertyPlugin CMSUnavailableException occured at loading ElbedorContentObject with ID "+ ContentID + e.getMessage());
		} catch(com.elbedor.lib.base.NodeIllegalArgumentException e) {
			NodeLogger.getLogger(this.getClass()).error("ObjectPropertyPlugin NodeIllegalArgumentException occured at loading ElbedorContentObject with ID "+ ContentID + e.getMessage());
		}
	}

	/**
	 * Creates an ObjectProperty from the given XML Datas
	 * @param ContentID ID of the content to work on
	 * @param FormName name of the Tag
	 * @param XMLString XML Datas
	 * @param PortalReference PropertyResolver, copied in the Object
	 * @param datasource datasource to store the data in
	 * @return new ObjectProperty Class Object
	 * @throws SAXException
	 * @throws IOException
	 * @throws NullPointerException if there is no valid PortalPropertyResolver
	 */
	public static ObjectPropertyPlugin createPlugin(String ContentID, String FormName, String XMLString,PropertyResolver PortalReference, CNWriteableDatasource datasource) throws SAXException,IOException,NullPointerException {
		// The resolver is required because every form element and every ObjPropertyInformation is
		// resolved through it.
		if (PortalReference==null) throw new NullPointerException("PortalProperty Resolver does not contain a valid reference to a PortalResolverObject object");

		ObjectPropertyPlugin plugin=new ObjectPropertyPlugin(ContentID,FormName,PortalReference, datasource);
		// The plugin is built first, so the content object is already loaded when the fields are
		// added.
		ObjPropertyInformation[] infos=ObjPropertyXMLHelper.loadInformation(XMLString);
		plugin.LoadFromInformationArray(infos);
		return plugin;
	}

	/**
	 * Loads the FormPlugins
	 * @param infos Array of ObjPropertyInformation Objects
	 */
	private void LoadFromInformationArray(ObjPropertyInformation[] infos) {
		ObjPropertyInformation[] objectPropertyInfos = infos;
		for (int i=0;i<infos.length;i++) {
			ObjPropertyInformation curInfo=infos[i];
			curInfo.resolve(PortalResolverObject);
			// Entries are keyed by Name, so a later entry with the same Name replaces the earlier
			// one in the map. processAction saves each name once.
			objectPropertyMap.put(curInfo.Name, curInfo);
			// Type codes: 1 and 2 are select boxes (2 passes true, 1 false), 3 is a checkbox, and
			// 4 is a text field. Other types get no form field but stay in the map, so
			// processAction still saves them.
			if (curInfo.Type==3) {
				ObjectCheckbox objCheck = new ObjectCheckbox(curInfo.Name,curInfo.Source,curInfo.Default,PortalResolverObject);
				this.addFormField(objCheck);
			} else if (curInfo.Type==2) {
				ObjectSelectBox objSelect = new ObjectSelectBox(curInfo.Name,curInfo.Source,true, curInfo.Reversevalueky, curInfo.Multivalue, curInfo.scrollsize,PortalResolverObject);
				this.addFormField(objSelect);
			} else if (curInfo.Type==1) {
				ObjectSelectBox objSelect = new ObjectSelectBox(curInfo.Name,curInfo.Source,false, curInfo.Reversevalueky, curInfo.Multivalue, curInfo.scrollsize,PortalResolverObject);
				this.addFormField(objSelect);
			} else if (curInfo.Type==4) {
				ObjectText objText=new ObjectText(curInfo.Name,curInfo.Default,PortalResolverObject);
				this.addFormField(objText);
			}
		}
		// The submit and reset fields come after all property fields. Render and save skip them by
		// these two names.
		this.addFormField("SUBMIT",5);
		this.addFormField("RESET",6);
	}

	@Override
	public void addFormField(FormElement element) {
		super.addFormField(element);
	}

	@Override
	protected String renderFormElements() {
		if (this.logger.isDebugEnabled())
			this.logger.debug(this.getClass().toString()+" renderFormElements");
		//Get Iterator object for the FormElements Map Object
		Iterator elementIterator=this.FormElements.keySet().iterator();
		HashMap map=new HashMap();

		while (elementIterator.hasNext()) {
			//Get the current Element
			String CurKey=(String)elementIterator.next();
			FormElement CurInfo=(FormElement)this.FormElements.get(CurKey);
			// Submit and reset have no content attribute, so they are rendered without preloaded
			// values.
			if (!CurKey.equals("SUBMIT") && !CurKey.equals("RESET")) {
				try {
					// load the selected keys or values for the contentobject
					ElbedorContentAttribute contentAttribute=contentObject==null ? null : contentObject.getAttribute(CurKey);
					if (contentAttribute==null) {
						// An attribute missing on the content object is shown as one empty value.
						CurInfo.setInputValues(new String[]{""});
					} else {
						String[] preloadedValue=contentAttribute2StringArray(contentAttribute);
						CurInfo.setInputValues(preloadedValue);
					}
				} catch (CMSUnavailableException e) {
					logger.error("error while rendering form element '"+CurKey+"'"+" for contentid '"+ContentID+"'",e);
				} catch (NodeIllegalArgumentException e) {
					logger.error("error while rendering form element '"+CurKey+"'"+" for contentid '"+ContentID+"'",e);
				}
			}
			String CurElement=this.renderElement(CurInfo);
			map.put(CurInfo.getName(),CurElement);
		}

		// Rendered elements are keyed by element name, which the form template uses to place them.
		return new TemplateHelper(this.getReplacePlaceholder()).fillTemplate(this.FormTemplateXML,map);
	}

	/**
	 * Processes the given <code>ActionRequest</code> and <code>ActionResponse</code> objects.
	 * If an action is triggered by a portlet, then the <code>processAction()</code>
	 * method is responsible for performing the required action. Please
     * note that all actions have to be enabled.
     * This means that the portletURL has to call <code>enableAllActions()</code> on his portletURL
     * to enable the form to call <code>processAction(actionRequest, actionResponse)</code> on the plugin, or the plugin has to enable all
     * parameters in the Template it renders to AND have to call <code>processAction(actionRequest, actionResponse)</code> on the plugin
	 * in his methode <code>processAction(actionRequest, actionResponse)</code>
	 * @param actionRequest the <code>ActionRequest</code> object
     * @param actionResponse the <code>ActionResponse</code> object
	 * @throws PortletException if the portlet cannot fulfil the request
     * @throws IOException if streaming failed
	 */
	@Override
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException,IOException {
		// first check if the sender of this request wants to have the same action object, or if all parameters are available
		super.processAction(actionRequest, actionResponse);
		// Every exception from here on, including a datasource failure, fires EVENT_SET_FAILED
		// instead of reaching the caller.
		try {
			boolean update=true;
			// A failed load in the constructor or in setContentID leaves contentObject null, so
			// loading is tried once more before falling back to a new object.
			if (contentObject==null) {
				loadElbedorContentObject();
			}
			if (contentObject==null) {
				// No stored object exists for ContentID, so an empty object of type CType is
				// created and written with insert instead of update further down.
				contentObject=ElbedorContentFactory.createContentObject(CType, getDBHandle());
				if (contentObject==null) {
					throw new NullPointerException("Object is not a valid ElbedorContentObject");
				}
				update=false;
			}
			Vector vecAttributeNames=new Vector();
			Iterator objectPropertiesIt=objectPropertyMap.keySet().iterator();
			while (objectPropertiesIt.hasNext()) {
				// get each FormElement along with it's name, the ObjectProperty
				// the template (in renderFormElements), each FormElement
				// creates it's List of "Keys" which are the names put in
				// a value attribute in the generated template
				
				String CurName=(String)objectPropertiesIt.next();
				if (!CurName.equals("SUBMIT") && !CurName.equals("RESET")) {
					String[] values=actionRequest.getParameterValues(CurName);
					// check out the get the object properties for this type
					ObjPropertyInformation objectProperty=(ObjPropertyInformation)objectPropertyMap.get(CurName);
					switch (objectProperty.Type) {
					case 3:
						// A browser leaves an unchecked checkbox out of the request, so a missing
						// parameter for a type 3 field is saved as "0". For other types it stays
						// null and the save list stays empty.
						if (values==null) {
							values=new String[]{"0"};
						}
						break;
					default:
						break;
					}
					ArrayList SaveList=new ArrayList();
					if (values!=null) {
						if (logger.isDebugEnabled()) {
							logger.debug("++++++++ value="+CurName+" value "+values);
						}
						for (int i=0;i<values.length;i++) {
							if (logger.isDebugEnabled()) {
								logger.debug(">"+values[i]);
							}
							SaveList.add(values[i]);
						}
					}
					if (objectProperty.Multivalue) {
						// multiple selectable field
						// we have to check the values of the contentobject
						// and keep the current values
						// in case those are values, that don't lay in the current scope
						// (eg selectable values at the multi-schlagworte-dropdown list)
						//
						// we save all attribute values, that don't lay in the scope of the objectproperties
						// so we already have the values we want to save (eg. manual-created keywords)
						ElbedorContentAttribute contentAttribute=contentObject.getAttribute(CurName);
						LinkedList objectPropValues = new LinkedList();
						if (objectProperty!=null) {
							objectPropValues = objectProperty.getValues();			
						}
						// Values on the stored attribute that this objectproperty does not offer
						// are appended after the submitted ones. Submitting a multivalue field
						// therefore cannot remove them.
						LinkedList valuesOutOfScopeList = getScopesOutOfScope(contentAttribute,objectPropValues);
						// now valuesOutOfScopeList contains all attribute values that are not in the scope of the objectproperties
						// add them to the save list so we don't loose
						// manual created keywords which are not in the
						// scope (we store our keywords somewhere else)
						if (valuesOutOfScopeList!=null)
						{
							Iterator valuesIt= valuesOutOfScopeList.iterator();
							while (valuesIt.hasNext()){
								String missingValue=(String)valuesIt.next();
								SaveList.add(missingValue);								
							}
						}
						contentObject.setAttribute(CurName, SaveList);
					} else {
						// single selectable field, no need to iterate all values at the attribute, just add the
						// selected value, rest does not matter
						if (!SaveList.isEmpty()) {
							contentObject.setAttribute(CurName, SaveList.get(0));
						}
					}
					vecAttributeNames.addElement(CurName);
				}
			}
			String[] AttributeNames=new String[vecAttributeNames.size()];
			for (int k=0;k<vecAttributeNames.size();k++) {
				AttributeNames[k]=(String)vecAttributeNames.get(k);
			}
			
			CNWriteableDatasource ds = getDatasource();
			// Only the attribute names handled in the loop above are passed to the datasource
			// before the row is written.
			ds.setAttributeNames(AttributeNames);
			CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);

			rs.add(new CNDatasourceRow(contentObject));
			// update is false only when the object was newly created above.
			if (update) {
				ds.update(rs);
			} else {
				ds.insert(rs);
			}
			// The success event fires only after insert or update has returned without an
			// exception.
			DefaultActionEvent e=new DefaultActionEvent(EVENT_SET);
			this.triggerPluginEvent(e);
		} catch (Exception ex) {
			ex.printStackTrace();

			DefaultActionEvent e=new DefaultActionEvent(EVENT_SET_FAILED);
			this.triggerPluginEvent(e);
		}
	}
	/**
	 * Collects the attribute values that are not among the values of the objectproperty
	 * @param contentAttribute attribute of the contentobject
	 * @param objectPropValues values in the scope of the objectproperty
	 * @return list of values out of scope
	 */
	private LinkedList getScopesOutOfScope(ElbedorContentAttribute contentAttribute, LinkedList objectPropValues) {
		LinkedList missingValuesList = new LinkedList();
		try {
			String[] aValues=contentAttribute2StringArray(contentAttribute);
			String attrValues =contentAttribute.toString();
			for (int i=0;i<aValues.length;i++) {
				String contentAttributeValue=aValues[i].trim();
				// Stored values are trimmed before being compared with the allowed values. An
				// empty value is never carried over.
				if (!objectPropValues.contains(contentAttributeValue)) {
					// add if not empty
					if (!"".equals(contentAttributeValue)){
						missingValuesList.add(contentAttributeValue);	
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return missingValuesList;
	}

	/**
	 * Reads all values of the attribute, trimmed
	 * @param contentAttribute attribute to read
	 * @return values of the attribute
	 */
	private String[] contentAttribute2StringArray(ElbedorContentAttribute contentAttribute) {
		String[] aValues={""};
		String value="";
		LinkedList valueList = new LinkedList();
				try {
					int i=0;
					// Values are read until getNextValue returns null, and each one is trimmed. On
					// CMSUnavailableException the values read so far are returned.
					while ((value=contentAttribute.getNextValue())!=null) {
						value=value.trim();		
						valueList.add(value);
					}
				} catch (CMSUnavailableException e) {
					e.printStackTrace();
				}
				Object[] oArray=valueList.toArray();
				aValues = new String[oArray.length];
				for (int i = 0; i < oArray.length; i++) {
					aValues[i]=(String)oArray[i];
				}
		return aValues;
	}

	/**
	 * Get the database handle to store the data in
	 * @return database handle
	 */
	public DBHandle getDBHandle() {
		return (getDatasource().getHandle().getDBHandle());
	}

	/**
	 * Get the datasource to store the data in
	 * @return datasource
	 */
	public CNWriteableDatasource getDatasource() {
		return datasource;
	}

	/**
	 * Get the ID of the content, whose objectproperties are edited
	 * @return id of the content
	 */
	public String getContentID() {
		return ContentID;
	}

	/**
	 * Set the id of the content, whose objectproperties are edited
	 * @param contentID id of the content
	 */
	public void setContentID(String contentID) {
		this.ContentID = contentID;

		try {
			// Same derivation as in the constructor: CType is taken from the part before the first
			// '.'.
			this.CType=Integer.parseInt(ContentID.substring(0,ContentID.indexOf('.')));
		} catch (NumberFormatException ex) {}
		contentObject=null;
		loadElbedorContentObject();
	}

	public boolean copyObjectProperties(String sourceID, String targetID)
		throws CMSUnavailableException, NodeIllegalArgumentException, DatasourceException, SQLException
	{
		// Both objects are looked up through the datasource's database handle. If either one is
		// missing, nothing is written and false is returned.
		ElbedorContentObject sourceObject = ElbedorContentFactory.createContentObject(sourceID, getDBHandle());
		if (sourceObject == null) {
			return false;
		}
		ElbedorContentObject targetObject = ElbedorContentFactory.createContentObject(targetID, getDBHandle());
		if (targetObject == null) {
			return false;
		}

		// Every map entry is copied, so every slot of this array gets filled.
		String[] attributeNames = new String[objectPropertyMap.size()];
		int j = 0;

		Iterator iter = objectPropertyMap.values().iterator();
		while(iter.hasNext()) {
			ObjPropertyInformation element = (ObjPropertyInformation) iter.next();
			ElbedorContentAttribute attr = sourceObject.getAttribute(element.Name);
			String nextValue = null;
			// The array is sized by countValues and filled from getNextValue in the same pass.
			String[] values = new String[attr == null ? 0 : attr.countValues()];
			int i = 0;
			while (attr != null && (nextValue = attr.getNextValue()) != null) {
				values[i++] = nextValue;
			}
			targetObject.setAttribute(element.Name, values);
			attributeNames[j++] = element.Name;
		}

		CNWriteableDatasource ds = getDatasource();
		ds.setAttributeNames(attributeNames);
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(ds);

		rs.add(new CNDatasourceRow(targetObject));
		// This always updates, so the target must already be stored. All objectproperty attributes
		// are replaced with the source's values.
		ds.update(rs);
		
		return true;
	}
}
