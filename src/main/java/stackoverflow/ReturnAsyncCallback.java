/*
 * Declares a generic callback interface whose run method returns another callback, and a method
 * returning a lambda that implements it. The lambda only prints the date string it is given and
 * returns null, and does so only when run is called.
 */
package stackoverflow;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

public class ReturnAsyncCallback
{
	//////////////////////////// Test Classes ////////////////////////////

	interface BinanceApiCallback<T>
	{
		public BinanceApiCallback<T> run(String pDateString);
	}

	@SuppressWarnings("unused")
	abstract class BinanceApiCallback2<T>
	{
		abstract BinanceApiCallback<T> run(String pDateString);
	}

	static class Candlestick
	{

	}

	@SuppressWarnings("unused")
	public BinanceApiCallback<List<Candlestick>> asyncGetCandles() throws ParseException, IOException
	{
		final long testTimeMS       = System.currentTimeMillis();
		final BinanceApiCallback<List<Candlestick>> callback       = (final String dateString) -> {
			System.out.println(dateString);
			return null;
		};

		return callback;
	}

}
