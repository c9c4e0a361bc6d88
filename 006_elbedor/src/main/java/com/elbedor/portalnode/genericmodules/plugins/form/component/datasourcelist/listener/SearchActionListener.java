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
 * Listener for the DatasourceListComponent, setting the quicksearch filter
 */
public class SearchActionListener implements ActionListener {

	/**
	 * Search field
	 */
	private TextComponent searchField;

	/**
	 * DatasourceListComponet to which the listener is attached
	 */
	private DatasourceListComponent component;

	/**
	 * Instance of a logger to issue errors to the nodelogger
	 */
	private NodeLogger logger = NodeLogger.getNodeLogger(SearchActionListener.class);

	/**
	 * Instantiate a new actionlistener to set the quicksearch filter
	 * @param component instance of the datasourcelistcomponent
	 * @param search search field
	 */
	public SearchActionListener(DatasourceListComponent component, TextComponent search) {
		searchField = search;
		this.component = component;
	}

	/**
	 * Handling of the actionEvent
	 * @param event
	 */
	public void onEvent(ActionEvent event) {
		// Null input becomes "", which takes the clearing branch below.
		String searchString = ObjectTransformer.getString(searchField.getResultValue(), "");
		/**
		 * only set the filterrule if the search textfield is not empty, otherwise
		 * reset the attributes to their default values
		 */
		if (searchString.length() > 0) {
			String ruleString = createRuleString(searchString, (PortletSession) event.getParameter("portletSession"));

			// The rule and the label are set together here and cleared together below, so they
			// stay in step.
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
	 * Converts the Search String into a Set of OR linked LIKE constraints
	 * @param searchString searchstring
	 * @param session portlet session used to get the datasource
	 * @return created rule string
	 */
	private String createRuleString(String searchString, PortletSession session) {
		StringBuffer ruleString = new StringBuffer();
		boolean firstConstraint = true;

		//get the list of columns
		DatasourceListComponentSettingsColumnsType columns = component.getSettings().getColumns();
		List colList = columns.getColumn();
		Iterator itCols = colList.iterator();
		while (itCols.hasNext()) {
			Column col = (Column)itCols.next();
			// The column's property setting takes precedence. Columns without one are searched by
			// their id.
			String property = col.isSetProperty() ? col.getProperty() : col.getId();
			boolean addColumn = true;

			// if we get a datasource, check whether the attribute is valid there
			Datasource ds = component.getDatasource(session);

			if (ds != null) {
				try {
					if (!ds.isValidAttribute(property)) {
						addColumn = false;
					}

				} catch (DatasourceException e) {
					// If validation throws, the column is still kept, since addColumn stays true.
					// The error is only logged.
					logger.error("Error while trying to verify attribute name {" + property + "}.", e);
				}
			}

			// is a foreign property set?
			if (addColumn && col.isSetForeignProperty()) {
				// The foreign part is appended after validation, so only the base attribute is
				// checked. Example: property "folder" with foreign property "name" gives
				// "folder.name".
				property += "." + col.getForeignProperty();
			}

			/**
			 * only add the column if it is really available (when using quicksearch with the
			 * nodes object, only the name attribute is guaranteed to exist...). 
			 */
			if (addColumn) {
				//if it is not the first constraint, link it with an || to the last one
				if (firstConstraint) {
					firstConstraint = false;
				} else {
					ruleString.append(" || ");
				}

				//build the LIKE constraint
				ruleString.append("object.").append(property).append(" LIKE ");
				
				//final form of a LIKE is "*search string*"
				ruleString.append("\"*").append(escapeStringLiteral(searchString)).append("*\"");
			}
		}

		return ruleString.toString();
	}

	/**
	 * Escape backslashes and double quotes for use inside a double-quoted string literal of a rule
	 * @param value string to escape
	 * @return escaped string
	 */
	private static String escapeStringLiteral(String value) {
		// Backslashes must be doubled before quotes are escaped. Otherwise the backslashes added
		// for quotes would be doubled too. Example: a"b\ becomes a\"b\\.
		return value.replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"");
	}
}
