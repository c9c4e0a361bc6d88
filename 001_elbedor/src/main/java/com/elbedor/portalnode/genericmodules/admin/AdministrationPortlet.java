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
 * The Portlet of the Administration Module
 */
public class AdministrationPortlet extends ViewPortlet {

	/**
	 * Name of the datasource with registered applications
	 */
	public final static String APPLICATIONS_DATASOURCE = "applications";

	/**
	 * Name of the datasource with registered portlets
	 */
	public final static String PORTLETS_DATASOURCE = "portlets";

	/**
	 * Name of the datasource with registered attributeTypes
	 */
	public final static String ATTRIBUTETYPE_DATASOURCE = "attributetype";

	/**
	 * Name of the datasource with registered objectTypes
	 */
	public final static String OBJECTTYPE_DATASOURCE = "objecttype";

	/**
	 * Name of the datasource with registered datasources
	 */
	public final static String DATASOURCES_DATASOURCE = "datasources";

	/**
	 * Create an instance
	 * @param portletId unique ID of the portlet
	 * @throws PortletException
	 */
	public AdministrationPortlet(String portletId) throws PortletException {
		super(portletId);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.ViewPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	protected void doView(RenderRequest request, RenderResponse response)
	throws PortletException, IOException {
		PortletContext context = getPortletContext();
		PortletSession session = request.getPortletSession();

		// Only an AdminElbedorPortletContext supplies the portlet applications. With any other
		// context the session datasources are not refreshed, and the nested view renders whatever
		// an earlier request left there.
		if (context instanceof AdminElbedorPortletContext) {
			checkPortletappDatasources(session, (AdminElbedorPortletContext) context);
			checkObjectManagementDatasources(session, (AdminElbedorPortletContext) context);
		}

		// call super implementation of doView in order to process and render the nested view
		super.doView(request, response);
	}

	/**
	 * Check the datasources for updated informations
	 * @param session portlet session
	 * @param context portlet context
	 */
	protected void checkPortletappDatasources(PortletSession session, AdminElbedorPortletContext context) {
		Object appDS = session.getAttribute(APPLICATIONS_DATASOURCE);
		Collection applications = null;

		// A missing attribute, or one of another type, is replaced by a new datasource. An
		// existing one is reused and emptied, so the same instance stays bound in the session and
		// is rebuilt on every render.
		if (!(appDS instanceof ResolvableDatasource)) {
			applications = new ResolvableDatasource();
			session.setAttribute(APPLICATIONS_DATASOURCE, applications);
		} else {
			applications = (ResolvableDatasource) appDS;
		}
		applications.clear();

		Object portletDS = session.getAttribute(PORTLETS_DATASOURCE);
		Collection portlets = null;

		if (!(portletDS instanceof ResolvableDatasource)) {
			portlets = new ResolvableDatasource();
			session.setAttribute(PORTLETS_DATASOURCE, portlets);
		} else {
			portlets = (ResolvableDatasource) portletDS;
		}
		portlets.clear();

		PortletApplication apps[] = context.getPortletApplications();

		for (int i = 0; i < apps.length; i++) {
			// The same PortletApplicationInfo instance is stored in the applications list and in
			// every PortletInfo of that application.
			PortletApplicationInfo portletAppInfo = new PortletApplicationInfo(apps[i]);
			applications.add(portletAppInfo);

			Collection portletColl = apps[i].getPortlets();

			for (Iterator portletIterator = portletColl.iterator(); portletIterator.hasNext();) {
				PortletType type = (PortletType) portletIterator.next();

				portlets.add(new PortletInfo(type, portletAppInfo));
			}
		}

		if (logger.isInfoEnabled()) {
			logger.info("datasource '" + APPLICATIONS_DATASOURCE + "' holds '" + applications.size() + "' records");
			logger.info("datasource '" + PORTLETS_DATASOURCE + "' holds '" + portlets.size() + "' records");
		}
	}

	/**
	 * Check the object management datasources for updated informations
	 * @param session portlet session
	 * @param context portlet context
	 */
	protected void checkObjectManagementDatasources(PortletSession session, ElbedorPortletContext context) {
		Datasource managedDatasource = context.getDatasource();

		// The module parameter is reset here; processing continues. A datasource of another type
		// is treated like a null datasource below.
		if (!(managedDatasource instanceof CNDatasource)) {
			context.setModuleParameter("datasource", null);
			managedDatasource = null;
		}

		Collection objectTypes = null;
		Collection attributeTypes = null;
		Collection datasources = null;
		// A null datasource leaves dbHandle null. The object type and attribute type lists are
		// then emptied but not reloaded.
		DBHandle dbHandle = managedDatasource != null
			? ((SQLHandle) managedDatasource.getHandlePool().getHandle()).getDBHandle() : null;

		/* Initialize objecttypes datasource */
		Object objectTypeDS = session.getAttribute(OBJECTTYPE_DATASOURCE);

		if (!(objectTypeDS instanceof ResolvableDatasource)) {
			objectTypes = new ResolvableDatasource();
			session.setAttribute(OBJECTTYPE_DATASOURCE, objectTypes);
		} else {
			objectTypes = (ResolvableDatasource) objectTypeDS;
		}
		objectTypes.clear();

		if (dbHandle != null) {
			objectTypes.addAll(ObjectManagementManager.loadObjectTypes(dbHandle));
		}

		/* Initialize attributetypes datasource */
		Object attributeTypeDS = session.getAttribute(ATTRIBUTETYPE_DATASOURCE);

		if (!(attributeTypeDS instanceof ResolvableDatasource)) {
			attributeTypes = new ResolvableDatasource();
			session.setAttribute(ATTRIBUTETYPE_DATASOURCE, attributeTypes);
		} else {
			attributeTypes = (ResolvableDatasource) attributeTypeDS;
		}
		attributeTypes.clear();

		if (dbHandle != null) {
			attributeTypes.addAll(ObjectManagementManager.loadAttributeTypes(dbHandle));
		}

		/* Initialize datasources datasource */
		Object datasourceTypeDS = session.getAttribute(DATASOURCES_DATASOURCE);
		Collection datasourceBeans = null;

		// Unlike the other lists, the datasources list is built only once per session. Later
		// renders keep it unchanged, even if the available datasources change.
		if (!(datasourceTypeDS instanceof ResolvableDatasource)) {
			datasourceBeans = new ResolvableDatasource();
			datasources = context.getAvailableDatasources(CNDatasource.class);

			for (Iterator iter = datasources.iterator(); iter.hasNext();) {
				String element = (String) iter.next();

				datasourceBeans.add(new DatasourceBean(element));
			}
			session.setAttribute(DATASOURCES_DATASOURCE, datasourceBeans);
		}

		// This runs after both lists are reloaded, so it sees their current contents. Both lists
		// are empty when there is no handle.
		ObjectManagementManager.setReferences(objectTypes, attributeTypes);
	}

	@Override
	protected void onLoad() {
		super.onLoad();

		PropertyResolver resolver = new PropertyResolver(getPlugin("viewplugin"));

		try {
			Object viewObject = resolver.resolve("views.import");

			if (viewObject instanceof View) {
				View importView = (View) viewObject;

				// The component is added only when the import view lacks one, so an existing
				// "importdata" component is kept. Any failure while resolving the view is only
				// logged.
				if (importView.getFormPlugin().getComponentById("importdata") == null) {
					ImportDataComponent importDataComponent = new ImportDataComponent("importdata");

					importView.getFormPlugin().setComponent("importdata", importDataComponent);
				}
			}
		} catch (Exception e) {
			logger.warn("Import view not found, import will be disabled", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.Portlet#getProperty(java.lang.String)
	 */
	@Override
	public Object getProperty(String key) {
		// This is true only for a CNDatasource with versioning enabled and both exclude flags set.
		// Any other datasource, including null, yields FALSE. Keys other than these two go to the
		// superclass.
		if ("excludeVersioning".equals(key)) {
			Datasource ds = getElbedorPortletContext().getDatasource();
			if (ds instanceof CNDatasource) {
				CNDatasource cnDs = (CNDatasource) ds;
				return cnDs.isVersioning() && cnDs.isAttributeExcludeVersioningColumn()
					&& cnDs.isObjectExcludeVersioningColumn();
			} else {
				return Boolean.FALSE;
			}
		} else if ("versioning".equals(key)) {
			Datasource ds = getElbedorPortletContext().getDatasource();
			if (ds instanceof CNDatasource) {
				CNDatasource cnDs = (CNDatasource) ds;
				return cnDs.isVersioning();
			} else {
				return Boolean.FALSE;
			}
		}
		return super.getProperty(key);
	}

}
