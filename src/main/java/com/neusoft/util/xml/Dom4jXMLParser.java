/*
 * Reads the whole XML file with dom4j once, in the constructor, and answers element queries on
 * that document. Any read or parse failure becomes an XMLParserException carrying the file name
 * and the cause's message.
 */
package com.neusoft.util.xml;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 用dom4j解析XML文件
 */
public class Dom4jXMLParser implements XMLParserInterface {

	private Document document = null;

	public Dom4jXMLParser(String fileName) throws XMLParserException {
		try {
			document = new SAXReader().read(new File(fileName));
		} catch (Exception e) {
			throw new XMLParserException("解析XML文件出错：" + fileName + " " + e.getMessage());
		}
	}

	public Element getRootNode() {
		return document.getRootElement();
	}

	public String getNodeName(Element element) {
		return element.getName();
	}

	public String getNodeValue(Element element) {
		// Returns only this element's own text, not the text of its child elements, trimmed of
		// surrounding whitespace.
		return element.getTextTrim();
	}

	public Properties getNodeProperties(Element element) {
		Properties prop = new Properties();
		// Gives one entry per attribute; an element with no attributes gives an empty Properties.
		for (Iterator iter = element.attributeIterator(); iter.hasNext();) {
			Attribute attr = (Attribute) iter.next();
			prop.setProperty(attr.getName(), attr.getValue());
		}
		return prop;
	}

	public boolean hasChildNode(Element element) {
		return element.elements().size() > 0;
	}

	public List getChildNode(Element element) {
		return element.elements();
	}
}
