/*
 * Runs CommonDAO statements against the userdb pool, with a table created once before the tests.
 * Cities are inserted and read back as maps, a failing insert must set the error message, and a
 * client built from the shipped config must yield a connection.
 */
package com.neusoft.util.database.ibatis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.neusoft.util.database.impl.DbOperator;

public class CommonDAOTest {

	private CommonDAO dao = new DatabaseManager(CommonDAOTest.class).getDao("config/test-config.xml",
			"/config/config.properties");

	@BeforeClass
	public static void schema() throws Exception {
		new DbOperator().updateData("userdb", "create table dao_city (code varchar(4) primary key, name varchar(20))");
	}

	private static HashMap city(String code, String name) {
		HashMap map = new HashMap();
		map.put("code", code);
		map.put("name", name);
		return map;
	}

	@Test
	public void insertThenSelect() {
		assertTrue(dao.insert("insertCity", city("0101", "沈阳")));
		assertTrue(dao.insert("insertCity", city("0102", "大连")));

		List list = dao.select("listCities");
		assertEquals(2, list.size());
		// Column keys come back in upper case, NAME rather than name.
		assertEquals("沈阳", ((HashMap) list.get(0)).get("NAME"));
		assertEquals("大连", dao.select("cityByCode", "0102").get("NAME"));
		assertNull(dao.getErrorMsg());
	}

	@Test
	public void failedInsertSetsErrorMsg() {
		// The five-character code exceeds the four-character column, so the insert fails and
		// returns false.
		assertFalse(dao.insert("insertCity", city("01234", "太长的编码")));
		assertNotNull(dao.getErrorMsg());
	}

	@Test
	public void sqlMapClientFromShippedConfig() throws Exception {
		DatabaseManager manager = new DatabaseManager(CommonDAOTest.class);
		assertNotNull(manager.getSQLMapClient("config/config.xml", "/config/config.properties").getDataSource().getConnection());
	}
}
