/*
 * Models a compartment with 0.12 Meter of depth capacity that holds Zeitschrift items. The
 * remaining depth is the capacity minus the depths of the held items. An item fits when its depth
 * is at most that remainder, and einiDoa adds an item only after that check. wiaSchwaa sums a base
 * of 3.74 and the weight of each item; ausSchuetten removes a share of the items at random.
 */
package unnamed;

import java.util.LinkedList;

class Fach {
	private final Meter mCapSpace;
	private final LinkedList<Zeitschrift> mZeitschriften;
	public Fach() {
		mCapSpace = new Meter(.12f);
		mZeitschriften = new LinkedList<>();
	}
	public boolean kommaNoWosEiniDoa(Zeitschrift pZeitschrift) {
		// Equal depth still fits: with 0.05 and 0.04 stored, 0.03 remains, so an item 0.03 deep
		// passes, though float rounding can tip such ties.
		if (pZeitschrift.mDimension.mDepth.mValue <= wiaFuiBasstNoEini().mValue)
			return true;
		else
			return false;
	}

	public void einiDoa(Zeitschrift pZeitschrift) throws IllegalAccessException {
		if (!kommaNoWosEiniDoa(pZeitschrift))
			throw new IllegalAccessException("Is ein Platz mehr!");
		mZeitschriften.add(pZeitschrift);
	}

	public Meter wiaFuiBasstNoEini() {
		float free = mCapSpace.mValue;
		for (final Zeitschrift z : mZeitschriften) {
			free -= z.mDimension.mDepth.mValue;
		}
		return new Meter(free);
	}

	public Kilogram wiaSchwaa() {
		float weightN = 3.74f;

		for (final Zeitschrift x : mZeitschriften) {
			weightN += x.wiaSchwaa().mValue;
		}
		return new Kilogram(weightN);
	}

	public void ausSchuetten(float pAcceleration) {
		// The removal count is the acceleration times the size, truncated and capped at the size.
		// For example 0.5 × 7 gives 3.
		final int count = Math.min((int) (pAcceleration * mZeitschriften.size()), mZeitschriften.size());
		for (int c = 0; c < count; c++) {
			// The index is drawn from the current size after each removal, so it always stays in
			// range.
			final int index = (int) (Math.random() * mZeitschriften.size());
			final Zeitschrift z = mZeitschriften.get(index);
			mZeitschriften.remove(z);
		}
	}

}
