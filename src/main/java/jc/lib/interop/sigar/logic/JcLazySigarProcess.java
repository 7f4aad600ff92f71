/*
 * Caches the Sigar lookups of one process in JcLazyInit holders, so repeated getters reuse a
 * fetched value instead of querying Sigar each time. Each holder's loader calls the matching
 * static helper of JcSigarProcess with this object's Sigar handle and id. The overridden boolean
 * getters replace the parent's direct queries, so the parent's display-name logic reads arguments
 * through this cache.
 */
package jc.lib.interop.sigar.logic;

import java.util.List;
import java.util.Map;

import jc.lib.lang.variable.JcLazyInit;
import jc.lib.lang.variable.JcLazyInit.ERefresh;

import org.hyperic.sigar.ProcCpu;
import org.hyperic.sigar.ProcCred;
import org.hyperic.sigar.ProcCredName;
import org.hyperic.sigar.ProcExe;
import org.hyperic.sigar.ProcFd;
import org.hyperic.sigar.ProcMem;
import org.hyperic.sigar.ProcState;
import org.hyperic.sigar.ProcTime;
import org.hyperic.sigar.Sigar;

public class JcLazySigarProcess extends JcSigarProcess {

	/**
	 * Loaders pass true, so a failed Sigar query reaches JcLazyInit as a RuntimeException rather
	 * than as a stored null; the loaders read mSigar and mProcessId only when run, after the
	 * parent constructor has set them.
	 */
	private final JcLazyInit<String[]> mArgs = new JcLazyInit<>(p -> p.setValue(getArgs(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcCred> mCred = new JcLazyInit<>(p -> p.setValue(getCred(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcCredName> mCredName = new JcLazyInit<>(p -> p.setValue(getCredName(mSigar, mProcessId, true)));
	private final JcLazyInit<Map<String, String>> mEnv = new JcLazyInit<>(p -> p.setValue(getEnv(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcExe> mExe = new JcLazyInit<>(p -> p.setValue(getExe(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcFd> mFd = new JcLazyInit<>(p -> p.setValue(getFd(mSigar, mProcessId, true)));
	private final JcLazyInit<List<String>> mModules = new JcLazyInit<>(p -> p.setValue(getModules(mSigar, mProcessId, true)));

	/**
	 * Cpu, memory, state and time are read with a refresh mode, unlike the holders above, which
	 * are read with false.
	 */
	private final JcLazyInit<ProcCpu> mCPU = new JcLazyInit<>(p -> p.setValue(getCpu(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcMem> mMem = new JcLazyInit<>(p -> p.setValue(getMem(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcState> mState = new JcLazyInit<>(p -> p.setValue(getState(mSigar, mProcessId, true)));
	private final JcLazyInit<ProcTime> mTime = new JcLazyInit<>(p -> p.setValue(getTime(mSigar, mProcessId, true)));

	public JcLazySigarProcess(final Sigar pSigar, final long pProcessId) {
		super(pSigar, pProcessId);
	}

	/**
	 * These overloads let the caller choose the refresh mode; the boolean overrides below fix it
	 * to REFRESH_BUT_NOT_ON_EXCEPTION.
	 */
	public ProcCpu getCpu(final ERefresh pRefreshMode, final boolean pThrowEx) {
		return mCPU.getValue(pRefreshMode, pThrowEx);
	}

	public ProcMem getMem(final ERefresh pRefreshMode, final boolean pThrowEx) {
		return mMem.getValue(pRefreshMode, pThrowEx);
	}

	public ProcState getState(final ERefresh pRefreshMode, final boolean pThrowEx) {
		return mState.getValue(pRefreshMode, pThrowEx);
	}

	public ProcTime getTime(final ERefresh pRefreshMode, final boolean pThrowEx) {
		return mTime.getValue(pRefreshMode, pThrowEx);
	}

	/**
	 * Overrides route every parent-class caller of this getter through the holder and its fixed
	 * refresh mode.
	 */
	@Override
	public ProcCpu getCpu(final boolean pThrowEx) {
		return mCPU.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, pThrowEx);
	}

	@Override
	public ProcMem getMem(final boolean pThrowEx) {
		return mMem.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, pThrowEx);
	}

	@Override
	public ProcState getState(final boolean pThrowEx) {
		return mState.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, pThrowEx);
	}

	@Override
	public ProcTime getTime(final boolean pThrowEx) {
		return mTime.getValue(ERefresh.REFRESH_BUT_NOT_ON_EXCEPTION, pThrowEx);
	}

	/**
	 * Arguments, credentials, environment, executable, descriptors and modules all use getValue
	 * with false, not a refresh mode.
	 */
	@Override
	public String[] getArgs(final boolean pThrowEx) {
		return mArgs.getValue(false, pThrowEx);
	}

	@Override
	public ProcCred getCred(final boolean pThrowEx) {
		return mCred.getValue(false, pThrowEx);
	}

	@Override
	public ProcCredName getCredName(final boolean pThrowEx) {
		return mCredName.getValue(false, pThrowEx);
	}

	@Override
	public Map<String, String> getEnv(final boolean pThrowEx) {
		return mEnv.getValue(false, pThrowEx);
	}

	@Override
	public ProcExe getExe(final boolean pThrowEx) {
		return mExe.getValue(false, pThrowEx);
	}

	@Override
	public ProcFd getFd(final boolean pThrowEx) {
		return mFd.getValue(false, pThrowEx);
	}

	@Override
	public List<String> getModules(final boolean pThrowEx) {
		return mModules.getValue(false, pThrowEx);
	}

}
