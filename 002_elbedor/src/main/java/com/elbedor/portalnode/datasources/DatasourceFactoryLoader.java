package com.elbedor.portalnode.datasources;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.portalnode.connector.DatasourceType;
import com.elbedor.api.portalnode.connector.DuplicateIdException;
import com.elbedor.api.portalnode.connector.HandleType;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.lib.datasource.DatasourceSTRUCT;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.Iterator;

/**
 * Helper class for initializing the PortalConnectorFactory with the datasource
 * configuration (datasource-handles and datasources).
 *
 */
public class DatasourceFactoryLoader {

    /**
     * Initialize the PortalConnectorFactory with the given datasource information.
     *
     * @param portal the portal wrapper with all parameters
     * @param datasource the datasource configuration section
     */
    public static void load(PortalWrapper portal, DatasourceSectionInformation datasource) {

        NodeLogger logger = NodeLogger.getNodeLogger(DatasourceFactoryLoader.class);

        // first configure the datasource handles
        Iterator<DatasourceHandleSTRUCT> itHandles = datasource.getDatasourceHandles();
        // Handles are registered before any datasource because each datasource is registered with
        // the IDs of the handles it uses. Handles come out of a HashMap, so their order among each
        // other is not fixed.
        while (itHandles.hasNext()) {
            DatasourceHandleSTRUCT handle = itHandles.next();

            // get the handle type (stays null for unrecognized typeids)
            HandleType handleType = null;

            // typeID must be non-null here. Matching is exact and case-sensitive, so a value such
            // as "MySQL" is not recognized and the handle is registered with a null type.
            if (handle.typeID.equals("ldap")) {
                handleType = HandleType.ldap;
            } else if(handle.typeID.equals("mysql") || handle.typeID.equals("Content.Node.Connector") || handle.typeID.equals("sql")){
                // we use the sql handle type for mysql
                handleType = HandleType.sql;
            }

            // register the handle at the factory
            try {
                // A failed registration is logged and the loop goes on, so one bad handle does not
                // stop the others. Duplicates within one section were already dropped when
                // DatasourceSectionInformation was built.
                PortalConnectorFactory.registerHandle(handle.ID, handleType, handle.parameterMap);
            } catch (DuplicateIdException e) {
                logger.fatal(
                    "Duplicate datasource-handles defined for id {"
                        + handle.ID
                        + "}. Only the first occurrance of the datasource-handle will be available.", e);
            } catch (NodeException e) {
                logger.fatal("Error while initializing datasource-handle " + handle.ID, e);
            }
        }

        // log a little notice if auto-repair is enabled for datasources
        if (PortalConnectorFactory.isAutoRepair() || PortalConnectorFactory.isAutoRepair2()) {
            // provide more warnings depending on auto-repair version
            if (PortalConnectorFactory.isAutoRepair()) {
                logger.forceInfo(
                    new StringBuilder()
                        .append("\n")
                        .append("- All configured datasources of type {contentrepository} will be checked for compatibility now.\n")
                        .append("- Eventually incompatible datasources will automatically be repaired by adding missing columns.\n")
                        .append("- Depending on the overall system performance and especially the table sizes this might take a while.\n")
                        .append("- The auto-repair functionality can be switched off by setting the portal parameter {")
                        .append("portal.datasources.autorepair")
                        .append("} to {false} in the general-section of ")
                        .append("your portal configuration before starting Acme\u00ae Suite\u00ae.").toString());
            }

            // This is not an else branch, so when both flags are on, both notices are logged one
            // after the other.
            if (PortalConnectorFactory.isAutoRepair2()) {
                logger.forceInfo(
                    new StringBuilder()
                        .append("\n")
                        .append("- All configured datasources of type {contentrepository} will be checked for compatibility now.\n")
                        .append("- Eventually incompatible datasources will automatically be repaired by adding missing columns and/or repairing incorrect columns.\n")
                        .append("- Depending on the overall system performance and especially the table sizes this might take a while.\n")
                        .append("- Please note that depending on the performed changes data might be lost/truncated due to structure incompatibilities.")
                        .append("- The auto-repair functionality can be switched off by setting the portal parameter {")
                        .append("portal.datasources.autorepair2")
                        .append("} to {false} in the general-section of ")
                        .append("your portal configuration before starting Acme\u00ae Suite\u00ae.").toString());
            }

        } else {
            // auto-repair is disabled, log that information
            logger.forceInfo("The datasource auto-repair functionality is switched off in your portal configuration.\nIncompatible datasources will not be available and have to be modified manually (see the changelog on http://www.acme.example/infoportal).");
        }

        // and now configure the datasources
        Iterator<DatasourceSTRUCT> itDatasources = datasource.getDatasources();
        // Datasources also come from a HashMap, so they are registered in no particular order.
        while (itDatasources.hasNext()) {
            DatasourceSTRUCT ds = itDatasources.next();

            if (logger.isInfoEnabled()) {
                logger.info("Configuring datasource {" + ds.ID + "} ... ");
            }

            // valueOf needs typeID to equal a DatasourceType constant name exactly. Any other
            // value, or null, throws an unchecked exception that is logged below, and the
            // datasource is skipped.
            try {
                // register the datasources at the factory
                PortalConnectorFactory.registerDatasource(ds.ID, DatasourceType.valueOf(ds.typeID), ds.parameterMap,
                        ds.getHandleIDsList());
            } catch (DuplicateIdException e) {
                logger.fatal("Duplicate datasource defined for id {" + ds.ID
                        + "}. Only the first occurrance of the datasource will be available.");
            } catch (NodeException e) {
                logger.fatal("Error while initializing datasource {" + ds.ID + "}", e);
            } catch (IllegalArgumentException | NullPointerException e) {
                logger.fatal("Invalid type {" + ds.typeID + "} for datasource {" + ds.ID + "}", e);
            }
        }
    }


}
