package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * Quicksearch component to be used in Portlet to search within a datasourcelistcomponent
 */
public final class QuickSearchComponent extends CollectionComponent {

	/**
	 * search field
	 */
	private TextComponent searchField;
	
	/**
	 * search button
	 */
	private ButtonComponent searchButton;
	
	/**
	 * instantiate a new quicksearch component
	 * @param searchField search field
	 * @param searchButton search button
	 * @throws IllegalComponentIdException
	 */
	public QuickSearchComponent(TextComponent searchField, ButtonComponent searchButton) throws IllegalComponentIdException {
		this.searchField = searchField;
		this.searchButton = searchButton;
		// The keys "searchfield" and "searchbutton" are reused by getPreferredFocusComponent and
		// by render, so renaming a key here means changing it there as well.
		setComponent("searchfield", searchField);
		setComponent("searchbutton", searchButton);
	}

	/** 
	 * get the preferred focus component
	 * @return preferred focus component
	 */
	protected String getPreferredFocusComponent() {
		// Returns the key the text field was registered under in the constructor, so focus goes to
		// the search field rather than the button.
		return "searchfield";
	}

	/**
	 * render the component
	 * @param prefix prefixes for the search field and search button
	 * @param renderStyle render style
	 * @return rendered form component
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle renderStyle) {
		FormRenderData result = getRenderData("quicksearch", renderStyle);

		// Each child renders with a sub-prefixer named after its own key, so the field and the
		// button get distinct prefixes inside this component.
		result.put("searchfield", searchField.render(prefix.getPrefixer("searchfield"), renderStyle));
		result.put("searchbutton", searchButton.render(prefix.getPrefixer("searchbutton"),renderStyle));
		return result;
	}

}
