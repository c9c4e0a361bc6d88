/*
 * Maps one single-line text definition onto a TextComponent and moves its value between the
 * component and a content object, resolvable or map. It can also enforce that the value is unique
 * among objects of the same type. generateFormComponent must run first, since it stores the view,
 * the unique setting and the component that every later call uses. preProcessing runs the
 * uniqueness check as a datasource count query. A duplicate value or a failed query puts an error
 * on the field, focuses it and returns false.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TextComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextComponentGenerator extends TextComponentImpl
			implements GeneratorInterface {

	/**
	 * Used only for failures of the uniqueness query; the fill methods log through the form plugin
	 * instead.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(TextComponentGenerator.class);

	private View view;

	/**
	 * Assigned only when the definition's unique flag is a PBoolean; while it is null,
	 * preProcessing skips the uniqueness check.
	 */
	private FormBoolSettings unique;

	private TextComponent textComponent;
	
	/**
	 * Length used when the definition gives none, e.g. a missing length yields a component length
	 * of 100.
	 */
	final static int TEXT_LENGTH = 100;

	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view = view;
		
		textComponent = new TextComponent (
							getFormComponentName (prefix),
							getLabel (),
							getLength () != null ? getLength ().intValue () :
												TEXT_LENGTH);
		
		if (isSetComponentClass()) {
			textComponent.initClassName (getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible = getVisible();

			if(visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				textComponent.initVisible((PBoolean) visible);
			}
		}
		
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if(enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				textComponent.initEnabled((PBoolean) enabled);
			}
		}
		
		if(isSetOptional()) {
			Object optional = getOptional();
			
						if (optional instanceof PBoolean) {
							((PBoolean) optional).init(view);
		
							textComponent.initOptional((PBoolean) optional);
						}
					}

		if(isSetUnique()) {
			Object myUnique = getUnique();

			if (myUnique instanceof PBoolean) {
				((PBoolean) myUnique).init(view);
					
				// Stored rather than evaluated here; preProcessing asks it for its value against
				// the component at check time.
				unique= (FormBoolSettings)
							myUnique;
			}
		}

		textComponent.initHelp(getHelp ());

		if (isSetSyntax ()) {
			textComponent.initRegex(getSyntax());
			textComponent.initRegexErrorText(getSyntaxDescription ());
		}

		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[]  parameters= getProperties().getPropertyList();
	
			for (int i=0; i < parameters.length; i++) {
				textComponent.initComponentProperty(
					parameters[i].getId(),
					parameters[i].getValue());
			}
		}

		view.setFirstComponent(textComponent);
		
		return textComponent;
	}

	public String getFormComponentName (String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	public String getPropertyId () {
		return getId();
	}
	
	/**
	 * A null object resets both the value and the errors. Otherwise resetIterator followed by
	 * getNextValue takes the attribute's first value. A missing attribute leaves the field
	 * unchanged, and exceptions are logged rather than thrown.
	 */
	public void fillFromObject (ElbedorContentObject object) {
		if (object == null) {
			textComponent.clear();
			textComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute	attribute = view.getAttributeByName (
								getPropertyId(), object);
			
				if (attribute != null) {
					attribute.resetIterator();
			
					textComponent.setDefaultValue (
					        attribute.getNextValue ());

					textComponent.clearErrors ();
				}
			} catch (Exception e) {
				view.getFormPlugin().logError(
					"cannot fill object attribute into form",
					e);
			}
		}
	}

	/**
	 * Does nothing without a property id; otherwise a null source clears the field, and errors are
	 * cleared in both cases.
	 */
	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		
		if (propertyId != null) {
			if (object == null) {
				textComponent.clear();
			} else {
				textComponent.setDefaultValue(object.get(getPropertyId()));
			}
			textComponent.clearErrors();
		}
	}

	/**
	 * Writes under the attribute name the view resolves and adds that name to writtenAttributes
	 * only if it is not already listed.
	 */
	public void fillToObject (ElbedorContentObject object, List writtenAttributes) {
		if (object == null) {
			return;
		}
		
		try {
			ElbedorContentAttribute	attribute = view.getAttributeByName (
					getPropertyId(), object);
			
			if (attribute != null) {
				object.setAttribute(attribute.getAttributeName(), 
					     textComponent.getResultValue());

				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (Exception e) {
			view.getFormPlugin().logError("cannot set object attribute from form", e);
		}
	}

	public void postProcessing (ElbedorContentObject object, int action) {
		// we have nothing to do here
	}

	/**
	 * The check runs only when action is 0 or 1, a unique setting exists, the property id is set
	 * and the setting evaluates true for this component; every other case passes straight through.
	 */
	public boolean preProcessing (ElbedorContentObject object, int action) {
		// uniqueness is only checked for actions 0 and 1
		if((action==1 || action==0) &&
		   unique!=null &&
		   getPropertyId() != null &&
		   unique.getBoolValue(textComponent)) {
			// Only the four exception types caught below lead to the generic internal-error
			// message; any other exception propagates to the caller.
			try {
				// Get Field of *this* ContentObject
				ElbedorContentAttribute attr = object.getAttribute(getPropertyId());
				attr.resetIterator();
				String value = attr.getNextValue();
				// get datasource
				Datasource ds = view.getModule()
						   .getElbedorPortletContext().getDatasource(view.getDatasource());
				// create rule for search
				RuleTree ruletree = view.getModule()
					.getElbedorPortletContext()
					.createPortalRuleTree();
				// The rule matches other objects of the same type with an equal value and excludes
				// this object by id. For example, type 10, property "code" and id 42 give "
				// object.obj_type == 10 AND object.code == data.value AND object.obj_id != 42".
				// The value itself comes through the "data" resolver and is not spliced into the
				// rule text.
				StringBuffer rule = new StringBuffer();
				rule.append(" object.obj_type == ");
				rule.append(object.getObjectType());
				rule.append(" AND object.");
				rule.append(getPropertyId());
				rule.append(" == data.value");
				rule.append(" AND object.obj_id != ");
				rule.append(object.getObjectId());
				Map data = new HashMap();
				data.put("value", value);
				ruletree.addResolver("data", data);
				ruletree.parse(rule.toString());
				ds.setRuleTree(ruletree);
				// get count and see if it is more than 0
				int count = ds.getCount2();
				if(count == 0) {
					return true;
				}
				else{
					textComponent.setError(
							view.getModule().i18n("Field is not unique.").toString());
					textComponent.focus();
					return false;
				}
			} catch (ParserException e) {
				logger.error("Parser error while checking unique TextComponent.", e);
			} catch (CMSUnavailableException e) {
				logger.error("Database error while checking unique TextComponent.", e);
			} catch (DatasourceNotAvailableException e) {
				logger.error("Database error while checking unique TextComponent.", e);
			} catch (NodeIllegalArgumentException e) {
				logger.error("Illegal Argument error while checking unique TextComponent.", e);
			}
			// Error occured..
			textComponent.setError(
					view.getModule().i18n(
							"Internal Error while checking if Field is unique. The error has been logged."
							).toString()
					);
			textComponent.focus();
			return false;
		}
		return true;
	}

	public FormPlugin2 getForm () {
		throw new NotYetImplementedException ();
	}

	/**
	 * Keyed by property id; a component without one contributes nothing to the map.
	 */
	public void fillToMap (Map map) {
		if (getPropertyId () != null) {
			map.put (getPropertyId (), textComponent.getResultValue ());
		}
	}

	/**
	 * The timestamp a containing tab forwards is ignored.
	 */
	public void setVersionTimestamp(int versionTimestamp) {}
}
