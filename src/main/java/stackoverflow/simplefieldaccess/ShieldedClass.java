/*
 * Wraps a private int status, starting at 666, changeable through setStatus and shown by toString.
 */
package stackoverflow.simplefieldaccess;

public class ShieldedClass {

	private	int		mStatus =666;

	public void setStatus(int pStatus) {
		mStatus=pStatus;
	}

@Override
	public String toString() {
		return "" + getClass().getSimpleName()+"[status:"+mStatus+"]";
	}
}
