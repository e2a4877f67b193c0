/*
 * Tests Profile on INI text with bracketed sections, key=value lines trimmed of spaces, #
 * comments, blank lines and empty values. It then changes values, adds a section and a key with a
 * comment, saves, and reads the file back.
 */
package com.neusoft.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProfileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String ini(String text) throws Exception {
		File file = folder.newFile();
		org.apache.commons.io.FileUtils.writeStringToFile(file, text, "UTF-8");
		return file.getPath();
	}

	@Test
	public void loadChangeSaveAndLoadAgain() throws Exception {
		String path = ini("# 数据库\n[db] # 主库\nurl = jdbc:x\n\n# 用户\nuser=sa\nempty=\n[log]\nlevel=debug\n");
		Profile profile = new Profile(path);
		assertEquals("jdbc:x", profile.getValue("db", "url"));
		assertEquals("sa", profile.getValue("db", "user"));
		assertEquals("", profile.getValue("db", "empty"));
		assertEquals("debug", profile.getValue("log", "level"));
		// Missing keys and missing sections both give null.
		assertNull(profile.getValue("db", "missing"));
		assertNull(profile.getValue("missing", "url"));

		profile.setValue("new", "key", "value");
		profile.setValue("db", "user", "admin");
		assertTrue(profile.commentKey("new", "key", "# 新键\n"));
		assertFalse(profile.commentKey("new", "missing", "# x\n"));
		profile.save();

		Profile again = new Profile(path);
		assertEquals("value", again.getValue("new", "key"));
		assertEquals("admin", again.getValue("db", "user"));
		assertEquals("debug", again.getValue("log", "level"));
		// load is expected to report 5, for the values url, user, empty, level and key.
		assertEquals(5, again.load(path));
	}

	@Test
	public void lineThatIsNoneEndsTheParse() throws Exception {
		// A line with neither brackets nor = stops parsing, so later keys are never read, even in
		// later sections.
		Profile profile = new Profile(ini("[a]\nk1=v1\nthis line is neither\nk2=v2\n[b]\nk3=v3\n"));
		assertEquals("v1", profile.getValue("a", "k1"));
		assertNull(profile.getValue("a", "k2"));
		assertNull(profile.getValue("b", "k3"));
	}
}
