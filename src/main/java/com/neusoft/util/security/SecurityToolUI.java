/*
 * Provides an SWT window that loads a properties or XML file by path, shows each value in plain
 * and encoded form, and writes the file back, storing checked rows in encoded form. open builds
 * the widgets through createContents and runs the event loop. setData picks the table path
 * (setTableItem) or the tree path (setTree, setTreeItem, setChildTreeItem) by the text after the
 * last dot of the path. saveFile picks saveTableFile or saveTreeFile by whether the table is
 * visible. The tree save needs setDocument, formDocument and writeXMLFile in that order, since
 * they share the document field.
 */
package com.neusoft.util.security;

import com.neusoft.util.xml.XMLParserException;
import com.neusoft.util.xml.XMLParserFactory;
import com.neusoft.util.xml.XMLParserInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * @see: Security类工具提供了一个界面，可以操作对properties的加密、解密和对xml中
 * 的加密、解密。
 */
public class SecurityToolUI { 
	/**
	 * Read-only field that shows the result of the convert button; text1 below holds its input.
	 */
	Text text2;
	Text text1;
	private Button encrypt;
	private Menu menu;
	Table table;
	private Button exit;
	private Button submit;
	private Button search;
	private Text file;
	protected Shell shell;
	protected Display display;
	protected Tree tree;
	
	/**
	 * setTree sets parser, and setTreeItem and setChildTreeItem read it, so those two must run
	 * only after a successful setTree.
	 */
	private XMLParserFactory factory;
	private XMLParserInterface parser;
	/**
	 * saveTreeFile rebuilds this on each save, so elements from an earlier save never carry over.
	 */
	private Document document;
	private XMLWriter xmlWriter;
	
	/**
	 * One shared Security instance, taken once when the class loads, does every encode, decode and
	 * encoded-check in this window.
	 */
	protected static Security security = Security.getInstance();
	/**
	 * Builds the window and blocks inside open until the shell is disposed; any exception is only
	 * printed.
	 */
	public static void main(String[] args) {
		try {
			SecurityToolUI window = new SecurityToolUI();
			window.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Constructor
	public SecurityToolUI() {
		super();
	}

	/**
	 * Open the window.
	 */
	public void open() {
		display = Display.getDefault();
		createContents();
		shell.open();
		shell.layout();
		// Reads and dispatches events until the exit button disposes the shell, and sleeps
		// whenever no event is queued.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		// SWT.MIN gives a minimize box only, and every child below is placed with absolute bounds
		// inside this fixed 800x518 shell.
		shell = new Shell(display, SWT.MIN);
		shell.addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e) {
				HelpDialog help = new HelpDialog(shell);
				help.open();
			}
		});
		// GTK下帮助键是Shift+F1或Ctrl+F1，这里让F1也打开帮助
		shell.getDisplay().addFilter(SWT.KeyDown, new Listener() {
			public void handleEvent(Event e) {
				// The filter sees key events from the whole display, so it re-fires Help only for
				// an unmodified F1 inside a control of this shell.
				if (e.keyCode == SWT.F1 && e.stateMask == 0 && e.widget instanceof Control
						&& ((Control) e.widget).getShell() == shell) {
					shell.notifyListeners(SWT.Help, new Event());
				}
			}
		});
		shell.setSize(800, 518);
		shell.setText("资源文件加密解密小工具");
		
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setBounds(0, 5, 792, 32);
		
		file = new Text(composite, SWT.BORDER);
		file.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				// SWT.CR is the carriage return, so pressing Enter in the path field loads
				// the file just as the browse button does.
				if(e.keyCode == SWT.CR){
					setData();
				}
			}
		});
		file.setBounds(3, 5, 484, 23);
		
		search = new Button(composite, SWT.NONE);
		search.addSelectionListener(new SelectionAdapter() {
			// fileOpen leaves the path field unchanged on cancel, so setData then reloads whatever
			// path is already there, or warns when it is empty.
			public void widgetSelected(SelectionEvent e) {
				//选择文件并解析文件内容
				fileOpen(e);
				
				// 分析文件内容，并加载到不同的组件上
				setData();
			}
		});
		search.setText("浏览......");
		search.setBounds(503, 4, 90, 23);
		
		submit = new Button(composite, SWT.NONE);
		submit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveFile();
			}
		});
		submit.setBounds(600, 4, 90, 23);
		submit.setText("确定");
		
		exit = new Button(composite, SWT.NONE);
		exit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.dispose(); 
			}
		});
		exit.setBounds(696, 3, 90, 23);
		exit.setText("退出");
		
		Composite composite_1 = new Composite(shell, SWT.NONE);
		composite_1.setBounds(0, 78, 787, 402);
		
		Group group = new Group(composite_1, SWT.NONE);
		group.setText("文件内容");
		group.setBounds(2, 4, 783, 427);
		
		// The table and the tree share one group and the same bounds; the tree gets no bounds
		// until setTree runs, so at start only the table shows.
		table = new Table(group, SWT.CHECK | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL);
		
		// 设置Table 属性
		setTableProperties();
		
		// 设置table 的列
		setTableContent();

		// 设置table 上右击菜单
		menu = new Menu(table);
		table.setMenu(menu);
		setTableMenu();
		
		tree = new Tree(group, SWT.VIRTUAL | SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		
		
		Composite composite_2 = new Composite(shell, SWT.NONE);
		composite_2.setBounds(2, 40, 792, 32);
		
		encrypt = new Button(composite_2, SWT.NONE);
		encrypt.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// The one button works both ways: input the Security instance reports as encoded
				// is decoded, and any other input is encoded.
				String orig = text1.getText();
				if(security.isEncoded(orig)){
					text2.setText(security.decodeString(orig));	
				}else{
					text2.setText(security.encodeString(orig));
				}
			}
		});
		encrypt.setBounds(502, 4, 90, 23);
		encrypt.setText("转换");
		
		Label label = new Label(composite_2, SWT.NONE);
		label.setText("请输入文本:");
		label.setBounds(5, 8, 70, 20);
		
		text1 = new Text(composite_2, SWT.BORDER);
		text1.setBounds(73, 5, 180, 23);
		
		text2 = new Text(composite_2, SWT.BORDER);
		text2.setEditable(false);
		text2.setBounds(306, 5, 180, 23);
		
		Label label_1 = new Label(composite_2, SWT.CENTER);
		label_1.setBounds(260, 7, 36, 20);
		label_1.setText("转换:");
	}

	/**
	 * 设置表格和树的显示（如果选择的是xml文件则显示成树的格式，其它则显示
	 * 成表格格式）
	 */
	public void setData(){
		String selectedFile = file.getText();
		if(selectedFile!=null&& !selectedFile.equals("")){
			// The extension is the text after the last dot, e.g. "conf/app.xml" gives "xml"; the
			// comparison is case-sensitive, so "APP.XML" and every other file go to the properties
			// table.
			String extensions = selectedFile.substring(selectedFile.lastIndexOf(".")+1,selectedFile.length());
			if(extensions.equals("xml")){
				// set tree properties and data
				table.setVisible(false);
				table.pack();
				
				tree.setVisible(true);
				tree.setLinesVisible(true);
				tree.pack();
				
				setTree();
			}else{
				// set table properties and data
				table.setVisible(true);
				table.pack();

				// pack at the line above resizes the table to its preferred size, so the fixed
				// bounds are applied again here.
				setTableProperties();
				setTableItem();
			}
		}else{
			showMessage("消息提示","请选择正确的文件！");
		}
	}
	
	/**
	 * 设置Table的属性
	 */
	public void setTableProperties(){
		table.setToolTipText("选择进行加密或解密,点击加密否，全部选择或取消！");
		table.setLinesVisible(true);  
		table.setHeaderVisible(true);
		table.setBounds(3, 16, 780, 378);
	}

	/**
	 * 设置表格列的内容及表格编辑器（可双击编辑：0-列序号、2-加密前的值、3-加密后的值）
	 */
	public void setTableContent(){
		// 添加table的第一列
		TableColumn index = new TableColumn(table, SWT.NONE);  
		// Only the header of the first column gets this adapter; the other three headers have no
		// selection listener.
		ColumnSelectionAdapter adapter = new ColumnSelectionAdapter(table);
		index.addSelectionListener(adapter);
		index.setWidth(52);
		index.setText("加密否");
		
		// 添加table的第二列
		TableColumn key = new TableColumn(table,SWT.NONE);
		key.setWidth(100);
		key.setText("关键字");
		
		TableColumn valueBefore = new TableColumn(table,SWT.NONE);
		valueBefore.setWidth(190);
		valueBefore.setText("Value值（加密前）");
		
		TableColumn valueAfter = new TableColumn(table,SWT.NONE);
		valueAfter.setWidth(252);
		valueAfter.setText("Value值（加密后）");
		
		// table 的编辑器设置
		final TableEditor editor = new TableEditor(table);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		// 对表格添加mouse双击事件
		table.addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				final Control oldEditor = editor.getEditor();
				if (oldEditor != null) oldEditor.dispose();

				Point pt = new Point(e.x, e.y);
				final TableItem item = table.getItem(pt);
				if (item == null) return;

				int column = -1;

				// 查找该项在哪一列
				for (int i = 0, n = table.getColumnCount(); i < n; i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						column = i;
						break;
					}
				}
				
				// 仅仅允许双击0、2、3列的数据
				if(column!=0 && column !=2 && column !=3) return;

				final Text text = new Text(table, SWT.NONE);
				text.setForeground(item.getForeground());
				text.setText(item.getText(column));
				text.selectAll();
				text.setFocus();
				
				editor.minimumWidth = text.getBounds().width;
				editor.setEditor(text, item, column);
				
				final int col = column;
				// Every keystroke copies the text into the cell; editing column 2 also recomputes
				// column 3, while editing column 3 leaves column 2 unchanged.
				text.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent event) {
						item.setText(col, text.getText());
						
						// 如果修改Value值（加密前）,那么自动加密获得Value值（加密后）
						if(col == 2)
							item.setText(col+1, security.encodeString(text.getText()));
					}
				});
			}
		});
	}
	
	/**
	 * 在设置了表格属性和表格列后，或者更换其它properties类型的文件后，向表格中加入相关的数据信息
	 */
	public void setTableItem(){
		// avoid flickering
		table.setRedraw(false);
		// Existing rows are dropped first, so a reload or refresh replaces the table instead of
		// appending to it.
		table.removeAll();
				
		String file_name = null;
		Properties prop = null;
		FileInputStream in = null;
		try{
			prop = new Properties();
			
			// 加载文件到内存
			file_name = file.getText();
			if(file_name==null || file_name == "") return;
			in = new FileInputStream(file_name);
			prop.load(in);
			
			// Properties enumerates in hash order, not file order, so row numbers follow that
			// order and can change between files.
			Enumeration keys = prop.keys();
			int i = 0;
			while(keys.hasMoreElements()){
				// Row numbers start at 1, e.g. the third key read gets "3" in column 0.
				i++;
				
				// 获取键和值
				String tmp_key = keys.nextElement().toString();
				String tmp_value = prop.getProperty(tmp_key);
				boolean selected = false;
				
				//---------对值进行解密和加密-----------→
				if(tmp_value.length()>6){
					if(security.isEncoded(tmp_value)){
						tmp_value = security.decodeString(tmp_value);
						selected = true;
					}
				}
				// 对获取的值进行加密
				String tmp_encryptValue = security.encodeString(tmp_value);
				//---------对值进行解密和加密-----------←
				
				TableItem item = new TableItem(table,SWT.NONE);
				item.setText(new String[]{String.valueOf(i),tmp_key,tmp_value,tmp_encryptValue});
				if(selected) item.setChecked(true);
			}
		}catch(Exception e){
			// A missing or unreadable file only shows a message; rows added before the failure
			// stay in the table.
			e.printStackTrace();
			showMessage("消息提示","文件加载失败！");
			return;
		}finally{
			// The early return on an empty path also reaches this block, so the stream is closed
			// and redraw is turned back on in every case.
			IOUtils.closeQuietly(in);
			file_name = null;
			prop = null;
			// show updated table
			table.setRedraw(true);
		}
	}
	
	/**
	 * 设置表格的右键菜单
	 */
	public void setTableMenu(){
		MenuItem refresh = new MenuItem(menu,SWT.NONE);
		refresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Reloads from disk, so unsaved edits in the table are lost.
				setTableItem();
			}
		});
		refresh.setText("刷新列表");
		
		new MenuItem(menu,SWT.SEPARATOR);
		
		MenuItem insertLine = new MenuItem(menu,SWT.NONE);
		insertLine.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				TableItem item = new TableItem(table,SWT.NONE);
				// The new row gets only its number, the row count after adding, e.g. "6" when five
				// rows existed; its other cells start empty.
				item.setText(String.valueOf(table.getItemCount()));
			}
		});
		insertLine.setText("增加新行");
	}
	
	/**
	 * 将文件内容加载并显示在树上
	 */
	public void setTree(){
		// set for tree size
		tree.setBounds(3, 16, 780, 407);
		
		// avoid flickering
		tree.setRedraw(false);
		tree.removeAll();
		
		String filename = file.getText();
		// A new factory and parser are made for each load, so parser always matches the file
		// currently shown.
		factory = new XMLParserFactory();
		try {
			parser = factory.getXMLParse(filename);
		} catch (XMLParserException e) {
			e.printStackTrace();
			showMessage("消息提示",e.getMessage());
			// Redraw was turned off above, so it is restored here before leaving on a parse
			// failure.
			tree.setRedraw(true);
			return;
		}
		Element rootElement = parser.getRootNode();
		
		// 设置树断列，列和编辑器只在第一次加载XML文件时添加
		boolean first = tree.getColumnCount()==0;
		if(first) setTreeColumn();
		
		// 设置树的相关信息
		setTreeItem(rootElement);

		// show updated tree
		tree.setRedraw(true);
		
		if(first) setTreeEditor();
	}
	
	/**
	 * 设置树的表格编辑器
	 */
	public void setTreeEditor(){
		// As with the table, one editor is shared, and each mouse-down disposes the previous Text
		// before opening a new one.
		final TreeEditor editor = new TreeEditor(tree);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		editor.minimumWidth = 50;

		tree.addMouseListener(new TreeItemListenerAdapter(){
			public void mouseDown(MouseEvent e) {
				final Control oldEditor = editor.getEditor();
				if (oldEditor != null) oldEditor.dispose();

				Point pt = new Point(e.x, e.y);

				TreeItem[] selection = tree.getSelection();
				// The row is taken from the current selection, not from the point clicked.
				TreeItem item = selection.length > 0 ? selection[0] : null;
				if (item == null) return;

				int column = -1;
				// determine which column was selected
				int n = 2;
				for (int i = 0; i <n; i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						column = i;
						break;
					}
				}
				
				final Text text = new Text(tree, SWT.NONE);
				// transfer the text forecolour
				text.setForeground(item.getForeground());
				text.setText(item.getText(column));
				text.selectAll();
				text.setFocus();
				
				editor.minimumWidth = text.getBounds().width;
				editor.setEditor(text, item, column);

				final int col = column;
				text.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent event) {
						// Editing column 1 recomputes the encoded text in column 2, matching the
						// table's behaviour for its plain column.
						item.setText(col, text.getText());
						
						if(col==1)
							item.setText(col+1, security.encodeString(text.getText()));
					}
				});
			}
		});
	}
	
	/**
	 * 设置树的断列
	 */
	public void setTreeColumn(){
		tree.setHeaderVisible(true);

		TreeColumn key = new TreeColumn(tree,SWT.LEFT);
		key.setWidth(300);
		key.setText("标签");
		
		// Only the label column header gets this adapter.
		TreeSelectionAdapter adapter = new TreeSelectionAdapter(tree);
		key.addSelectionListener(adapter);
		
		TreeColumn value = new TreeColumn(tree, SWT.LEFT);
		value.setWidth(300);
		value.setText("标签对应的值");
		
		TreeColumn encrypt = new TreeColumn(tree, SWT.LEFT);
		encrypt.setWidth(300);
		encrypt.setText("加密字符");
	}

	/**
	 * 设置树中的内容信息
	 * @param element：根节点
	 */
	@SuppressWarnings("unchecked")
	public void setTreeItem(Element element){
		// The root row gets only name and value: its value is never tested for encoding, and it
		// gets no encoded column and no check mark.
		String name = parser.getNodeName(element);
		String nodeValue = parser.getNodeValue(element);
		nodeValue = nodeValue == null?"":nodeValue;
		Properties prop = parser.getNodeProperties(element);
		
		TreeItem childItem = new TreeItem(tree, SWT.LEFT);
		if(prop!=null && prop.size()>0){
			StringBuffer buffer = new StringBuffer();
			Enumeration keys = prop.keys();
			while(keys.hasMoreElements()){
				String key = keys.nextElement().toString();
				String value = prop.getProperty(key);
				
				// Each attribute is appended to the name as " key=value", e.g. element db with
				// host=a gives "db host=a"; formDocument and formElement split this text back into
				// a label and attributes.
				buffer.append(new StringBuffer(" ").append(key).append("=").append(value));
			}
			childItem.setText(new String[]{new StringBuffer(String.valueOf(name)).append(buffer.toString()).toString(),nodeValue});
		}else{
			childItem.setText(new String[]{name,nodeValue});
		}
		
		// Children are filled through setChildTreeItem, which recurses to the depth of the XML
		// nesting.
		if(parser.hasChildNode(element)){
			List list = parser.getChildNode(element);
			for(int i=0;i<list.size();i++){
				Element node = (Element)list.get(i);
				setChildTreeItem(node,childItem);
			}
		}
	}

	/**
	 * 从根节点中获取相应的数据在树节点中显示
	 * @param element:在前一级获取到的子节点的Element
	 */
	@SuppressWarnings("unchecked")
	private void setChildTreeItem(Element element, TreeItem item) {
		String name = parser.getNodeName(element);
		String nodeValue = parser.getNodeValue(element);
		
		// 如果加密过，需要先解密，并勾选该行，保存时仍写加密后的值
		boolean selected = false;
		// An encoded value is shown decoded and its row is checked, so a save writes the encoded
		// form again.
		if(security.isEncoded(nodeValue)){
			nodeValue = security.decodeString(nodeValue);
			selected = true;
		}
		
		// encryptValue stays null for a null or empty value, so such rows get no encoded text.
		String encryptValue = null;
		if(nodeValue!=null && !nodeValue.equals(""))
			encryptValue = security.encodeString(nodeValue);
		
		nodeValue = nodeValue == null?"":nodeValue;
		Properties prop = parser.getNodeProperties(element);

		TreeItem childItem = new TreeItem(item, SWT.LEFT);
		if(prop!=null && prop.size()>0){
			StringBuffer buffer = new StringBuffer();
			Enumeration keys = prop.keys();
			while(keys.hasMoreElements()){
				String key = keys.nextElement().toString();
				String value = prop.getProperty(key);
				
				buffer.append(new StringBuffer(" ").append(key).append("=").append(value));
			}
			childItem.setText(new String[]{new StringBuffer(String.valueOf(name)).append(buffer.toString()).toString(),nodeValue,encryptValue});
		}else{
			childItem.setText(new String[]{name,nodeValue,encryptValue});
		}
		if(selected) childItem.setChecked(true);
		
		if(parser.hasChildNode(element)){
			List list = parser.getChildNode(element);
			for(int i=0;i<list.size();i++){
				Element node = (Element)list.get(i);
				setChildTreeItem(node,childItem);
			}
		}
	}
	
	/**
	 * 选择要打开的文件，并且将文件的内容加载到不同的组件上（表格或树）.
	 */
	public void fileOpen(SelectionEvent e){
		FileDialog dialog = new FileDialog(shell);
		dialog.setText("请选择要打开的资源文件：");
		// "." starts the dialog in the process's working directory.
		dialog.setFilterPath(".");
		Class c = SecurityToolUI.class;
		String path = "/com/neusoft/util/security/config.properties";
		// The allowed extensions come from the "file.extensions" key of a config.properties
		// resource next to this class on the classpath.
		Properties prop = ResourceReader.getResourcesFromPackage(path,c);
		String exten = prop.getProperty("file.extensions");
		// A comma-separated list becomes patterns, e.g. "properties,xml" gives
		// "*.properties,*.xml", split into two filters; without a comma the value is used
		// unchanged, with no "*." added.
		if(exten.indexOf(",")>0){
			exten = exten.replaceAll(",", ",*.");
			exten = new StringBuffer("*.").append(exten).toString();
			
			String[] extens = exten.split(",");
			dialog.setFilterExtensions(extens);
		}else{
			dialog.setFilterExtensions(new String[]{exten});
		}
		
		String selectedFile = dialog.open();
		// On cancel the path field keeps its previous text.
		if(selectedFile == null) return;
		
		file.setText(selectedFile);
		
		dialog = null;
		selectedFile = null;
	}
	
	/**
	 * 保存文件
	 */
	public void saveFile(){
		// setData makes the table visible for non-XML files and hides it for XML, so this follows
		// the kind of file last loaded.
		if(table.isVisible()){
			saveTableFile();
		}else{
			saveTreeFile();
		}
	}
	
	/**
	 * 将表格内容保存到文件中
	 */
	public void saveTableFile(){
		// 选择当前所有的
		table.selectAll();
		// 获取当前所以的 table Item
		TableItem[] all = table.getSelection();
		
		Properties prop = new Properties();
		String key=null,value=null;
		for(int i=0;i<all.length;i++){
			key = all[i].getText(1);
			// An empty key stops the save before the file is opened, so the file on disk stays
			// untouched.
			if(key == null || key.equals("")){
				showMessage("消息提示","关键字不能为空，请填写完整信息！");
				return;
			}
			
			// Checked rows store the encoded column 3, unchecked rows the plain column 2; when two
			// rows share a key, the later row wins.
			if(all[i].getChecked())
				value = all[i].getText(3);
			else
				value = all[i].getText(2);

			prop.setProperty(key,value);
		}
		
		String filename=null;
		FileOutputStream out = null;
		try{
			filename = file.getText();
			out = new FileOutputStream(filename);
			prop.store(out,DateFormat.getDateInstance().format(new Date()));
			out.close();
			
			showMessage("消息提示","文件保存成功！");
		}catch(Exception e){
			e.printStackTrace();
		
			showMessage("消息提示","文件保存失败！");
			return;
		}finally{
			IOUtils.closeQuietly(out);
		}
		
		table.deselectAll();
	}
	
	/**
	 * 将树内容保存到XML文件中
	 */
	public void saveTreeFile(){
		// The order matters: a fresh empty document, then the elements built from the tree, then
		// the write.
		setDocument();
		formDocument();
		writeXMLFile();
	}
	
	/**
	 * 将Document对象设置成默认的空文档
	 */
	public void setDocument(){
		document = DocumentHelper.createDocument();
	}
	
	/**
	 * 将TreeIItem对象形成Document对象
	 */
	public void formDocument(){
		// Each top-level tree row becomes an element added directly to the document.
		TreeItem item[] = tree.getItems();
		if(item.length>0){
			for(int i=0;i<item.length;i++){
				String value = null;
				// As in the table, a checked row saves the encoded column and an unchecked row the
				// plain one.
				if(item[i].getChecked()){
					value = item[i].getText(2);
				}else{
					value = item[i].getText(1);
				}
				
				// 处理节点标签
				String label = null;
				HashMap map = null;
				String text = item[i].getText(0);
				// Column 0 holds the label followed by key=value pairs, each after a space; a value
				// may itself hold spaces. The label ends at the first space, and each pair is split
				// at its first '='.
				if(text.indexOf(" ")>0){
					// 如果标签中包含属性
					label = text.substring(0,text.indexOf(" "));
					
					// A HashMap is used, so attributes are written in hash order, not in the order
					// they were shown.
					map = new HashMap();
					
					// 获取已字符串的属性的方式存在的标签属性信息
					String attributes = text.substring(text.indexOf(" "),text.length());
					// 属性值中可以有空格，只在下一个 key= 前断开
					String[] pairs = attributes.trim().split(" +(?=[^ =]+=)");
					// E.g. "db host=a b port=1" gives label "db" and pairs "host=a b" and
					// "port=1", each split at its first '='.
					for(int j=0;j<pairs.length;j++){
						String pair = pairs[j];
						String key = pair.substring(0,pair.indexOf("="));
						String attr = pair.substring(pair.indexOf("=")+1,pair.length());
						
						map.put(key,attr);
					}
				}else{
					label = text;
				}
				
				Element childElement = document.addElement(label);
				childElement.addText(value);
				
				if(map!=null){
					for(Iterator iter = map.keySet().iterator();iter.hasNext();){
						String key = iter.next().toString();
						String attr = map.get(key).toString();
						childElement.addAttribute(key,attr);
					}
				}
				// Recursion carries the same conversion down through every nested row.
				formElement(childElement,item[i]);
			}
		}
	}
	
	/**
	 * 自己调用，处理添加的文件中所有包含的标签
	 * @param element
	 * @param item
	 */
	public void formElement(Element element,TreeItem item){
		// Does for each child row what formDocument does for top-level rows, adding children under
		// the parent element in tree order.
		TreeItem items[] = item.getItems();
		if(items.length>0){
			for(int i=0;i<items.length;i++){
				String value = null;
				if(items[i].getChecked()){
					value = items[i].getText(2);
				}else{
					value = items[i].getText(1);
				}
				
				// 处理节点标签
				String label = null;
				HashMap map = null;
				String text = items[i].getText(0);
				// The label ends at the first space and the rest is split into key=value pairs the
				// same way as in formDocument.
				if(text.indexOf(" ")>0){
					// 如果标签中包含属性
					label = text.substring(0,text.indexOf(" "));
					
					map = new HashMap();
					
					// 获取已字符串的属性的方式存在的标签属性信息
					String attributes = text.substring(text.indexOf(" "),text.length());
					// 属性值中可以有空格，只在下一个 key= 前断开
					String[] pairs = attributes.trim().split(" +(?=[^ =]+=)");
					for(int j=0;j<pairs.length;j++){
						String pair = pairs[j];
						String key = pair.substring(0,pair.indexOf("="));
						String attr = pair.substring(pair.indexOf("=")+1,pair.length());
						
						map.put(key,attr);
					}
				}else{
					label = text;
				}
				Element childElement = element.addElement(label);
				childElement.addText(value);
				
				if(map!=null){
					for(Iterator iter = map.keySet().iterator();iter.hasNext();){
						String key = iter.next().toString();
						String attr = map.get(key).toString();
						childElement.addAttribute(key,attr);
					}
				}
				formElement(childElement,items[i]);
			}
		}
	}
	
	/**
	 * 将当前Document对象转换成对应的XML文件
	 */
	public void writeXMLFile(){
		boolean flag = true;
		try{
			// Pretty printing indents the output, and gb2312 is both declared in the XML header
			// and used to encode the bytes.
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("gb2312");
		
			// Writes over the file at the current path, the same one the tree was loaded from.
			xmlWriter = new XMLWriter(new FileOutputStream(file.getText()),format);
			xmlWriter.write(document);
			// 刷新缓冲并关闭文件
			xmlWriter.close();
		}catch(Exception e){
			// The flag keeps the success message from showing after a failure.
			flag = false;
			e.printStackTrace();
			showMessage("提示信息","写入文件出错！");
		}
		if(flag) showMessage("提示信息","文件保存成功！");
	}
	
	// 信息提示框
	public void showMessage(String text,String message){
		// open blocks until the user dismisses the box.
		MessageBox mb = new MessageBox(shell);
		mb.setText(text);
		mb.setMessage(message);
		mb.open();
	}
}
