/*
 * Asks the user for a directory. For each file in it, writes a copy to the path with "originals"
 * replaced by "newlings", stopping a little past a random limit of 5 MiB plus up to 500 KiB. The
 * other two branches strip a trailing ".ren" by renaming, or copy the file "default.bik" to that
 * stripped name; they run only when choice is 1 or 2. The copy helper reads in 20 KiB blocks and
 * closes both streams in a finally block.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.lib.gui.window.dialog.files.JcFileChooser;

public class RenameME3Custcenes {

	public static void main(String[] args) {
		String bik = ".bik";
		String ren = ".ren";
		String full = bik+ren;
		
		File dir = JcFileChooser.getDirectory (RenameME3Custcenes.class);
		File proto = new File (dir+"/default"+bik);
		System.out.println ("Proto: "+proto+" exists: "+proto.exists ());
		for (final File f : dir.listFiles()) {		
			
			// Math.random() lies in [0,1), so 3.0 plus it always truncates to 3.
			final int choice = (int) (3.0 + Math.random()); 
			if (choice == 1) {
				final String old = f.getAbsolutePath();
				if (old.endsWith (full)) {
					// Cuts off only the trailing ".ren", so "a.bik.ren" becomes "a.bik".
					final String niu = old.substring(0, old.length()-ren.length());
					final File file = new File(niu);
					f.renameTo (file);
				}
			} else if (choice == 2) {				
				if (!f.toString().endsWith (full)) continue;
				final String oldName = f.getAbsolutePath ();
				final String newName = oldName.substring(0, oldName.length ()-ren.length());
				try {
				copy (proto, newName, Long.MAX_VALUE);
				} catch (final Exception e) {
					System.err.println ("While handling "+f);
					e.printStackTrace ();
				}
			} else if (choice == 3) {
				{
				final String old = f.getAbsolutePath ();
				// replaceAll takes a regex; the plain words here have no special characters. A
				// path without "originals" gives the same path, and such a file is left alone, as
				// copying onto itself would empty it.
				final String niu = old.replaceAll ("originals", "newlings");
				final File oldF = new File (old);
				final File niuF = new File (niu);
				if (niuF.equals (oldF)) continue;
				try {
					// The limit is 5242880 bytes plus a random share of up to 512000 bytes.
					copy (oldF, niu, (long)(5*1024*1024+Math.random () * 500 * 1024));
				} catch (final IOException e) {
					System.err.println ("While handling "+f);
					e.printStackTrace ();
				}
				}
			}
		
		
		}
		
		System.out.println ("All Done!");
		
	}

	private static void copy(File pProto, String pNewName, long pLimit) throws IOException {
		System.out.print ("Creating "+pNewName+"... ");
		final int BUFSIZE = 20 * 1024;
		final byte[] buf = new byte[BUFSIZE];
		final FileInputStream fis = new FileInputStream (pProto);
		final FileOutputStream fos = new FileOutputStream (pNewName);
		long done=0;
		try {
			while (true) {	
				final int bytes = fis.read(buf, 0, BUFSIZE);
				if (bytes == -1) break;
				fos.write(buf, 0, bytes);
				System.out.print(".");
				done+=bytes;
				// The check comes after the write, so the output can exceed pLimit by up to one
				// 20480-byte block; Long.MAX_VALUE copies the whole file.
				if (done > pLimit) break;
			} 		
		} finally {
			fis.close();
			fos.close();
		}	
		System.out.println (" Done");
	}

}
