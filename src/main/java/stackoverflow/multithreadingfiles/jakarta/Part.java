package stackoverflow.multithreadingfiles.jakarta;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * A servlet container's Part stand-in, an uploaded file: its name, content type and bytes. write stores it under the
 * upload location D:\temp\, where Split reads it.
 */
public class Part {
	private static final String LOCATION = "D:\\temp\\";

	private final String mFileName;
	private final String mContentType;
	private final byte[] mData;
	/**
	 * Null until write runs, so delete before write does nothing.
	 */
	private File         mWritten;

	public Part(String pFileName, String pContentType, byte[] pData) {
		mFileName = pFileName;
		mContentType = pContentType;
		mData = pData;
	}

	public String getSubmittedFileName() { return mFileName; }
	public String getContentType() { return mContentType; }
	public long getSize() { return mData.length; }

	public void write(String pFileName) {
		// The name is joined to LOCATION as given, so callers must keep it inside LOCATION.
		// UploadServlet checks this before calling.
		mWritten = new File(LOCATION + pFileName);
		try {
			// Creates the file, or truncates an existing one.
			Files.write(mWritten.toPath(), mData);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Removes what write stored. */
	public void delete() {
		if (mWritten != null) mWritten.delete();
	}
}
