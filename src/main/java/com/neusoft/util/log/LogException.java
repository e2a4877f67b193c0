/*
 * Checked exception for the logging code that keeps its cause in its own field, outside the
 * standard cause chain.
 */
package com.neusoft.util.log;

public class LogException extends Exception {

	private static final long serialVersionUID = 1L;

	Throwable exp = null;
	public LogException(){
		super();
	}
	public LogException(String message){
		super(message);
	}
	public LogException(String message,Throwable exp){
		super(message);
		this.exp = exp;
	}
	public LogException(Throwable exp){
		super();
		this.exp = exp;		
	}
	
	/**
	 * Prints the stored cause's trace in place of this exception's own when a cause was given.
	 */
	public void printStackTrace(){
		if(exp ==null)
		super.printStackTrace();
		else
		exp.printStackTrace();
	}	
	
}
