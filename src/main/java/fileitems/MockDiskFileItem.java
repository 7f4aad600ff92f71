package fileitems;

/**
 * A disk FileItem stand-in used for testing.
 *
 */
public interface MockDiskFileItem extends FileItem {
}
