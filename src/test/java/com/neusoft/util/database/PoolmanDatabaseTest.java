/*
 * Checks that a userdb pool connection can be obtained through the factory. Its DataSource must be
 * cached under the pool name in the shared AbstractDatabase table and reused by later instances.
 * The default pool must also hand out connections.
 */
package com.neusoft.util.database;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.sql.Connection;

import org.junit.Test;

public class PoolmanDatabaseTest {

	@Test
	public void poolHandsOutConnectionsThroughTheCache() throws Exception {
		Connection first = new PoolmanFactory().createDatabase().getConnection("userdb");
		assertNotNull(first);
		Object cached = AbstractDatabase.dataSourceHash.get("userdb");
		assertNotNull(cached);
		first.close();

		Connection second = new PoolmanFactory().createDatabase().getConnection("userdb");
		assertNotNull(second);
		assertSame(cached, AbstractDatabase.dataSourceHash.get("userdb"));
		second.close();
	}

	@Test
	public void defaultPoolThroughJdbcPoolman() throws Exception {
		Connection con = new PoolmanDatabase().getConnection();
		assertNotNull(con);
		con.close();
	}
}
