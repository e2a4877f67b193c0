/*
 * Loads a properties resource through a class's resource lookup. Then, as a separate step, it
 * builds a copy in which the shared Security instance decodes the encoded values.
 */
package com.neusoft.util.security;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * 读取资源文件，并对其中加密过的值解密
 */
public class ResourceReader {

	/**
	 * 读取clazz所在包下（以"/"开头时从classpath根下）的properties资源文件，找不到时返回空的Properties
	 */
	public static Properties getResourcesFromPackage(String path, Class clazz) {
		Properties prop = new Properties();
		InputStream is = clazz.getResourceAsStream(path);
		// A missing resource gives an empty Properties, not null; a failed load is only printed,
		// and the stream is closed either way.
		if (is == null) {
			return prop;
		}
		try {
			prop.load(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(is);
		}
		return prop;
	}

	/**
	 * 返回同样的键，加密过的值解密，未加密的值不变
	 */
	public static Properties getDecodedResources(Properties prop) {
		Security sec = Security.getInstance();
		// Results go into a new Properties, so the loaded one is left as it was.
		Properties decoded = new Properties();
		Enumeration keys = prop.keys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement().toString();
			String value = prop.getProperty(key);
			if (sec.isEncoded(value)) {
				value = sec.decodeString(value);
			}
			decoded.setProperty(key, value);
		}
		return decoded;
	}
}
