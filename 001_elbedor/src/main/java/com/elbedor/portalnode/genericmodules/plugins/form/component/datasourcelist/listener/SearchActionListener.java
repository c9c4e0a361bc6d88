/*
 * Turns the quick-search field's text into a filter rule on the datasource list component. On each
 * action it reads the search text and escapes single quotes. It then either sets a rule that ORs a
 * LIKE match over the configured columns, or clears the filter and its label when the text is
 * empty. createRuleString leaves out columns the datasource reports as invalid attributes.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.listener;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.Column;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.portal.event.ActionListener;

import java.util.Iterator;
import java.util.List;

import javax.portlet.PortletSession;

/**
 * Listener for actions on the quick search
 * 
 */
public class SearchActionListener implements ActionListener {

	private TextComponent searchField;

	private DatasourceListComponent component;

	private NodeLogger logger = NodeLogger.getNodeLogger(SearchActionListener.class);

	/**
	 * @param component
	 *            datasourcelist component
	 * @param search
	 *            searchfield component
	 */
	public SearchActionListener(DatasourceListComponent component, TextComponent search) {
		this.searchField = search;
		this.component = component;
	}

	public void onEvent(ActionEvent event) {
		// A null result becomes "", which takes the clearing branch. Quotes are doubled because
		// the term ends up inside a quoted pattern, e.g. O'Neil becomes O''Neil.
		String searchString = ObjectTransformer.getString(searchField.getResultValue(), "").replaceAll("'", "''");

		if (searchString.length() > 0) {
			String ruleString = createRuleString(searchString, (PortletSession) event.getParameter("portletSession"));

			component.setFilterRule(ruleString);
			component.setFilterLabel(component.getSettings().getQuickSearch().getFilterLabel());
			component.getLogger().debug("quicksearch filterrule set to '" + ruleString + "'");
		} else {
			component.setFilterRule(null);
			component.unsetFilterLabel();
			component.getLogger().debug("quicksearch cleared");
		}
	}

	/**
	 * Create the expression string for searching
	 * 
	 * @param searchString search string
	 * @return expression string
	 */
	private String createRuleString(String searchString, PortletSession session) {
		StringBuffer ruleString = new StringBuffer();
		boolean firstConstraint = true;

		DatasourceListComponentSettingsColumnsType columns = component.getSettings().getColumns();

		List colList = columns.getColumn();
		Iterator itCols = colList.iterator();
		while (itCols.hasNext()) {
			Column col = (Column) itCols.next();
			// A column without an explicit property is matched by its id.
			String property = col.isSetProperty() ? col.getProperty() : col.getId();
			Datasource ds = component.getDatasource(session);

			// With no datasource there is no attribute check, so every column is included.
			if (ds != null) {
				try {
					if (!ds.isValidAttribute(property)) {
						continue;
					}
				} catch (DatasourceException e) {
					// The column is not skipped here, because only an invalid attribute reaches
					// continue, so it still joins the rule.
					logger.error("Error while trying to verify attribute name {" + property + "}.", e);
				}
			}

			if (col.isSetForeignProperty()) {
				property += "." + col.getForeignProperty();
			}

			// The separator goes only between constraints, so skipped columns never leave a
			// leading or doubled " || ".
			if (firstConstraint) {
				firstConstraint = false;
			} else {
				ruleString.append(" || ");
			}
			ruleString.append("object.").append(property).append(" LIKE ");
			// Example: columns name and city with term abc give "object.name LIKE '*abc*' ||
			// object.city LIKE '*abc*'".
			ruleString.append("'*").append(searchString).append("*'");
		}
		// When every column is skipped this returns an empty string.
		return ruleString.toString();
	}

}
