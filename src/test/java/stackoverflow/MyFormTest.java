/*
 * Drives MyForm in a child JVM: main starts the form, clicks the button whose label it is given,
 * and prints whether the frame shows, the size of the combo box and its items. The test expects
 * the same result from both read buttons.
 */
package stackoverflow;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

import static testutil.Components.find;

class MyFormTest {
	@TempDir Path dir;

	/** Run by the test in its temp folder: starts MyForm as a user would, clicks the button args[0] and prints the combo box. */
	public static void main(final String[] args) throws Exception {
		MyForm.main(args);
		SwingUtilities.invokeAndWait(() -> {
			// Takes the first frame, the one MyForm has just opened.
			final JFrame f = (JFrame) Frame.getFrames()[0];
			for (final JButton b : find(f.getContentPane(), JButton.class)) {
				if (b.getText().equals(args[0])) b.doClick();
			}
			final JComboBox<?> cb = find(f.getContentPane(), JComboBox.class).get(0);
			System.out.println(f.isShowing() + " " + cb.getItemCount());
			for (int i = 0; i < cb.getItemCount(); i++) System.out.println(cb.getItemAt(i));
			f.dispose();
		});
		// Exits explicitly, since the AWT threads would otherwise keep the child JVM alive.
		System.exit(0);
	}

	@Test void readFillsTheComboBoxFromDataCsv() throws Exception {
		Files.writeString(dir.resolve("data.csv"), "A1,Alpha\nB2,Beta\n\"C3\" Gamma\n");
		// A line with no comma, "C3" Gamma, still comes out as two fields.
		assertEquals("true 3\nA1, Alpha\nB2, Beta\n\"C3\", Gamma\n", Program.of(MyFormTest.class).in(dir).args("Read!").run().out());
		assertEquals("true 3\nA1, Alpha\nB2, Beta\n\"C3\", Gamma\n", Program.of(MyFormTest.class).in(dir).args("Read 2!").run().out());
	}
}
