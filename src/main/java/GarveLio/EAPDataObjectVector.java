/*
 * Holds EAPDataObject records with attribute names, a BO name and a primary key shared by all of
 * them; the assembled getters copy those shared values onto each record they return. It also works
 * as a forward-only cursor like a JDBC result set: next() moves a record index, and getString and
 * getLong read the record at it. Indexing and cast failures come back as EAPException, or as a
 * plain Exception from getLong.
 */
package GarveLio;

import java.util.Vector;

public class EAPDataObjectVector extends java.util.Vector {
	
	private String m_strExpProfix = "001";
	
	private String m_strBOName = null;
	
	private Vector m_vecAttrNames = null;
	
	private String m_strPrimaryKey = null;
	
	/**
	 * Set from outside and never checked against size(), so it can differ from the number of
	 * records held.
	 */
	protected long iAllCounts = 0;
	
	/**
	 * Cursor index starting before the first record; next() must run once before any getter reads
	 * a record.
	 */
	protected int iRecordCounts = -1;
	
	public long getAllCounts()
	{
		return iAllCounts;
	}
	
	public void setAllCounts(long i)
	{
		iAllCounts = i;
	}
	
	
	public int GetDataObjNum(){
		return this.size();
	}
	public java.util.Vector GetAttrNames(){
		return m_vecAttrNames;
	}
	public String GetBOName(){
		return m_strBOName;
	}
	public String GetPrimaryKey(){
		return m_strPrimaryKey;
	}
	public int SetAttrNames(java.util.Vector vecAttrNames){
		m_vecAttrNames = vecAttrNames;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetBOName(String strBOName){
		// A null name throws NullPointerException from trim(); unlike SetPrimaryKey, null cannot
		// clear the name.
		m_strBOName = strBOName.trim();
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetPrimaryKey(String strPrmKeyAttrName){

		if (strPrmKeyAttrName != null ) {
			strPrmKeyAttrName = strPrmKeyAttrName.trim();
		}
		m_strPrimaryKey = strPrmKeyAttrName;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public EAPDataObject GetAssembledDataObject(int iIndex) throws EAPException{
		try {
			EAPDataObject objDB = (EAPDataObject)(this.elementAt(iIndex));
			// Only shared values that are set get pushed, so a record keeps its own value for any
			// that is still null; a bad index or a non-EAPDataObject element ends in the catch
			// below.
			if(m_vecAttrNames != null){
				objDB.SetAttrNames(m_vecAttrNames);
			}
			if(m_strBOName != null){
				objDB.SetBOName(m_strBOName);
			}
			if(m_strPrimaryKey != null){
				objDB.SetPrimaryKey(m_strPrimaryKey);
			}
			return objDB;
		} catch (Exception exp) {
			throw new EAPException(exp.getMessage());
		}
	}
	public java.util.Vector GetAssembledDataObjects() throws EAPException{
		try {
			return this.GetAssembledDataObjects(0,this.size());
		}catch(EAPException exp){
			throw new EAPException(exp.getMessage());
		}catch(Exception exp){
			throw new EAPException(exp.getMessage());
		}
	}
	public java.util.Vector GetAssembledDataObjects(int iStart, int iNum) throws EAPException{
		try {
			// With 5 records, iStart 3 and iNum 3 give 6 > 5 and throw; the catch below rewraps
			// this with the same message.
			if((iStart + iNum) > this.size()){
				throw new EAPException(EAPConst.ERRMESSAGE_DOOUTOFBIND);
			}
			EAPDataObject objDB = null;
			for (int i=0;i<iNum;i++) {
				objDB = (EAPDataObject)(this.elementAt(iStart + i));
				if(m_vecAttrNames != null){
					objDB.SetAttrNames(m_vecAttrNames);
				}
				if(m_strBOName != null){
					objDB.SetBOName(m_strBOName);
				}
				if(m_strPrimaryKey != null){
					objDB.SetPrimaryKey(m_strPrimaryKey);
				}
			}
			// Returns the whole vector, not a sublist; only records iStart to iStart+iNum-1 were
			// assembled.
			return this;
		} catch (Exception exp) {
			throw new EAPException(exp.getMessage());
		}
	}
	public EAPDataObject GetDataObject(int iIndex) throws EAPException{
		try {
			return (EAPDataObject)(this.elementAt(iIndex));
		}catch(Exception exp){
			throw new EAPException(exp.getMessage());
		}
	}
	public java.util.Vector GetDataObjects() throws EAPException{
		try {
			return GetDataObjects(0,this.size());
		}catch(EAPException exp){
			throw new EAPException(exp.getMessage());
		}catch(Exception exp){
			throw new EAPException(exp.getMessage());
		}
	}
	public java.util.Vector GetDataObjects(int iStart, int iNum) throws EAPException{
		try {
			if((iStart + iNum) > this.size()){
				throw new EAPException(EAPConst.ERRMESSAGE_DOOUTOFBIND);
			}
			// Only checks the bound, then returns the whole vector without copying any shared
			// values.
			return this;
		}catch(Exception exp){
			throw new EAPException(exp.getMessage());
		}
	}
	public int AddDataObject(EAPDataObject objDataObj)throws EAPException
	{
		try{
			this.addElement(objDataObj);
			return EAPConst.RETURNVALUE_SUCCESS;
		}
		catch(Exception exp){
			throw new EAPException(exp.getMessage());
		}

	}
	
	
	// 类似 jdbc 结果集的访问方法
	
	/**
	 * 功	能：直接返回true   <br>
	 * 输	出: boolean <br> 
	 */
	public boolean close()
	{
		return true;
	}
	
	/**
	 * 功	能：移到下一条记录, 有记录时返回true <br>
	 * 输	出: boolean <br> 
	 */
	public boolean next()
	{
		// Increments before testing, so 2 records give true, true, false; in this class only
		// next() changes the cursor, and close() does not reset it.
		iRecordCounts++;
		if( iRecordCounts < this.size() ) return true;
		return false;
	}
	
	/**
	 * 功	能：按列名获取当前记录的字符属性<br>
	 * 输	出: String <br> 
	 */
	public String getString(String colName)
	{
		EAPDataObject obj = null;
		try {

			obj = this.GetAssembledDataObject(iRecordCounts);
			Object obj1 = obj.GetAttrValue(colName);
			// A null value, an out-of-range cursor and any other failure all yield an empty
			// string, so callers cannot tell them apart.
			if( obj1 == null) return "";
			return obj1.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * 功	能：获取字符的 属性 <br>
	 * 输	出: String <br> 
	 */
	public String getString(int index)
	{
		EAPDataObject obj = null;
		try {

			// Reads by position from the record as stored, without the shared values copied onto
			// it.
			obj = this.GetDataObject(iRecordCounts);
			Object obj1 = obj.GetAttrValue(index);
			if( obj1 == null) return "";
			return obj1.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * 功	能：获取LONG 的属性 <br>
	 * 输	出: long <br> 
	 */
	public long getLong(String colName) throws Exception
	{
		EAPDataObject obj = null;
		try {
			obj = this.GetAssembledDataObject(iRecordCounts);
			Object object = obj.GetAttrValue(colName);
			if( object == null)  return 0;
			// BigDecimal drops its fraction (12.9 gives 12), BigInteger keeps its low 64 bits, and
			// any other type must be an Integer or the cast fails.
			if( object instanceof java.math.BigDecimal)
			{
				return ((java.math.BigDecimal)object).longValue();
			}
			else if( object instanceof java.math.BigInteger)
			{
				return ((java.math.BigInteger)object).longValue();
			}
			else
			{
				return ((Integer)object).longValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Thrown without message or cause; the detail appears only in the printed stack trace.
			throw new Exception( );
		}
	}
	
	/**
	 * 功	能：获取LONG 的属性 <br>
	 * 输	出: long <br> 
	 */
	public long getLong(int index) throws Exception
	{
		EAPDataObject obj = null;
		try { 

			obj = this.GetDataObject(iRecordCounts);
			Object object = obj.GetAttrValue(index);
			if( object == null)  return 0;
			if( object instanceof java.math.BigDecimal)
			{
				return ((java.math.BigDecimal)object).longValue();
			}
			else if( object instanceof java.math.BigInteger)
			{
				return ((java.math.BigInteger)object).longValue();
			}
			else
			{
				return ((Integer)object).longValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception( );
		}
		
	}

}
