/*
 * Checked exception holding an optional message and no cause.
 */
package GarveLio;

public class EAPException extends Exception
{
	//构造方法
	public EAPException() {
		super();
	}
	public EAPException(String strExpception) {
		super(strExpception);
	}
}
