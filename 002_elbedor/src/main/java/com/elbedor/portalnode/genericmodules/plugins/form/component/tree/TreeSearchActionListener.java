package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceTreeComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.portal.event.ActionListener;

/**
 * Action listener for the search button
 * 
 */
public class TreeSearchActionListener implements ActionListener {

	/**
	 * The parent DatasourceTreeComponent 
	 */
	private DatasourceTreeComponent parentComponent;

	/** 
	 * TextComponent where the user can set the search string
	 */
	private TextComponent searchField;

	/**
	 * Initializes the ActionListener
	 * @param component the parent component
	 * @param field the search field
	 */
	public TreeSearchActionListener(DatasourceTreeComponent component, TextComponent field) {
		super();
		this.parentComponent = component;
		this.searchField = field;
	}

	/**
	 * @see com.elbedor.portalnode.portal.event.ActionListener#onEvent(com.elbedor.api.portalnode.event.ActionEvent)
	 */
	@Override
	public void onEvent(ActionEvent event) {
		// Doubling each single quote lets the text sit inside a single-quoted literal, e.g.
		// O'Brien becomes O''Brien. A null field value becomes the empty string, so the length
		// check below treats it as no search.
		String searchString = ObjectTransformer.getString(searchField.getResultValue(), "").replaceAll("'", "''"); //put double '-marks into the string each time

		if (searchString.length() > 0) {			
			StringBuffer searchConstraint = new StringBuffer();
			boolean firstConstraint = true;
		}
	}
}
