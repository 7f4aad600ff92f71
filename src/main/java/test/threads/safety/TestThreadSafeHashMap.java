/*
 * Shares one plain HashMap between an updater thread, a reader thread and the main thread, which
 * prints the map size once a second. Both workers draw random keys from "s0" to "s999999". A
 * stored value always begins with its key, so the reader prints to stderr any value it reads that
 * does not.
 */
package test.threads.safety;

import java.util.HashMap;
import java.util.Map;

import jc.lib.lang.thread.JcUThread;

public class TestThreadSafeHashMap {

	public static void main(String[] args) {
		Map<String, String> map = new HashMap<>();

		JcUThread.start(() -> runUpdater(map));
		JcUThread.start(() -> runReader(map));
		while (true) {
			JcUThread.sleep(1000);
			System.out.println(map.size());
		}

	}

	private static void runUpdater(Map<String, String> pMap) {
		while (true) {
			long r = (long)(Math.random() * 1000 * 1000 * 1.0);
			final String key = "s" + r;
			final String oldValue = pMap.get(key);
			// The first put for a key stores the key itself and each later put appends a star:
			// s42, then s42*, then s42**.
			final String value2Set = oldValue == null ? key : oldValue + "*";
			pMap.put(key, value2Set);
		}
	}

	private static void runReader(Map<String, String> pMap) {
		while (true) {
			long r = (long)(Math.random() * 1000 * 1000 * 1.0);
			String key = "s" + r;
			String value = pMap.get(key);
			if (value != null) {
				if (!value.startsWith(key))
					System.err.println(key + " vs " + value);
			}

		}
	}

}
