package com.neusoft.util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.commons.io.IOUtils;

/**
 * 测试用：向内存中的 userdb 执行 schema.sql（只执行一次），并提供直接的连接
 */
public class TestDatabase {

	public static final String URL = "jdbc:hsqldb:mem:userdb;sql.syntax_ora=true";

	private static boolean loaded = false;

	public static synchronized Connection connect() throws Exception {
		Connection con = DriverManager.getConnection(URL, "SA", "");
		if (!loaded) {
			InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql");
			String[] statements = IOUtils.toString(in, "UTF-8").split("\n\\s*\n");
			Statement st = con.createStatement();
			for (int i = 0; i < statements.length; i++) {
				st.execute(statements[i]);
			}
			st.close();
			loaded = true;
		}
		return con;
	}

	public static void execute(String sql) throws Exception {
		Connection con = connect();
		con.createStatement().execute(sql);
		con.close();
	}
}
