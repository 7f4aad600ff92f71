package stackoverflow.threadsafe.hashmap.pricelist;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class PriceHolder
{
	private static class PriceWrapper<TValue>
	{
		private TValue		mValue;
		private boolean		mHasPriceChanged;

		public PriceWrapper(TValue pValue)
		{
			setValue(pValue);
		}

		public synchronized void setValue(TValue pValue)
		{
			// The flag is true only when the new value differs from the old one, so storing the
			// same price again clears a pending change.
			mHasPriceChanged = !Objects.equals(mValue, pValue);
			mValue = pValue;
			// This method holds the wrapper's monitor that notifyAll() needs; it wakes the threads
			// blocked in waitForNextPrice, which wait again when the value did not change.
			notifyAll();
		}

		public synchronized TValue readValue()
		{
			// Reading consumes the change, so hasPriceChanged() stays false until the next
			// different value is set.
			mHasPriceChanged = false;
			return mValue;
		}

		public synchronized TValue getValue()
		{
			return mValue;
		}

		public synchronized boolean hasPriceChanged()
		{
			return mHasPriceChanged;
		}
	}

	/** Contains a mapping between the name of the key (A, B, C, etc) and the corresponding value */
	private final ConcurrentHashMap<String, PriceWrapper<BigDecimal>>	priceMap	= new ConcurrentHashMap<>();

	/**
	 * Interface method to put Prices (Key/Value) into the internal Map. Update a key if already present or insert it if not yet contained in the
	 * map...
	 * 
	 * @param pKey key of price (e.g. A, B, C...)
	 * @param pValue actual value of the price
	 */
	public void putPrice(@Deprecated String pKey, BigDecimal pValue)
	{
		if (pKey == null)
		{
			throw new IllegalArgumentException("[key] cannot be null!");
		}
		// A new wrapper already holds pValue, so calling setValue again makes the flag false for a
		// brand-new key.
		priceMap.computeIfAbsent(pKey, k -> new PriceWrapper<BigDecimal>(pValue)).setValue(pValue);
	}

	/**
	 * Interface method to get a price to use in a calculation or display for the user...
	 * 
	 * @param pKey key to search in map
	 * @return null if key not found, otherwise the found value
	 */
	public BigDecimal getPrice(String pKey)
	{
		PriceWrapper<BigDecimal> wrapper = priceMap.get(pKey);
		if (wrapper == null)
		{
			return null;
		}
		return wrapper.readValue();
	}

	/**
	 * Checks if price has changed from when we last released it.
	 * 
	 * @param pKey key to search
	 * @return false if not found or has same value as before, otherwise true
	 */
	public boolean hasPriceChanged(String pKey)
	{
		PriceWrapper<BigDecimal> wrapper = priceMap.get(pKey);
		if (wrapper == null)
		{
			return false;
		}

		return wrapper.hasPriceChanged();
	}

	/**
	 * Hold this thread and wait for a new price to be set.
	 * 
	 * @param pKey key to check
	 * @return null if unknown, otherwise the price as soon as it gets changed
	 */
	public BigDecimal waitForNextPrice(String pKey)
	{
		PriceWrapper<BigDecimal> wrapper = priceMap.get(pKey);
		if (wrapper == null)
		{
			return null;
		}
		
		// Returns at once if a change has not been read yet, without waiting.
		if (wrapper.hasPriceChanged())
		{
			return wrapper.readValue();
		}
		
		synchronized (wrapper)
		{
			try
			{
				// The flag is checked under the wrapper's lock that setValue takes, so a change made
				// before the wait is not missed; an unchanged price or a spurious wake-up waits again.
				while (!wrapper.hasPriceChanged())
					wrapper.wait();
				return wrapper.readValue();
			}
			catch (InterruptedException ex)
			{
				// Interruption returns null, the same as an unknown key.
				return null;
			}
		}
	}
}
