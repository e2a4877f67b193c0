/*
 * Exercises FileUtils in a fresh temporary folder for each test. It covers writing, reading by
 * line, copy, move, rename, merge and delete, listing and deleting by regex and age, failure
 * results, and paths with bare names, spaces or relative folders. The file helper writes a file
 * whose content is its own name and backdates it by age milliseconds, so content and age order are
 * predictable.
 */
package com.neusoft.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String dir;

	@Before
	public void setUp() {
		dir = folder.getRoot().getPath() + File.separator;
	}

	private String file(String name, long age) {
		FileUtils.write(dir + name, true, true, name);
		new File(dir + name).setLastModified(System.currentTimeMillis() - age);
		return dir + name;
	}

	@Test
	public void createWriteAndRead() {
		String path = dir + "a" + File.separator + "b" + File.separator + "c.txt";
		assertTrue(FileUtils.create(path));
		// The first flag overwrites and the second ends the text with a newline, so one with a
		// newline, two without, then three and four each ended read back as one, twothree and
		// four.
		FileUtils.write(path, true, true, "one");
		FileUtils.write(path, false, false, "two");
		FileUtils.write(path, false, true, new String[] {"three", "four"});
		assertArrayEquals(new String[] {"one", "twothree", "four"}, FileUtils.readFile(path));
		FileUtils.write(path, true, true, "only");
		assertArrayEquals(new String[] {"only"}, FileUtils.readFile(path));

		FileUtils.write(path, false, true, new String[] {"x", "y"});
		assertEquals("x", FileUtils.readFileLine(path, 2));
		assertEquals("y", FileUtils.readFileLine(path, 9));
		assertEquals(3, FileUtils.fileLineNumber(path));
		FileUtils.write(dir + "d.txt", true, true, "1");
		// On a folder the count sums the lines of the files beneath it, nested ones included: 3 in
		// c.txt plus 1 in d.txt gives 4.
		assertEquals(4, FileUtils.fileLineNumber(dir));
		assertEquals(0, FileUtils.readFile(dir + "missing").length);
		assertNull(FileUtils.readFileLine(dir, 1));
	}

	@Test
	public void copyMoveRenameMergeDelete() throws Exception {
		String a = file("a.txt", 0);
		String b = file("b.txt", 0);
		assertTrue(FileUtils.copy(a, dir + "sub" + File.separator + "copy.txt"));
		assertArrayEquals(new String[] {"a.txt"}, FileUtils.readFile(dir + "sub" + File.separator + "copy.txt"));
		// copy returns false rather than overwrite an existing target, and also when the source is
		// missing; a missing target folder is created.
		assertFalse(FileUtils.copy(a, b));
		assertFalse(FileUtils.copy(dir + "missing", dir + "x"));

		assertTrue(FileUtils.move(a, dir + "moved" + File.separator + "a.txt"));
		assertFalse(new File(a).exists());
		assertTrue(FileUtils.rename(dir + "moved" + File.separator + "a.txt", dir + "renamed.txt"));
		// renameInDir takes only the new name and keeps the file in its folder.
		assertTrue(FileUtils.renameInDir(dir + "renamed.txt", "same-dir.txt"));
		assertTrue(new File(dir + "same-dir.txt").exists());
		assertFalse(FileUtils.rename(dir + "missing", dir + "y"));

		// With the delete flag set, merge removes the sources after joining them; a failed merge
		// leaves no target file.
		assertTrue(FileUtils.merge(new String[] {dir + "same-dir.txt", b}, dir + "merged.txt", true));
		assertArrayEquals(new String[] {"a.txt", "b.txt"}, FileUtils.readFile(dir + "merged.txt"));
		assertFalse(new File(b).exists());
		assertFalse(FileUtils.merge(new String[] {dir + "missing"}, dir + "m2.txt", false));
		assertFalse(new File(dir + "m2.txt").exists());

		assertTrue(FileUtils.delete(dir + "merged.txt"));
		assertFalse(new File(dir + "merged.txt").exists());
		assertTrue(FileUtils.recursiveRemoveDir(dir + "sub"));
		assertFalse(new File(dir + "sub").exists());
	}

	@Test
	public void listingByRegexAndAge() {
		file("old.log", 3000000L);
		file("mid.txt", 2000000L);
		String newest = file("new.log", 1000000L);
		new File(dir + "folder.log").mkdir();

		// Only regular files match, so the folder named folder.log is left out; a file path in
		// place of a folder lists nothing.
		assertArrayEquals(new String[] {newest, dir + "old.log"}, sorted(FileUtils.listFiles(dir, "\\.log$")));
		assertEquals(0, FileUtils.listFiles(dir + "old.log", ".").length);
		assertArrayEquals(new String[] {"log4j.properties"}, FileUtils.listFilesOnlyName("^log4j\\.properties$"));

		new File(dir + "folder.log").delete();
		assertEquals(newest, FileUtils.lastFile(dir));
		assertEquals(dir + "old.log", FileUtils.oldFile(dir));
		// oldFileByName returns the bare name that sorts first, mid.txt, while oldFile and
		// lastFile go by modification time.
		assertEquals("mid.txt", FileUtils.oldFileByName(dir));
		assertArrayEquals(new String[] {dir + "mid.txt", dir + "old.log"}, sorted(FileUtils.exceptLastFile(dir)));
		List names = FileUtils.getAllFileName(dir);
		assertEquals(3, names.size());
		assertTrue(names.contains("new.log"));
		assertNull(FileUtils.lastFile(dir + "missing"));
	}

	@Test
	public void deleteFilesByAge() {
		file("old.log", 3L * 24 * 3600 * 1000);
		file("old.txt", 3L * 24 * 3600 * 1000);
		file("new.log", 0);
		// With a regex, only matching files older than 2 days are deleted, so the old .txt stays;
		// without one, every file older than 2 days is deleted.
		FileUtils.deleteFiles(dir, "\\.log$", 2);
		assertArrayEquals(new String[] {"new.log", "old.txt"}, sorted(folder.getRoot().list()));
		FileUtils.deleteFiles(dir, 2);
		assertArrayEquals(new String[] {"new.log"}, folder.getRoot().list());
	}

	private static String[] sorted(String[] names) {
		Arrays.sort(names);
		return names;
	}

	@Test
	public void bareFileNamesInTheWorkingDirectory() {
		String name = "bare-" + System.nanoTime();
		try {
			// Bare names resolve against the working directory; the finally block removes whatever
			// was created there.
			assertTrue(FileUtils.create(name + ".txt"));
			assertTrue(new File(name + ".txt").isFile());
			assertTrue(FileUtils.renameInDir(name + ".txt", name + ".renamed"));
			assertTrue(new File(name + ".renamed").isFile());
			assertTrue(FileUtils.move(name + ".renamed", name + ".moved"));
			assertTrue(new File(name + ".moved").isFile());
			String a = file("a.txt", 0);
			assertTrue(FileUtils.move(a, name + ".txt"));
			assertArrayEquals(new String[] {"a.txt"}, FileUtils.readFile(name + ".txt"));
		} finally {
			new File(name + ".txt").delete();
			new File(name + ".renamed").delete();
			new File(name + ".moved").delete();
		}
	}

	@Test(timeout = 10000)
	public void failuresAreReported() throws Exception {
		String a = file("a.txt", 0);
		new File(dir + "folder").mkdir();
		// Merging into a folder fails and keeps the source file, despite the delete flag.
		assertFalse(FileUtils.merge(new String[] {a}, dir + "folder", true));
		assertTrue(new File(a).exists());

		assertFalse(FileUtils.deleteFiles(dir + "missing", 1));

		// checkDir below a regular file must create nothing and must return within the timeout.
		FileUtils.checkDir(a + "/sub");
		assertFalse(new File(a + File.separator + "sub").exists());
	}

	@Test
	public void classRootPathWithASpace() throws Exception {
		File root = folder.newFolder("class root");
		File copy = new File(root, "com/neusoft/util/FileUtils.class");
		copy.getParentFile().mkdirs();
		org.apache.commons.io.FileUtils.copyURLToFile(FileUtils.class.getResource("FileUtils.class"), copy);
		// A loader with no parent loads the class from a folder named with a space, and
		// getClassRootPath must give that folder's plain path.
		Class clazz = new URLClassLoader(new URL[] {root.toURI().toURL()}, null).loadClass(FileUtils.class.getName());
		assertEquals(root.getPath() + File.separator, FileUtils.getClassRootPath(clazz, "FileUtils.class"));
	}

	@Test(timeout = 10000)
	public void checkDirMakesRelativeFolders() {
		String top = "checkdir-" + System.nanoTime();
		try {
			// A relative path builds each missing level under the working directory.
			FileUtils.checkDir(top + "/a/b");
			assertTrue(new File(top + File.separator + "a" + File.separator + "b").isDirectory());
		} finally {
			FileUtils.recursiveRemoveDir(top);
		}
	}
}
