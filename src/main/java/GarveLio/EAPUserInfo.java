/*
 * Stores one user's account, work number, city number, department number and name, role and
 * department-name vectors, window type and name, and a BO name. Each is set and read through a
 * matching Set/Get pair with no checks or defaults beyond null.
 */
package GarveLio;

/**
 * Plain holder for login user data. All setters store the given reference as is and always return
 * RETURNVALUE_SUCCESS (0). Serialization also needs the elements of the role and department
 * vectors to be serializable.
 */
public class EAPUserInfo implements java.io.Serializable{
	private String m_strExpProfix = EAPConst.EXPPREFIX_EAPUSERINFO;
	
	private String m_strAccount = null ;
	
	private String m_strWorkNO = null;
	
	/**
	 * The getter hands back this stored Vector itself, so changes a caller makes through it show
	 * in this object; the same holds for m_vecRole.
	 */
	private java.util.Vector m_vecDeptName = null;
	
	private String m_strCityNO = null;
	
	private java.util.Vector m_vecRole = null;
	
	private String m_strWndType = null;
	
	private String m_strWndName = null;
	
	/**
	 * Read by GetBOName and written by SetBOName; unlike EAPDataObjectVector.SetBOName, the value
	 * is not trimmed and null is accepted.
	 */
	private String m_strBoName = null;
	
	private String m_strDeptNO = null;
	
	private String m_strDeptNOName = null;
	
	//构造方法
	public EAPUserInfo() {
        // Calls Object's constructor only; every field starts null except m_strExpProfix.
        super();
    }
	
	public String GetDeptNO()
	{
		return m_strDeptNO;
	}
	public String GetDeptNOName()
	{
		return m_strDeptNOName;
	}
	public String GetWorkNO()
	{
		return m_strWorkNO;
	}
	public String GetCityNO()
	{
		return m_strCityNO;
	}
	
	public String GetWndType()
	{
		return m_strWndType ;
	}
	public String GetWndName()
	{
		return m_strWndName;
	}
	public String GetBOName()
	{
		return m_strBoName;
	}
	public java.util.Vector GetDeptName()
	{
		return m_vecDeptName;
	}
	public java.util.Vector GetRole()
	{
		return m_vecRole;
	}
	public String GetAccount()
	{
		return m_strAccount;
	}
	
	public int SetBOName(String strBOName)
	{
		m_strBoName = strBOName;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetWndName(String strWndName)
	{
		m_strWndName = strWndName;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetDeptName(java.util.Vector vecDeptName)
	{
		m_vecDeptName = vecDeptName;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetWndType(String strWndType)
	{
		m_strWndType = strWndType;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetWorkNO(String strWorkNO)
	{
		m_strWorkNO = strWorkNO;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetDeptNO(String strDeptNO)
	{
		m_strDeptNO = strDeptNO;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetDeptNOName(String strDeptNOName)
	{
		m_strDeptNOName = strDeptNOName;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	
	public int SetCityNO(String strCityNO)
	{
		m_strCityNO = strCityNO;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
	public int SetAccount(String strAccount)
	{
		m_strAccount = strAccount;
		return EAPConst.RETURNVALUE_SUCCESS;
	}
    public int SetRole(java.util.Vector vecRole)
    {
    	m_vecRole = vecRole;
        return EAPConst.RETURNVALUE_SUCCESS;
    }

	
}
