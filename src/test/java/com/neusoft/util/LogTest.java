/*
 * Checks that messages from the Log helper at each level, and from LogFactory's FileLog, reach
 * logs/neusoft-util.log. It also checks that checkLogDir creates the first folder of the
 * configured appender path. lineOf scans the whole file for the first line holding a message and
 * fails if none does.
 */
package com.neusoft.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import com.neusoft.util.log.LogFactory;

public class LogTest {

	private static final File R_FILE = new File("logs/neusoft-util.log");

	private String lineOf(String message) throws Exception {
		String[] lines = FileUtils.readFileToString(R_FILE, "UTF-8").split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].indexOf(message) >= 0) {
				return lines[i];
			}
		}
		throw new AssertionError("not in " + R_FILE + ": " + message);
	}

	@Test
	public void eachLevelReachesTheFileWithTheTimeOfTheMoment() throws Exception {
		// The nanosecond id keeps lines from earlier runs from matching.
		String id = "log-" + System.nanoTime();
		Log.debug(id + "-debug", "tester");
		Log.info(id + "-info", "tester");
		Log.warn(id + "-warn", "tester");
		Log.error(id + "-error", "tester");
		Log.fatal(id + "-fatal", "tester");

		SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String[] levels = {"debug", "info", "warn", "error", "fatal"};
		for (int i = 0; i < levels.length; i++) {
			String line = lineOf(id + "-" + levels[i]);
			assertTrue(line.indexOf("[User]:tester") > 0);
			// The text between the Time and Info markers must lie within five seconds before now.
			// Both are cut to whole seconds through the same format, so a stamp in the current
			// second gives 0.
			String time = line.substring(line.indexOf(" [Time:]") + 8, line.indexOf(" [Info]:"));
			long ago = stamp.parse(stamp.format(new Date())).getTime() - stamp.parse(time).getTime();
			assertTrue(time, ago >= 0 && ago < 5000);
		}
	}

	@Test
	public void logFactoryFileLogReachesTheSameFile() throws Exception {
		String id = "factory-" + System.nanoTime();
		com.neusoft.util.log.Log log = LogFactory.getLog("file", LogTest.class);
		log.debug(id + "-debug");
		log.info(id + "-info");
		log.error(id + "-error");
		log.fatal(id + "-fatal");
		// Level names appear in upper case in the line.
		assertTrue(lineOf(id + "-debug").indexOf("DEBUG") >= 0);
		assertTrue(lineOf(id + "-fatal").indexOf("FATAL") >= 0);
	}

	@Test
	public void checkLogDirMakesTheFirstFolderOfTheFileSetting() {
		File dir = new File("logdir-" + System.nanoTime());
		Properties prop = new Properties();
		prop.setProperty("log4j.appender.R.File", dir.getName() + "/sub/app.log");
		Log.getInstance().checkLogDir(prop);
		assertTrue(dir.isDirectory());
		dir.delete();
	}
}
