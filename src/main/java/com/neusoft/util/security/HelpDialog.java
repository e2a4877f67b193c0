/*
 * Shows a modal window with the usage text of the resource encrypt and decrypt tool, plus a close
 * button. open builds the shell on the parent and runs its own event loop until the shell is
 * disposed, so the caller waits until the user closes it.
 */
package com.neusoft.util.security;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 资源文件加密解密小工具的帮助对话框（F1打开）
 */
public class HelpDialog extends Dialog {

	private static final String HELP = "使用说明：\n\n"
			+ "1. 在\"请输入文本\"中输入文字，点击\"转换\"：明文得到加密后的文字，加密过的文字得到解密后的明文。\n"
			+ "2. 点击\"浏览......\"选择properties或xml文件，或在路径框中输入文件路径后回车，文件内容显示在下方。\n"
			+ "3. properties文件显示为表格：双击可编辑序号、加密前和加密后的值，修改加密前的值时自动重新加密；"
			+ "勾选的行保存加密后的值，未勾选的行保存明文；点击\"加密否\"列头全部勾选或取消；"
			+ "右键菜单可刷新列表或增加新行。\n"
			+ "4. xml文件显示为树：每个标签带属性、值和加密后的值；勾选的节点保存加密后的值；点击\"标签\"列头全部勾选或取消。\n"
			+ "5. 点击\"确定\"保存文件，点击\"退出\"关闭工具。";

	public HelpDialog(Shell parent) {
		// APPLICATION_MODAL keeps the tool's other windows from taking input while help is open.
		super(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		setText("帮助");
	}

	/**
	 * 打开对话框，点击"关闭"后返回
	 */
	public void open() {
		Shell parent = getParent();
		final Shell shell = new Shell(parent, getStyle());
		shell.setText(getText());
		shell.setSize(520, 300);

		Label label = new Label(shell, SWT.WRAP);
		label.setText(HELP);
		label.setBounds(10, 10, 495, 210);

		Button close = new Button(shell, SWT.NONE);
		close.setText("关闭");
		close.setBounds(215, 230, 90, 25);
		close.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.dispose();
			}
		});

		shell.open();
		Display display = parent.getDisplay();
		// Without this loop, open would return at once instead of waiting for the close button or
		// the window's close box.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
