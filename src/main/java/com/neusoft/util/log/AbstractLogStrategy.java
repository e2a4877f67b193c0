/*
 * Template for writing log records through a stored procedure. templateLog stores the IN values,
 * asks the subclass for the call text through makeLogSql, runs it in executeProcedure and hands
 * the OUT values to pareseResult. makeLogSql must set outSize, because executeProcedure reads it
 * afterwards to register OUT parameters. Connection settings come from DBInfo, and each one is
 * decoded through Security when marked as encoded.
 */
package com.neusoft.util.log;

import com.neusoft.util.db.DBInfo;
import com.neusoft.util.security.Security;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public abstract class AbstractLogStrategy {
	Connection con = null;
	CallableStatement statement = null;
	PreparedStatement preparedStatement = null;
	
	/**
	 * Number of trailing OUT parameters, set by the subclass in makeLogSql before each execution.
	 */
	protected int outSize = 0;
	/**
	 * IN values, bound in order to the first placeholders of the call.
	 */
	protected Vector paraVec = null;
	
	protected abstract String makeLogSql() throws LogException;
	protected abstract void pareseResult(Vector resVec) throws LogException;
	
	private Connection getConnection() throws LogException{
		try {
			Security sec = Security.getInstance();
            
			String driver = DBInfo.getInstance().getItem("driver");
			String url = DBInfo.getInstance().getItem("url");
			String username = DBInfo.getInstance().getItem("username");
            String password = DBInfo.getInstance().getItem("password");
            
            // Each setting is checked on its own, so the properties may mix plain and encoded
            // entries.
            boolean ifencodeddriver = sec.isEncoded(driver);
            boolean ifencodedurl = sec.isEncoded(url);
            boolean ifencodeduser = sec.isEncoded(username);
            boolean ifencodedpwd = sec.isEncoded(password);
            
            if(ifencodeddriver){
            	driver = sec.decodeString(driver);
            }
            
            if(ifencodedurl){
            	url = sec.decodeString(url);
            }
            
            if(ifencodeduser){
            	username = sec.decodeString(username);
            }
            
            if(ifencodedpwd){
            	password = sec.decodeString(password);
            }
            
			Class.forName(driver);
			return DriverManager.getConnection(url,username,password);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LogException(e);
		}
	}
	/**
	 * Closes result, then statement, then connection, skipping null arguments.
	 */
	private void close(Connection connection,Statement statement,ResultSet result) throws LogException{	
		try {
			if(result != null){result.close();}
			if(statement != null){statement.close();}
			if(connection != null&&!connection.isClosed()){connection.close();}
		} catch (Exception e) {
			e.printStackTrace();
			throw new LogException(e);
		}
	}
	//执行过程并获取其返回值和输出值
	private Vector executeProcedure(String sqlStr) throws LogException{
        Vector resVec = new Vector();
		try
		{
			// Reuses con only while it is open; the finally block below closes it, so the next
			// call opens a new connection.
			if(con == null || con.isClosed()){con = getConnection();}
			statement = con.prepareCall(sqlStr);
			
			int inSum = 0;
			if(paraVec != null){inSum = paraVec.size();}
			
			// JDBC indexes start at 1: with 7 IN values they fill 1 to 7, and OUT parameters start
			// at 8.
			for(int i= 0;i<inSum;i++){
				statement.setObject(i+1, paraVec.get(i));
			}
			
			for(int j = 0; j<outSize ; j++){
				// Every OUT parameter is registered as CHAR; with inSum 7 and outSize 2 that is
				// indexes 8 and 9.
				statement.registerOutParameter(inSum+j+1,java.sql.Types.CHAR);
			}
			
			statement.execute();
			// OUT values are kept in call order, so the subclass reads them by position 0 to
			// outSize-1.
			for(int k = 0; k<outSize ; k++){
				resVec.add(statement.getObject(inSum+k+1));
			}
		} catch (SQLException se){
			se.printStackTrace();
			throw new LogException(se);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new LogException(e);
		}
		finally
		{
			try
			{
				// Runs on success and on failure; an exception thrown here takes the place of one
				// from the try block.
				close(con,statement,null);
			} 
			catch (Exception e1) 
			{
				e1.printStackTrace();
				throw new LogException(e1);
			}
		}	
		return resVec;
	}
	
	public void templateLog(Vector paraVec) throws LogException{
		this.setParaVec(paraVec);
		// isLog returns true, so every call goes on to the database.
		if(!isLog())return ;
		String sql = makeLogSql();
		Vector resVec = executeProcedure(sql);
		pareseResult(resVec);
	}
	
	public void setParaVec(Vector paraVec){
		this.paraVec = paraVec;
	}
	/**
	 * Keeps the opened connection in con, where the next executeProcedure reuses it.
	 */
	public void tryConnection() throws LogException{
		con = getConnection();
	}
	
	private boolean isLog(){
		return true;
	}
}
