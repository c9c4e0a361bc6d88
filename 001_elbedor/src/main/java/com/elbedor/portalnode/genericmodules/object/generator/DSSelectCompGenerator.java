package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceSelectComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Generate a form component from a datasource select component definition of an
 * object generator definition
 */
public class DSSelectCompGenerator extends DatasourceSelectComponentImpl implements GeneratorInterface {
	/**
	 * The view, that is calling
	 */
	private View view;

	/**
	 * Datsource select component that is generated from the object generator definition
	 */
	private DatasourceSelectComponent datasourceSelectComponent;

	/**
	 * Generate the form component
	 * @param view view used by this component
	 * @param idPrefix prefix for the id
	 * @return form component
	 */    
    public FormComponent generateFormComponent(View view, String idPrefix) throws IllegalComponentIdException {

		this.view=view;

		datasourceSelectComponent = new DatasourceSelectComponent(getFormComponentName(idPrefix));

		// multivalue
		if (isSetMultivalue ()) {
			datasourceSelectComponent.initMultiValue (isMultivalue ());        
		} else {
			// An unset multivalue means single value.
			datasourceSelectComponent.initMultiValue (false);        
		}

		// component class
		if (isSetComponentClass ()) {
			datasourceSelectComponent.initClassName (getComponentClass ());
		}

		// visible
		if (isSetVisible ()) {
			Object visible = getVisible ();
            
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init (view);
				datasourceSelectComponent.initVisible ((PBoolean) visible);
			}
		}

		// enabled
		if (isSetEnabled ()) {
			Object enabled = getEnabled ();
            
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init (view);
				datasourceSelectComponent.initEnabled ((PBoolean) enabled);
			}
		}
        
		// optional
		if (isSetOptional ()) {
			Object optional = getOptional ();
            
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init (view);
				datasourceSelectComponent.initOptional ((PBoolean) optional);
			}
		}

		// sortby
		if (isSetSortBy ()) {
			datasourceSelectComponent.initSortBy (getSortBy ());
		} else {
			// Without sortby, the list is sorted by the name attribute.
			datasourceSelectComponent.initSortBy (getNameAttribute ());
		}

		// sortorder
		if (isSetSortOrder ()) {
			// "desc" in any case maps to 2 (descending), any other given value maps to 1, and an
			// unset sort order also maps to 1 (ascending).
			if ("desc".equalsIgnoreCase (getSortOrder ())) {
				datasourceSelectComponent.initSortOrder (2);
			} else {
				datasourceSelectComponent.initSortOrder (1);
			}
		} else {
			datasourceSelectComponent.initSortOrder (1);
		}
        
		// helpText
		datasourceSelectComponent.initHelp(getHelp());

		// datasource
		datasourceSelectComponent.initDatasource(isSetDatasource()?getDatasource():view.getModule().getElbedorPortletContext().getStringModuleParameter("datasource"));

		// name attribute
		if (isSetNameAttribute()) {
			datasourceSelectComponent.initNameAttribute(getNameAttribute());
		}

		// value attribute
		if (isSetValueAttribute()) {
			datasourceSelectComponent.initValueAttribute(getValueAttribute());
		}

		// label
		datasourceSelectComponent.initLabel (getLabel ());


		// parse the expression
		Expression expression = null;

		// If the rule fails to parse, the error is logged and no expression is set, but the
		// component is still built and returned.
		try {
			expression = ExpressionParser.getInstance().parse(getRule());
			datasourceSelectComponent.initExpression(expression);
		} catch (ParserException e) {
			NodeLogger.getNodeLogger(DSSelectCompGenerator.class).error("Error while parsing expression {" + getRule() + "}", e);
		}
		// The evaluator is set whether or not parsing succeeded.
		datasourceSelectComponent.initExpressionEvaluator(view.getViewExpressionEvaluator());
        
		// set all properties for this component
		if (isSetProperties ()) {
			ComponentPropertiesType.PropertyType [] properties = getProperties ().getPropertyList ();
           
			for (int i = 0; i < properties.length; i++) {
				datasourceSelectComponent.initComponentProperty (properties[i].getId (), properties[i].getValue ());
			}
		}
       
		// set the component as first component for this view
		view.setFirstComponent(datasourceSelectComponent);
		return datasourceSelectComponent;
    }
    /**
     * Get the name of the form component that will be generated
     * @param idPrefix prefix for the id
     * @return name of this form component
     */
    public String getFormComponentName (String idPrefix) {
        return GeneratorHelper .getFormComponentName (idPrefix, this);
    }
    /**
     * Get the property id that relates to this form component or null if there is no
     * such property
     * @return property id
     */
    public String getPropertyId () {
        return getId ();
    }
    
    /**
     * Fill the form component from object
     */
    public void fillFromObject(ElbedorContentObject object) {
		if (object == null) {
			datasourceSelectComponent.clear();
			datasourceSelectComponent.clearErrors();
			// -1 marks the object as not being a version.
			datasourceSelectComponent.setVersionTimestamp(-1);
		} else {
			// The timestamp is set before the attribute lookup, so it stays even if the lookup
			// fails.
			datasourceSelectComponent.setVersionTimestamp(object.getVersionTimestamp());
            
			try {
				ElbedorContentAttribute attribute=view.getAttributeByName(getPropertyId(), object);
				if (attribute != null) {
					// The iterator is reset so the reads below start at the first value and do not
					// continue from an earlier fill.
					attribute.resetIterator();
					if (attribute.isMultivalue()) {
						List values = new Vector ();

						// attribute type 2 holds linked objects
						if (attribute.getAttributeType() == 2) {
							Iterator it = attribute.objectIterator();
							while (it.hasNext()) {
								values.add(it.next());
							}
						} else {
							Iterator it = attribute.valueIterator();
							while (it.hasNext()) {
								values.add(it.next());
							}
						}
						datasourceSelectComponent.setDefaultValue(values);
					} else {
						// For a single-value attribute, only the one next value is used as
						// default.
						if (attribute.getAttributeType() == 2) {
                            //TODO check if the getNextContentObject will work
							datasourceSelectComponent.setDefaultValue(attribute.getNextContentObject());
						} else {
							datasourceSelectComponent.setDefaultValue(attribute.getNextValue());
						}
					}
					// Errors are cleared only when the attribute exists on the object.
					datasourceSelectComponent.clearErrors();
				}
			} catch (CMSUnavailableException e) {
				// On CMSUnavailableException the error is logged and the component keeps its
				// previous value.
				view.getFormPlugin().logError("cannot fill object attribute into form", e);
			}
		}
	}
    /**
     * Fill the form component from resolvable
     */
    public void fillFromResolvable(Resolvable object) {
		String attributeName = getPropertyId();
        
		// Unlike the checkbox generator, a missing property id leaves the component untouched even
		// when the object is null.
		if (attributeName != null) {
			if (object == null) {
				datasourceSelectComponent.clear();
				datasourceSelectComponent.setVersionTimestamp(-1);
			} else {
				datasourceSelectComponent.setDefaultValue(object.get(getPropertyId()));
				// Resolvables that are not versioned objects get -1, the same as no object.
				if (object instanceof VersionedObject)
					datasourceSelectComponent.setVersionTimestamp(((VersionedObject)object).getVersionTimestamp());
				else
					datasourceSelectComponent.setVersionTimestamp(-1);
			}
			datasourceSelectComponent.clearErrors();
		}
	}
    
    /**
     * Fill the object with data from the form component
     */
    public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		if (object == null) {
			return;
		}
        
		try {
			ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);
			if (attribute != null) {
                // Selected resolvables are stored by their "contentid" unless a value attribute is
                // configured.
                String valueAttribute = "contentid";
                if (isSetValueAttribute()) valueAttribute = getValueAttribute();
				if (attribute.isMultivalue()) {
					Object values = datasourceSelectComponent.getResultValue();
                    
					if (values instanceof Collection) {
						Collection col = (Collection) values;
						// The array has one slot per selected entry. Each slot gets either the
						// entry's value attribute (for a resolvable) or the raw entry. For
						// example, two selected objects give an array of their two contentids.
						Object valuesToSet [] = new Object [col.size()];
						int counter = 0;
						for (Iterator iter = col.iterator(); iter.hasNext(); ) {
							Object obj = iter.next();
							if (obj instanceof Resolvable) {
								valuesToSet[counter++]=((Resolvable)obj).get(valueAttribute);
							} else {
								valuesToSet[counter++]=obj;
							}
						}
						object.setAttribute(attribute.getAttributeName(), valuesToSet);
					} else if (values instanceof Resolvable) {
						Resolvable obj = (Resolvable)values;
						object.setAttribute(attribute.getAttributeName(), obj.get(valueAttribute));
					} else {
						// Any other result, null included, is passed through unchanged.
						object.setAttribute(attribute.getAttributeName(), values);
					}
				} else {
					Object value = datasourceSelectComponent.getResultValue();
					if (value instanceof Resolvable) {
						Resolvable obj = (Resolvable)value;
						object.setAttribute(attribute.getAttributeName(), obj.get(valueAttribute));
					} else if (value == null) {
						// The cast keeps a null result on the Object-parameter setAttribute call,
						// which empties the attribute.
						object.setAttribute(attribute.getAttributeName(), (Object) null);
					} else {
						object.setAttribute(attribute.getAttributeName(), value);
					}
				}
				// A name is recorded only once, and only after setAttribute returned without
				// throwing.
				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (NodeIllegalArgumentException e) {
			// Only these two exception types are logged; any other exception reaches the caller.
			view.getFormPlugin ().logError ("cannot set object attribute from form", e);
		} catch (CMSUnavailableException e) {
			view.getFormPlugin ().logError ("cannot set object attribute from form", e);
		}
	}
    
	/**
	 * Fill the data from the form to a simple map
	 * @param params map to fill
	 */
	public void fillToMap (Map params) {
		if (getPropertyId () == null) {
			return;
		}
        
		params.put (getPropertyId (), datasourceSelectComponent.getResultValue ());
	}

	/**
	 * POSTPROCESSING - does nothing
	 */
	public void postProcessing(ElbedorContentObject target,int changeType) {          
	}

	/**
	 * PREPROCESSING - does nothing
	 */  
	public boolean preProcessing(ElbedorContentObject source,int changeType) {
        return true;
    }
    
    public void setVersionTimestamp(int versionTimestamp) {
    	// This needs generateFormComponent to have run first, because datasourceSelectComponent is
    	// null until then.
    	datasourceSelectComponent.setVersionTimestamp(versionTimestamp);
    }
}
