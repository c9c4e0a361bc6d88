package com.elbedor.lib.base.factory;

import com.elbedor.lib.db.PreparedStatementHandler;
import com.elbedor.lib.render.RenderResult;
import com.elbedor.lib.render.RenderType;

import java.sql.Statement;

/**
 * A transaction of the content side: the database statements of one unit of work, and the render
 * type and render result of what is rendered inside it. The transaction of the running thread is
 * found through {@link TransactionManager}; its statements are prepared and closed as a
 * {@link PreparedStatementHandler}.
 */
public interface Transaction extends PreparedStatementHandler {

	/**
	 * Get the render result, which collects the messages of the current rendering
	 * @return render result
	 */
	public RenderResult getRenderResult();

	/**
	 * Get the render type, which holds the settings and the root object of the current rendering
	 * @return render type
	 */
	public RenderType getRenderType();

	/**
	 * Get the object type number (ttype) of the given object class
	 * @param clazz object class
	 * @return ttype of the class
	 */
	public int getTType(Class clazz);

	/**
	 * Get the id of the user in whose name the transaction runs
	 * @return user id
	 */
	public int getUserId();

	/**
	 * Close the given statement, null is ignored
	 * @param st statement
	 */
	public void closeStatement(Statement st);
}
