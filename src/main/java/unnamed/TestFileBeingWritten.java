/*
 * Watches a directory through a library watch service that returns a thread, prints each event for
 * non-directory paths, and keeps main alive by joining that thread.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import jc.lib.io.files.watchservice.JcUWatchService;
import jc.lib.io.files.watchservice.enums.JcEWatchServiceHooks;

public class TestFileBeingWritten {

    public static void main(String[] args) throws InterruptedException {

        final Path path = Paths.get("D:\\upload");
        final Thread t = JcUWatchService.watchDirectory(path, 1_000L, p -> {
            // p: JcWatchServiceEvent
            // checken ob evtl vortzeitig null filename returned wird
            if (p.FullPath == null)
                return;
            // Files.isDirectory is false for a path that no longer exists, so events for deleted
            // entries still reach the print.
            if (Files.isDirectory(p.FullPath))
                return;
            System.err.println("FileScannerLombokRemover.FileScannerLombokRemover() " + p.FullPath + " " + p.Kind + " " + p.Type);
        }, JcEWatchServiceHooks.ALL);

        System.out.println("Waiting for changes in " +path);
        // Blocks main until the watcher thread ends.
        t.join();
    }

}
