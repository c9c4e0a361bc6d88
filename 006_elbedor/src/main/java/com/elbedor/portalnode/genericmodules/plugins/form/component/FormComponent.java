package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletRequest;

/**
 * Contract every child of a CollectionComponent must meet. The collection casts each child to this
 * type.
 */
public interface FormComponent extends FormElement {

	/********************* STATE *********************/

	boolean isValid();

	boolean isOptional();

	boolean isFinished();

	boolean isReadonly();

	void onLoadFinished(PortletRequest portletRequest);

	/**
	 * CollectionComponent passes true when it checks its children.
	 */
	void onCheckErrors(boolean recursionCall);

	void reset();

	/********************* LABEL / HELP *********************/

	/**
	 * setLabel
	 * @param name
	 */
	void setLabel(String name);

	/**
	 * initLabel
	 * @param name
	 */
	void initLabel(String name);

	/**
	 * initLabel
	 * @param name
	 */
	void initLabel(I18nString name);

	/**
	 * getLabel
	 * @return
	 */
	I18nString getLabel();

	/********************* ERRORS *********************/
	void setError(String fieldName, String errortext);

	void clearErrors();

	List getErrors(String fieldName);

	/**
	 * Names are local to the component. A parent collection prefixes them with the child's name
	 * and '.'.
	 */
	Collection getErrorFields();

	List getErrors();

	List getErrorInfos();

	boolean isError();

	/**
	 * Decides whether the element info style is "error"/"ok" or always "normal".
	 */
	boolean isErrorchecked();

	String getComponentType();

	void setError(String errortext);

	/**
	 * Override this when you change the required default false to true
	 * @param optional
	 */
	void setOptional(boolean optional);

	/**
	 * Set the optional state of the component.
	 * @param optional
	 */
	void setOptional(FormBoolSettings optional);

	/**
	 * Init the optional state of the component.
	 * @param optional
	 */
	void initOptional(FormBoolSettings optional);

	/********************* RENDER SETTINGS *********************/

	/**
	 * Sets the readonly state of the component.
	 * @param readonly
	 */
	void setReadonly(FormBoolSettings readonly);

	/**
	 * Set the readonly state of the component
	 * @param readonly
	 */
	void setReadonly(boolean readonly);

	/**
	 * Init the readonly state of the component
	 * @param readonly
	 */
	void initReadonly(FormBoolSettings readonly);

	/**
	 * Captured into ComponentElementInfoImpl and exposed by its getProperties.
	 */
	Map getComponentProperties();

	String getComponentProperty(String key);

	void setComponentProperty(String key, String value);


	/********************* RENDER / RESOLVE *********************/
	/**
	 * sets the view
	 * @param view
	 */
	public void setView(View view);
	
	/**
	 * get the view
	 */
	public View getView();
	
}
