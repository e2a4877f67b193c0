/*
 * Stores the attributes the JSP container sets for dropdown tags; release clears them so a pooled
 * instance carries no earlier values.
 */
package com.neusoft.util.taglibs;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * 下拉列表标签的基类，保存选中值和附加在select元素上的属性
 */
public class BaseTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/**
	 * 选中的编码，多个用逗号分开
	 */
	protected String value;

	/**
	 * 附加在select元素上的属性文本
	 */
	protected String property;

	public void setValue(String value) {
		this.value = value;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getProperty() {
		// Null becomes empty text so it can be appended to the markup directly.
		return (property == null) ? "" : property;
	}

	public void release() {
		value = null;
		property = null;
		super.release();
	}
}
