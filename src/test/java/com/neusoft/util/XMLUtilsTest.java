/*
 * Checks that XMLUtils reads the name attribute of a rule-set root element with non-ASCII text
 * intact, and that a missing file surfaces as FileNotFoundException.
 */
package com.neusoft.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ruleSetNameOfARuleFile() throws Exception {
		File file = folder.newFile("rules.xml");
		org.apache.commons.io.FileUtils.writeStringToFile(file,
				"<?xml version=\"1.0\"?>\n<rule-set name=\"告警规则\">\n <rule name=\"r1\"/>\n</rule-set>\n", "UTF-8");
		// The file is written as UTF-8 and declares no encoding, which XML treats as UTF-8.
		assertEquals("告警规则", new XMLUtils(file.getPath()).getRuleSetName());
	}

	@Test(expected = FileNotFoundException.class)
	public void missingFileGivesFileNotFound() throws Exception {
		new XMLUtils(new File(folder.getRoot(), "missing.xml").getPath()).getRuleSetName();
	}
}
