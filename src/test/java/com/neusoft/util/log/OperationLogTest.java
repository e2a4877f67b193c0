package com.neusoft.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Test;

import com.neusoft.util.TestDatabase;

public class OperationLogTest {

	@Test
	public void writeLogStoresTheSevenValues() throws Exception {
		Connection con = TestDatabase.connect();
		OperationLogRecorder.writeLog("oplog_user", "term1", "0101", "obj", "cmd1", "0", "40");
		ResultSet rs = con.createStatement().executeQuery(
				"select terminal, function_id, access_object, cmd, exe_result, system_id from operation_log where user_account = 'oplog_user'");
		assertTrue(rs.next());
		assertEquals("term1", rs.getString(1));
		assertEquals("0101", rs.getString(2));
		assertEquals("obj", rs.getString(3));
		assertEquals("cmd1", rs.getString(4));
		assertEquals("0", rs.getString(5));
		assertEquals("40", rs.getString(6));
		con.close();
	}

	@Test
	public void refusedLogEndsInLogException() throws Exception {
		TestDatabase.connect().close();
		Vector para = new Vector();
		for (int i = 0; i < 7; i++) {
			para.add(i == 0 ? null : "x");
		}
		LogContext context = new LogContext(new OperationLog());
		context.tryConnection();
		try {
			context.excuteTemplateLog(para);
			fail();
		} catch (LogException e) {
			assertTrue(e.getMessage().indexOf("用户账号不能为空") > 0);
		}
	}
}
