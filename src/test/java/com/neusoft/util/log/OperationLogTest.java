/*
 * Checks operation logging end to end. OperationLogRecorder.writeLog stores its seven arguments as
 * one operation_log row, which is read back through DbOperator. A template log whose first
 * parameter is null is refused with a LogException.
 */
package com.neusoft.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

import com.neusoft.util.database.impl.DbOperator;

import GarveLio.EAPDataObjectVector;

public class OperationLogTest {

	@Test
	public void writeLogStoresTheSevenValues() throws Exception {
		// Arguments map in order to user_account, terminal, function_id, access_object, cmd,
		// exe_result and system_id, as the query below reads them.
		OperationLogRecorder.writeLog("oplog_user", "term1", "0101", "obj", "cmd1", "0", "40");
		EAPDataObjectVector rows = new EAPDataObjectVector();
		new DbOperator().getData("userdb", "select log_id, terminal, function_id, access_object, cmd, exe_result, system_id"
				+ " from operation_log where user_account = 'oplog_user'", rows);
		assertTrue(rows.next());
		// log_id is not passed in, so the logger must assign it a positive value.
		assertTrue(rows.getLong("log_id") > 0);
		assertEquals("term1", rows.getString("terminal"));
		assertEquals("0101", rows.getString("function_id"));
		assertEquals("obj", rows.getString("access_object"));
		assertEquals("cmd1", rows.getString("cmd"));
		assertEquals("0", rows.getString("exe_result"));
		assertEquals("40", rows.getString("system_id"));
	}

	@Test
	public void refusedLogEndsInLogException() throws Exception {
		// Seven parameters with only the first, the user account, left null.
		Vector para = new Vector();
		for (int i = 0; i < 7; i++) {
			para.add(i == 0 ? null : "x");
		}
		LogContext context = new LogContext(new OperationLog());
		// tryConnection is called first so that excuteTemplateLog runs with a connection in place.
		context.tryConnection();
		try {
			context.excuteTemplateLog(para);
			fail();
		} catch (LogException e) {
			// indexOf > 0 requires the text to appear after some prefix in the message, not at its
			// very start.
			assertTrue(e.getMessage().indexOf("用户账号不能为空") > 0);
		}
	}
}
