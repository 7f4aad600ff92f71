package fileitems;

/**
 * This is an implementation for fileItem used for testing.
 *
 */
public class FileItemImpl implements FileItem {
	@Override
	public String toString() {
		// Fixed text, so every instance prints alike.
		return "This is FileItemImpl";
	}
}
