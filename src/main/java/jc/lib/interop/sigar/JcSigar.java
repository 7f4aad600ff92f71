package jc.lib.interop.sigar;

import java.util.ArrayList;

import jc.lib.collection.map.JcHashMap;
import jc.lib.interop.sigar.logic.JcSigarProcess;
import jc.lib.interop.sigar.res.Res;
import jc.lib.interop.sigar.util.JcSigarKillSignal;
import jc.lib.io.resources.JcUResourceExtractor;
import jc.lib.java.environment.JcEOperatingSystem;
import jc.lib.java.environment.JcEnvironmentOS;

import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

@SuppressWarnings("restriction")
public class JcSigar<TProcess extends JcSigarProcess> {

	static {
		// Loading happens once per class load; on a non-Windows OS Sigar loads its own native
		// library.
		initLibraries();
	}

	public static JcSigar<JcSigarProcess> createDefault() {
		return new JcSigar<>(JcSigarProcess::new);
	}

	public static void initLibraries() {
		// The DLL name follows the JVM architecture, so a 32-bit JVM on a 64-bit OS loads the
		// 32-bit library.
		final String osArch = System.getProperty("os.arch"); // gives architecture of jdk, not necessarily OS! (JVM is x86, OS is x64)
		final JcEOperatingSystem myOs = JcEnvironmentOS.getOs();
		if (myOs.is(JcEOperatingSystem.Windows_NT)) {
			final String name = "sigar-" + osArch + "-winnt.dll";
			// Extraction or load failures are only printed; a missing library surfaces later when
			// Sigar is first used.
			try {
				JcUResourceExtractor.extractAndLoadLibs(Res.class, "JcSigar", name);
			}
			catch (final Exception e) {
				e.printStackTrace();
			}
			System.out.println("\nLIB PATH:");
			System.out.println(System.getProperty("java.library.path"));
			System.out.println();
		}
	}

	/**
	 * Cache keyed by process id; getUpdatedProcessList drops the entries of processes that are gone.
	 */
	private final JcHashMap<Long, TProcess> mProcs = new JcHashMap<>();

	private final Sigar mSigar;

	private final JcSigarProcessCreatorLambda<TProcess> mProcessCreatorLambda;

	public JcSigar(final JcSigarProcessCreatorLambda<TProcess> pProcessCreatorLambda) {
		this.mProcessCreatorLambda = pProcessCreatorLambda;
		this.mSigar = new Sigar();
	}

	public Sigar getSigar() {
		return mSigar;
	}

	/**
	 * Builds fresh process objects on every call, bypassing the cache used by
	 * getUpdatedProcessList.
	 */
	public ArrayList<TProcess> getProcesses() throws SigarException {
		final ArrayList<TProcess> ret = new ArrayList<>();
		for (final long processId : this.mSigar.getProcList()) {
			ret.add(this.mProcessCreatorLambda.createProcess(this.mSigar, processId));
		}
		return ret;
	}

	/**
	 * Reuses the object cached for each id, so lazily fetched or cached values carry over between
	 * calls; a process no longer listed is dropped, so an id used again later gets a new object.
	 */
	public ArrayList<TProcess> getUpdatedProcessList() throws SigarException {
		final ArrayList<TProcess> ret = new ArrayList<>();
		for (final long processId : this.mSigar.getProcList()) {
			TProcess proc = this.mProcs.get(processId);
			if (proc == null) {
				proc = this.mProcessCreatorLambda.createProcess(this.mSigar, processId);
				this.mProcs.put(processId, proc);
			}
			ret.add(proc);
		}
		this.mProcs.values().retainAll(ret);
		return ret;
	}

	/**
	 * Only the id of the given process is used, so it may come from another JcSigar instance.
	 * The signal's number is this system's for its name, or its CODE where the system has no such name (SIGNULL).
	 */
	public void kill(final JcSigarProcess pProcess, final JcSigarKillSignal pKillSignal) throws SigarException {
		final int systemCode = Sigar.getSigNum(pKillSignal.name());
		this.mSigar.kill(pProcess.getID(), systemCode < 0 ? pKillSignal.CODE : systemCode);
	}

	public interface JcSigarProcessCreatorLambda<TProcess> {
		TProcess createProcess(Sigar sigar, long processid);
	}

}
