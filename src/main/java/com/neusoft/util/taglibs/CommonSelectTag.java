/*
 * A JSP tag that renders an HTML select whose options come from a two-column query built from the
 * table, code_field, name_field and optional order attributes. init runs from both the constructor
 * and release: it clears the attributes and builds the logger, DatabaseManager and CommonDAO.
 * doStartTag skips the body, so all output comes from doEndTag, which calls getData. getData opens
 * a connection from the DAO's SqlMapClient data source and writes one option per row. It marks an
 * option as selected when its code is among the comma-separated tokens of the inherited value, and
 * it closes the result set, statement and connection in its finally block.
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
public class CommonSelectTag extends BaseTag {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * 标识属性
	 */
	private String name;
	
	/**
	 * 
	 * 编码字段名
	 */
	private String code_field;
	
	/**
	 * 
	 * 名称字段名
	 */
	private String name_field;
	
	/**
	 * 
	 * 数据表名
	 */
	private String table;
	
	/**
	 * 
	 * 排序字段
	 */
	private String order;
	
	/**
	 * 
	 * 数据库连接管理器
	 */
	private DatabaseManager dbmanager = null;
	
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
	 * 数据库连接
	 */
	private Connection conn = null;
	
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
	 * <p>Description: 生成一个动态值对的下拉列表,提供选中操作</p>
	 */
	public CommonSelectTag() {
		
		super();
		
		init();
	}

	/**
	 * 初始化成员变量
	 */
	public void init() {

		// Clears the attributes so that an instance reused after release does not carry settings
		// from the previous use. name is not cleared here.
		code_field = null;
		name_field = null;
		table = null;
		order = null;
		dbmanager = null;
		dao = null;
		mapClient = null;
		log = null;

		// If a step below throws, the fields set before it keep their values, the later ones stay
		// null, and the error is printed and logged.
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
			
			String outString = getData();
			
			// Any exception from getData or from writing is printed and swallowed, and the page
			// still continues through EVAL_PAGE.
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
		
		// Missing query attributes are only logged, and processing goes on to build the select.
		if(code_field == null || name_field == null || table == null) {
			
			log.error("请提供查询数据信息！");
		}
		
		//输出选择列表
		buffer.append("\t<select name=\"").append(name).append("\" ");

		// getProperty, inherited from the base tag, supplies extra attribute text inside the
		// opening select tag.
		buffer.append(getProperty()).append(">\n");

		try {

			// A new connection is taken on every call and released in the finally block.
			conn = dao.getSQLMapClient().getDataSource().getConnection();

			String sql = null;
			
			// With code_field "id", name_field "title", table "t" and order "id", this builds
			// "select id,title from t order by id". A null or empty order leaves out the order by
			// clause.
			if(order != null && order.length() >= 1) {

				sql = new StringBuffer("select ").append(code_field).append(",").append(name_field).append(" from ").append(table).append(" order by ").append(order).toString();
			} else {

				sql = new StringBuffer("select ").append(code_field).append(",").append(name_field).append(" from ").append(table).toString();
			}

			ps = conn.prepareStatement(sql);

			rs = ps.executeQuery();

			String tcode = null;

			String tname = null;

			while(rs.next()) {

				tcode = rs.getString(1);
				
				tname = rs.getString(2);

				// A null column becomes an empty string and any other value is trimmed, so trimmed
				// codes are compared with the value tokens.
				tcode = (tcode == null) ? "" : tcode.trim();
				
				tname = (tname == null) ? "" : tname.trim();

				if(value == null || value == "") {

					buffer.append("\t\t<option value=\"").append(tcode);

					buffer.append("\">").append(tname);
					
					buffer.append("</option>\n");
				} else {

					boolean flag = false;

					// value is split on commas only, so tokens are not trimmed. For example, with
					// value "01,03" a row whose code is "03" is selected, but with value "01, 03"
					// it is not.
					StringTokenizer st = new StringTokenizer(value,",");

					String tValue = null;

					while(st.hasMoreElements()) {

						tValue = (String) st.nextElement();

						// If value lists the same code twice, the row is written as a selected
						// option once for each matching token.
						if(tcode.equals(tValue)) {

							//如果有选中的项，则输出选中的项
							flag = true;

							buffer.append("\t\t<option value=\"").append(tcode);
							
							buffer.append("\" selected=true>").append(tname);

							buffer.append("</option>\n");
						}
					}

					// The flag ensures that a row matching no token is written exactly once, as an
					// unselected option.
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
	 * @return Returns the code_field.
	 */
	public String getCode_field() {
		
		// Normalises on read: null becomes "" and anything else is trimmed and stored back into
		// the field. getData reads the fields directly and does not go through these getters.
		if(code_field != null && code_field != "") {
			
			code_field = code_field.trim();
		} else {
			
			code_field = "";
		}

		return code_field;
	}

	/**
	 * @param paracode The code_field to set.
	 */
	public void setCode_field(String paracode) {
		
		this.code_field = paracode;
	}

	/**
	 * @return Returns the name_field.
	 */
	public String getName_field() {

		// Same null-to-empty and trim normalisation as getCode_field.
		if(name_field != null && name_field != "") {
			
			name_field = name_field.trim();
		} else {
			
			name_field = "";
		}

		return name_field;
	}

	/**
	 * @param paraname The name_field to set.
	 */
	public void setName_field(String paraname) {
		
		this.name_field = paraname;
	}

	/**
	 * @return Returns the table.
	 */
	public String getTable() {
		
		// Same normalisation. The stored table field is replaced by its trimmed form.
		if(table != null && table != "") {
			
			table = table.trim();
		} else {
			
			table = "";
		}

		return table;
	}

	/**
	 * @param paratable The table to set.
	 */
	public void setTable(String paratable) {
		
		this.table = paratable;
	}

	/**
	 * @return Returns the order.
	 */
	public String getOrder() {
		
		// Same normalisation. An empty result here matches the case where getData leaves out the
		// order by clause.
		if(order != null && order != "") {
			
			order = order.trim();
		} else {
			
			order = "";
		}

		return order;
	}

	/**
	 * @param paraorder The order to set.
	 */
	public void setOrder(String paraorder) {
		
		this.order = paraorder;
	}
}
