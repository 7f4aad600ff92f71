/*
 * AbcRmi subclass that fixes the port to 8766 and sets the name string, and leaves getTime
 * abstract.
 */
package test.rmi;

public abstract class LocalRmi extends AbcRmi {
	@Override protected int getPort() { return 8766; }
	@Override protected String getName() { return "hurahagl!!!"; }
	abstract String getTime();
}
