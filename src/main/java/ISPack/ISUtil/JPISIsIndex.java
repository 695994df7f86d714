package ISPack.ISUtil;

// Index of a document on the image server, with the server's code for the call that changed it

public class JPISIsIndex
{
	// "0" on success, else the server's code as text
	public String m_status;

	public JPISIsIndex()
	{
		m_status = "";
	}
}
