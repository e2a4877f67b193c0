/*
 * Factory contract whose one method supplies an AbstractDatabase to callers.
 */
package com.neusoft.util.database;

public interface DatabaseFactoryInterface {
	
	public AbstractDatabase createDatabase();

}
