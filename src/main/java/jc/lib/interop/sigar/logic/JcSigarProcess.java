/*
 * Wraps one Sigar handle and process id and exposes the process's Sigar data. Static helpers each
 * make one Sigar query and, on SigarException, either rethrow it wrapped in a RuntimeException or
 * return null, as pThrowEx selects. Instance getters forward to them with the stored handle and
 * id, and subclasses may override them to cache results. Name, display name and id string are kept
 * in fields after the first non-null result, and compareTo orders processes by the stored name.
 */
package jc.lib.interop.sigar.logic;

import java.io.File;
import java.util.List;
import java.util.Map;

import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.variable.JcUArray;

import org.hyperic.sigar.ProcCpu;
import org.hyperic.sigar.ProcCred;
import org.hyperic.sigar.ProcCredName;
import org.hyperic.sigar.ProcExe;
import org.hyperic.sigar.ProcFd;
import org.hyperic.sigar.ProcMem;
import org.hyperic.sigar.ProcState;
import org.hyperic.sigar.ProcTime;
import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

public class JcSigarProcess implements Comparable<JcSigarProcess> {

	/**
	 * Every helper below has this shape: with pThrowEx false a failed query yields null, so
	 * callers must check for null.
	 */
	public static String[] getArgs(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcArgs(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcCpu getCpu(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcCpu(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcCred getCred(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcCred(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcCredName getCredName(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcCredName(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static Map<String, String> getEnv(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcEnv(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcExe getExe(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcExe(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcFd getFd(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcFd(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcMem getMem(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcMem(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static List<String> getModules(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcModules(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcState getState(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcState(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	public static ProcTime getTime(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		try {
			return pSigar.getProcTime(pProcessId);
		}
		catch (final SigarException e) {
			if (pThrowEx)
				throw new RuntimeException(e);
			return null;
		}
	}

	/**
	 * Null when the state query failed with pThrowEx false.
	 */
	public static String getName(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		final ProcState state = getState(pSigar, pProcessId, pThrowEx);
		if (state == null) return null;
		return state.getName();
	}

	/**
	 * Name and arguments are joined with no separator, e.g. name "java" and args ["java", "Main"]
	 * give "javajavaMain"; a failed argument query leaves just the name.
	 */
	public static String getIdString(final Sigar pSigar, final long pProcessId, final boolean pThrowEx) {
		final StringBuilder sb = new StringBuilder();
		final String name = getName(pSigar, pProcessId, pThrowEx);
		final String[] args = getArgs(pSigar, pProcessId, pThrowEx);
		sb.append(name);
		if (args != null)
			for (final String arg : args) {
				sb.append(arg);
			}
		return sb.toString();
	}

	/**
	 * Subclasses read these to build their own queries.
	 */
	protected final Sigar mSigar;
	protected final long mProcessId;

	/**
	 * Null means not yet fetched or the last fetch failed, so a failed lookup is tried again on
	 * the next call.
	 */
	private String mName;
	private String mDisplayName;
	private String mIdString;

	public JcSigarProcess(final Sigar pSigar, final long pProcessId) {
		this.mSigar = pSigar;
		this.mProcessId = pProcessId;
	}

	/**
	 * Passes false so a Sigar failure yields null here instead of an exception.
	 */
	@Override
	public String toString() {
		return getDisplayName(false);
	}

	public long getID() {
		return this.mProcessId;
	}

	public String[] getArgs(final boolean pThrowEx) {
		return getArgs(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcCpu getCpu(final boolean pThrowEx) {
		return getCpu(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcCred getCred(final boolean pThrowEx) {
		return getCred(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcCredName getCredName(final boolean pThrowEx) {
		return getCredName(this.mSigar, this.mProcessId, pThrowEx);
	}

	public Map<String, String> getEnv(final boolean pThrowEx) {
		return getEnv(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcExe getExe(final boolean pThrowEx) {
		return getExe(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcFd getFd(final boolean pThrowEx) {
		return getFd(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcMem getMem(final boolean pThrowEx) {
		return getMem(this.mSigar, this.mProcessId, pThrowEx);
	}

	public List<String> getModules(final boolean pThrowEx) {
		return getModules(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcState getState(final boolean pThrowEx) {
		return getState(this.mSigar, this.mProcessId, pThrowEx);
	}

	public ProcTime getTime(final boolean pThrowEx) {
		return getTime(this.mSigar, this.mProcessId, pThrowEx);
	}

	/**
	 * Calls the static helpers directly, so a subclass's overridden getState and its cache are not
	 * used for the name.
	 */
	public String getName(final boolean pThrowEx) {
		if (this.mName == null) this.mName = getName(this.mSigar, this.mProcessId, pThrowEx);
		return this.mName;
	}

	/**
	 * Whatever getDisplayName_ returns is kept, except null, which is recomputed next time.
	 */
	public String getDisplayName(final boolean pThrowEx) {
		if (this.mDisplayName == null) this.mDisplayName = getDisplayName_(pThrowEx);
		return this.mDisplayName;
	}

	/**
	 * Reads the name and arguments through the instance getters, so an overriding subclass
	 * supplies them from its cache.
	 */
	private String getDisplayName_(final boolean pThrowEx) {
		final String name = getName(pThrowEx);
		if (name == null) return null;
		switch (name) {
			case "javaw":
			case "java":
				// for java processes, show the jar file or the last argument instead of the launcher name
				final String[] args = getArgs(pThrowEx);
				// index > 0 skips a "-jar" in position 0; e.g. ["java", "-jar", "/x/app.jar"]
				// gives index 1 and length 3 > 2, so the jar file's name is shown, while ["java",
				// "Main"] falls to the last argument, "Main".
				final int index = JcUArray._indexOf(args, "-jar");
				if (index > 0 && args.length > index + 1)
					return JcUFile.toString(new File(args[index + 1]), false, true, true, true);
				else if (args != null && args.length > 0) return args[args.length - 1];
		}
		return name;
	}

	public String getIdString(final boolean pThrowEx) {
		if (this.mIdString == null) this.mIdString = getIdString(this.mSigar, this.mProcessId, pThrowEx);
		return this.mIdString;
	}

	/**
	 * Compares the mName fields without fetching them, so both processes need getName called first
	 * for the order to reflect their names.
	 */
	@Override
	public int compareTo(final JcSigarProcess pOther) {
		return JcUString._compareTo(this.mName, pOther.mName);
	}
}
