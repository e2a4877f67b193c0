/*
 * Adapts the Log interface onto a log4j Logger obtained for the given class; each method forwards
 * its message unchanged at the matching level.
 */
package com.neusoft.util.log;

import org.apache.log4j.Logger;

/**
 * 经log4j写日志，输出位置由log4j.properties决定
 */
public class FileLog implements Log {

	private Logger logger = null;

	public FileLog(Class clazz) {
		logger = Logger.getLogger(clazz);
	}

	public void debug(String message) {
		logger.debug(message);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void error(String message) {
		logger.error(message);
	}

	public void fatal(String message) {
		logger.fatal(message);
	}
}
