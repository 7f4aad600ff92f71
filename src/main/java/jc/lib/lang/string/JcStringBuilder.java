package jc.lib.lang.string;

public class JcStringBuilder {
	private final StringBuilder mBuilder;

	public JcStringBuilder(final String pInitial) {
		mBuilder = new StringBuilder(pInitial);
	}

	@Override public String toString() {
		return mBuilder.toString();
	}
}
