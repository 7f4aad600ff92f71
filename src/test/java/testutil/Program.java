package testutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program's {@code main} in a JVM of its own, with the build's class path, in a working directory of the
 * test's choice, with the given standard input and arguments; ends it after a time limit (or once a given text has
 * been printed) and returns what it printed.
 */
public final class Program {

	static {
		// a program still running when the tests end (a server a test did not wait for) goes with them
		Runtime.getRuntime().addShutdownHook(new Thread(() -> ProcessHandle.current().descendants().forEach(ProcessHandle::destroyForcibly)));
	}

	/** {@code ended}: the helper ended the process (time limit, or the awaited text was printed) */
	public record Result(String out, String err, int exitCode, boolean ended) {}

	private final String	mMainClass;
	private Path			mDir	= Path.of(".");
	private String			mInput	= "";
	private List<String>	mArgs	= List.of();
	private List<String>	mJvm	= List.of();
	private String			mUntil;
	/**
	 * Default time limit: 30 s.
	 */
	private long			mLimitMs	= 30_000;
	private boolean			mTyped;

	public Program(final String pMainClass) {
		mMainClass = pMainClass;
	}

	public static Program of(final Class<?> pMainClass) {
		return new Program(pMainClass.getName());
	}

	public Program in(final Path pDir) {
		mDir = pDir;
		return this;
	}
	public Program input(final String pInput) {
		mInput = pInput;
		return this;
	}
	/** the input comes a line at a time, as typed, 300 ms apart */
	public Program typed(final String pInput) {
		mInput = pInput;
		mTyped = true;
		return this;
	}
	public Program args(final String... pArgs) {
		mArgs = Arrays.asList(pArgs);
		return this;
	}
	public Program jvm(final String... pOptions) {
		mJvm = Arrays.asList(pOptions);
		return this;
	}
	/** ends the program as soon as its standard output or error holds this text */
	public Program until(final String pText) {
		mUntil = pText;
		return this;
	}
	public Program limit(final long pMs) {
		mLimitMs = pMs;
		return this;
	}

	/** runs the program on another thread, for a test that works with it meanwhile */
	public CompletableFuture<Result> start() {
		return CompletableFuture.supplyAsync(() -> {
			try {
				return run();
			} catch (final IOException | InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	public Result run() throws IOException, InterruptedException {
		final List<String> cmd = new ArrayList<>();
		// The same Java installation as the running tests.
		cmd.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
		cmd.addAll(mJvm);
		cmd.add("-cp");
		// The tests' own class path, so both the program classes and the test helpers can be
		// loaded.
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(mMainClass);
		cmd.addAll(mArgs);

		// Output goes to files, not pipes, so a chatty program never blocks on a full pipe, and
		// the files can be read while it still runs.
		final File out = File.createTempFile("out", ".txt");
		final File err = File.createTempFile("err", ".txt");
		try {
			final Process p = new ProcessBuilder(cmd).directory(mDir.toFile()).redirectOutput(out).redirectError(err).start();
			// Closing standard input after the last line lets the program see end of input.
			try (var stdin = p.getOutputStream()) {
				// The lookbehind split keeps each newline: "a\nb" gives "a\n" and "b". Untyped
				// input is written in one piece.
				for (final String line : mTyped ? mInput.split("(?<=\n)") : new String[] { mInput }) {
					// The pause also comes before the first line.
					if (mTyped) Thread.sleep(300);
					stdin.write(line.getBytes(StandardCharsets.UTF_8));
					stdin.flush();
				}
			} catch (final IOException e) { /* the program ended or closed its input before reading it all */ }

			// The limit counts from after the input is written, so typed input adds 300 ms per
			// line to the run.
			final long end = System.currentTimeMillis() + mLimitMs;
			boolean ended = false;
			while (!p.waitFor(50, TimeUnit.MILLISECONDS)) {
				// Both files are reread on every 50 ms poll, so the awaited text may appear on
				// either stream.
				if (System.currentTimeMillis() > end || mUntil != null && (read(out) + read(err)).contains(mUntil)) {
					// The descendants are listed and destroyed while the process still lives, so
					// programs it started do not outlive it.
					p.descendants().forEach(ProcessHandle::destroyForcibly);
					// Waiting for the end makes the exitValue() call below valid.
					p.destroyForcibly().waitFor();
					ended = true;
					break;
				}
			}
			// The output is read only after the process has ended, so it is complete.
			return new Result(read(out), read(err), p.exitValue(), ended);
		} finally {
			// The temp files are deleted even if the process could not be started.
			out.delete();
			err.delete();
		}
	}

	/** as text; a character cut off by the end of the process is replaced, not an error */
	private static String read(final File pFile) throws IOException {
		return new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8);
	}
}
