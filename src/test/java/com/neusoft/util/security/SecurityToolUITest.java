/*
 * Drives the SWT SecurityToolUI window with no user. Each test builds the shell, types a file path
 * into the top-row text box and presses Enter, then reads the table (properties) or tree (XML) and
 * clicks confirm. The Tool subclass captures showMessage text, so results are asserted rather than
 * shown in a dialog. Widgets are found by child position in the top row, so reordering them breaks
 * the helpers. An encoded password must show decoded in one column and encoded in the next, and be
 * saved encoded.
 */
package com.neusoft.util.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecurityToolUITest {

	/** 记下提示信息，不打开模态对话框 */
	static class Tool extends SecurityToolUI {
		/**
		 * Last text passed to showMessage; null until a message is shown.
		 */
		String message;

		public void showMessage(String text, String message) {
			this.message = message;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Tool tool;

	private Security sec = Security.getInstance();

	@Before
	public void createWindow() {
		tool = new Tool();
		// display must be assigned before createContents is called.
		tool.display = Display.getDefault();
		tool.createContents();
		tool.shell.open();
	}

	@After
	public void closeWindow() {
		// Disposing the shell after each test lets the next test build a fresh one on the same
		// default Display.
		tool.shell.dispose();
	}

	// 第一行：路径框、浏览、确定、退出
	private Composite topRow() {
		return (Composite) tool.shell.getChildren()[0];
	}

	private void open(File file) {
		// Child 0 is the path box; keyCode 13 is Enter, which makes the tool load the file named
		// in the box.
		Text path = (Text) topRow().getChildren()[0];
		path.setText(file.getPath());
		Event enter = new Event();
		enter.keyCode = 13;
		path.notifyListeners(SWT.KeyDown, enter);
	}

	private void submit() {
		// Child 2 is the confirm button, and a Selection event on it triggers the save.
		topRow().getChildren()[2].notifyListeners(SWT.Selection, new Event());
	}

	private File propertiesFile() throws Exception {
		File file = folder.newFile("db.properties");
		Properties prop = new Properties();
		// password is stored encoded and url plain, so only the password row should come up
		// checked.
		prop.setProperty("password", sec.encodeString("secret"));
		prop.setProperty("url", "jdbc:hsqldb:mem:userdb");
		prop.store(new FileOutputStream(file), null);
		return file;
	}

	private TableItem row(String key) {
		TableItem[] items = tool.table.getItems();
		for (int i = 0; i < items.length; i++) {
			// Column 1 holds the key; the helper fails the test if no row has it.
			if (items[i].getText(1).equals(key)) {
				return items[i];
			}
		}
		throw new AssertionError(key);
	}

	@Test
	public void propertiesLoadedAndSavedBack() throws Exception {
		File file = propertiesFile();
		open(file);

		assertEquals(2, tool.table.getItemCount());
		TableItem password = row("password");
		assertTrue(password.getChecked());
		// Column 2 shows the decoded value and column 3 the encoded one, while the checkbox marks
		// the value as encoded.
		assertEquals("secret", password.getText(2));
		assertEquals(sec.encodeString("secret"), password.getText(3));
		assertFalse(row("url").getChecked());

		submit();
		assertEquals("文件保存成功！", tool.message);
		Properties saved = new Properties();
		saved.load(new FileInputStream(file));
		// Checked rows are written encoded and unchecked rows as they stand.
		assertEquals(sec.encodeString("secret"), saved.getProperty("password"));
		assertEquals("jdbc:hsqldb:mem:userdb", saved.getProperty("url"));
	}

	@Test
	public void newRowWithEmptyKeyRefusesToSave() throws Exception {
		File file = propertiesFile();
		// Read as ISO-8859-1, the charset Properties.store writes, so the comparison later proves
		// the refused save left the file byte for byte.
		String before = FileUtils.readFileToString(file, "ISO-8859-1");
		open(file);

		// Menu item 2 adds a row with an empty key; its column 0 shows the row number 3.
		tool.table.getMenu().getItems()[2].notifyListeners(SWT.Selection, new Event());
		assertEquals(3, tool.table.getItemCount());
		assertEquals("3", tool.table.getItem(2).getText(0));
		// 点击"加密否"列头全部勾选
		tool.table.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertTrue(row("url").getChecked());
		assertTrue(tool.table.getItem(2).getChecked());

		submit();
		assertEquals("关键字不能为空，请填写完整信息！", tool.message);
		// The empty key aborts the save before anything is written.
		assertEquals(before, FileUtils.readFileToString(file, "ISO-8859-1"));
	}

	@Test
	public void missingFileIsReported() throws Exception {
		// A path to a file that does not exist is reported through showMessage instead of
		// throwing.
		open(new File(folder.getRoot(), "missing.properties"));
		assertEquals("文件加载失败！", tool.message);
	}

	private File xmlFile() throws Exception {
		File file = folder.newFile("config.xml");
		// Attributes on db and on url, plus an encoded password element, check that both kinds
		// survive the save.
		FileUtils.writeStringToFile(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<config>\n <db user=\"sa\">\n"
				+ "  <password>" + sec.encodeString("secret") + "</password>\n  <url note=\"test only\">jdbc:x</url>\n </db>\n</config>\n", "UTF-8");
		return file;
	}

	@Test
	public void xmlLoadedIntoTreeAndSaved() throws Exception {
		File file = xmlFile();
		open(file);
		// Opened twice, so loading over an already loaded file must still give the tree checked
		// below.
		open(file);

		// An XML file switches the view: the table is hidden and the three-column tree is used
		// instead.
		assertFalse(tool.table.getVisible());
		assertEquals(3, tool.tree.getColumnCount());
		TreeItem root = tool.tree.getItem(0);
		assertEquals("config", root.getText(0));
		TreeItem db = root.getItem(0);
		// Element labels append each attribute as name=value after the tag name.
		assertEquals("db user=sa", db.getText(0));
		TreeItem password = db.getItem(0);
		assertEquals("secret", password.getText(1));
		assertEquals(sec.encodeString("secret"), password.getText(2));
		assertTrue(password.getChecked());

		// 还没有选中行时按下鼠标，不编辑
		tool.tree.notifyListeners(SWT.MouseDown, new Event());
		// 点击"标签"列头全部勾选，再点一次全部取消
		tool.tree.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertTrue(db.getItem(1).getChecked());
		tool.tree.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertFalse(db.getItem(1).getChecked());
		// Re-checked so the save encodes the password again.
		password.setChecked(true);

		submit();
		assertEquals("文件保存成功！", tool.message);
		Document doc = new SAXReader().read(file);
		Element savedDb = doc.getRootElement().element("db");
		// The file is saved with gb2312 encoding even though it was read as UTF-8.
		assertEquals("gb2312", doc.getXMLEncoding());
		assertEquals("sa", savedDb.attributeValue("user"));
		assertEquals(sec.encodeString("secret"), savedDb.elementText("password"));
		assertEquals("jdbc:x", savedDb.elementText("url"));
		assertEquals("test only", savedDb.element("url").attributeValue("note"));
	}

	@Test
	public void childrenFollowTheParentCheck() throws Exception {
		open(xmlFile());
		TreeItem db = tool.tree.getItem(0).getItem(0);
		// The listener is called directly: it copies the db item's check state to its children.
		TreeItemListenerAdapter adapter = new TreeItemListenerAdapter(db);
		db.setChecked(true);
		adapter.handleEvent(new Event());
		assertTrue(db.getItem(1).getChecked());
		db.setChecked(false);
		adapter.handleEvent(new Event());
		assertFalse(db.getItem(0).getChecked());
		assertFalse(db.getItem(1).getChecked());
	}
}
