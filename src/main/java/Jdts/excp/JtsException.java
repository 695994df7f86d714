package Jdts.excp;

/**
 * The exception every call throws: the server's or the client's error code with its message.
 */
public class JtsException extends Exception
{
	private int code;

	public JtsException(int code, String message)
	{
		super(message);
		this.code = code;
	}

	public int getErrorCode()
	{
		return code;
	}
}
