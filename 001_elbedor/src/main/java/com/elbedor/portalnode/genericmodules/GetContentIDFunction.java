package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.expressionparser.functions.AbstractGenericFunction;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Named function "getContentID" that resolves the contentid of a published content object.
 */
public class GetContentIDFunction extends AbstractGenericFunction {

    /**
     * Logger
     */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(GetContentIDFunction.class);

    /**
     * Get the content object with the published name pubDir/fileName on the given portal node.
     *
     * 
     * @param datasource datasource
     * @param pubDir published directory
     * @param fileName filename or page name
     * @param nodeId nodeId or -1
     * @return content object (or null) 
     */
    public static Resolvable getContentObject(Datasource datasource, String pubDir, String fileName, int nodeId) {
        try {
            // Normalizes pubDir to start and end with "/": "news" becomes "/news/", "/news"
            // becomes "/news/", and an empty value becomes "/".
            if (StringUtils.isEmpty(pubDir)) {
                pubDir = "/";
            } else if (!pubDir.startsWith("/") || !pubDir.endsWith("/")) {
				// The two extra chars of capacity cover both slashes that may be added.
				StringBuffer pubDirBuffer = new StringBuffer(pubDir.length() + 2);

				if (!pubDir.startsWith("/")) {
					pubDirBuffer.append("/");
				}

				pubDirBuffer.append(pubDir);

				if (!pubDir.endsWith("/")) {
					pubDirBuffer.append("/");
				}

				pubDir = pubDirBuffer.toString();
            }

			DatasourceFilter filter = null;
			Map dataMap = new HashMap();

			dataMap.put("filename", fileName);
			dataMap.put("pub_dir", pubDir);
			// A negative nodeId means no node restriction. Objects of type 10007 match on filename
			// and those of type 10008 match on name, both against the same fileName.
			if (nodeId < 0) {
				filter =
					datasource.createDatasourceFilter(
						ExpressionParser.getInstance().parse(
							"object.folder_id.pub_dir == data.pub_dir AND "
								+ "((object.obj_type == 10007 AND object.filename == data.filename) OR "
								+ "(object.obj_type == 10008 AND object.name == data.filename))"));
			} else {
				filter =
					datasource.createDatasourceFilter(
						ExpressionParser.getInstance().parse(
							"object.folder_id.pub_dir == data.pub_dir AND "
								+ "((object.obj_type == 10007 AND object.filename == data.filename) OR "
								+ "(object.obj_type == 10008 AND object.name == data.filename)) AND "
								+ "object.node_id == data.node_id"));
				// node_id goes into the map only in this branch, because only this filter reads
				// data.node_id.
				dataMap.put("node_id", new Integer(nodeId));
			}
            // The map is reachable as "data" inside the filter expression, e.g. data.pub_dir.
            filter.addBaseResolvable("data", new MapResolver(dataMap));
            // Fetches at most two objects: one to return, and a second only to detect that the
            // match is ambiguous.
            Collection result = datasource.getResult(filter, new String[0], 0, 2, null);

            if (result.size()==0) {
                return null;
            } else {
                if (result.size()>1) {
					logger.warn("Content object published as " + pubDir + "/" + fileName + (nodeId > 0 ? " of node " + nodeId : "")
							+ " is not unique!");
                }
                // With several matches, the first object returned by the datasource wins. No sort
                // order is given, so which one it is may vary.
                return (Resolvable) result.iterator().next();
            }
        } catch (Exception e) {
			logger.error("Error while loading content object published as " + pubDir + "/" + fileName + (nodeId > 0

			? " of node " + nodeId : ""), e);
        }
        return null;
    }

    /**
     * Operands are datasource id, pubDir and fileName. The fourth, optional node id falls back to
     * -1 (no node filter) when absent or not convertible to an int.
     */
    public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
        String datasourceId = ObjectTransformer.getString(operand[0].evaluate(request, EvaluableExpression.TYPE_STRING), null);
        String pubDir = ObjectTransformer.getString(operand[1].evaluate(request, EvaluableExpression.TYPE_STRING), null);
        String fileName = ObjectTransformer.getString(operand[2].evaluate(request, EvaluableExpression.TYPE_STRING), null);
        int nodeId = -1;

        if (operand.length > 3) {
			nodeId =
				ObjectTransformer.getInt(operand[3].evaluate(request, EvaluableExpression.TYPE_NUMBER), nodeId);
        }

        Datasource ds;

		// A datasource is created on every evaluation. An unknown id is an error, whereas a
		// missing object only yields null.
		ds = Portal.getCurrentPortal().createDatasource(datasourceId);
        if (ds == null) {
			throw new EvaluationException("Could not transform data into contentid: datasource {" + datasourceId + "} not found.");
        }

        Resolvable object = getContentObject(ds, pubDir, fileName, nodeId);

        if (object == null) {
            return null;
        } else {
            // Returns the object's "contentid" attribute, or null when nothing is published under
            // that path.
            return object.get("contentid");
        }
    }

    /**
     * get the expected (resulting) value type
     * @param functionType type of function
     * @return the expected value type
     * @throws com.elbedor.api.lib.expressionparser.ExpressionParserException
     */
    public int getExpectedValueType(int functionType) throws ExpressionParserException {
        return EvaluableExpression.TYPE_STRING;
    }

    /**
     * get the maximum count of parameters
     * @return maximum count of parameters (must be at least as large as min count)
     */
    public int getMaxParameters() {
        // Min 3 and max 4 parameters match the optional node id operand read in evaluate.
        return 4;
    }

    /**
     * get the minimum count of parameters
     * @return minimum count of parameters (must be at least 0)
     */
    public int getMinParameters() {
        return 3;
    }

    /**
     * return "getContentID"
     * @return "getContentID"
     */
    public String getName() {
        return "getContentID";
    }

    /**
     * get a list of accepted types
     * @return list of accepted types
     */
    public int[] getTypes() {
        return Function.NAMEDFUNCTION;
    }

}
