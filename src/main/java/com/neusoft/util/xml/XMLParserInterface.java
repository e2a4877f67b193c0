package com.neusoft.util.xml;

import java.util.List;
import java.util.Properties;

import org.dom4j.Element;

/**
 * XML文件解析器的接口
 */
public interface XMLParserInterface {

	/**
	 * 返回根节点
	 */
	public Element getRootNode();

	/**
	 * 返回节点的标签名
	 */
	public String getNodeName(Element element);

	/**
	 * 返回节点自己的文本（去掉首尾空白）
	 */
	public String getNodeValue(Element element);

	/**
	 * 返回节点的属性
	 */
	public Properties getNodeProperties(Element element);

	/**
	 * 节点是否有子节点
	 */
	public boolean hasChildNode(Element element);

	/**
	 * 按文档顺序返回子节点
	 */
	public List getChildNode(Element element);
}
