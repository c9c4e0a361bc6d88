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
 * Diese Komponente dient dazu, einen Wert, der von einer anderen Komponente kommt, anzuzeigen.
 * <p>
 * Nach oben hin verhaelt sich diese Komponente ids-maessig transparent. Sie ignoriert alle Anfragen bezueglich der ids und Namen der Felder,
 * es gibt also von dieser Komponente keine Eintraege in der FieldList.
 * 
 */
public class InformationComponent extends AbstractComponent {

	protected ResultComponentInterface referenceComponent;

	/**
	 * Property path resolved against the form each time the component renders.
	 */
	protected String referenceId;

	/**
	 * Diese Komponente wird nicht wirklich vom FormPlugin behandelt, daher ist die Methode onLoadFinished unbedeutend
	 */
	public void onLoadFinished(PortletRequest requ) {
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#AbstractComponent()
	 */
	public InformationComponent() {
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#AbstractComponent(java.lang.String)
	 */
	public InformationComponent(String id) {
		super(id);
	}

	/**
	 * Generates a rendering of the entry
	 * 
	 * @return namevaluepair data
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("info", style);

		// the referenced value is resolved against the form
		PropertyResolver propertyResolver = new PropertyResolver((Resolvable) getForm());

		try {
			// If the path cannot be resolved, a warning is logged and "value" is left out; the
			// label is still rendered.
			renderData.put("value", propertyResolver.resolve(referenceId));
		} catch (UnknownPropertyException e) {
			NodeLogger.getLogger(getClass()).warn("error while resolving " + referenceId, e);
		}
		renderData.put("label", getLabel());
		return renderData;
	}

	/**
	 * Diese Komponente ist transparent, sie hat im Sinne der Fomfields keine eigenen Namen.
	 * 
	 * @return Leere List
	 */
	public List getFieldNames() {
		// No field names, so this component reads no request parameters.
		return Collections.EMPTY_LIST;
	}

	/**
	 * 
	 * @param id id auf die die Komponenten referencieren soll
	 */
	public void initReferenceId(String id) {
		this.referenceId = id;
	}
}
