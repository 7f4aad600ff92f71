package jc.lib.io.files.watchservice;

import static java.nio.file.StandardWatchEventKinds.OVERFLOW;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import jc.lib.io.files.watchservice.enums.JcEWatchServiceHooks;

public final class JcUWatchService {
	private JcUWatchService() {}

	/**
	 * Starts a thread that watches pDir and calls pCallback for each event of the kinds that pHooks ask for. The
	 * thread runs until it is interrupted or pDir can no longer be watched.
	 * @param pPollMs how long the thread waits for events in one poll
	 * @throws UncheckedIOException if pDir cannot be watched
	 */
	public static Thread watchDirectory(final Path pDir, final long pPollMs, final Consumer<JcWatchServiceEvent> pCallback, final JcEWatchServiceHooks... pHooks) {
		// Absolute, so every path resolved against it in events is absolute too.
		final Path dir = pDir.toAbsolutePath();
		final WatchService ws;
		try {
			// Set up before the thread starts, so a failure reaches the caller as an exception.
			ws = FileSystems.getDefault().newWatchService();
			for (final JcEWatchServiceHooks hook : pHooks) dir.register(ws, hook.Kinds);
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
		final Thread t = new Thread(() -> {
			// Try-with-resources closes the watch service however the loop ends.
			try (ws) {
				while (!Thread.currentThread().isInterrupted()) {
					final WatchKey key = ws.poll(pPollMs, TimeUnit.MILLISECONDS);
					// Null after pPollMs without events; the loop goes round and checks the
					// interrupt flag again.
					if (key == null) continue;
					for (final WatchEvent<?> e : key.pollEvents()) {
						// The context is the entry's name relative to dir; an overflow carries no
						// Path, so the path is null.
						final Path fullPath = e.context() instanceof Path ? dir.resolve((Path) e.context()) : null;
						for (final JcEWatchServiceHooks hook : pHooks) {
							// an overflow (events lost) comes whatever was asked for, with no path
							if (e.kind() == OVERFLOW || Arrays.asList(hook.Kinds).contains(e.kind())) {
								pCallback.accept(new JcWatchServiceEvent(fullPath, e.kind(), hook));
								// Only the first matching hook is reported, so each event gives
								// one callback.
								break;
							}
						}
					}
					// Without reset the key gets no further events; false means the key is no
					// longer valid, which ends the thread.
					if (!key.reset()) break;
				}
			} catch (final InterruptedException e) {
				// ends the watch
			} catch (final IOException e) {
				// Only close() of the watch service can throw here; the error is printed and the
				// thread ends.
				e.printStackTrace();
			}
		}, "JcUWatchService " + dir);
		t.start();
		return t;
	}
}
