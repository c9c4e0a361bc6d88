package com.elbedor.lib.datasource;

import java.util.Collection;
import java.util.List;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.datasource.functions.CNDatasourceAndOrFunction;
import com.elbedor.lib.datasource.functions.CNDatasourceCalcFunction;
import com.elbedor.lib.datasource.functions.CNDatasourceUnaryFunction;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;
import com.elbedor.lib.expressionparser.functions.FunctionRegistryException;
import com.elbedor.lib.log.NodeLogger;

/**
 * Filter of a content repository datasource. The expression is turned into the WHERE part of an
 * SQL statement on the contentmap table (alias {@code cm}) through the content repository filter
 * functions; an expression with an operator that has no such function is evaluated for each
 * object instead.
 */
public class CNDatasourceFilter extends AbstractDatasourceFilter implements FilterPart {

	/**
	 * the filter classes the content repository filter functions support
	 */
	public final static Class[] CNDATASOURCEFILTER_FUNCTION = new Class[] { CNDatasourceFilter.class };

	private static NodeLogger logger = NodeLogger.getNodeLogger(CNDatasourceFilter.class);

	static {
		try {
			FunctionRegistry registry = FunctionRegistry.getInstance();
			registry.registerFunction(CNDatasourceAndOrFunction.class.getName());
			registry.registerFunction(CNDatasourceCalcFunction.class.getName());
			registry.registerFunction(CNDatasourceUnaryFunction.class.getName());
		} catch (FunctionRegistryException e) {
			logger.error("Could not register the content repository filter functions", e);
		}
	}

	private DBHandle handle;

	private StringBuilder statement;

	private List<Object> parameters;

	public CNDatasourceFilter(Expression expression) {
		super(expression);
	}

	public Class getDatasourceClass() {
		return CNDatasource.class;
	}

	/**
	 * Turn the expression into SQL
	 * @param handle database (for the table names)
	 * @param parameters gets the values of the statement's parameters
	 * @return the WHERE part, null when the expression cannot be turned into SQL
	 * @throws ExpressionParserException when the expression is wrong
	 */
	public synchronized String getWherePart(DBHandle handle, List<Object> parameters) throws ExpressionParserException {
		if (!(getExpression() instanceof EvaluableExpression)) {
			return null;
		}
		this.handle = handle;
		this.statement = new StringBuilder();
		this.parameters = parameters;
		try {
			((EvaluableExpression) getExpression()).generateFilterPart(new ExpressionQueryRequest(this, getResolver(), null), this, Expression.TYPE_BOOLEAN);
		} catch (FilterGeneratorException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Filter {" + getExpression() + "} is evaluated for each object: " + e.getMessage());
			}
			parameters.clear();
			return null;
		}
		return statement.toString();
	}

	public void addFilterStatementPart(String statementPart) {
		statement.append(statementPart);
	}

	public void addVariable(String expressionName, int expectedValueType) throws ExpressionParserException {
		String name = expressionName.substring("object.".length());
		if (name.indexOf('.') >= 0) {
			throw new FilterGeneratorException("Cannot filter by {" + expressionName + "}");
		}
		if (DatatypeHelper.getDefaultColumnTypes().containsKey(name)) {
			statement.append("cm.").append(name);
			return;
		}
		// a missing attribute is false (0) where a boolean, a number or any value is expected
		boolean zero = expectedValueType == Expression.TYPE_ANY || expectedValueType == Expression.TYPE_BOOLEAN || expectedValueType == Expression.TYPE_NUMBER;
		statement.append(zero ? "COALESCE((SELECT COALESCE(" : "(SELECT COALESCE(");
		for (int i = 0; i < ElbedorContentObjectImpl.VALUE_COLUMNS.length; i++) {
			statement.append(i > 0 ? ", " : "").append("a.").append(ElbedorContentObjectImpl.VALUE_COLUMNS[i]);
		}
		statement.append(") FROM ").append(handle.getContentAttributeName())
				.append(" a WHERE a.contentid = cm.contentid AND a.name = ? ORDER BY a.sortorder LIMIT 1)");
		if (zero) {
			statement.append(", 0)");
		}
		parameters.add(name);
	}

	public void addLiteral(Object value, int expectedValueType) throws ExpressionParserException {
		if (value instanceof Collection) {
			statement.append("(");
			int i = 0;
			for (Object v : (Collection) value) {
				statement.append(i++ > 0 ? ", ?" : "?");
				parameters.add(v);
			}
			statement.append(i == 0 ? "NULL)" : ")");
		} else {
			statement.append("?");
			parameters.add(value);
		}
	}
}
