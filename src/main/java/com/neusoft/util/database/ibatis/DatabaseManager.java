/*
 * Lazily builds one iBATIS SqlMapClient per instance from an XML config resource and a decoded
 * properties file, and hands it out either directly or wrapped in a CommonDAO. The file arguments
 * matter only on the call that builds; later calls return the cached object. Build failures are
 * logged and rethrown as RuntimeException.
 */
package com.neusoft.util.database.ibatis;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;
import com.neusoft.util.log.Log;
import com.neusoft.util.log.LogFactory;
import com.neusoft.util.security.ResourceReader;

import java.io.Reader;
import java.util.Properties;

/**
 * 提供了Dao和SqlMapClient资源
 * 
 */
public class DatabaseManager {

	private Log log = null;

	private SqlMapClient sqlMap = null;

	private CommonDAO commonDAO = null;

	private Class className = null;

	/**
	 * 构造函数，必须要传入一个类名。
	 */
	public DatabaseManager(Class className) {
		this.className = className;
		log = LogFactory.getLog("file", className);
	}

	public CommonDAO getDao(String configFile, String propFile) {
		// Keyed on commonDAO, not sqlMap. If getSQLMapClient has already built a client, the first
		// getDao builds and stores a second one.
		if (commonDAO == null) {
			Reader reader = null;
			try {
				reader = Resources.getResourceAsReader(configFile);
				Properties loProp = ResourceReader.getResourcesFromPackage(
						propFile, getClass());
				// Property values are decoded by ResourceReader before iBATIS substitutes them
				// into the config.
				loProp = ResourceReader.getDecodedResources(loProp);

				sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader, loProp);
				commonDAO = new CommonDAO(sqlMap, className);
			} catch (Exception e) {
				e.printStackTrace();
				log.error("获取DAO出错！");
				throw new RuntimeException(new StringBuffer(
						"Error initializing MyAppSqlConfig class. Cause: ")
						.append(e).toString());
			} finally {
				try {
					// If the resource lookup failed, reader is null, and the resulting exception
					// is caught and logged below.
					reader.close();
				} catch (Exception fe) {
					log.error("资源释放出现异常！");
					fe.printStackTrace();
				}
			}
		}
		return commonDAO;
	}

	/**
	 * 取得SQLMapClient对象。
	 */
	public SqlMapClient getSQLMapClient(String configFile, String propFile) {
		// Reuses a client already built by getDao.
		if (sqlMap == null) {
			Reader reader = null;
			try {
				reader = Resources.getResourceAsReader(configFile);
				Properties loProp = ResourceReader.getResourcesFromPackage(
						propFile, getClass());
				loProp = ResourceReader.getDecodedResources(loProp);

				sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader, loProp);
			} catch (Exception e) {
				e.printStackTrace();
				log.error("获取DAO出错！");
				throw new RuntimeException(new StringBuffer(
						"Error initializing MyAppSqlConfig class. Cause: ")
						.append(e).toString());
			} finally {
				try {
					reader.close();
				} catch (Exception fe) {
					log.error("资源释放出现异常！");
					fe.printStackTrace();
				}
			}
		}
		return sqlMap;
	}

	public Log getLog() {
		return log;
	}

}
