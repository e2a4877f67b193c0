/*
 * Exercises DbOperator against the pool named userdb: writes go through updateData, rows are read
 * into an EAPDataObjectVector with getData, and a single value comes back from executeQuery. It
 * also checks that bad SQL and an unknown pool surface as SQLException. The class setup creates
 * the dbop_person table that the insert test relies on.
 */
package com.neusoft.util.database.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;

import GarveLio.EAPDataObjectVector;

public class DbOperatorTest {

	private DbOperator db = new DbOperator();

	@BeforeClass
	public static void schema() throws Exception {
		// Static and run once for the class, not before each test, so the table is created only a
		// single time.
		new DbOperator().updateData("userdb", "create table dbop_person (id integer, name varchar(20))");
	}

	@Test
	public void updateThenGetDataReadsRowsByName() throws Exception {
		// updateData returns the affected row count: one insert with two value tuples gives 2.
		assertEquals(2, db.updateData("userdb", "insert into dbop_person values (1, 'alice'), (2, 'bob')"));

		EAPDataObjectVector rows = new EAPDataObjectVector();
		db.getData("userdb", "select id, name from dbop_person order by id", rows);
		// The vector works as a cursor: next moves to the following row and returns false after
		// the last. Column lookup ignores case, since NAME and name both resolve.
		assertTrue(rows.next());
		assertEquals(1, rows.getLong("id"));
		assertEquals("alice", rows.getString("NAME"));
		assertTrue(rows.next());
		assertEquals(2, rows.getLong("ID"));
		assertEquals("bob", rows.getString("name"));
		assertFalse(rows.next());
	}

	@Test
	public void executeQueryGivesNextSequenceValue() throws Exception {
		// executeQuery returns the single result as a string; the second nextval must be exactly
		// one higher than the first.
		long first = Long.parseLong(db.executeQuery("userdb", "select kp_id_seq.nextval from dual"));
		long second = Long.parseLong(db.executeQuery("userdb", "select kp_id_seq.nextval from dual"));
		assertEquals(first + 1, second);
	}

	@Test
	public void failuresReachTheCaller() {
		try {
			db.updateData("userdb", "insert into no_such_table values (1)");
			fail();
		} catch (SQLException e) {
		}
		try {
			db.getData("userdb", "select * from no_such_table", new EAPDataObjectVector());
			fail();
		} catch (SQLException e) {
		}
		try {
			// An unknown pool name must also end in SQLException rather than another exception
			// type.
			db.executeQuery("no_such_pool", "select kp_id_seq.nextval from dual");
			fail();
		} catch (SQLException e) {
		}
	}
}
