package unnamed;

import java.io.IOException;
import java.util.Date;

public class ObjOutStr {

	public static void main(String[] args) throws IOException, ClassNotFoundException {
		// Construction reads the file; saving it to tmp.dat gives load something to read.
		MyObj o = new MyObj("Hello", "Textttt", new Date(), "peter", "f:/tmp.txt");
		o.save();
		
		final String cont = new String(o.mData);
		System.out.println("\nCont:\n" + cont + "\n");
		MyObj o2 = MyObj.load();
		final String cont1 = new String(o2.mData);
		System.out.println("\nCont 2:\n" + cont1 + "\n");
		// Deserialisation always creates a new instance, so this prints false even when equals is
		// true.
		System.out.println("==: " + (o == o2));
		System.out.println("eq: " + o.equals(o2));
	}

}
