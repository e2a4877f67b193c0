/*
 * Supplies a fresh PoolmanDatabase on each createDatabase call.
 */
package com.neusoft.util.database;

public class PoolmanFactory implements DatabaseFactoryInterface {

	public AbstractDatabase createDatabase() {
		return new PoolmanDatabase();
	}
}
