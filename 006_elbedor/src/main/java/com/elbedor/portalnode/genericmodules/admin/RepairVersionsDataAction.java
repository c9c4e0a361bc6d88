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
 * Action to check and repair versioning data in Elbedor Content.node
 * Currently it assert that the contentattribute table is not corrupt 
 * which means, that we should have curent versions of all c_*_i tables there
 * to ensure that their is not a multiple (data loss) version
 * 
 */
public class RepairVersionsDataAction extends GenericPluggableAction {

	// max objects that will be saved together to the database
	protected int objWriteCount = 100;
	/**
	 * (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {

		Datasource  ds = getModule().getElbedorPortletContext().getDatasource();
		DBHandle h = null;

		// Only SQL handles expose a DBHandle; any other handle leaves h null.
		if (ds.getHandlePool().getHandle() instanceof SQLHandle) {
			h = ((SQLHandle) ds.getHandlePool().getHandle()).getDBHandle();
		}
        
		// A datasource that is not a CNDatasource, or a handle without a DB handle, is not treated
		// as an error. The action ends successfully without doing anything.
		if(!(ds instanceof CNDatasource) || h == null) {
			// return if we have an unsupported type of datasource - we cannot do anything in this case
			return true;
		}

		CNDatasource vds = (CNDatasource)ds;
		// we only work with versioning Content.node datasources
		if(vds.isVersioning()) {
			try {
				TableVersion contentAttribute = new TableVersion();

				contentAttribute.setDatasource(vds);
				contentAttribute.setTable(h.getContentAttributeName());

				// count the consistency errors
				if("check".equals(request.getParameter("action"))) {
					// The action values are tested one after another rather than with else-if.
					// Each request value matches at most one branch.
					Integer cErrs = contentAttribute.checkContentAttributeVersionConsistency();
					response.setParameter("count", cErrs);
					response.setFeedbackMessage("adminportlet.versioningcheck.founderrors");
					response.setFeedbackMessageParameter("count", cErrs);
				}
                
				// if repair restoreContentAttributes again
				if("repair".equals(request.getParameter("action"))) {
					if(!contentAttribute.repairContentAttributeVersion()) {
						response.setFeedbackMessage("adminportlet.versioningcheck.restorefailed");
						return false;
					}
					response.setFeedbackMessage("adminportlet.versioningcheck.restoresuccessful");
				}

				// repair versions by loading every object and naively save it again
				if("curenodeversionlatest".equals(request.getParameter("action"))) {
					// A missing or non-numeric value becomes 0 and keeps the current batch size
					// (initially 100). A positive value stays on this action instance for later
					// requests.
					int setObjWriteCount = ObjectTransformer.getInt( request.getParameter("objWriteCount"), 0);
					// only set obj write count if bigger than 0
					if(setObjWriteCount>0) {
						this.objWriteCount = setObjWriteCount;	
					}
					if(repairBrokenVersions(vds)) {
						response.setFeedbackMessage("adminportlet.versioningcheck.curenodeversionlatest.success");
						return true;
					} else {
						response.setFeedbackMessage("adminportlet.versioningcheck.curenodeversionlatest.failed");
						return false;
					}
				}

				return true;
			} catch (NodeException e) {
				logger.error("Error while repairing versions", e);
				return false;
			}
		} else {
			response.setFeedbackMessage("adminportlet.versioningcheck.onlyversoining");
			return false;
		}
	}

	/**
	 * Repair broken Content.node versions by saving each contentobject into db
	 * preventing a broken contentattribute table
	 * 
	 * @param vds
	 *            versioning datasource
	 * @return true on success, false otherwise
	 */
	private boolean repairBrokenVersions(VersioningDatasource vds) {
		// update is needed to write the objects back, so only writeable datasources can be
		// repaired.
		if(!(vds instanceof CNWriteableDatasource)) {
			logger.error("A versioning datasource is needed to repair versioning...");
			return false;
		}
		CNWriteableDatasource ds = (CNWriteableDatasource)vds;
		// GROUP BY yields every contentid once, so each object is loaded and saved once however
		// many attribute rows it has.
		String sql;
		SimpleResultProcessor proc = new SimpleResultProcessor();
		Iterator it;

		try {
			DBHandle dbh = ds.getHandle().getDBHandle();
			sql = "SELECT contentid FROM " + dbh.getContentAttributeName() + " GROUP BY contentid";
			DB.query(dbh, sql, proc);
		} catch (Exception e) {
			logger.error("error while retrieving contentids", e);
			return false;
		}
		
		// save multiple objects at once
		Vector saveObjs = new Vector(objWriteCount);
		
		for (it = proc.iterator(); it.hasNext();) {
			SimpleResultRow row = (SimpleResultRow) it.next();

			try {
				ElbedorContentObject cObj = (ElbedorContentObject) PortalConnectorFactory.getContentObject(row.getString("contentid"), ds);
				
				List attrs = cObj.getAttributeDefinitions();

				// Each attribute is read once so its value is loaded into the object before the
				// object is saved. The returned value itself is not needed.
				for (Iterator ait = attrs.iterator(); ait.hasNext();) {
					ElbedorContentAttribute attr = (ElbedorContentAttribute) ait.next();
					cObj.get(attr.getAttributeName());
				}
				saveObjs.add(cObj);
				if(logger.isDebugEnabled()) {
					logger.debug("adding object {"+cObj+"}");
				}
				// check if we need to save the objects
				if(saveObjs.size()==objWriteCount || !it.hasNext()) {
					// save objects and reset saveObjs collection
					if(logger.isDebugEnabled()) {
						logger.debug("saving {"+saveObjs.size()+"} objects, resetting saveObjs collection");	
					}
					ds.update(saveObjs, null, true);
					saveObjs.clear();
				}
			} catch (Exception e) {
				// The first failing object aborts the whole run. Batches already written stay
				// written; objects still pending in saveObjs are not saved.
				logger.error("error while handling object with contentid {"+row.getString("contentid")+"}", e);
				return false;
			}
		}
		if(logger.isDebugEnabled()) {
			logger.debug("done.");	
		}
		
		return true;
	}

}
