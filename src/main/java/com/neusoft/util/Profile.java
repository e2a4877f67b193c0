/*
 * Loads a two-level ini file into nested hashtables, lets callers read, change and comment
 * entries, and writes them back to the same file. Each section name maps to an ObjectWithComments
 * that wraps a Hashtable of key to ObjectWithComments, and that inner wrapper holds the string
 * value. Each wrapper also carries the # comment lines that came before it in the file. Both
 * constructors parse at once, load(String) switches the file and parses again, and save overwrites
 * m_FileName from the in-memory tables. Hashtable keeps no order, so save writes sections and keys
 * in hash order, not file order.
 */
package com.neusoft.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.io.IOUtils;

/**
 * 管理一个ini文件读写(最多两层，即段名和段内的词)
 */

public class Profile {
    /**
     * Path relative to the working directory. A non-null constructor argument or a non-empty
     * load(String) argument replaces it, and save writes back to it.
     */
    private String m_FileName = "./config.ini";
    /**
     * Maps each section name to an ObjectWithComments wrapping that section's key table.
     */
    private Hashtable m_Sections = new Hashtable();

    public Profile() {
        load();
    }

    /**
     * 构造函数，读取ini文件
     */
    public Profile(String oFileName) {
        // A null name keeps the default path instead of failing.
        if (oFileName != null)
            m_FileName = oFileName;
        load();
    }

    /**
     * 读取指定的ini文件
     */
    public int load(String oFileName) {
        // Null or empty names return 0 and leave the current file and data untouched.
        if (oFileName == null)
            return 0;
        if (oFileName.length() == 0)
            return 0;
        m_FileName = oFileName;
        return load();
    }

    /**
     * 读取ini文件
     */
    private int load() {
        // Counts the key lines stored across all sections, so a duplicate key is counted each time
        // it appears.
        int retCnt = 0;
        FileInputStream in;

        try {
            in = new FileInputStream(m_FileName);
            InputStreamReader inReader = new InputStreamReader(in);
            BufferedReader bfReader;
            bfReader = new BufferedReader(inReader);
            String lineStr = null;
            int lineCnt = 0;
            String CurSection = null;
            String curSectComments = null;    //当前段的注释
            String curComments = "";    //注释，可以为多行,用\r\n分开
            Hashtable keyvalue = null;

            // Replaced only after the file has opened, so a missing file leaves earlier contents
            // and setValue changes in place.
            m_Sections = new Hashtable();
            while (true) {
                try {
                    lineStr = bfReader.readLine();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    break;
                }
                if (lineStr == null)
                    break;
                lineCnt++;
                // Trimming lets indented lines work, so "  # note" still counts as a comment.
                lineStr = lineStr.trim();
                if (lineStr.length() == 0) {    //如果是空行
                    continue;
                }
                if (lineStr.startsWith("#")) {    //如果是注释
                    // Comment lines build up until the next section header or key claims them;
                    // comments after the last key are dropped.
                    curComments += lineStr + "\r\n";
                    continue;
                }
                if (lineStr.startsWith("[")) {
                    int nindex = lineStr.indexOf(']');
                    // A header without ] stops parsing, but the section being read is still stored
                    // after the loop.
                    if (nindex < 0)
                        break;
                    // Text after ] must be a # comment, so "[db] # main" adds "# main\r\n" to the
                    // section's comments; any other trailing text stops parsing.
                    if (nindex + 1 < lineStr.length()) {
                        String Sectioncomments = lineStr.substring(nindex + 1).trim();
                        if (!Sectioncomments.startsWith("#"))
                            break;
                        curComments += Sectioncomments + "\r\n";
                    }
                    String TempSection = (lineStr.substring(1, nindex)).trim();
                    // A header such as "[ ]" has an empty name and stops parsing.
                    if (TempSection.length() == 0)
                        break;
                    //把过去的段内容赋给段
                    if (CurSection != null && keyvalue != null) {
                        // A repeated section name replaces the earlier section's keys entirely
                        // instead of merging them.
                        m_Sections.put(CurSection, new ObjectWithComments(keyvalue, curSectComments));
                    }
                    keyvalue = new Hashtable();    //没有键的段也保留
                    CurSection = TempSection;
                    // Comments read since the previous entry belong to this section, and the
                    // buffer starts over for its first key.
                    curSectComments = curComments;
                    curComments = "";
                    continue;
                }
                //不是注释或段
                int nindex = lineStr.indexOf('=');
                // A line that is not a comment, a header or key=value ends parsing at that point.
                if (nindex < 0)
                    break;
                String Key = lineStr.substring(0, nindex).trim();
                if (Key.length() == 0) {
                    break;
                }
                String value = "";
                if (nindex + 1 <= lineStr.length()) {
                    // Only the first = splits the line, so "url=a=b" gives key url and value
                    // "a=b", and "key=" gives an empty value.
                    value = lineStr.substring(nindex + 1).trim();
                }
                if (keyvalue == null) {
                    keyvalue = new Hashtable();
                }
                // A duplicate key in one section overwrites the earlier value and its comments.
                keyvalue.put(Key, new ObjectWithComments(value, curComments));
                curComments = "";
                retCnt++;
            }
            // Stores the last section, since no later header will flush it.
            if (CurSection != null && keyvalue != null) {
                m_Sections.put(CurSection, new ObjectWithComments(keyvalue, curSectComments));
            }
            bfReader.close();
            inReader.close();
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns 0 when the file is missing, empty or holds only headers and comments.
        return retCnt;
    }

    /**
     * 把对象保存到ini文件中去
     */
    public int save() {

        FileOutputStream outFile = null;

        try {
            // Opening truncates the file; if it cannot be opened, -1 is returned and nothing is
            // written.
            outFile = new FileOutputStream(m_FileName);
            for (Enumeration emkey = m_Sections.keys(); emkey.hasMoreElements();) {
                String Section = (String) emkey.nextElement();
                ObjectWithComments secObj = (ObjectWithComments) m_Sections.get(Section);
                Hashtable proHash = (Hashtable) secObj.m_Obj;
                // Comments are written verbatim, so text set through commentSection or commentKey
                // reads back as comments only if each line starts with #.
                if (secObj.m_Comments != null) {
                    // Encoded with the platform default charset, the same one the reader in load
                    // uses.
                    outFile.write(secObj.m_Comments.getBytes());
                }
                // Header and key lines end with \n, while comment lines keep the \r\n they were
                // stored with.
                outFile.write(new StringBuffer().append("[").append(Section).append("]\n").toString().getBytes());
                for (Enumeration emPro = proHash.keys(); emPro.hasMoreElements();) {
                    String proKey = (String) emPro.nextElement();
                    ObjectWithComments proObj = (ObjectWithComments) proHash.get(proKey);
                    if (proObj.m_Comments != null) {
                        outFile.write(proObj.m_Comments.getBytes());
                    }
                    outFile.write(new StringBuffer().append(proKey).append("=").append((String) proObj.m_Obj).append(
                            "\n").toString().getBytes());
                }
            }
            // Closing here reports write errors; on the error path, closeQuietly in finally
            // releases the stream.
            outFile.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            IOUtils.closeQuietly(outFile);
        }

        // 0 when saved, -1 when the file cannot be opened or written.
        return 0;
    }

    /**
     * 返回段名的枚举
     */
    public Enumeration getSections() {
        if (m_Sections == null)
            return null;
        return m_Sections.keys();
    }

    /**
     * 返回段的键的枚举
     */
    public Enumeration getKeys(String oSectionName) {
        if (m_Sections == null || oSectionName == null)
            return null;
        // An unknown section gives null rather than an empty enumeration.
        ObjectWithComments obj = (ObjectWithComments) m_Sections.get(oSectionName);
        if (obj == null) {
            return null;
        }
        else {
            Hashtable hashtab = (Hashtable) obj.m_Obj;
            return hashtab.keys();
        }
    }

    /**
     * 返回指定段，键的值，如果段名或键不存在，则返回null。
     */
    public String getValue(String oSection, String oKey) {
        if (m_Sections == null || oSection == null || oKey == null)
            return null;
        // Empty names return null just as missing entries do, while a key whose value is empty
        // returns "".
        if (oSection.length() == 0 || oKey.length() == 0)
            return null;
        ObjectWithComments obj = (ObjectWithComments) m_Sections.get(oSection);
        if (obj == null)
            return null;
        Hashtable hashtab = (Hashtable) obj.m_Obj;
        if (hashtab == null)
            return null;
        ObjectWithComments proObj = (ObjectWithComments) hashtab.get(oKey);
        String val = null;
        if (proObj != null) {
            val = (String) proObj.m_Obj;
        }
        return val;
    }

    /**
     * 设置指定段，键的值，段或键不存在时新建
     */
    public void setValue(String oSection, String oKey, String oKeyValue) {
        // Invalid names are ignored silently; a null value is stored, and save then writes it as
        // the text null.
        if (oSection == null || oKey == null)
            return;
        if (oSection.length() == 0 || oKey.length() == 0)
            return;
        if (m_Sections == null) {
            m_Sections = new Hashtable();
        }
        ObjectWithComments obj = (ObjectWithComments) m_Sections.get(oSection);
        if (obj == null) {
            // A new section gets empty comments, so save writes no comment lines before it.
            obj = new ObjectWithComments(new Hashtable(), "");
            m_Sections.put(oSection, obj);
        }
        Hashtable hashtab = (Hashtable) obj.m_Obj;
        if (hashtab == null) {
            obj.m_Obj = new Hashtable();
            hashtab = (Hashtable) obj.m_Obj;
        }
        ObjectWithComments proObj = (ObjectWithComments) hashtab.get(oKey);
        if (proObj == null) {
            proObj = new ObjectWithComments("", "");
            hashtab.put(oKey, proObj);
        }
        // Only the value changes; any comments already on the key stay.
        proObj.m_Obj = oKeyValue;
    }

    /**
     * 给指定段加注释,注释可以为多行,调用者用\r\n分开
     *
     * @return 当段名不存在的时候，返回false，否则true
     */
    public boolean commentSection(String oSectionName, String oComments) {
        if (m_Sections == null || oSectionName == null || oComments == null)
            return false;
        ObjectWithComments sectObj = (ObjectWithComments) m_Sections.get(oSectionName);
        if (sectObj == null) {
            return false;
        }
        else {
            // Replaces the comments rather than adding to them; "" or null makes save write no
            // comment lines.
            sectObj.m_Comments = oComments;
            return true;
        }
    }

    /**
     * 给指定段、键加注释,注释可以为多行,调用者用\r\n分开
     *
     * @return 当段名或键不存在的时候，返回false，否则true
     */
    public boolean commentKey(String oSection, String oKey, String oComments) {
        if (oSection == null || oKey == null)
            return false;
        if (oSection.length() == 0 || oKey.length() == 0)
            return false;
        if (m_Sections == null)
            return false;
        ObjectWithComments obj = (ObjectWithComments) m_Sections.get(oSection);
        if (obj == null)
            return false;
        Hashtable hashtab = (Hashtable) obj.m_Obj;
        if (hashtab == null)
            return false;
        ObjectWithComments proObj = (ObjectWithComments) hashtab.get(oKey);
        if (proObj == null) {
            return false;
        }
        else {
            // Replaces the key's comments in the same way; the key must already exist, since this
            // never creates one.
            proObj.m_Comments = oComments;
            return true;
        }
    }

    /**
     * Pairs a stored object with the comment text written before it: a key Hashtable for a
     * section, a String for a key. It is a non-static inner class, so each instance belongs to a
     * Profile.
     */
    class ObjectWithComments {
        public Object m_Obj = null;
        public String m_Comments = null;

        public ObjectWithComments(Object oObj, String oComm) {
            m_Obj = oObj;
            m_Comments = oComm;
        }
    }
}
