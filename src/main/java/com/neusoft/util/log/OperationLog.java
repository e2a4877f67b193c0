/*
 * Strategy that calls operation_log_pro with one placeholder per IN value plus two OUT
 * placeholders, and treats a first OUT value of "0" as failure.
 */
package com.neusoft.util.log;

import java.util.Vector;

public final class OperationLog extends AbstractLogStrategy {
	protected String makeLogSql() throws LogException  {
		// Set here because executeProcedure reads outSize to register OUT parameters after this
		// method returns.
		outSize = 2;
		StringBuffer sqlBuf = new StringBuffer();
		int paraSum = 0;
		if(paraVec != null){paraSum = paraVec.size();}
		sqlBuf.append("{call ");
		sqlBuf.append("operation_log_pro( ");
		// With 7 IN values this builds nine question marks with commas only between them: {call
		// operation_log_pro( ?,?,?,?,?,?,?,?,?)}.
		for(int i= 0;i<paraSum+outSize;i++)
		{
			sqlBuf.append("?");
			if(i<paraSum+outSize-1)sqlBuf.append(",");		
		}
		sqlBuf.append(")}");
		System.out.println("sql:"+sqlBuf.toString());
		return sqlBuf.toString();	
	}
	protected void pareseResult(Vector resVec) throws LogException {
		if((resVec==null)||(resVec.size()==0))throw new LogException("执行过程出错了!");
		// Position 0 holds the status and position 1 the message that goes into the exception
		// text.
		String resStr = (String)resVec.get(0);
		String resMsgStr = (String)resVec.get(1);
		if(resStr==null)throw new LogException("执行过程出错了!");
		if(resStr.equals("0")){throw new LogException("执行过程出错了!出错原因:"+resMsgStr);} else return;
	}
}
