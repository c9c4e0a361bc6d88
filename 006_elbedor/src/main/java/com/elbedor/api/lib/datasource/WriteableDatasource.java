package com.elbedor.api.lib.datasource;

import java.util.Collection;
import java.util.Map;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;

/**
 * Datasource that stores objects.
 */
public interface WriteableDatasource extends Datasource {

	/**
	 * Create a new object, not yet stored
	 * @param objectParameters initial attributes
	 */
	Changeable create(Map objectParameters) throws DatasourceException;

	/**
	 * Insert or update the objects, as each needs
	 */
	DatasourceInfo store(Collection objects) throws DatasourceException;

	DatasourceInfo insert(Collection objects) throws DatasourceException;

	DatasourceInfo update(Collection objects) throws DatasourceException;

	DatasourceInfo delete(Collection objects) throws DatasourceException;

	DatasourceFilter createDatasourceFilter(String expression) throws ParserException, ExpressionParserException;
}
