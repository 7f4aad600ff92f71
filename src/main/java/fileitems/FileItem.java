package fileitems;

/**
 * A FileItem stand-in used for testing.
 *
 */
public interface FileItem {
}
