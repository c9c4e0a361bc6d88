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
 * Template loader that reads the template source from one datasource record, chosen by the
 * template properties "datasourceId" and "objectId".
 */
public class CNDatasourceLoader implements TemplateLoader {

    
    private PortalWrapper portalWrapper;
    
    public static final String CONTENTID = "contentid";
    
    public static final String TEMPLATE = "velocity_template";
    
    public static final int T_VELOCITY = 81303;

    /**
     * Create an instance of the loader
     */
    public CNDatasourceLoader() {
    }

    /**
     * initialize the loader with properties and portalwrapper
     * @param loaderProperties loader properties
     * @param myPortalWrapper portal wrapper
     */
    public void init(Properties loaderProperties, PortalWrapper myPortalWrapper) {
        portalWrapper = myPortalWrapper;
    }
    
    /**
     * Load the source of the given template
     * @param template template to load the source from
     * @return source
     * @throws TemplateNotFoundException
     */
    public String loadSource(Template template) throws TemplateNotFoundException {
        // Stays null on every failure path, so callers get null rather than an exception.
        String templateData = null;
        String datasourceId = template.getProperties().getProperty("datasourceId");
        String objectId= template.getProperties().getProperty("objectId");

		Datasource dataSource = portalWrapper.createDatasource(datasourceId);
		
		// A missing datasource is only logged; loadSource then returns null.
		if (dataSource == null) {
			NodeLogger.getLogger(getClass()).error(
					"cannot load template from datasource " + datasourceId + ": datasource does not exist");
		} else {
	        RuleTree ruletree = new DefaultRuleTree();
	        try {
	        	// Selects records whose contentid equals objectId, inserted as is: objectId "42"
	        	// gives the rule " object.contentid == 42".
	        	String rule = " object." + CONTENTID + " == " + objectId;
				ruletree.parse(rule);
		        if (dataSource != null) {
		        	dataSource.setRuleTree(ruletree);
		    		DatasourceRecordSet dsRecordSet = (DatasourceRecordSet) dataSource.getResult(0, 0, CONTENTID, 1);
		    		Iterator dsit = dsRecordSet.iterator();
			    	// Only the first returned row is used; the source is read from its
			    	// velocity_template attribute.
			    	if (dsit.hasNext()) {
				    	DatasourceRow dsrow = (DatasourceRow) dsit.next();
				    	templateData = dsrow.getString(TEMPLATE);
			    	} else if (Debug.isEnabled("")) {
                        Debug.print("", "There is no template with id = " + template.getId());
		    		}
		        }
			} catch (ParserException e) {
				e.printStackTrace();
			} catch (DatasourceNotAvailableException e) {
				e.printStackTrace();
			}
		}
        // Null when the datasource is missing, no record matches, or parsing or the datasource
        // fails.
        return templateData;
    }

    /**
     * Check whether the given template is valid, ie. already loaded and has not to be reloaded
     * @param template template to check
     * @return true for valid templates, false for invalid templates
     * @throws TemplateNotFoundException
     */
    public boolean isSourceValid(Template template) throws TemplateNotFoundException {
        // Always false, so this loader's templates are never reported as valid.
        return false;
    }

    /**
     * Get a human-readable description for the template
     * @param template template to get the description for
     * @return description
     * @throws TemplateNotFoundException
     */
    public String getTemplateDescription(Template template) throws TemplateNotFoundException {
        StringBuffer description = new StringBuffer();

        description.append("datasource: {").append(template.getProperties().getProperty("datasourceId")).append("}");
        description.append(" contentid: {").append(template.getProperties().getProperty("objectId")).append("}");

        return description.toString();
    }
}
