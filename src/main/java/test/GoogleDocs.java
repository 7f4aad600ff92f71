/*
 * Downloads the resource at a URL into out.dat in the working directory, echoing each chunk to the
 * console as text between two rows of stars, then prints OK.
 */
package test;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GoogleDocs {
	public static void main(String[] args) throws IOException {
		String address;
		address = "https://docs.google.com/spreadsheet/ccc?key=YOUR_DOCUMENT_KEY#gid=3";
		address = "http://www.google.com/url?q=https://docs.google.com/spreadsheet/ccc?key%3DYOUR_DOCUMENT_KEY%26pref%3D2&amp;sa=p";
		address = "https://docs.google.com/spreadsheet/ccc?key=YOUR_DOCUMENT_KEY&amp;pref=2";
		address = "http://www.google.com/url?q=https://docs.google.com/spreadsheet/ccc?key%3DYOUR_DOCUMENT_KEY%26amp;pref%3D2%26pref%3D2&amp;sa=p";
		address = "https://docs.google.com/spreadsheet/ccc?key=YOUR_DOCUMENT_KEY&amp;amp;pref=2&amp;pref=2";
		address = "http://www.wizards.com/dndinsider/compendium/power.aspx?id=2099";
		address = "http://download.ted.com/talks/JoeSmith_2012X-480p.mp4";
		// The first argument, if given, replaces the address, e.g. a server on this machine.
		if (args.length > 0)
			address = args[0];


		final URL url = new URL(address);
		final InputStream is = url.openStream();
		final FileOutputStream fos = new FileOutputStream("out.dat");
		System.out.println("********************************************");
		{
			final int bufSize = 1024;
			final byte[] buf = new byte[bufSize];
			while (true) {
				// read returns up to 1024 bytes, or -1 at end of stream; a count below 1024 is
				// normal in the middle of a stream.
				final int bytes = is.read(buf);
				if (bytes == -1)
					break;
				// Only the first bytes entries are used: if a read returns 452, buf[452..1023]
				// still holds older data and is neither printed nor written. Decoding uses the
				// platform default charset, while the file gets the raw bytes.
				final String s = new String(buf, 0, bytes);
				System.out.println("=>" + s);
				fos.write(buf, 0, bytes);
			}
		}
		System.out.println("********************************************");
		fos.close();
		is.close();
		System.out.println("OK");
	}
}
