package com.elbedor.portalnode.genericmodules.plugins.form.component.selector;

import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * Selector component based on a collection component.
 * 
 */
public class SelectorComponent extends CollectionComponent {
	
	/**
	 * This method does nothingn as this component cannot have a preferred component
	 * @return null
	 */
	protected String getPreferredFocusComponent() {
		// There is no preferred focus component, so null is returned.
		return null;
	}

	/**
	 * This component renders nothing.
	 * @return null
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		// Rendering always yields null, so callers of render must accept a null result.
		return null;
	}
}
