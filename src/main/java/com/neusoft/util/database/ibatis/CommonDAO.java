/*
 * Runs named iBATIS statements through one SqlMapClient, turning SQLException into a false, null
 * or empty result. Each failure stores a message in errorMsg, which is never cleared on success,
 * so getErrorMsg reports the latest failure rather than the latest call.
 */
package com.neusoft.util.database.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.neusoft.util.log.Log;
import com.neusoft.util.log.LogFactory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * SqlMap的快捷方式，提供了直接的方法。
 * 
 */
public class CommonDAO {

	private Log logger = null;

	private String errorMsg = null;

	private SqlMapClient sqlMapClient = null;

	public CommonDAO(SqlMapClient sqlMapClient, Class className) {
		this.sqlMapClient = sqlMapClient;
		logger = LogFactory.getLog("file", className);
	}

	public boolean insert(String statementName, Object vo) {
		boolean flag = false;
		try {
			sqlMapClient.insert(statementName, vo);
			flag = true;
		} catch (SQLException e) {
			errorMsg = "插入数据库出错！";
			flag = false;
			// Error code 17002 is logged as a connection failure along with the driver message.
			// Otherwise, a message containing ORA-00001 replaces errorMsg with the exception text
			// plus a unique-index note, and any other error logs only the method name.
			if (e.getErrorCode() == 17002) {
				logger.error(new StringBuffer("数据库连接失败。").append(
						e.getMessage()).toString());
			} else {
				if (e.getMessage().indexOf("ORA-00001") != -1) {
					errorMsg = new StringBuffer().append(e).append("违反唯一索引!")
							.toString();
				} else {
					logger.error("insert(String, Object)");
				}
			}
		}
		return flag;
	}

	public boolean update(String statementName, Object vo) {
		boolean flag = false;
		try {
			sqlMapClient.update(statementName, vo);
			flag = true;
		} catch (SQLException e) {
			if (e.getErrorCode() == 17002) {
				logger.error(new StringBuffer("数据库连接失败。").append(
						e.getMessage()).toString());
			} else {
				logger.error("update(String, Object)");
			}
			errorMsg = "更新数据库出错！";
			flag = false;
		}
		return flag;
	}

	public boolean delete(String statementName, Object vo) {
		boolean flag = false;
		try {
			sqlMapClient.delete(statementName, vo);
			flag = true;
		} catch (SQLException e) {
			if (e.getErrorCode() == 17002) {
				logger.error(new StringBuffer("数据库连接失败。").append(
						e.getMessage()).toString());
			} else {
				logger.error("delete(String, Object)");
			}
			errorMsg = "删除数据库出错！";
			flag = false;

		}
		return flag;
	}

	public List select(String sql) {
		List list = null;
		try {
			// Passes a null parameter object. On failure the method returns null.
			list = sqlMapClient.queryForList(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = "获取数据出错！";
		}
		return list;
	}

	public HashMap select(String sql, Object parameter) {
		HashMap map = new HashMap();
		try {
			// The result must be a HashMap. A failing query or a non-HashMap result (the
			// ClassCastException is caught) returns the empty map made above, while a query with
			// no row returns null.
			map = (HashMap) sqlMapClient.queryForObject(sql, parameter);
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = "获取数据出错！";
		}
		return map;
	}

	public SqlMapClient getSQLMapClient() {
		return sqlMapClient;
	}

	public Log getLogger() {
		return logger;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
