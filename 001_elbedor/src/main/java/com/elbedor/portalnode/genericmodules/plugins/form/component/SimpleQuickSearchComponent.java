/*
 * Combines a text field and a button into one quick-search form component. The constructor keeps
 * both parts and registers them as children under the ids "searchfield" and "searchbutton". render
 * builds "quicksearch" render data that holds each child's own render output under those same
 * keys.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * Simple default QuickSearch Form Component using a textfield component and a button component.
 */
public class SimpleQuickSearchComponent extends CollectionComponent {

	private TextComponent searchField;

	private ButtonComponent searchButton;

	public SimpleQuickSearchComponent(TextComponent searchField,
									  ButtonComponent searchButton) throws IllegalComponentIdException {
		this.searchField = searchField;
		this.searchButton = searchButton;

		setComponent("searchfield", searchField);
		setComponent("searchbutton", searchButton);
	}

	/**
	 * Returns null, so this component names no child as its preferred focus target.
	 */
	protected String getPreferredFocusComponent() {
		return null;
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("quicksearch", style);

		// Each child renders with a prefixer derived from the same key used in setComponent, so
		// child field names stay scoped under this component's prefix.
		renderData.put("searchfield", searchField.render(prefix.getPrefixer("searchfield"), style));
		renderData.put("searchbutton", searchButton.render(prefix.getPrefixer("searchbutton"), style));

		return renderData;
	}
}
