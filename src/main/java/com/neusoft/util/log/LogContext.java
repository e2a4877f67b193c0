/*
 * Holds one log strategy and forwards template logging and connection checks to it, so the caller
 * picks the behaviour by the strategy it passes in.
 */
package com.neusoft.util.log;

import java.util.Vector;

public final class  LogContext {
	AbstractLogStrategy abstractLogStrategy = null;
	public LogContext(AbstractLogStrategy log){
		this.abstractLogStrategy = log;
	}
	public void excuteTemplateLog(Vector data) throws LogException{
		this.abstractLogStrategy.templateLog(data);
	}
	public void tryConnection() throws LogException{
		this.abstractLogStrategy.tryConnection();
	}
}
