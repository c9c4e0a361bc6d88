package com.elbedor.lib.db;

import com.elbedor.lib.base.factory.TransactionException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Prepared statement handler
 */
public interface PreparedStatementHandler {

	/**
	 * Prepare a statement
	 * @param query the query
	 * @return prepared statement
	 * @throws SQLException
	 * @throws TransactionException
	 */
	PreparedStatement prepareStatement(String query) throws SQLException, TransactionException;
	
	/**
	 * These overloads take extra int arguments whose meaning the implementation defines; callers
	 * must pass what the implementation expects.
	 */
	PreparedStatement prepareStatement(String query, int arg) throws SQLException, TransactionException;
	
	PreparedStatement prepareStatement(String query, int arg1, int arg2) throws SQLException, TransactionException;
    
    /**
     * Insert, update and delete each have their own entry point, so implementations can tell
     * writes apart from plain queries.
     */
    PreparedStatement prepareInsertStatement(String query) throws SQLException, TransactionException;
    
    PreparedStatement prepareUpdateStatement(String query) throws SQLException, TransactionException;
    
    PreparedStatement prepareDeleteStatement(String query) throws SQLException, TransactionException;
	
	/**
	 * Close a prepared statement
	 * @param stmt the statement to be closed
	 */
	void closeStatement(PreparedStatement stmt);
    
    /**
     * Close the result set
     * @param rs the result set to be closed
     */
    void closeResultSet(ResultSet rs);
}
