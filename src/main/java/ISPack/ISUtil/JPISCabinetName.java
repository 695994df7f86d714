package ISPack.ISUtil;

/**
 * The cabinet name that the library's log lines are labelled with; no cabinet is set here.
 */
public class JPISCabinetName
{
	public static String getCabinetName()
	{
		return "";
	}
}
