/*
 * Declares connect, send-command and disconnect operations, none taking arguments or returning
 * values.
 */
package com.neusoft.util.connect;

public interface ConnectInterface {
	public void connect();  
	public void sendCommand();  
	public void disConnect();
}
