/*
 * Renders four HTML sections, each listing the first name and surname of the objects a filter
 * expression selects from the portlet context's datasource. doView calls getResultForFilter once
 * per expression, in a fixed order. The last three wrap the rule obj_type == 1001 in filter(...)
 * calls that name the StartsWith and Sorter post-processors and give them their arguments.
 */
package com.elbedor.portalnode.sdk.filter;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class PostProcessorExample extends AbstractElbedorPortlet  {

	public PostProcessorExample(String moduleId) throws PortletException {
		super(moduleId);
	}

	@Override
	protected void doView(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException {
		
		getResultForFilter("Normal rule", "object.obj_type == 1001", renderRequest, renderResponse);
		// StartsWith reads element 0 of the array as the attribute and element 1 as the prefix, so
		// only first names beginning with an uppercase B remain.
		getResultForFilter("Restricting PostProcessor", "filter(object.obj_type == 1001, 'com.elbedor.portalnode.sdk.filter.StartsWith', ['firstname', 'B'])", renderRequest, renderResponse);
		// Sorter takes 'surname' as the attribute and orders by it, ignoring case.
		getResultForFilter("Sorting PostProcessor", "filter(object.obj_type == 1001, 'com.elbedor.portalnode.sdk.filter.Sorter', 'surname')", renderRequest, renderResponse);
		getResultForFilter("Multiple PostProcessors", "filter(filter(object.obj_type == 1001, 'com.elbedor.portalnode.sdk.filter.StartsWith', ['firstname', 'B']), 'com.elbedor.portalnode.sdk.filter.Sorter', 'surname')", renderRequest, renderResponse);
	}
	
	protected void getResultForFilter(String description, String filter, RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException {
		try {
			Datasource ds = getElbedorPortletContext().getDatasource();
			Collection persons = ds.getResult(ds.createDatasourceFilter(ExpressionParser.getInstance().parse(filter)), null);
			PrintWriter out = renderResponse.getWriter();
			out.println("<h1>" + description + "</h1>");
			out.println("<b>" + filter + "</b><br/>");
			// Elements that are not Resolvable are skipped without output.
			for (Object o : persons) {
				if (o instanceof Resolvable) {
					Resolvable person = (Resolvable) o;
					out.println(person.get("firstname") + " " + person.get("surname") + "<br/>");
				}
			}
		} catch (Exception e) {
			// Any failure ends doView at this section, and sections already written stay in the
			// response.
			throw new PortletException(e);
		}
	}

}
