/*
 * Runs raw SQL against a named PoolMan data source. getData fills a caller's EAPDataObjectVector
 * with column names and rows, updateData returns an update count, and executeQuery returns one
 * string. Every call creates a PoolmanFactory and database object, takes one connection, and
 * closes the statement and connection in finally, so no connection outlives a call.
 */
package com.neusoft.util.database.impl;

import GarveLio.EAPDataObject;
import GarveLio.EAPDataObjectVector;

import com.neusoft.util.database.AbstractDatabase;
import com.neusoft.util.database.DatabaseFactoryInterface;
import com.neusoft.util.database.PoolmanFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Each method opens a connection by pool name and runs the SQL as given. A failure, including a
 * pool that gives no connection, reaches the caller as SQLException.
 */
public class DbOperator {

	public void getData(String dbName, String sql,
			EAPDataObjectVector dataObjVector) throws SQLException {
		Connection con = null;
		Statement statement = null;
		ResultSet resultSet = null;

		DatabaseFactoryInterface factory = new PoolmanFactory();
		int count = 0;

		try {
			con = factory.createDatabase().getConnection(dbName);
			statement = con.createStatement();
			resultSet = statement.executeQuery(sql);
			// 列名集合
			ResultSetMetaData metaData = resultSet.getMetaData();

			count = metaData.getColumnCount();
			Vector vec = new Vector();
			// JDBC columns are 1-based, so loop index i reads column i+1. A 3-column result gives
			// names from columns 1, 2 and 3 in order.
			for (int i = 0; i < count; i++) {
				vec.add(metaData.getColumnName(i + 1));
			}
			dataObjVector.SetAttrNames(vec);
			EAPDataObject dataObj;

			// Each row becomes one EAPDataObject whose values follow the order of the names set
			// above, and is then added to the caller's vector.
			while (resultSet.next()) {
				dataObj = new EAPDataObject();
				for (int i = 0; i < count; i++) {
					dataObj.AddAttrValue(resultSet.getObject(i + 1));
				}
				dataObjVector.AddDataObject(dataObj);
			}
		} catch (SQLException se) {
			se.printStackTrace();
			throw se;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception, such as the NullPointerException from a null connection, is
			// wrapped so the cause stays attached.
			throw new SQLException(e);
		} finally {
			AbstractDatabase.close(resultSet, statement, con);
		}

	}

	public int updateData(String dbName, String sql) throws SQLException {
		int iRet = 0;
		Connection con = null;
		Statement statement = null;

		DatabaseFactoryInterface factory = new PoolmanFactory();

		try {
			con = factory.createDatabase().getConnection(dbName);
			statement = con.createStatement();
			// Returns the affected row count.
			iRet = statement.executeUpdate(sql);

		} catch (SQLException se) {
			se.printStackTrace();
			throw se;
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException(e);
		} finally {
			// No result set exists here, so only the statement and connection are closed.
			AbstractDatabase.close(statement, con);
		}
		return iRet;
	}
	
	
	
	
	public String executeQuery(String dbName, String sql) throws SQLException {
		String sRet = "";
		Connection con = null;
		Statement statement = null;
		ResultSet rs = null;

		DatabaseFactoryInterface factory = new PoolmanFactory();

		try {
			con = factory.createDatabase().getConnection(dbName);
			statement = con.createStatement();
			rs = statement.executeQuery(sql);
			// Only the first column of the last row is kept; an empty result returns "".
			while (rs.next()) {
				sRet = rs.getString(1);
			}
		} catch (SQLException se) {
			se.printStackTrace();
			throw se;
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException(e);
		} finally {
			AbstractDatabase.close(statement, con);
		}
		return sRet;
	}
	
	//测试
	public static void main(String[] args) throws SQLException {
		
		
		// Fetches the next value of an Oracle sequence from the userdb pool and prints it.
		String sql = "select kp_id_seq.nextval from dual";
		
		DbOperator dbOperator = new DbOperator();
		String s = dbOperator.executeQuery("userdb", sql);
		System.out.println(s);
	}
	
}
