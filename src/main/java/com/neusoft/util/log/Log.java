/*
 * Logging contract with four levels, each taking one message string.
 */
package com.neusoft.util.log;

public interface Log {
	public void debug(String message);
	public void info(String message);
	public void error(String message);
	public void fatal(String message);
}
