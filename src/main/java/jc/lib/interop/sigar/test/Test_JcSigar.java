/*
 * Fetches the process list once from a default JcSigar, then prints each process's display name
 * every second in an endless loop, so every round prints the same fetched set of processes.
 */
package jc.lib.interop.sigar.test;

import java.util.ArrayList;

import jc.lib.interop.sigar.JcSigar;
import jc.lib.interop.sigar.logic.JcSigarProcess;
import jc.lib.lang.thread.JcUThread;

import org.hyperic.sigar.SigarException;

public class Test_JcSigar {

	public static void main(String[] args) throws SigarException {
		final ArrayList<JcSigarProcess> procs = JcSigar.createDefault().getProcesses();
		while (true) {
			for (final JcSigarProcess p : procs) {
				System.out.println();
				System.out.println("\tDName:\t" + p.getDisplayName(false));
			}
			JcUThread.sleep(1000);
		}
	}
}
