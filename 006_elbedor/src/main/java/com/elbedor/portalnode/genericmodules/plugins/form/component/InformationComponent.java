/*
 * Shows a read-only information row that has a label and a value; the value is looked up by
 * property path on the owning form each time the row renders. It submits no fields of its own.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

import java.util.Collections;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * display additional information, e.g. the step count of a form (Label: Step, value: 2 of 3)
 */
public class InformationComponent extends AbstractComponent {

	protected ResultComponentInterface referenceComponent;
	/**
	 * Property path resolved against the form on each render; it is set only through
	 * initReferenceId.
	 */
	protected String referenceId;

	/**
	 * Left empty because the component reads no request input.
	 */
	@Override
	public void onLoadFinished(PortletRequest portletRequest) {

	}

	public InformationComponent() {
		super();
	}

	/**
	 * @param id
	 */
	public InformationComponent(String id) {
		super(id);
	}


	/* *********************************** RENDER ********************************** */

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("info", style);
		// The cast throws ClassCastException if the form is not Resolvable.
		PropertyResolver resolver = new PropertyResolver((Resolvable) getForm());
		try {
			renderData.put("value", resolver.resolve(referenceId));
		} catch (UnknownPropertyException e) {
			NodeLogger.getLogger(getClass()).warn("error while resolving " + referenceId, e);
		}
		renderData.put("label", getLabel());
		return renderData;
	}

	public List getFieldNames() {
		// Returning an empty list means a parent CollectionComponent adds no prefixed field names
		// for this component.
		return Collections.EMPTY_LIST;
	}

	public void initReferenceId(String id) {
		referenceId = id;
	}
}
