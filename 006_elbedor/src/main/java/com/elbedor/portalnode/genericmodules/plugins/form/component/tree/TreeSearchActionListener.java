package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceTreeComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.portal.event.ActionListener;

/**
 * Action listener for the quicksearch in a tree
 */
public class TreeSearchActionListener implements ActionListener {

	//reference to the component, this listener belongs to
	private DatasourceTreeComponent parentComponent;

	//search field
	private TextComponent searchField;

	/**
	 * Constructor, creates a new searchActionListener
	 * @param component reference to the component, which fired the event
	 * @param field search field
	 */
	public TreeSearchActionListener(DatasourceTreeComponent component, TextComponent field) {
		// Keeps the tree component and the field whose value onEvent reads. Null input there is
		// treated as an empty search.
		parentComponent = component;
		searchField = field;
	}



	/**
	 * catch action events
	 */
	public void onEvent(ActionEvent event) {
		String searchString = ObjectTransformer.getString(searchField.getResultValue(), "").replaceAll("'","''");

		if (searchString.length() > 0) {
			
			StringBuffer ruleString = new StringBuffer();
			boolean firstConstraint = true;
		}
	}

}
