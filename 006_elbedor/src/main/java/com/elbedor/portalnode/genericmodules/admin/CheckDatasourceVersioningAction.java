package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.TableVersion;

/**
 * Action to check whether there are content attribute and content map records that have no versioning information.
 * 
 * Output data:
 * Boolean: "ok": true if all records have versioning information
 * Integer: "contentattribute": number of content attribute records without versioning information
 * Integer: "contentmap": number of content map records without versioning information
 * I18nString: "message": message containing the numbers of records
 */
public class CheckDatasourceVersioningAction extends GenericPluggableAction {

	/**
	 * Check whether there are unversioned data
	 * @param request pluggable action request
	 * @param response pluggable action response
	 * @return true on success, false on error
	 * @throws PluggableActionException
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		Datasource ds = getModule().getElbedorPortletContext().getDatasource();
		DBHandle h = null;
		// getHandle() is called once for the type check and again for use. A handle that is not an
		// SQLHandle leaves h null and leads to the error branch below.
		if (ds != null && ds.getHandlePool().getHandle() instanceof SQLHandle) {
			h = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();
		}
		// Both conditions are required. On failure, no response parameters are set and false is
		// returned.
		if (ds instanceof CNDatasource && h != null) {
			CNDatasource vds = (CNDatasource) ds;

			if (vds.isVersioning()) {
				try {
					// create table versions for the two tables
					TableVersion contentMapVersion = new TableVersion();

					contentMapVersion.setDatasource(vds);
					contentMapVersion.setTable(h.getContentMapName());
					// Both tables are counted with the same where part, one placeholder bound to
					// elbedor_main.contentid.
					contentMapVersion.setWherePart("elbedor_main.contentid = ?");

					TableVersion allContentAttributeVersion = new TableVersion();

					allContentAttributeVersion.setDatasource(vds);
					allContentAttributeVersion.setTable(h.getContentAttributeName());
					allContentAttributeVersion.setWherePart("elbedor_main.contentid = ?");

					// number of records without version info
					int contentMap = contentMapVersion.getRecordsWithoutVersions();
					int contentAttribute = allContentAttributeVersion.getRecordsWithoutVersions();

					response.setParameter("contentmap", new Integer(contentMap));
					response.setParameter("contentattribute", new Integer(contentAttribute));

					// The message is set whatever the counts are; only "ok" tells whether the data
					// is clean.
					I18nString message = getModule().getElbedorPortletContext().i18n("adminportlet.versioning.notok");
					message.setParameter("contentmap", new Integer(contentMap));
					message.setParameter("contentattribute", new Integer(contentAttribute));
					response.setParameter("message", message);

					// True only when both counts are 0.
					response.setParameter("ok", (contentMap == 0 && contentAttribute == 0));

					return true;
				} catch (Exception e) {
					// Any exception during counting ends here and returns false. Parameters
					// already set on the response before the failure stay set.
					logger.error("Error while checking versioned datasource", e);
					return false;
				}
			} else {
				logger.error("Cannot check datasource for versioning information: versioning is disabled for datasource");
				return false;
			}
		} else {
			logger.error("Cannot check datasource for versioning information: not a cndatasource or not versioning");
			return false;
		}
	}

}
