/*
 * Groups a text field and a button into one search component: the constructor registers both as
 * children under fixed ids, and render nests each child's render output in "quicksearch" render
 * data, prefixing each with its id.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

public class SimpleQuickSearchComponent extends CollectionComponent {

	private TextComponent searchField;
	private ButtonComponent searchButton;

	public SimpleQuickSearchComponent(TextComponent searchField, ButtonComponent searchButton) throws IllegalComponentIdException {
		this.searchField = searchField;
		this.searchButton = searchButton;
		// These ids match the prefixer names used in render.
		setComponent("searchfield", searchField);
		setComponent("searchbutton", searchButton);
	}

	@Override
	protected String getPreferredFocusComponent() {
		// Names no child as the preferred focus component.
		return null;
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData dat = getRenderData("quicksearch", style);

		dat.put("searchfield", searchField.render(prefix.getPrefixer("searchfield"), style));
		dat.put("searchbutton", searchButton.render(prefix.getPrefixer("searchbutton"), style));
		return dat;
	}
}
