/*
 * A DataOutputStream under this library's name, writing through to pOut.
 */
package jc.lib.io.stream.data;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class JcDOS extends DataOutputStream {
	public JcDOS(final OutputStream pOut) {
		super(pOut);
	}
}
