/*
 * Each call parses the named file anew into a new dom4j-backed parser.
 */
package com.neusoft.util.xml;

/**
 * 取得XML文件解析器
 */
public class XMLParserFactory {

	/**
	 * 解析文件，返回解析器；文件不能解析时抛出XMLParserException
	 */
	public XMLParserInterface getXMLParse(String fileName) throws XMLParserException {
		return new Dom4jXMLParser(fileName);
	}
}
