/*
 * Combines a text search field and a search button into one form component with a "quicksearch"
 * template. The constructor keeps both children and registers them through setComponent under the
 * ids "searchfield" and "searchbutton". render then rebuilds the template data from those same
 * children. The ids are literal strings repeated in the constructor, render and
 * getPreferredFocusComponent, so renaming one means changing every occurrence.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

public final class QuickSearchComponent extends CollectionComponent {

    /**
     * Reference to the search field.
     */
    private TextComponent searchField;

    /**
     * Reference to the search button.
     */
    private ButtonComponent searchButton;

    /**
     * Create an instance of this collection component
     * @param searchField search field component
     * @param searchButton search button component
     * @throws IllegalComponentIdException
     */
    public QuickSearchComponent(TextComponent searchField,
        ButtonComponent searchButton) throws IllegalComponentIdException {
        this.searchField = searchField;
        this.searchButton = searchButton;
        setComponent("searchfield", searchField);
        setComponent("searchbutton", searchButton);
    }

    /**
     * Returns the renderdata for the quicksearch component
     */
    public FormRenderData render(Prefixer prefix, RenderStyle style) {
        // Each child is rendered with a prefixer derived from its id, and its output is stored
        // under that same key in the template data.
        FormRenderData renderData = getRenderData("quicksearch", style);
        renderData.put("searchfield", searchField.render(prefix.getPrefixer("searchfield"),style));
        renderData.put("searchbutton",
            searchButton.render(prefix.getPrefixer("searchbutton"),style));
        return renderData;
    }

    /**
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent#getPreferredFocusComponent()
     */
    protected String getPreferredFocusComponent() {
        // Focus defaults to the text field, so a query can be typed without first selecting it.
        return "searchfield";
    }
}
