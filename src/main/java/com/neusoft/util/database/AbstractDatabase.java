/*
 * Declares the connection-getting methods that concrete pool classes implement, plus static
 * helpers that close a result set, a statement and a connection in that order. The three-argument
 * close closes the result set and then hands off to the two-argument one. Each close sits in its
 * own try, so one failure is printed and the rest still run.
 */
package com.neusoft.util.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

/**
 * 数据库连接的抽象类，由具体的连接池实现取得连接的方法。
 */
public abstract class AbstractDatabase {

	/**
	 * 按连接池名缓存的DataSource，所有实例共用一份
	 */
	protected static Hashtable dataSourceHash = new Hashtable();

	/**
	 * 返回JDBC的Connection实例
	 */
	public abstract Connection getConnection();

	/**
	 * 按连接池名返回JDBC的Connection实例
	 */
	public abstract Connection getConnection(String dbName);

	/**
	 * 关闭结果集、语句和连接，为null的跳过
	 */
	public static void close(ResultSet rs, Statement statement, Connection con) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		close(statement, con);
	}

	/**
	 * 关闭语句和连接，为null的跳过
	 */
	public static void close(Statement statement, Connection con) {
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (con != null) {
				con.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
