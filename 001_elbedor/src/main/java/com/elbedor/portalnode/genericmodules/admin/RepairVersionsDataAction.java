/*
 * Checks and repairs the versioning data of the content attribute table for a CNDatasource that
 * has versioning enabled. The request parameter "action" chooses the work. "check" counts
 * inconsistencies through TableVersion and reports the count, and "repair" asks TableVersion to
 * repair them. "curenodeversionlatest" loads every content object and writes the objects back in
 * batches through repairBrokenVersions, with the batch size kept in the objWriteCount field, which
 * a request may change. Datasources that are not CNDatasource, or whose pooled handle is not an
 * SQLHandle, are left alone and the action returns true.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.db.TableVersion;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Repair broken versions
 * 
 */
public class RepairVersionsDataAction extends GenericPluggableAction {

	/**
	 * Number of objects to persist at once
	 */
	protected int objWriteCount = 100;

	/**
	 * Check and eventually repair versioning data
	 * 
	 * @param request
	 *            request
	 * @param response
	 *            response
	 * 
	 * @throws com.elbedor.api.portalnode.action.PluggableActionException
	 *             action exception
	 * 
	 * @return true on success, false if an error occurred
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		Datasource ds = getModule().getElbedorPortletContext().getDatasource();
		DBHandle h = null;
		// The pool is asked for a handle twice. Only when the handle is an SQLHandle is a DBHandle
		// taken; otherwise h stays null and the whole block below is skipped.
		if (ds.getHandlePool().getHandle() instanceof SQLHandle) {
			h = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();
		}

		// only on CNDatasources
		if (ds instanceof CNDatasource && h != null) {

			CNDatasource vds = (CNDatasource) ds;

			if (vds.isVersioning()) {
				try {
					// TableVersion must be given both the datasource and the content attribute
					// table name before any check or repair runs.
					TableVersion contentAttribute = new TableVersion();

					contentAttribute.setDatasource((CNDatasource) vds);
					contentAttribute.setTable(h.getContentAttributeName());

					// The three action values are tested independently. A missing or unknown
					// action runs none of them and ends with true.
					if ("check".equals(request.getParameter("action"))) {
						Integer cErrs = contentAttribute.checkContentAttributeVersionConsistency();

						// The error count is returned both as a response parameter and as a
						// feedback message parameter.
						response.setParameter("count", cErrs);
						response.setFeedbackMessage("adminportlet.versioningcheck.founderrors");
						response.setFeedbackMessageParameter("count", cErrs);
					}

					if ("repair".equals(request.getParameter("action"))) {
						if (!contentAttribute.repairContentAttributeVersion()) {
							response.setFeedbackMessage("adminportlet.versioningcheck.restorefailed");
							return false;
						} else {
							response.setFeedbackMessage("adminportlet.versioningcheck.restoresuccessful");
						}
					}

					if ("curenodeversionlatest".equals(request.getParameter("action"))) {
						// Missing, unparsable, zero or negative values become 0 and keep the
						// current batch size, which starts at 100. For example, "250" makes the
						// field 250 for this call and for later calls on the same instance.
						int setObjWriteCount = ObjectTransformer.getInt(request.getParameter("objWriteCount"), 0);
						if (setObjWriteCount > 0) {
							this.objWriteCount = setObjWriteCount;

						}
						if (this.repairBrokenVersions(vds)) {
							response.setFeedbackMessage("adminportlet.versioningcheck.curenodeversionlatest.success");
							return true;
						} else {
							// This failure is reported through the feedback message and the
							// return value.
							response.setFeedbackMessage("adminportlet.versioningcheck.curenodeversionlatest.failed");
							return false;
						}
					}

				} catch (NodeException e) {
					logger.error("Error while repairing versions", e);
					return false;
				}
			} else {
				// A CNDatasource without versioning is rejected with a feedback message.
				response.setFeedbackMessage("adminportlet.versioningcheck.onlyversoining");
				return false;
			}
		}

		// Also reached for non-CNDatasource datasources and for handles that are not SQL handles.
		return true;
	}

	/**
	 * Get all objects and preform a save on them
	 * 
	 * @return true if everything is ok and done
	 * @param vds
	 *            versioning datasource to use
	 */
	private boolean repairBrokenVersions(VersioningDatasource vds) {

		// Writing objects back requires CNWriteableDatasource. Any other versioning datasource
		// only logs an error and returns false.
		if (vds instanceof CNWriteableDatasource) {

			CNWriteableDatasource ds = (CNWriteableDatasource) vds;
			String sql;
			SimpleResultProcessor proc = new SimpleResultProcessor();
			// get all contentreferences
			try {
				DBHandle dbh = ds.getHandle().getDBHandle();
				// The attribute table holds many rows per object, so GROUP BY returns each
				// contentid once and each object is loaded and saved once.
				sql = "SELECT contentid FROM " + dbh.getContentAttributeName() + " GROUP BY contentid";
				DB.query(dbh, sql, proc);
			} catch (Exception e) {
				logger.error("error while retrieving contentids", e);
				return false;
			}
			// The initial capacity matches the batch size, so a full batch never needs the vector
			// to grow.
			Vector saveObjs = new Vector(this.objWriteCount);

			for (Iterator it = proc.iterator(); it.hasNext();) {
				SimpleResultRow row = (SimpleResultRow) it.next();
				try {
					ElbedorContentObject cObj = (ElbedorContentObject) PortalConnectorFactory.getContentObject(row.getString("contentid"), ds);
					// iterate over all attributes for contentobject
					List attrs = cObj.getAttributeDefinitions();

					for (Iterator ait = attrs.iterator(); ait.hasNext();) {
						ElbedorContentAttribute attr = (ElbedorContentAttribute) ait.next();
						// Every attribute is read through get before the object is queued; the
						// returned values themselves are not used.
						cObj.get(attr.getAttributeName());
					}
					saveObjs.add(cObj);

					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append("adding object {").append(cObj).append("}").toString());
					}

					// A batch is flushed when it is full or when the last row has been handled.
					// For example, 250 ids with a batch size of 100 flush after the 100th, 200th
					// and 250th object.
					if (saveObjs.size() == this.objWriteCount || !it.hasNext()) {
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer().append("saving {").append(saveObjs.size()).append("} objects, resetting saveObjs collection").toString());
						}

						ds.update(saveObjs, null, true);
						// The vector is emptied and reused for the next batch.
						saveObjs.clear();
					}
				} catch (Exception e) {
					logger.error(new StringBuffer().append("error while handling object with contentid {").append(row.getString("contentid")).append("}").toString(), e);
					return false;
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug("done.");
			}

		} else {
			logger.error("A versioning datasource is needed to repair versioning...");
			return false;
		}
		return true;
	}
}
