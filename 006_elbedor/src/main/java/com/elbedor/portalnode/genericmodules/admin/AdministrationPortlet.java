/*
 * Administration portlet that, before each render, rebuilds session-held lists for the admin views
 * and then hands rendering to the parent view portlet. The lists cover deployed portlet
 * applications and their portlets, object types, attribute types and the names of available CN
 * datasources. Lists found in the session are cleared and refilled in place, so views holding them
 * see the new contents. onLoad adds an import component to the import view, and getProperty
 * answers two versioning keys from the context datasource.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.portalnode.genericmodules.ViewPortlet;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.jaxb.PortletType;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * A portlet that is used to administrate different Aspects of GCN
 * such as Portletapplications or ObjectTypes
 */
public class AdministrationPortlet extends ViewPortlet {

    /**
     * Name of the resolvable datasource containing registered portletapplications.
     */
    public final static String APPLICATIONS_DATASOURCE = "applications";

    /**
     * Name of the resolvable datasource containing all available portlets.
     */
    public final static String PORTLETS_DATASOURCE = "portlets";

    /**
     * Name of the resolvable datasource containing all available object attribute types
     */
    public final static String ATTRIBUTETYPE_DATASOURCE = "attributetype";

    /**
     * Name of the resolvable datasource containing all available object types
     */
    public final static String OBJECTTYPE_DATASOURCE = "objecttype";

    /**
     * Name of the resolvable datasource containing all datasources
     */
    public final static String DATASOURCES_DATASOURCE = "datasources";

    public AdministrationPortlet(String moduleId) throws PortletException {
        super(moduleId);
    }

    protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        PortletContext context = getPortletContext();
        PortletSession portletSession = request.getPortletSession();

        // Only this context type exposes the loader's portlet applications; with any other context
        // no list is refreshed, and the session keeps whatever earlier renders stored, or nothing.
        if (context instanceof AdminElbedorPortletContext) {
            // refresh list of available portlet applications and portlets
            // add portletapplications and portlets datasources to session
            checkPortletappDatasources(portletSession, (AdminElbedorPortletContext)context);

            // refresh list of available objects types if datasource is set
            checkObjectManagementDatasources(portletSession, (AdminElbedorPortletContext)context);
        }
        super.doView(request, response);
    }

    /**
     * Creates the list of currently deployed portlet applications and their contained
     * portlets and stores it in the portlet session.
     * 
     * @param portletSession
     * @param context
     */
    @SuppressWarnings("unchecked")
    protected void checkPortletappDatasources(PortletSession portletSession, AdminElbedorPortletContext context) {
        // Any session value that is not a ResolvableDatasource, including a missing one, is
        // replaced by a new list stored under the same name; an existing list is reused, so it
        // must be cleared before refilling.
        Object appDS = portletSession.getAttribute(APPLICATIONS_DATASOURCE);
        Collection applications = null;
        if (!(appDS instanceof ResolvableDatasource)) {
            applications = new ResolvableDatasource();
            portletSession.setAttribute(APPLICATIONS_DATASOURCE, applications);
        } else {
            applications = (ResolvableDatasource) appDS;
        }
        applications.clear();

        Object portletDS = portletSession.getAttribute(PORTLETS_DATASOURCE);
        Collection portlets = null;
        if (!(portletDS instanceof ResolvableDatasource)) {
            portlets = new ResolvableDatasource();
            portletSession.setAttribute(PORTLETS_DATASOURCE, portlets);
        } else {
            portlets = (ResolvableDatasource) portletDS;
        }
        portlets.clear();

        PortletApplication[] apps = context.getPortletApplications();

        for (int i=0; i < apps.length; i++) {
            // One application record is made per application, and each of its portlets gets a
            // record pointing to it; an application with three portlets adds one application
            // record and three portlet records.
            PortletApplicationInfo portletAppInfo = new PortletApplicationInfo(apps[i]);
            applications.add(portletAppInfo);
            Collection portletColl = apps[i].getPortlets();
            // Elements of getPortlets are cast to PortletType, so any other element type throws
            // ClassCastException here.
            Iterator j = portletColl.iterator();
            while (j.hasNext()) {
                portlets.add(new PortletInfo((PortletType)j.next(), portletAppInfo));
            }
        }

        if (logger.isInfoEnabled()) {
            logger.info("datasource '" + APPLICATIONS_DATASOURCE + "' holds '" + applications.size() + "' records");
            logger.info("datasource '" + PORTLETS_DATASOURCE + "' holds '" + portlets.size() + "' records");
        }
    }

    /**
     * Fills the object type and attribute type lists from the managed datasource's database and
     * builds the datasource name list once per session, then links the two type lists.
     */
    @SuppressWarnings("unchecked")
	protected void checkObjectManagementDatasources(PortletSession portletSession, ElbedorPortletContext context) {
		Datasource managedDatasource = context.getDatasource();
        
        // A missing or non-CN datasource unsets the "datasource" module parameter and is treated
        // like a null datasource below.
        if(!(managedDatasource instanceof CNDatasource)){
        	// Side effect: the module parameter is cleared, not just ignored, whenever the
        	// datasource is not a CNDatasource.
        	context.setModuleParameter("datasource",null);
        	managedDatasource = null;
        }
        
        Collection objectTypes = null;
        Collection attributeTypes = null;
        Collection datasources = null;
        
        // The pooled handle is cast to SQLHandle; only a CN datasource reaches this cast.
        DBHandle dbHandle = managedDatasource != null ? ((SQLHandle) managedDatasource.getHandlePool().getHandle()).getDBHandle() : null;

        Object objectTypeDS = portletSession.getAttribute(OBJECTTYPE_DATASOURCE);
        if (!(objectTypeDS instanceof ResolvableDatasource)) {
            objectTypes = new ResolvableDatasource();
            portletSession.setAttribute(OBJECTTYPE_DATASOURCE, objectTypes);
        } else {
            objectTypes = (ResolvableDatasource) objectTypeDS;
        }
        objectTypes.clear();
        // Without a database handle the list is still stored in the session but left empty, so
        // views never show types of an earlier datasource.
        if (dbHandle != null) {
	        objectTypes.addAll(ObjectManagementManager.loadObjectTypes(dbHandle));
        }

        Object attributeTypeDS = portletSession.getAttribute(ATTRIBUTETYPE_DATASOURCE);
        if (!(attributeTypeDS instanceof ResolvableDatasource)) {
            attributeTypes = new ResolvableDatasource();
            portletSession.setAttribute(ATTRIBUTETYPE_DATASOURCE, attributeTypes);
        } else {
            attributeTypes = (ResolvableDatasource) attributeTypeDS;
        }
        attributeTypes.clear();
        if (dbHandle != null) {
	        attributeTypes.addAll(ObjectManagementManager.loadAttributeTypes(dbHandle));
        }
        
        Object datasourceTypeDS = portletSession.getAttribute(DATASOURCES_DATASOURCE);
        // Unlike the other lists, this one is built only when absent and never refreshed, so it
        // stays as first built for the session.
        if(!(datasourceTypeDS instanceof ResolvableDatasource)){
        	Collection datasourceBeans = new ResolvableDatasource();
        	datasources = context.getAvailableDatasources(CNDatasource.class);
        	
        	for(Iterator iter=datasources.iterator();iter.hasNext();){
        		// Each available datasource name is taken as a String and wrapped into a bean
        		// holding it as its id.
        		String element = (String)iter.next();
        		datasourceBeans.add(new DatasourceBean(element));
        	}
        	portletSession.setAttribute(DATASOURCES_DATASOURCE,datasourceBeans);
        }
        
        // Runs even when both lists are empty, after both have been refilled, so references are
        // set on the current contents.
        ObjectManagementManager.setReferences(objectTypes, attributeTypes);
    }

	protected void onLoad() {
		super.onLoad();

		// Properties are resolved against the plugin named "viewplugin", so "views.import" names a
		// view held by that plugin.
		PropertyResolver resolver = new PropertyResolver(getPlugin("viewplugin"));

		// search for the import view which will be extended by the custom import component
		try {
			Object viewObject = resolver.resolve("views.import");

			if (viewObject instanceof View) {
				View importView = (View) viewObject;

				// The component is added only if no component with id "importdata" exists, so a
				// repeated load does not replace one already set.
				if (importView.getFormPlugin().getComponentById("importdata") == null) {
					ImportDataComponent importDataComponent = new ImportDataComponent("importdata");

					importView.getFormPlugin().setComponent("importdata", importDataComponent);
				}
			}
		} catch (Exception e) {
			// Any failure while resolving or extending the view is only logged; the portlet still
			// loads, just without the import component.
			logger.warn("Import view not found, import will be disabled", e);
		}
	}

	public Object getProperty(String key) {
		// True only when versioning and both exclude-versioning column flags are on; versioning
		// on, attribute flag on and object flag off gives FALSE.
		if ("excludeVersioning".equals(key)) {
			Datasource ds = getElbedorPortletContext().getDatasource();

			if (ds instanceof CNDatasource) {
				CNDatasource cnDs = (CNDatasource) ds;

				return Boolean.valueOf(cnDs.isVersioning() && cnDs.isAttributeExcludeVersioningColumn() && cnDs.isObjectExcludeVersioningColumn());
			} else {
				return Boolean.FALSE;
			}
		} else if ("versioning".equals(key)) {
			Datasource ds = getElbedorPortletContext().getDatasource();

			if (ds instanceof CNDatasource) {
				CNDatasource cnDs = (CNDatasource) ds;

				return Boolean.valueOf(cnDs.isVersioning());
			} else {
				return Boolean.FALSE;
			}
		} else {
			return super.getProperty(key);
		}
	}
}
