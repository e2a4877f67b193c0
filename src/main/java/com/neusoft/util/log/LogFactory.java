/*
 * Creates a new log4j-backed FileLog for the given class on every call.
 */
package com.neusoft.util.log;

/**
 * 日志工厂，按类型取得日志实例
 */
public class LogFactory {

	/**
	 * type 日志类型，目前只有"file"：经log4j写到log4j.properties配置的位置
	 */
	public static Log getLog(String type, Class clazz) {
		return new FileLog(clazz);
	}
}
