/*
 * Loads template source text from a single datasource row. init stores the portal wrapper that
 * loadSource uses, so it must be called first. loadSource reads datasourceId and objectId from the
 * template's properties, filters the datasource by contentid equal to objectId and returns the
 * velocity_template column of the first row. It returns null when the datasource is missing, no
 * row matches, or rule parsing or datasource access fails. getTemplateDescription formats the same
 * two properties.
 */
package com.elbedor.portalnode.templateengine.loader;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.lib.debug.Debug;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateLoader;

import java.util.Iterator;
import java.util.Properties;

/**
 * Template Loader that loads templates from a datasource
 * 
 */
public class CNDatasourceLoader implements TemplateLoader {

	/**
	 * The Portal Wrapper.
	 */
	private PortalWrapper portalWrapper;

	/**
	 * Column-Name for CONTENTID.
	 */
	public static final String CONTENTID = "contentid";

	/**
	 * Column-Name for Template.
	 */
	public static final String TEMPLATE = "velocity_template";

	/**
	 * Integer-Value for Templates.
	 */
	public static final int T_VELOCITY = 81303;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#init(java.util.Properties, com.elbedor.portalnode.portal.PortalWrapper)
	 */
	public void init(Properties loaderProperties, PortalWrapper myPortalWrapper) {
		// The loader properties are ignored; only the wrapper is kept.
		this.portalWrapper = myPortalWrapper;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#loadSource(com.elbedor.portalnode.templateengine.Template)
	 */
	public String loadSource(Template template) throws TemplateNotFoundException {

		String templateData = null;
		// Both values come from the template's properties, i.e. its parameters block, and are null
		// when absent.
		String datasourceId = template.getProperties().getProperty("datasourceId");
		String objectId = template.getProperties().getProperty("objectId");

		Datasource dataSource = this.portalWrapper.createDatasource(datasourceId);
		
		if (dataSource == null) {
			// A missing datasource is only logged; null is returned instead of a
			// TemplateNotFoundException.
			NodeLogger.getLogger(getClass()).error("cannot load template from datasource " + datasourceId + ": datasource does not exist");
			return templateData;
		}
		
		RuleTree ruletree = new DefaultRuleTree();
		try {
			
			// objectId is inserted verbatim, e.g. objectId 123 gives " object.contentid == 123",
			// and a missing objectId gives "== null".
			String rule = " object."+CONTENTID +" == " + objectId;
			
			ruletree.parse(rule);
			
			if (dataSource != null) {
				// The rule tree is set on the datasource before getResult so the query is filtered
				// by it; only the first returned row is read.
				dataSource.setRuleTree(ruletree);
				DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0,0, CONTENTID, 1);
				Iterator dsit = dsRecordSet.iterator();
				if (dsit.hasNext()) {
					DatasourceRow dsrow = (DatasourceRow) dsit.next();
					templateData = dsrow.getString(TEMPLATE);
	
				} else {
					if (Debug.isEnabled("")) {
						Debug.print("", "There is no template with id = " + template.getId());
					}
				}
			}
			
		} catch (ParserException e) {
			// Both exceptions are printed and swallowed, so the caller receives null.
			e.printStackTrace();
		} catch (DatasourceNotAvailableException e) {
			e.printStackTrace();
		}
		return templateData;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#isSourceValid(com.elbedor.portalnode.templateengine.Template)
	 */
	public boolean isSourceValid(Template template) throws TemplateNotFoundException {
		// @todo how can we check that ? maybe by a timestamp ?
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateengine.TemplateLoader#getTemplateDescription(com.elbedor.portalnode.templateengine.Template)
	 */
	public String getTemplateDescription(Template template) throws TemplateNotFoundException {
		StringBuffer description = new StringBuffer();

		// A missing property appends "null", e.g. "datasource: {ds1} contentid: {null}".
		description.append("datasource: {").append(template.getProperties().getProperty("datasourceId")).append("}");
		description.append(" contentid: {").append(template.getProperties().getProperty("objectId")).append("}");

		return description.toString();
	}

}
