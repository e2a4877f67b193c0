/*
 * Wraps an ArrayList and passes each call straight through, except get.
 */
package com.neusoft.util.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtil {

	private List lists=null;

	public ListUtil(){
		lists=new ArrayList();
	}
	public void add(Object element){
		lists.add(element);
	}
	public void add(int index,Object element){
		lists.add(index,element);
	}

	public Object remove(int index){
		return lists.remove(index);
	}
	/**
	 * Returns null for an index outside 0..size()-1 instead of throwing, so null may also mean a
	 * stored null. Add and remove still throw.
	 */
	public Object get(int index){
		try{
			return lists.get(index);
		}catch(IndexOutOfBoundsException e){
			return null;
		}
	}
	public int size(){
		return lists.size();
	}
	public boolean addAll(Collection c){
		return lists.addAll(c);
	}
	public boolean addAll(int index,Collection c){
		return lists.addAll(index,c);
	}
	public boolean isEmpty(){
		return lists.isEmpty();
	}
	public Object[] toArray(){
		return  lists.toArray();
	}

}
