/*
 * SWT listener bound to one tree item that, on each event, copies that item's checked state to
 * every descendant, depth first. handleEvent needs the item from the one-argument constructor;
 * with the no-argument constructor item stays null. The mouse handlers do nothing. handleEvent and
 * the recursion also print to standard output.
 */
package com.neusoft.util.security;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TreeItem;

public class TreeItemListenerAdapter implements Listener,MouseListener {
	private TreeItem item;
	private boolean flag = true;
	
	public TreeItemListenerAdapter(){
		
	}
	
	public TreeItemListenerAdapter(TreeItem item){
		this.item = item;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		// 子项随父项勾选或取消
		flag = item.getChecked();
		// flag is read once before the recursion, so every descendant gets the item's state as it
		// was when the event fired.
		setChildItemChecked(item);
		System.out.println(event.toString());
	}
	
	public void setChildItemChecked(TreeItem item){
		// Leaf items end the recursion. Example: a checked item with two children, each with one
		// child, sets all four descendants to checked.
		if(item.getItemCount() > 0){
			TreeItem[] childItem = item.getItems();
			for(int i =0; i< childItem.length; i++){
						// Prints a marker for each child that was already checked before it is
						// set.
						if(childItem[i].getChecked()) System.out.println("checkedddddddddddddd");
						childItem[i].setChecked(flag);
						setChildItemChecked(childItem[i]);
			}
		}	
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseUp(MouseEvent e) {
		
	}

	public void mouseMove(MouseEvent e) {
		
	}

	public void mouseEnter(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseTrackListener#mouseExit(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseExit(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseTrackListener#mouseHover(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseHover(MouseEvent e) {
		
	}

	public static void main(String[] args) {
	}

}
