/*
 * SWT selection listener that sets the checked state of every row in a table on each selection,
 * alternating between checking and unchecking.
 */
package com.neusoft.util.security;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ColumnSelectionAdapter extends SelectionAdapter
{
	private Table table;
	private boolean flag = true;
	public ColumnSelectionAdapter(Table table, boolean flag)
	{
		this.table = table;
		this.flag = flag;
	}
	
	public ColumnSelectionAdapter(Table table)
	{
		this.table = table;
	}
	
	public void widgetSelected(SelectionEvent e)
	{
		TableItem[] item = table.getItems();
		for (int i = 0; i < item.length; i++)
		{
			item[i].setChecked(flag);
		}
		// Starting from true, the first selection checks all rows, the second unchecks them, and
		// so on.
		flag = !flag;
	}
	
	public static void main(String[] args){}


}
