/*
 * Parses one XML file into a DOM when constructed, with external entity and external DTD loading
 * turned off, and returns the name attribute of its root element as the rule set name. init builds
 * the factory and the builder, then parses filename, and getRuleSetName needs that parse to have
 * produced a document. setFilename changes only the stored name, so init must run again before a
 * new file is parsed. ruleList and importList are only kept and returned through their accessors.
 */
package com.neusoft.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>Description: 提供对XML文件操作的帮助类</p>
 */
public class XMLUtils {
    //xml文件的名字
    private String filename = null;
    //存放xml文件的制定的节点的值
    private List ruleList = null;
    //存放需要导入的其他的xml文件的链表
    private List importList = null;
    private DocumentBuilderFactory dbf;
    private DocumentBuilder db;
    //xml解析生成的主体
    private Document doc;

    public XMLUtils(String filename) {
        this.filename = filename;
        init();
    }

    public XMLUtils() {
        init();
    }

    public List getRuleList() {
        return ruleList;
    }

    public void setRuleList(List ruleList) {
        this.ruleList = ruleList;
    }

    public List getImportList() {
        return importList;
    }

    public void setImportList(List importList) {
        this.importList = importList;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void init() {
        this.dbf = DocumentBuilderFactory.newInstance();
        //禁止解析外部实体
        try {
            // If the parser rejects one of these features, the exception is printed and the
            // setFeature calls after it in this block are skipped.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (ParserConfigurationException pce) {
            System.err.println(pce);
        }
        dbf.setExpandEntityReferences(false);
        try {
            // If this fails, db stays null, and the parse below then fails inside its catch-all
            // handler and is only printed.
            db = dbf.newDocumentBuilder();
        }
        catch (ParserConfigurationException pce) {
            System.err.println(pce);
        }
        try {
            // Parse failures, including a null filename from the no-argument constructor, are
            // printed and leave doc null; getRuleSetName then throws FileNotFoundException.
            doc = db.parse(filename);
        }
        catch (DOMException dom) {
            System.err.println(dom.getMessage());
        }
        catch (IOException ioe) {
            System.err.println(ioe);
        }
        catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * 获取专家系统规则集的名称
     * @return 规则集名称
     */
    public String getRuleSetName()
            throws FileNotFoundException {
        // Checks only that a name and a document exist, so after setFilename without init it reads
        // the root of the earlier file.
        if (this.filename == null || doc == null) {
            throw new FileNotFoundException(
                    "没有找到要解析的专家系统规则文件，请确定输入的文件的正确性！您输入的文件：" + this.filename);
        }

        String ruleSetName = null;
        Element root = doc.getDocumentElement();
        // getAttribute returns an empty string, not null, when the root element has no name
        // attribute.
        ruleSetName = root.getAttribute("name");

        return ruleSetName;
    }

    public static void main(String[] args) {
    }
}
