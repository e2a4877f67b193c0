/*
 * A JSP tag that renders an HTML select from the full SQL text given in the sql attribute. Column
 * 1 of each row becomes the option value and column 2 the label. init runs from both the
 * constructor and release: it clears sql and builds the logger, DatabaseManager and CommonDAO.
 * doEndTag calls getData, which opens a connection from the DAO's data source and runs the
 * statement. It marks as selected the options whose code is among the comma-separated tokens of
 * the inherited value, and it closes the result set, statement and connection in its finally
 * block.
 */
package com.neusoft.util.taglibs;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.neusoft.util.database.ibatis.CommonDAO;
import com.neusoft.util.database.ibatis.DatabaseManager;
import com.neusoft.util.log.Log;
import com.neusoft.util.log.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;

/**
 * <p>Title: 动态下拉列表自定义标签</p>
 * <p>Description: 生成一个动态值对的下拉列表,提供选中操作</p>
 */
public class SqlSelectTag extends BaseTag {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * 标识属性
	 */
	private String name;
	
	/**
	 * 
	 * SQL查询语句
	 */
	private String sql;
	
	/**
	 * 
	 * 数据库连接管理器
	 */
	private DatabaseManager dbmanager = null;
	
	/**
	 * 
	 * 数据库连接
	 */
	private Connection conn = null;
	
	/**
	 * 
	 * 数据访问对象
	 */
	public CommonDAO dao;
	
	/**
	 * 
	 * sql映射客户端
	 */
	public SqlMapClient mapClient;
	
	/**
	 * 
	 * 日志
	 */
	public Log log;
	
	/**
	 * 
	 * SQL语句预编译对象
	 */
	private PreparedStatement ps = null;
	
	/**
	 * 
	 * 结果集对象
	 */
	private ResultSet rs = null;

	/**
	 * <p>Title: 动态下拉列表自定义标签</p>
	 * <p>Description: 动态下拉列表自定义标签</p>
	 */
	public SqlSelectTag() {
		
		super();
		
		init();
	}

	/**
	 * 初始化成员变量
	 */
	public void init() {

		// name is not cleared here, so it keeps its last value across release.
		sql = null;
		dbmanager = null;
		dao = null;
		mapClient = null;
		log = null;

		try {

			// The logger is created first because the catch block below calls it.
			log = LogFactory.getLog("file",this.getClass());

			//取得数据库连接管理器对象
			dbmanager = new DatabaseManager(this.getClass());
			
			//取得数据访问对象
			dao = dbmanager.getDao("config/config.xml","/config/config.properties");

			//取得Sql映射客户端
			mapClient = dao.getSQLMapClient();
		} catch(Exception e) {

			e.printStackTrace();

			log.error("数据库初始化出错！");
		}
	}

	/**
	 * <p>Title: 动态下拉列表自定义标签</p>
	 * <p>Description: 释放JSP标签</p>
	 */
	public void release() {

		init();
		
		super.release();
	}

	/**
	 * <p>Title: 动态下拉列表自定义标签</p>
	 * <p>Description: JSP标签开始,默认不做任何处理：return SKIP_BODY;</p>
	 */
	public int doStartTag() {

		return SKIP_BODY;
	}

	/**
	 * <p>Title: 动态下拉列表自定义标签</p>
	 * <p>Description: JSP标签结束,进行数据处理并输出</p>
	 */
	public int doEndTag() throws JspTagException {

		JspWriter out = pageContext.getOut();
		
		try {
			
			// Exceptions from getData or from writing are printed and swallowed.
			String outString = getData();
			
			out.println(outString);
		} catch(Exception e) {
			
			e.printStackTrace();
		}
		
		return EVAL_PAGE;
	}

	/**
	 * <p>Title: 动态下拉列表自定义标签</p>
	 * <p>Description: 根据条件进行数据查询处理生成字符串并返回</p>
	 */
	public String getData() {

		StringBuffer buffer = new StringBuffer();
		
		// A missing statement is only logged, and processing continues.
		if(sql == null) {
			
			log.error("请提供查询语句！");
		}
		
		//输出选择列表
		buffer.append("\t<select name=\"").append(name).append("\" ");

		buffer.append(getProperty()).append(">\n");

		try {

			conn = dao.getSQLMapClient().getDataSource().getConnection();

			// The statement is run exactly as given. It must return at least two columns, because
			// each row reads column 1 as the code and column 2 as the label.
			ps = conn.prepareStatement(sql);

			rs = ps.executeQuery();

			String tcode = null;

			String tname = null;

			while(rs.next()) {

				tcode = rs.getString(1);
				
				tname = rs.getString(2);

				// Null columns become empty strings and other values are trimmed before they are
				// compared with the value tokens.
				tcode = (tcode == null) ? "" : tcode.trim();
				
				tname = (tname == null) ? "" : tname.trim();

				if(value == null || value == "") {

					buffer.append("\t\t<option value=\"").append(tcode);

					buffer.append("\">").append(tname);
					
					buffer.append("</option>\n");
				} else {

					boolean flag = false;

					// For example, with value "A,B" a row whose code is "B" gets selected=true.
					// Tokens are not trimmed, so " B" would not match.
					StringTokenizer st = new StringTokenizer(value,",");

					String tValue = null;

					while(st.hasMoreElements()) {

						tValue = (String) st.nextElement();

						if(tcode.equals(tValue)) {

							//如果有选中的项，则输出选中的项
							flag = true;

							buffer.append("\t\t<option value=\"").append(tcode);
							
							buffer.append("\" selected=true>").append(tname);

							buffer.append("</option>\n");
						}
					}

					// A row that matches no token is written once, as an unselected option.
					if(flag == false) {

						//输出不选中的项
						buffer.append("\t\t<option value=\"").append(tcode);
						
						buffer.append("\">").append(tname);

						buffer.append("</option>\n");
					}
				}
			}
		} catch(SQLException e) {

			log.error(new StringBuffer("查询出现异常！").append(e.getMessage()).toString());

			e.printStackTrace();
		} catch(Exception e) {

			log.error(new StringBuffer("异常！").append(e.getMessage()).toString());

			e.printStackTrace();
		} finally {

			// Closes resources in the reverse of the order they were opened. A null reference
			// means that step was never reached.
			try {

				if(rs != null) {

					rs.close();
				}

				if(ps != null) {

					ps.close();
				}

				if(conn != null) {
					
					conn.close();
				}
			} catch(Exception e) {
				
				e.printStackTrace();
			}
		}

		//输出选择列表
		buffer.append("\t</select>\n");

		return buffer.toString();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		
		return name;
	}

	/**
	 * @param name to set
	 */
	public void setName(String name) {
		
		this.name = name;
	}
    
	/**
	 * @return Returns the sql.
	 */
	public String getSql() {
		
		// Null becomes "" and anything else is trimmed and stored back. getData uses the raw
		// field.
		if(sql != null && sql != "") {
			
			sql = sql.trim();
		} else {
			
			sql = "";
		}

		return sql;
	}

	/**
	 * @param sql The sql to set.
	 */
	public void setSql(String sql) {
		
		this.sql = sql;
	}
}
