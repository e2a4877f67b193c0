/*
 * Carries one business object as two parallel Vectors: attribute names and attribute values,
 * paired by index, together with a BO name and a primary key name and value. AddAttr appends to
 * both lists at once. AddAttrValue, InsertAttrValue and SetAttrNames each change only one list, so
 * the caller must keep the two aligned. Lookups by name trim the argument, compare
 * case-insensitively and search linearly. Most failures are rethrown as EAPException carrying the
 * original message, and setters report status with EAPConst codes.
 */
package GarveLio;

import java.util.Vector;

/**
 * <p>Title: GarveLio 平台级</p>
 * <p>Description: 数据对象传递通道，传递数据主要从OP层元数据数据驱动到用户界面UI层W3,W5下
 *                 通用的传递数据工具
 * </p>
 */

public class EAPDataObject
        implements java.io.Serializable {
    /**
     * Set from EAPConst.EXPPREFIX_EAPDATAOBJECT. As a non-transient field it is serialized with
     * each instance.
     */
    private String m_strExpProfix = EAPConst.EXPPREFIX_EAPDATAOBJECT;
    //业务对象名称
    private String m_strBOName = null;
    //属性名
    private Vector m_vecAttrNames = null;
    //属性值
    private Vector m_vectAttrValues = null;
    //主键名称
    private String m_strPrimaryKey = null;
    //主键值
    private Object m_objPrimaryKeyValue = null;

    //////////////////////////////////////////////////////////////////////////////////
    //构造
    //////////////////////////////////////////////////////////////////////////////////
    public EAPDataObject() {
    }

    //////////////////////////////////////////////////////////////////////////////////
    //主键值
    //////////////////////////////////////////////////////////////////////////////////
    public int SetPrmKeyValue(Object objValue) {
        // Stores the reference it is given as the key value and returns success for any input,
        // including null.
        m_objPrimaryKeyValue = objValue;
        return EAPConst.RETURNVALUE_SUCCESS;
    }

    public Object GetPrmKeyValue() {
        return m_objPrimaryKeyValue;
    }

    //////////////////////////////////////////////////////////////////////////////////
    //属性操作
    //无属性时创建，已有属性时加入
    //////////////////////////////////////////////////////////////////////////////////
    public int AddAttr(String strAttrName, Object objAttrValue) throws EAPException {
        // Duplicates are not checked. Adding "Name" twice leaves two entries, and GetAttrValue and
        // PosOfAttr find the first. With names [A,B] and values [a,b], AddAttr("C",c) gives
        // [A,B,C] and [a,b,c].
        try {
            if (m_vecAttrNames == null) {
                m_vecAttrNames = new Vector();
            }
            m_vecAttrNames.addElement(strAttrName);
            if (m_vectAttrValues == null) {
                m_vectAttrValues = new Vector();
            }
            m_vectAttrValues.addElement(objAttrValue);
            return EAPConst.RETURNVALUE_SUCCESS;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    /**
     * Appends a value with no name. Pairing relies on names set earlier: after
     * SetAttrNames([A,B]), AddAttrValue(x) then AddAttrValue(y) gives A to x and B to y.
     */
    public int AddAttrValue(Object objAttrValue) throws EAPException {
        try {
            if (m_vectAttrValues == null) {
                m_vectAttrValues = new Vector();
            }
            m_vectAttrValues.addElement(objAttrValue);
            return EAPConst.RETURNVALUE_SUCCESS;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }
    
    public int InsertAttrValue(String strAttrName,Object objAttrValue)throws EAPException
    {
    	try
    	{
    		// Inserts at the name's position and shifts later values right, leaving names
    		// unchanged. With names [A,B,C] and values [a,b,c], inserting x for "B" gives values
    		// [a,x,b,c]. The check returns FAIL for PosOfAttr's -2 and also for a match at
    		// position 0.
    		int iIndex=PosOfAttr(strAttrName); 
			if(iIndex <=0)
			{
				return EAPConst.RETURNVALUE_FAIL;
			}
			if (m_vectAttrValues == null)
			{
			 	m_vectAttrValues = new Vector();
			}
			m_vectAttrValues.insertElementAt(objAttrValue,iIndex);
			return EAPConst.RETURNVALUE_SUCCESS;
		}
    		catch (EAPException exp)
    	{
   			throw exp;
		}
		catch (Exception exp)
		{
			throw new EAPException(exp.getMessage());
		}
    }
    
    //设置属性值

    public int SetAttrValue(String strAttrName, Object objAttrValue) throws EAPException {
        try
        {
            // PosOfAttr returns -2 for an unknown name, and -2 <= -1 yields FAIL. If the values
            // list is shorter than the names list, setElementAt throws. For example, names [A,B]
            // with values [a] and a set of "B" fails at index 1 and comes back as EAPException.
            int iIndex = PosOfAttr(strAttrName);
            if (iIndex <= EAPConst.RETURNVALUE_FAIL) { 
                return EAPConst.RETURNVALUE_FAIL;
            }
            if (m_vectAttrValues == null) {
                m_vectAttrValues = new Vector();
            }
            m_vectAttrValues.setElementAt(objAttrValue,iIndex);
            return EAPConst.RETURNVALUE_SUCCESS;
        }
        catch (EAPException exp)
        {
            throw exp;
        }
        catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    /**
     * Keeps the caller's Vector itself, so later changes on either side are seen by both. Values
     * are left untouched.
     */
    public int SetAttrNames(Vector vecAttrNames) throws EAPException {
        try {
            //vecAttrNames不做为空的判断
            m_vecAttrNames = vecAttrNames;
            return EAPConst.RETURNVALUE_SUCCESS;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public Object GetAttrValue(String strAttrName) throws
            EAPException {
        try {
            int iIndex = -1;
            // Only the argument is trimmed, so a stored name " A" does not match "A". A null
            // argument or a null names list is rethrown as EAPException.
            for (int i = 0; i < m_vecAttrNames.size(); i++) {
                if (strAttrName.trim().equalsIgnoreCase((String) m_vecAttrNames.elementAt(i)) == true) {
                    iIndex = i;
                    break;
                }
            }
            if (iIndex == -1) {
                throw new EAPException(EAPConst.EAP_PROP_NOT_FOUND);
            }
            return m_vectAttrValues.elementAt(iIndex);
        } catch (EAPException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    /**
     * Reads by index with no name check. An index out of range becomes EAPException.
     */
    public Object GetAttrValue(int iAttrPos) throws EAPException {
        try {
            return m_vectAttrValues.elementAt(iAttrPos);
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public Vector GetAttrNames() throws EAPException {
        try {
            // Returns the internal Vector, or null if no name was ever set, so changes made by the
            // caller alter this object.
            return m_vecAttrNames;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public String GetAttrName(int index) throws EAPException {
        String strName = "";
        try {
            // Uses toString, so a non-String element still yields text.
            strName = new String(m_vecAttrNames.elementAt(index).toString());
            return strName;
        } catch (Exception exp) {
            strName = "";
            throw new EAPException(exp.getMessage());
        }
    }

    public int GetAttrNumber() throws EAPException {
        try {
            // Counts names, not values; the two counts can differ when values were added alone.
            return m_vecAttrNames.size();
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public int GetAttrType(String strAttrName) {
    	/**@todo: 完成GetAttrType*/
        return EAPConst.RETURNVALUE_FAIL;
    }

    //存在返回1，不存在返回0
    public int IsExistAttr(String strAttrName) throws EAPException {
        try {
            // Uses the same matching as GetAttrValue: trimmed argument, case-insensitive.
            for (int i = 0; i < m_vecAttrNames.size(); i++) {
                if (strAttrName.trim().equalsIgnoreCase((String) m_vecAttrNames.elementAt(i)) == true) {
                    return 1;
                }
            }
            return 0;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public int PosOfAttr(String strAttrName) throws EAPException {

        try {
            int iIndex = -1;
            // Returns the first match. The not-found result is -2, so callers test it against
            // RETURNVALUE_FAIL with <=.
            for (int i = 0; i < m_vecAttrNames.size(); i++) {
                if (strAttrName.trim().equalsIgnoreCase((String) m_vecAttrNames.elementAt(i)) == true) {
                    iIndex = i;
                    return iIndex;
                }
            }
            return -2;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }
    }

    public int RemoveAttr(String strAttrName) throws EAPException {

    	try {
            int iIndex = -1;
            // The loop does not break, so when names repeat, the last match is the one removed.
            for (int i = 0; i < m_vecAttrNames.size(); i++) {
                if (strAttrName.trim().equalsIgnoreCase((String) m_vecAttrNames.elementAt(i)) == true) {
                    iIndex = i;
                }
            }
            if (iIndex == -1) {
                throw new EAPException(EAPConst.EAP_PROP_NOT_FOUND);
            }
            // Removes the same index from both lists to keep names and values paired.
            m_vecAttrNames.removeElementAt(iIndex);
            m_vectAttrValues.removeElementAt(iIndex);
            return EAPConst.RETURNVALUE_SUCCESS;
        } catch (EAPException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new EAPException(exp.getMessage());
        }

    }

    //BO名称
    public int SetBOName(String strBOName) {
        m_strBOName = strBOName;
        return EAPConst.RETURNVALUE_SUCCESS;
    }

    public String GetBOName() {
        return m_strBOName;
    }

    //////////////////////////////////////////////////////////////////////////////////
    //业务对象的主键操作
    //////////////////////////////////////////////////////////////////////////////////
    public String GetPrimaryKey() {
        return m_strPrimaryKey;
    }

    public int SetPrimaryKey(String strPrmKeyAttrName) {
        // Stores only the key attribute's name. It is not checked against the attribute names, and
        // its value is kept separately through SetPrmKeyValue.
        m_strPrimaryKey = strPrmKeyAttrName;
        return EAPConst.RETURNVALUE_SUCCESS;
    }

    public Vector GetAttrValues(){
    // Returns the internal values Vector itself, or null before any value is added.
    return m_vectAttrValues;
    }
}
