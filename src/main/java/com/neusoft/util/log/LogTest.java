/*
 * JUnit 3 test that gets a "file" log from LogFactory in setUp and calls each of the four levels
 * once; a test fails only if its call throws.
 */
package com.neusoft.util.log;

import junit.framework.TestCase;

public class LogTest extends TestCase {

	private Log log ;

	protected void setUp() throws Exception {
		super.setUp();
		log = LogFactory.getLog("file", LogTest.class);
	}

	public void testDebug() {
		log.debug("debug message");
	}

	public void testInfo() {
		log.info("debug message");
	}

	public void testError() {
		log.error("debug message");
	}

	public void testFatal() {
		log.fatal("debug message");
	}

}
