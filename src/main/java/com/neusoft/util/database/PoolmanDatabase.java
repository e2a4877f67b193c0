/*
 * Gets JDBC connections through PoolMan, either from the plain jdbc:poolman driver URL or from a
 * named data source cached in the inherited dataSourceHash. Every failure prints a stack trace and
 * yields null.
 */
package com.neusoft.util.database;

import com.codestudio.sql.PoolMan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;

public class PoolmanDatabase extends AbstractDatabase{

	/**
	 * 返回JDBC的Connection实例
	 */
	public Connection getConnection() {
		Connection con = null;
		try {
			try {
				// Instantiating PoolMan by reflection must succeed before DriverManager is asked
				// for the jdbc:poolman URL.
				Class.forName("com.codestudio.sql.PoolMan").newInstance();
			} //尝试初始化
			catch (Exception ex) {
				ex.printStackTrace();
				return con;
			}
			con = DriverManager.getConnection("jdbc:poolman");
		} catch (SQLException se) {
			se.printStackTrace();
			con = null;
		} //捕获JDBC异常
		catch (Exception e) {
			e.printStackTrace();
			con = null;
		} //捕获其他异常
		return con;
	}

	/**
	 * 返回JDBC的Connection实例
	 */
	public Connection getConnection(String dbName) {
		Connection connection = null;
		DataSource dataSource = null;
		try {

			// A cached data source is tried first. If it throws or returns null, the lookup below
			// replaces the cache entry.
			if (dataSourceHash != null && dataSourceHash.containsKey(dbName)) {
				try {
					dataSource = (DataSource) dataSourceHash.get(dbName);
					connection = dataSource.getConnection();
					if (connection != null) {
						return connection;
					}
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}
				dataSource = PoolMan.findDataSource(dbName);
				dataSourceHash.put(dbName, dataSource);

				connection = dataSource.getConnection();

		}
		catch (SQLException se) {
			se.printStackTrace();
			connection = null;
		}
		catch (Exception e) {
			e.printStackTrace();
			connection = null;
		}
		return connection;
		
	}
	
}
