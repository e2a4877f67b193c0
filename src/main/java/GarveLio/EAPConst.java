/*
 * Gathers the platform's shared constants as static members of one class: int codes for layers,
 * visibility, return status and UI events, String keys for event hashtable entries, window and
 * frame type names, exception prefix codes, configuration section and item names, SQL keyword
 * fragments and message texts. EAPDataObject takes its exception prefix, its success and failure
 * codes and its property-not-found message from here. The final ints and Strings are compile-time
 * constants, so their values are copied into the classes that use them when those are compiled,
 * and those classes must be rebuilt after a change. The non-final message Strings are read at run
 * time instead.
 */
package GarveLio;

public class EAPConst {
	//////////////////////////////////////////////////////////////////////
	//系统层次级别
	//////////////////////////////////////////////////////////////////////
	//UI层
	public final static int LAYERCODE_WHOLE = 0;
	//业务对象层Object
	public final static int LAYERCODE_OP = 1;
	//相应业务逻辑层Business logic
	public final static int LAYERCODE_BL = 2;
	//用户界面层User Interface管理
	public final static int LAYERCODE_UIM = 3;        
	
	//////////////////////////////////////////////////////////////////////
	//系统事件可见范围，
	//与整个公司其他用户共享VISIBILITY_ALL
	//同一小组的用户之间共享VISIBILITY_TEAM
	//同一主管的用户之间共享VISIBILITY_MANAGER
	//自己私有VISIBILITY_PERSONEL
	//////////////////////////////////////////////////////////////////////
	public final static int VISIBILITY_ALL = 0;
	/**
	 * Values run 0 to 3 in the order of the list above, so VISIBILITY_ALL is 0 and
	 * VISIBILITY_PERSONEL is 3.
	 */
	public final static int VISIBILITY_TEAM = 1;
	public final static int VISIBILITY_MANAGER = 2;
	public final static int VISIBILITY_PERSONEL = 3;
	
	//数据对象标识常量
	public final static String EXPPREFIX_EAPDATAOBJECT = "001";
	/**
	 * Prefix codes are three-digit text, not numbers, so "002" and "2" are different values under
	 * String.equals.
	 */
	public final static String EXPPREFIX_EAPDATAOBJECTVECTOR = "002";
	public final static String EXPPREFIX_EAPUSERINFO = "003";
	public final static String EXPPREFIX_EAPCONFIG = "006";
    public final static String EXPPREFIX_EAPCONFIGSECTION = "007";
    
	/**
	 * EAPDataObject's setters return these two codes. Its PosOfAttr reports a missing name as -2,
	 * which SetAttrValue catches with a "<= RETURNVALUE_FAIL" test because -2 <= -1.
	 */
	public final static int RETURNVALUE_FAIL = -1;
	public final static int RETURNVALUE_SUCCESS = 0;
	public final static int NOLIMITRESULT = -99999;
	
	/**
	 * These message Strings are public static but not final, so any class can assign new text.
	 * Every later reader in the same class loader then sees that text. The Chinese literals depend
	 * on the source being compiled with the encoding it was saved in.
	 */
	public static String ERRMESSAGE_DOOUTOFBIND = "请求的数据对象超出范围";
	public static String ERRMESSAGE_ATTRNOTFOUND = "找不到属性";
	public static String ERRMESSAGEPROMT_EAPMESSAGE = "EAP系统错误信息：";
	public static String ERRMESSAGEPROMT_ACCESSIONALMSG = "附加信息：";
	
	//UI层事件定义///////////////////////////////////////////////////////////////
	//
	//窗口类型Application\View\ChildMenu\RootMenu\Panel\Dialog
	public final static String WINDOWTYPE_APPLICATION = "Application";
    /**
     * Window type names are case-sensitive text: "view" does not equal WINDOWTYPE_VIEW under
     * String.equals.
     */
    public final static String WINDOWTYPE_VIEW = "View";
    public final static String WINDOWTYPE_CHILDMENU = "ChildMenu";
    public final static String WINDOWTYPE_ROOTMENU = "RootMenu";
    public final static String WINDOWTYPE_PANEL = "Panel";
    public final static String WINDOWTYPE_DIALOG = "Dialog";

    public final static String WINDOWTYPE_INCOMMING = "Incomming";

    
    //Frame类型
    public final static String ROOTMENU_FRAME = "RootMenuFrm";
    /**
     * Each frame name is its window kind followed by "Frm".
     */
    public final static String CHILDMENU_FRAME = "ChildMenuFrm";
    public final static String VIEW_FRAME = "ViewFrm";
    public final static String INCOMMING_FRAME = "IncommingFrm"; 
    public final static String EVENT_PUMP_FRAME = "EventPumpFrm";
    public final static String PULL_FRAME="PullFrm";
    public final static String SUBMIT_FRAME="SubmitFrm";
    public final static String PRINT_FRAME="PrintFrm";
    
    //事件HashTable的参数名称＝>事件HashTable的值
    public final static String EVENTPARANAME_WINDOWHANDLE = "WinHandle";
    public final static String EVENTPARANAME_EVENT = "Event";
    public final static String EVENTPARANAME_DATA = "Data";
    public final static String EVENTPARANAME_PARA = "Para";
    //用来作为参数的空的值
    public final static String EVENTPARANAME_NULL_VALUE = "*";
    
    //事件识别值定义：	//EVENT 0／系统启动事件
    //application 应用系统启动窗口收到事件
    //rootmenu 收到应用系统名称
    public final static int EVENT_STARTUP = 0;
    /**
     * Key under which the application name travels with EVENT_STARTUP, per the note above.
     */
    public final static String APP_NAME = "AppName";
    
  //EVENT 30／修改结束事件
     //rootmenu 收到菜单名称
     //childmenu收到菜单名称、事件名称封加菜单名称的分隔符；view 收到handle
     //panel/dialog 收到编辑的数据对象
    public final static int EVENT_END_MODIFY = 30;
    
    //EVENT 1／根菜单选择事件
    //application 收到菜单名称
    public final static int EVENT_ROOTMENU_SELECT = 1;
    /**
     * Key for the menu name carried by the menu selection events.
     */
    public final static String MENU_NAME = "MenuName";
    
    //EVENT 2／子菜单选择事件
    //rootmenu 收到菜单名称
    public final static int EVENT_CHILDMENU_SELECT = 2;
    
    //EVENT 3／为登录对话框初始化数据事件
    //为登录对话框初始化用户ID和用户密码域
    //login 收到子菜单信息
    //登录主窗口根据登录对话框的句柄
    public final static int EVENT_INIT_LOGIN = 3;
    
    //EVENT 4／登录对话框登录失败事件
    //login 收到登录失败提示信息
    public final static int EVENT_LOGIN_FAIL = 4;
    
    //EVENT 5／
    //子菜单 收到新窗口的标题
    //新窗口 新窗口的句柄
	//views 是否登录成功
    public final static int EVENT_END_ALERT = 5;
    
    //EVENT 6／
    //子菜单 收到新窗口的标题
    //新窗口 新窗口的句柄
    public final static int EVENT_END_CONFIRM = 6;
    //confirm　结束事件　
	//收到操作是否确定
    public final static String CONFIRM = "Confirm";
    
    //EVENT 7／登录完成通知事件
    //login 收到事件名称
    //EventPump view 收到事件名称
    //		view 收到  window操作句柄
    public final static int EVENT_END_LOGIN = 7;	
    
    //EVENT 8／登录用户信息事件
    //login 收到用户名称
    //		收到用户密码
    public final static int EVENT_LOGIN = 8;
    /**
     * Keys for the user name and password that EVENT_LOGIN carries.
     */
    public final static String USER = "User";
    public final static String PASSWORD = "PassWord";
    
    //EVENT 9／绘制窗口事件
    //Frm    收到绘制窗口句柄
    public final static int EVENT_DRAWWINDOW = 9;
    
    //EVENT 10／对话框完成事件
    //subwindow 收到事件      
    //globalmenu 被通知
    public final static int EVENT_END_DIALOG = 10;
    
    //EVENT 11／子菜单加载子模块事件
    //childmenu 收到菜单模块名称
    public final static int EVENT_LOADCHILD = 11;
    
    //EVENT 12／模块加载完成事件
    //新模块窗口 收到菜单名称
    //    	 被安装到UI框架
    public final static int EVENT_END_LOAD = 12;
    
    //EVENT 13／钻取事件
    //欲激活的panel  收到源panel ID
    //源view        收到钻取条件值
    //欲激活的view  收到钻取表达式
    public final static int EVENT_DRILLDOWN = 13;
    //事件数据 钻取信息域
    public final static String WINDOW_HANDLE = "Handle";
    /**
     * WINDOW_HANDLE is "Handle", while EVENTPARANAME_WINDOWHANDLE is "WinHandle". An entry stored
     * under one key is not found under the other.
     */
    public final static String DRILLDOWN_INFO = "Info";
    public final static String PANEL_ID = "PanelID";
    public final static String DRILLDOWN_ID = "DriDownID";
    public final static String VIEW_NAME = "ViewName";
    
    //EVENT 事件数据
    public final static String MAINPHONE = "PhoneNum";
    /**
     * Keys for phone, work and device numbers in event data.
     */
    public final static String WORK_NO = "WorkNO";
    public final static String DEVICE_NO = "DeviceNO";
    
	//EVENT 14／低版本号事件
    public final static int EVENT_VERSION_LOW = 14;
    
    //EVENT 15／系统结束事件
    public final static int EVENT_CLOSE = 15;
    //EVENT 错误显示信息
    public final static String EAP_UI_LOGIN_FAIL_INFO = "对不起，您现在无查看信息的权限！";
    
    //EVENT 88 下载渲染事件
    public final static int EVENT_PULL=88;
    
    //EVENT事件          
	public final static int	EVENT_SELECTCHANGE = 16;	   

	//CalloutWeb 从CallCenter获取呼叫信息

	public final static int GET_CALL_INFO = 413;

	//DataChange 子数据窗口增加、修改、删除数据事件数据信息

	public final static int	EVENT_INSERTED = 17;  /*数据插入事件*/ 				
	/**
	 * The data change events take the consecutive codes 17, 18 and 19.
	 */
	public final static int	EVENT_UPDATED = 18; /*数据更新事件*/					
	public final static int	EVENT_DELETED = 19; /*数据删除事件*/					

	//CallCenter 选择窗口为呼叫到达点

	public final static int EVENT_SELECTCHANGED = 20; /*焦点事件*/					

	public final static int EVENT_COMMAND=21;
	

	//INVOKE 事件及其参数名称
	public final static int EVENT_INVOKE = 22;
	/**
	 * Key naming the method that an EVENT_INVOKE event asks for.
	 */
	public final static String METHOD = "Method";

	//View 元件查询事件
	public static final int EVENT_QUERY = 23;

	//View 元件输出打印页面事件
	public final static int EVENT_PRINT = 24;

	/**
	 * Codes 25 to 29 are consecutive. Code 30 is EVENT_END_MODIFY, declared further up, and 31 is
	 * EVENT_MOVETO.
	 */
	public final static int EVENT_NEW = 25;

	public final static int EVENT_INSERT = 26;

	public final static int EVENT_UPDATE = 27;

	public final static int EVENT_DELETE = 28;

	public final static int EVENT_PICKLIST = 29;

	//general
	public final static String VIEW_ID = "ViewID"; 
	public final static String CONTROL_NAME = "CtlName"; 

  public final static int EVENT_MOVETO = 31;
  /**
   * Key for the page number that EVENT_MOVETO carries.
   */
  public final static String PAGE_NUMBER = "PageNum"; 
	

/**
 * The int event codes declared here use each of 0 through 36 exactly once, plus 88, 256, 413, 756
 * and 757. A new code must avoid all of these to stay distinct.
 */
public final static int EVENT_USER=256;			

/**
 * A session id of 0 is reserved for the not-used case.
 */
public final static int SESSIONID_NOTUSED=0; 

/**
 * QUERYROW_ALL equals RETURNVALUE_FAIL (both -1), so an int holding -1 cannot show which of the
 * two was meant.
 */
public final static int QUERYROW_ALL=-1;	
/**
 * These two flags use the same values, 1 and 0, as OUTLINE_YES and OUTLINE_NOT below.
 */
public final static int QUERY_OUTLINEONLEY=1;
public final static int QUERY_NOTOUTLINEONLEY=0;
	/**
	 * Session, BL configuration and UI error texts. They are non-final, like the other messages.
	 */
	public static String ERRMESSAGE_TRANSACTIONNOTUSESESSION = "事务没有在会话中进行";
  public static String ERRMESSAGE_SESSIONNOTFOUND = "找不到指定会话";
  public static String ERRMESSAGE_SESSIONUSERERR = "会话用户身份不符";
  public static String ERRMESSAGE_BODEFNOTFOUND = "找不到指定BO的定义信息";
  public static String ERRMESSAGE_SESSIONIDFAIL = "会话标识创建失败";
  public static String ERRMESSAGE_SESSIONBEGINFAIL = "会话启动失败";
  public static String ERRMESSAGE_SESSIONENDFAIL = "会话终止失败";
  public static String ERRMESSAGE_SESSIONADDFAIL = "增加会话失败";
  public static String ERRMESSAGE_SESSIONGETFAIL = "取得会话失败";
  public static String ERRMESSAGE_SESSIONREMOVEFAIL = "删除会话失败";
  public static String ERRMESSAGE_BLCONFIGREADFAIL = "读配置文件失败";
  public static String ERRMESSAGE_BLCONFIGGETSECFAIL = "取得配置SECTION失败";
  public static String ERRMESSAGE_BLCONFIGGETITEMFAIL = "取得配置项失败";
 	public static String ERRMESSAGE_UIEVENTIDFAIL = "取得事件标识错误";
	public static String ERRMESSAGE_UIHANDLEFAIL = "取得窗口句柄错误";
	public static String OUTPUTMESSAGE_STARTEAPBLSERVER = "业务层接口服务器启动";
	public static String OUTPUTMESSAGE_BLSERERBIND = "绑定端口";

  /**
   * BL layer exception prefixes run consecutively from "204" to "211", after the data object codes
   * "00x" and the OP codes "10x".
   */
  public final static String EXPPREFIX_BLAGENT = "204"; 
  public final static String EXPPREFIX_BLBODEF = "205"; 
  public final static String EXPPREFIX_BLBODEFVEC = "206"; 
  public final static String EXPPREFIX_BLSESSION = "207"; 
  public final static String EXPPREFIX_BLSESSIONVEC = "208";   
  public final static String EXPPREFIX_BLSERVER = "209";   
  public final static String EXPPREFIX_BLMAIN = "210";   
  public final static String EXPPREFIX_BLCONSOLE = "211";   
  
  /**
   * Configuration section "BL" and the names of the items read from it.
   */
  public final static String BLCONFIGSECT_BL="BL";  
  public final static String BLCONFIGITEM_BLBOCLASS="SYSBONAME_BLBOCLASSMAP";  
  public final static String BLCONFIGITEM_BLSERVERIP="BLSERVER_IP";  
  public final static String BLCONFIGITEM_BLSERVERPORT="BLSERVER_PORT";
  public final static String BLCONFIGITEM_BLSERVERNAME="BLSERVER_NAME";
    
  /**
   * Console command words. Three different strings, "exit", "quit" and "q", are all declared as
   * shutdown commands.
   */
  public final static String BLCOMMAND_REINIT="reinit";  
  public final static String BLCOMMAND_SHUTDOWN="exit";  
  public final static String BLCOMMAND_SHUTDOWN1="quit";  
  public final static String BLCOMMAND_SHUTDOWN2="q";  
	
  /**
   * Attribute names for a BO class mapping entry.
   */
  public final static String BLBOCLASSATTR_CLASSNAME="ClassName";  
  public final static String BLBOCLASSATTR_BONAME="BOName"; 
  
  public final static boolean BLAGENTSTATUS_VALID=true; 
  public final static int BLAGENTSTATUS_INVALID=0; 						

	/**
	 * Outline yes and no flags, 1 and 0.
	 */
	public final static int OUTLINE_YES=1;	
	public final static int OUTLINE_NOT=0;	
	//op层
  public final static String EXPPREFIX_OPBOINFO = "101";
  public final static String EXPPREFIX_OPBOCLASSBASE = "102";
  public final static String EXPPREFIX_OPBOINFOVEC = "103";
    
  /**
   * Each fragment is padded with a space on both sides, so plain concatenation keeps the words
   * apart. For example, SQL_SELECT + "*" + SQL_FROM + "T" gives " select * from T".
   */
  public final static String SQL_SELECT = " select ";
  public final static String SQL_FROM = " from ";
  public final static String SQL_WHERE = " where ";
  public final static String SQL_AND = " and ";
  public final static String SQL_DELETE = " delete ";
  public final static String SQL_UPDATE = " update ";
  public final static String SQL_INSERT = " insert into ";
  public final static String SQL_IN = " in ";
  public final static String SQL_SET = " set ";
  public final static String SQL_VALUES = " values ";
  public final static String SQL_NULL = " NULL ";
  public final static String SQL_ORDERBY = " ORDER BY ";
  
  /**
   * Brackets mark an attribute name and single quotes mark a value. Joining them around Name and x
   * gives [Name]='x'.
   */
  public final static String CONDITION_ATTRSTART = "[";
  public final static String CONDITION_ATTREND = "]";
  public final static String CONDITION_VALUESTART = "'";
  public final static String CONDITION_VALUEEND = "'";
  
  public final static String ATTRTYPE_STRING = "String";
  public final static String ATTRTYPE_LONG = "Long";
  public final static String ATTRTYPE_DOUBLE = "Double";
  public final static String ATTRTYPE_FLOAT = "Float";
  public final static String ATTRTYPE_DATE = "Date";
  public final static String ATTRTYPE_Int = "Int";
  
  /**
   * OP layer and UI error texts.
   */
  public static String ERRMESSAGE_OPSQLEXECUTEFAIL = "SQL语句执行失败";
  public static String ERRMESSAGE_OPMULTITABLE = "系统OP层BO服务类无法处理使用多个表的BO";
  public static String ERRMESSAGE_OPATTRbDATATYPEERR = "属性数据类型错误";
  public static String ERRMESSAGE_OPATTRNOTFOUND = "找不到属性";  
  public static String ERRMESSAGE_RSINDEXOUTOFBOUND = "索引超出结果集边界"; 
  public static String ERRMESSAGE_UI_RUNNING = "系统出现运行异常！"; 
  /**
   * Table names held in non-final fields, so they can be reassigned at run time.
   */
  public static String TABLE_OP_BO = "S_OP_BO"; 
  public static String TABLE_OP_FIELD = "S_OP_ATTR_COL_MAP"; 

  /**
   * This constructor is package-private, so only classes in GarveLio can create an instance. Every
   * member is static, so no instance is needed to use them.
   */
  EAPConst() {}

  ///////////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////
  //EAP平台级别错误信息
  public static String EAP_SYSTEM_ERROR = "操作失败";
  /**
   * EAP_PROP_NOT_FOUND is the message EAPDataObject throws when a named attribute is missing.
   */
  public static String EAP_DATA_PREPARE_ERROR = "数据准备失败";
  public static String EAP_EXCEED_BOUNDARY = "越界";
  public static String EAP_PROP_NOT_FOUND = "属性名未找到";
  
  

  
  /////////////////////////////////////////////////////
  //EVENT 被呼叫客户进入要求
  public static final int CALLCENTER_CALLIN = 32;
  //EVENT 呼出拨打要求
  public static final int CALLCENTER_CALLOUT = 33;
  //EVENT 被呼叫客户挂机
  public static final int CALLCENTER_CALLEND = 34;
  /**
   * Call center event codes continue from 32 to 35. The fax and email codes jump to 756 and 757.
   */
  public static final int CALLCENTER_CALLDOWN = 35;
  public static final int EVENT_SHOW_FAX = 756;
  public static final int EVENT_SHOW_EMAIL = 757;

  /////////////////////////////////////////////////////
  //UI类型
  public final static String EAPLinkName_Html = "html";
  /**
   * UI link kinds are compared as text. Case differs among them: "html" is lowercase and "JSP" is
   * uppercase.
   */
  public final static String EAPLinkName_JSP = "JSP";
  public final static String EAPLinkName_panelclass = "panelclass";
  public final static String EAPLinkName_Servlet = "Servlet";


/////////////////////////////////////////////////////////////////////
  public final static String EAPConfigFileName = "EAPConfig.ini";



//////////////////////////////////////////////////////////////////////////////////
  // 可配置的字符集和mata定义
   public final static int EVENT_SYSPRINT = 36;
  /**
   * 发送到浏览器的数据的 contenttype
   */
  public static final String EAPPaintContentType = "text/html";
  /**
   * Both content types omit a charset. EAPMeta supplies it as a gb2312 meta tag and ends with a
   * newline, so it can be written as a whole line.
   */
  public static final String EAPPrintContentType = "text/html";
  public static final String EAPMeta = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">\n";

//////////////////////////////////////////////////////////////////////////////////////
}
