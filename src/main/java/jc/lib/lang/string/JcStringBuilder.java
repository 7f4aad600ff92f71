package jc.lib.lang.string;

public class JcStringBuilder {
	@SuppressWarnings("unused") private final StringBuilder mBuilder;

	public JcStringBuilder(final String pInitial) {
		mBuilder = new StringBuilder(pInitial);
	}
}
