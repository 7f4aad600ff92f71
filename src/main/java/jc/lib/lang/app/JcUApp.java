package jc.lib.lang.app;

import java.time.LocalDate;

/**
 * Holds the metadata of the running application, set once by {@link #init}.
 */
public final class JcUApp {
	private JcUApp() {}

	private static String				sName;
	private static String				sVersion;
	private static JcEAppReleaseState	sState;
	private static LocalDate			sReleaseDate;

	/**
	 * The last four are optional (null): the author, the company, the web site and a description; the dialog title
	 * does not show them.
	 */
	public static void init(final String pName, final int pVersionMajor, final int pVersionMinor, final int pVersionBuild, final JcEAppReleaseState pState, final int pYear, final int pMonth, final int pDay, final String oAuthor, final String oCompany, final String oWebsite, final String oDescription) {
		sName = pName;
		// Versions 1, 5 and 16 give "1.5.16".
		sVersion = pVersionMajor + "." + pVersionMinor + "." + pVersionBuild;
		sState = pState;
		// An invalid date such as month 13 throws DateTimeException, after the fields above are
		// already set.
		sReleaseDate = LocalDate.of(pYear, pMonth, pDay);
	}

	/** @return e.g. "Test JC App Builder 1.5.16 (TEST, 2021-03-09)" */
	public static String getDefaultDialogTitle() {
		// Before init every part reads "null".
		return sName + " " + sVersion + " (" + sState + ", " + sReleaseDate + ")";
	}
}
