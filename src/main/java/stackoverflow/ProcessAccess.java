package stackoverflow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProcessAccess
{
	public static void main(final String[] args) throws IOException
	{
		// args is used as the command and its arguments; an empty array makes exec throw.
		final Process       process = Runtime.getRuntime().exec(args);

		final OutputStream  os      = process.getOutputStream();
		// Sends "a" followed by the platform line separator to the child's stdin, then closes it,
		// so the child receives it and a child that reads to the end of its input ends.
		os.write("a".getBytes());
		final String lineSeparator1 = System.lineSeparator();
		@SuppressWarnings("unused")
		final String lineSeparator2 = System.getProperty("line.separator");
		os.write(lineSeparator1.getBytes());
		os.flush();
		os.close();

		final InputStream   is      = process.getInputStream();

		// Stdout is read to EOF before stderr. A child that fills the stderr pipe first can block
		// both sides.
		for (;;)
		{
			final int b = is.read();
			if (b == -1)
				break;

			System.out.print((char) b);
		}

		final InputStream es = process.getErrorStream();

		for (;;)
		{
			final int b = es.read();
			if (b == -1)
				break;

			System.out.print((char) b);
		}
	}
}
