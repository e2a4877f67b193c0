/*
 * Orders elements by the natural String order of their names; comparing with any other type throws
 * ClassCastException.
 */
package com.neusoft.util.sort;

/**
 * 按名称的字符顺序比较的排序元素
 */
public class CompareImpl implements Comparable {

	private String name;

	public CompareImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int compareTo(Object o) {
		return name.compareTo(((CompareImpl) o).getName());
	}
}
