/*
 * Checked exception with a message only, thrown when an XML file cannot be parsed.
 */
package com.neusoft.util.xml;

/**
 * XML文件解析出错时抛出
 */
public class XMLParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParserException(String message) {
		super(message);
	}
}
