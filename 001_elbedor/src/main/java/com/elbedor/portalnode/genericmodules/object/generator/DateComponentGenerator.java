package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DateComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Date Component
 */
public class DateComponentGenerator extends DateComponentImpl implements GeneratorInterface {
	
	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(DateComponentGenerator.class);
	
	/**
	 * Kept from generateFormComponent; the fill and pre-processing methods read it, so
	 * generateFormComponent must run before any of them.
	 */
	private View view;
	
	/**
	 * Uniqueness is checked in preProcessing only while this is non-null and evaluates to true for
	 * the component.
	 */
	private FormBoolSettings unique;
	private DateComponent dateComponent;

	static final int TEXT_LENGTH = 20;

	/**
	 * generate a form component according to the XMLObject
	 * @param view view form which the component is generated
	 * @param componentnameprefix prefix for the component name
	 * @return generated form component
	 */
	public FormComponent generateFormComponent(View view, String componentnameprefix) throws IllegalComponentIdException {
		
		this.view = view;
		
		// The component is localized with the locale of the current portlet language.
		dateComponent = new DateComponent(getFormComponentName(componentnameprefix), getLabel(), view.getModule().getElbedorPortletContext().getLanguage().getLocale());
				
		if (isSetComponentClass()) {
			dateComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			Object visible = getVisible();
			
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				dateComponent.initVisible((PBoolean) visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				dateComponent.initEnabled((PBoolean) enabled);
			}
		}
		if (isSetOptional()) {
			Object optional = getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				dateComponent.initOptional((PBoolean) optional);
			}
		}

		dateComponent.initHelp(getHelp());
		// Min and max dates always use this fixed pattern, whatever dateformat the component
		// displays; a value that fails to parse is logged and that bound stays unset.
		DateFormat df = new SimpleDateFormat ("yyyy-MM-dd");
		if (isSetDateformatterid()) {
			dateComponent.initDateFormatterId(getDateformatterid());
		}
		if (isSetDateformat()) {
			dateComponent.initDateFormat(getDateformat());
		}
		if (isSetFormatDescription()) {
			dateComponent.initFormatDescription(view.getFormPlugin().i18n(getFormatDescription()));
		}
		if (isSetMaxdate()) {
			try {
				dateComponent.initMaxDate(df.parse(getMaxdate()));
			} catch (ParseException e) {
				logger.warn("Error parsing maxdate.", e);
			}
		}
		if (isSetMindate()) {
			try {
				dateComponent.initMinDate(df.parse(getMindate()));
			} catch (ParseException e) {
				logger.warn("Error parsing mindate.", e);
			}
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();
			
			for (int i = 0; i < parameters.length; i++) {
				dateComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		view.setFirstComponent(dateComponent);
		return dateComponent;
	}
	
	/** 
	 * create the form component name
	 * @param componentnameprefix prefix for the component name
	 * @return formcomponentname 
	 */
	public String getFormComponentName(String componentnameprefix) {
		return GeneratorHelper.getFormComponentName(componentnameprefix, this);
	}

	/**
	 * get the source property id
	 * @return source propery id
	 */
	public String getPropertyId() {
		return getId();
	}
	
	/**
	 * fill the data from the object into the component
	 * @param object source object
	 */
	public void fillFromObject(ElbedorContentObject object) {
		// A null source resets both the value and any pending validation errors.
		if (object == null) {
			dateComponent.clear();
			dateComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);

				// A missing attribute leaves the component's value and errors as they were.
				if(attribute != null) {
					attribute.resetIterator();

					// Only the first value of the attribute is used; it holds seconds since the
					// epoch as a decimal string.
					String date = attribute.getNextValue();

					if(date != null && date.length() > 0) {
						try {
							// Seconds to milliseconds, e.g. "1000000000" becomes 1000000000000 ms.
							Date d = new Date(Long.parseLong(date) * 1000);

							dateComponent.setDefaultValue(d);
						} catch (NumberFormatException nfe) {
							NodeLogger.getLogger(getClass()).error("error while setting date into component '" + getId() + "'", nfe);
							dateComponent.clear();
						}
					} else {
						dateComponent.clear();
					}

					dateComponent.clearErrors();
				}
			} catch (Exception e) {
				view.getFormPlugin().logError("cannot fill object attribute into form", e);
			}
		}
	}

	/**
	 * fill the data from the resolvable into the component
	 * @param object source resolvable
	 */
	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		
		// Without a property id nothing is filled or cleared, not even for a null source.
		if (propertyId != null) {		
			if (object == null) {
				dateComponent.clear();
				dateComponent.clearErrors();
			} else {
				Object date = object.get(getPropertyId());
	
				// A Date is used as is; a non-empty String or a Number is taken as seconds since
				// the epoch; anything else, including an empty string, clears the value.
				if (date instanceof Date) {
					dateComponent.setDefaultValue((Date) date);
				} else if (date instanceof String && ((String) date).length() > 0) {
					try {
						Date d = new Date(Long.parseLong((String) date) * 1000);
						
						dateComponent.setDefaultValue(d);
					} catch (NumberFormatException nfe) {
						NodeLogger.getLogger(getClass()).error("error while setting date into component '" + getId() + "'", nfe);
						dateComponent.clear();
					}
				} else if (date instanceof Number) {
					try {
						// longValue truncates fractions, so 1.9 seconds becomes 1000 ms.
						Date d = new Date(((Number) date).longValue() * 1000);
						
						dateComponent.setDefaultValue(d);
					} catch (NumberFormatException nfe) {
						NodeLogger.getLogger(getClass()).error("error while setting date into component '" + getId() + "'", nfe);
						dateComponent.clear();
					}
				} else {
					dateComponent.clear();
				}
	
				dateComponent.clearErrors();
			}
		}
	}

	/**
	 * fill the data from the component into the object
	 * @param object target object
	 * @param writtenAttributes list of already written attributes
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		if (object == null) {
			return;
		}

		try {
			ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(), object);

			if(attribute != null) {
				Object data = dateComponent.getResultValue();

				// Milliseconds back to seconds with truncation, e.g. 1000000000999 ms is stored as
				// "1000000000", so sub-second parts are lost on a round trip.
				if(data instanceof Date) {
					object.setAttribute(attribute.getAttributeName(), Long.toString(((Date) data).getTime()/1000l));
				} else {
					// Any non-Date result, such as an empty field, writes null to the attribute.
					object.setAttribute(attribute.getAttributeName(), null);
				}

				// Each attribute name is recorded once, however many components write to it.
				if(!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (Exception e) {
			view.getFormPlugin().logError("cannot set object attribute from form", e);
		}
	}
	
	/**
	 * fill the data from the component to a map. uses the <code>propertyId</code> as key and the <code>getResultValue()</code> as value.
	 * @param map target map
	 */
	public void fillToMap(Map map) {
		if(getPropertyId() != null) {
			// The map gets the raw result value, not the seconds string that fillToObject stores.
			map.put(getPropertyId(), dateComponent.getResultValue());
		}
	}

	/**
	 * do post processing (like deleting attributes after saving etc.)
	 * @param object source object
	 * @param mode mode of the view
	 */
	public void postProcessing(ElbedorContentObject object, int mode) {
		// nothing to do here
	}

	/**
	 * do pre processing (like saving data from the form to intermedially files etc.)
	 * @param object source object (may be null)
	 * @param mode mode of the view
	 * @return true when processing was ok, false otherwise
	 */
	public boolean preProcessing(ElbedorContentObject object, int mode) {
		// check uniqueness only in modes 0 and 1, when unique is set and when the propertyId is available
		if ((mode == 1 || mode == 0) && unique != null && getPropertyId() != null && unique.getBoolValue(dateComponent)) {
			try {
				ElbedorContentAttribute attr = object.getAttribute(getPropertyId());
				
				attr.resetIterator();

				// The stored seconds string is compared as a quoted string in the rule below.
				String value = attr.getNextValue();

				Datasource ds = view.getModule().getElbedorPortletContext().getDatasource(view.getDatasource());
				RuleTree ruletree = view.getModule().getElbedorPortletContext().createPortalRuleTree();

				StringBuffer rule = new StringBuffer();

				// Counts objects of the same type with the same value for this property, leaving
				// out the object itself.
				rule.append(" object.obj_type == ");
				rule.append(object.getObjectType());
				rule.append(" AND object.");
				rule.append(getPropertyId());
				rule.append(" == \"");
				rule.append(value);
				rule.append("\" AND object.");
				rule.append("obj_id != ");
				rule.append(object.getObjectId());

				ruletree.parse(rule.toString());
				ds.setRuleTree(ruletree);
				
				DatasourceRecordSet dsRecordSet =null;
				
				int count = ds.getCount2();
				
				// Only zero matches passes; any other count falls through to the error below.
				if (count == 0) {
					return true;
				}
			} catch (ParserException e) {
				Logger.getLogger(getClass()).warn("Parser error while checking unique TextComponent.", e);
			} catch (CMSUnavailableException e) {
				Logger.getLogger(getClass()).warn("Database error while checking unique TextComponent.", e);
			} catch (DatasourceNotAvailableException e) {
				Logger.getLogger(getClass()).warn("Database error while checking unique TextComponent.", e);
			} catch (NodeIllegalArgumentException e) {
				Logger.getLogger(getClass()).warn("Illegal Argument error while checking unique TextComponent.", e);
			}

			// Sets the error and moves focus to the field; returning false marks pre-processing as
			// failed.
			dateComponent.setError(view.getModule().i18n("Field is not unique.").toString());
			dateComponent.focus();
			return false;
		} else {
			// Other modes, or no uniqueness setting, always pass.
			return true;
		}
	}

	/**
	 * set the version timestamp
	 * @param timestamp timestamp to set
	 */
	public void setVersionTimestamp(int timestamp) {}
}
