/*
 * Loads the db.properties resource once into a Properties object and answers key lookups from it.
 * The stream is looked up through the class loader by plain name, then with a leading slash, then
 * through the thread context loader, then through the system loader; the first non-null stream
 * wins.
 */
package com.neusoft.util.db;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

public class DBInfo {
	private Properties dbProps = null;
	private static DBInfo instance = null;
	private String fileName = "db.properties";

	private DBInfo(){
		load();
	}
	
	public void load(){
		InputStream is = null;
		
		is = DBInfo.class.getClassLoader().getResourceAsStream(fileName);
		// Each fallback runs only when every earlier lookup returned null.
		if (is == null) {
			is = DBInfo.class.getClassLoader().getResourceAsStream('/' + fileName);
		}
		// try to open from the current thread context class loader

		if (is == null) {
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
		}

		// try to open from the system class loader

		if (is == null) {
			is = ClassLoader.getSystemResourceAsStream(fileName);
		}

		// If every lookup failed, is is null and Properties.load throws, which the catch reports;
		// dbProps then stays empty and getItem returns null for every key.
		dbProps = new Properties();
		try {
			dbProps.load(is);
		} catch (Exception e) {
			System.err.println("Can not read the properties file. " + "Make sure db.properties is in the CLASSPATH");
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(is);
		}
	}
	
	/**
	 * Built on first call, so load runs once unless it is called again directly.
	 */
	public static DBInfo getInstance(){
		if(instance == null){
			instance = new DBInfo();
		}
		return instance;
	}
	
	public String getItem(String name){
		return dbProps.getProperty(name);
	}
}
