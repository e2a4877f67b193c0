/*
 * SWT selection listener that sets check states in a tree. In TREE_SELECTION mode, the default, it
 * sets every item and all its descendants to flag. In ITEM_SELECTION mode it sets only the
 * descendants of the first selected item, not the item itself. flag flips after every event, so
 * repeated selections alternate between checking and unchecking.
 */
package com.neusoft.util.security;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TreeSelectionAdapter extends SelectionAdapter {
	private Tree tree = null;
	private boolean flag = true;
	/**
	 * Any value other than the two constants makes widgetSelected only flip flag.
	 */
	private int select = 0;
	public static final int TREE_SELECTION = 0;
	public static final int ITEM_SELECTION = 1;
	
	/**
	 * With this constructor the mode stays TREE_SELECTION.
	 */
	public TreeSelectionAdapter(Tree tree,boolean flag){
		this.tree = tree;
		this.flag = flag;
	}
	
	/**
	 * With this constructor flag starts as true.
	 */
	public TreeSelectionAdapter(Tree tree,int select){
		this.tree = tree;
		this.select = select;
	}
	
	public TreeSelectionAdapter(Tree tree){
		this.tree = tree;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if(select == TREE_SELECTION) setItemChecked(tree);
		else if(select == ITEM_SELECTION)setSelectedChildItemChecked(tree);
		flag = !flag;
	}
	
	public void setItemChecked(Tree tree){
		TreeItem[] item = tree.getItems();
		for(int i = 0; i< item.length; i++){
			item[i].setChecked(flag);
			setChildItemChecked(item[i]);
		}
	}
	
	public void setChildItemChecked(TreeItem item){
		if(item.getItemCount() > 0){
			TreeItem[] childItem = item.getItems();
			for(int i =0; i< childItem.length; i++){							
						childItem[i].setChecked(flag);
						setChildItemChecked(childItem[i]);
			}
		}	
	}
	
	public void setSelectedChildItemChecked(Tree tree){
		// When several items are selected, only selected[0] is used.
		TreeItem[] selected = tree.getSelection();
		// nothing to do when no item is selected
		if(selected.length > 0) setChildItemChecked(selected[0]);
	}
	
	public static void main(String[] args) {
	}
}
