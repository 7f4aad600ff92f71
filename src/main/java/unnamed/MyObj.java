package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import jc.lib.lang.JcUFileIO;

/**
 * Bundles text fields, a date and the bytes of a file read at construction, and round-trips itself
 * through Java serialization. save and load share the fixed file tmp.dat in the working directory,
 * so load returns whatever the last save wrote there. equals compares every field, the bytes one
 * by one, so a loaded copy is equal but not the same object.
 */
class MyObj implements Serializable {

	private static final long serialVersionUID = -6936302247221615729L;

	public final String mText;
	public final String mTitle;
	public final String mEMail;

	public final byte[] mData;

	private final Date mUntil;

	public MyObj(String pTitle, String pText, Date pUntil, String pEMail, String pFileName) throws IOException {
		mTitle = pTitle;
		mText = pText;
		mUntil = pUntil;
		mEMail = pEMail;
		// The whole file is read now, so the object carries its contents itself.
		mData = JcUFileIO.readBytes(new File(pFileName));

	}

	public void save() throws IOException {
		final File f = new File("tmp.dat");
		final FileOutputStream fos = new FileOutputStream(f);
		final ObjectOutputStream oos = new ObjectOutputStream(fos);
		oos.writeObject(this);
		oos.flush();
		oos.close();
		fos.close();
		System.out.println("File extists: " + f.exists());
	}

	@Override
	public boolean equals(Object pObj) {
		// instanceof is false for null, so equals(null) returns false; the later checks call
		// equals on this object's fields, which must be non-null.
		if (!(pObj instanceof MyObj))
			return false;
		final MyObj other = (MyObj) pObj;
		if (!this.mEMail.equals(other.mEMail))
			return false;
		if (!this.mText.equals(other.mText))
			return false;
		if (!this.mTitle.equals(other.mTitle))
			return false;
		if (!this.mUntil.equals(other.mUntil))
			return false;
		if (this.mData.length != other.mData.length)
			return false;
		for (int c = 0; c < this.mData.length; c++)
			if (this.mData[c] != other.mData[c])
				return false;
		return true;
	}

	public static MyObj load() throws IOException, ClassNotFoundException {
		final FileInputStream fis = new FileInputStream("tmp.dat");
		final ObjectInputStream ois = new ObjectInputStream(fis);

		// The cast throws ClassCastException if tmp.dat holds some other object.
		final MyObj ret = (MyObj) ois.readObject();

		ois.close();
		fis.close();
		return ret;
	}

}
