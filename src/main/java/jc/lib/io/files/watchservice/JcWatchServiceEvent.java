package jc.lib.io.files.watchservice;

import java.nio.file.Path;
import java.nio.file.WatchEvent;

import jc.lib.io.files.watchservice.enums.JcEWatchServiceHooks;

public class JcWatchServiceEvent {
	/** the absolute path of the changed entry; null where the event names none (an overflow) */
	public final Path					FullPath;
	/**
	 * One of the kinds a hook asked for, or OVERFLOW.
	 */
	public final WatchEvent.Kind<?>		Kind;
	/** the hook that asked for this kind of event */
	public final JcEWatchServiceHooks	Type;

	public JcWatchServiceEvent(final Path pFullPath, final WatchEvent.Kind<?> pKind, final JcEWatchServiceHooks pType) {
		// No null checks; FullPath is null for an overflow.
		FullPath = pFullPath;
		Kind = pKind;
		Type = pType;
	}
}
