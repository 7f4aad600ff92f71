/*
 * Checks classes of the unnamed package in two ways. Some programs run as separate JVMs through
 * run with the given standard input. AttribLoader, B2, the newspaper stand and MainDiag are built
 * and driven in the test JVM. The dialog test clicks on screen with a Robot and then finds the
 * child dialog among the open windows.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testutil.Program;

class LocalClassesTest {
	@TempDir Path dir;

	/**
	 * Runs pMain in the temp folder with pInput as standard input and returns only its standard
	 * output.
	 */
	String run(final Class<?> pMain, final String pInput) throws Exception {
		return Program.of(pMain).in(dir).input(pInput).run().out();
	}

	@Test void mgmComparesByIdentity() throws Exception {
		assertEquals("a\ttrue\nb\tfalse\nc\ttrue\nnull\tfalse\n", run(MGM.class, ""));
	}

	@Test void mgmTestFindsBothObjects() throws Exception {
		final String out = run(MGMTest.class, "");
		assertTrue(out.startsWith("0\ndoSomething()\n"));
		assertTrue(out.contains("Ist 'a' enthalten: true\n") && out.contains("Ist 'b' enthalten: true\n"), out);
	}

	@Test void hashCodeComparesTheIdentityHashes() throws Exception {
		final List<String> lines = run(HashCode.class, "").lines().toList();
		assertTrue(lines.contains("Init done."));
		assertTrue(lines.get(10_001).startsWith("9999:\tunnamed.HashCode@"));
		// parseInt fails the test unless the last line is an integer, and that line must differ
		// from the one before it.
		Integer.parseInt(lines.get(lines.size() - 1));
		assertNotEquals(lines.get(lines.size() - 1), lines.get(lines.size() - 2));
	}

	@Test void serialisationRoundTripKeepsTheFields() throws Exception {
		assertEquals("4576 9152\n4576 9152\n=:false\neq:true\neq o:true\neq null:false\n", run(TestSerialisation.class, ""));
	}

	@Test void gchqPrintsThePowersAndExits() throws Exception {
		assertEquals("4.294967296E9\n2.562890625E9\n", run(GCHQ.class, ""));
	}

	@Test void gamefieldPlacesTheBarriers() throws Exception {
		final String out = run(Gamefield.class, "3\n");
		assertTrue(out.startsWith("Testing randomNum()\n"));
		assertTrue(out.contains("how many barriers do you want? > \n\tCreating Barrier 1 of 3...\n"));
		// Takes the text after "Barriers:\n" (10 characters) as one line per barrier. Three
		// requested barriers give three lines, and they must not all sit at (0/0).
		final String[] barriers = out.substring(out.indexOf("Barriers:\n") + 10).trim().split("\n");
		assertEquals(3, barriers.length);
		assertFalse(Arrays.stream(barriers).allMatch(b -> b.endsWith("(0/0)")), out);
		// An input of 0 is refused, and the abort message ends the output.
		assertTrue(run(Gamefield.class, "0\n").endsWith("\tInvalid input, aborting...\n"));
	}

	@Test void attribLoaderKeepsTheValueAndAddsAnExtraOneBelow987() {
		// Repeated 2,000 times so that an extra value outside 0 to 986 from any one call would
		// likely show.
		for (int i = 0; i < 2_000; i++) {
			final Attrib a = AttribLoader.factory(new Attrib(42, -1));
			assertEquals(42, a.value);
			assertTrue(a.additionalValue >= 0 && a.additionalValue <= 986);
		}
	}

	@Test void b2WithItsA2Serialises() throws Exception {
		final B2 b = new B2();
		b.rofl = 3;
		b.alol = new A2();
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream in try-with-resources flushes it before its bytes are read back.
		try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
			oos.writeObject(b);
		}
		final B2 back = (B2) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(3, back.rofl);
		// The A2 in alol must come back too, written and read along with its B2.
		assertNotNull(back.alol);
	}

	@Test void aStandTipsOverUnderASidewaysPushAndEmptiesItsCompartments() throws Exception {
		final Zeitungsstaender st = new Zeitungsstaender(new Dimension3d(new Meter(.5f), new Meter(.6f), new Meter(.5f)));
		final Dimension3d heft = new Dimension3d(new Meter(.2f), new Meter(.3f), new Meter(.05f));
		st.einiDoa(new Zeitschrift(heft, new Kilogram(1)));
		st.einiDoa(new Zeitschrift(heft, new Kilogram(1)));
		// Two 1 kg magazines bring the stand to 9.24, so the empty stand accounts for 7.24, the
		// weight checked after it tips over.
		assertEquals(9.24f, st.wiaSchwaa().mValue, 1e-4);

		st.hauAnni(new Vector3d(0, 0, 100)); // pressed down: stays
		assertTrue(st.stehtA());
		assertEquals(9.24f, st.wiaSchwaa().mValue, 1e-4);

		// The sideways push of 10 along x tips the stand and returns its new dimensions;
		// afterwards the weight drops by 2 because both magazines fall out.
		final Dimension3d after = st.hauAnni(new Vector3d(10, 0, 0));
		assertFalse(st.stehtA());
		assertEquals(.6f, after.mWidth.mValue);
		assertEquals(.5f, st.wiaGross().mHeight.mValue);
		assertEquals(7.24f, st.wiaSchwaa().mValue, 1e-4, "the compartments are empty");
	}

	@Test void aFullCompartmentRefusesAMagazine() throws Exception {
		final Zeitungsstaender st = new Zeitungsstaender(new Dimension3d(new Meter(.5f), new Meter(.6f), new Meter(.5f)));
		final Zeitschrift thick = new Zeitschrift(new Dimension3d(new Meter(.2f), new Meter(.3f), new Meter(.1f)), new Kilogram(1));
		st.einiDoa(thick);
		// A 0.1 m thick magazine fills its compartment, so adding it again fails with
		// NullPointerException; a stand whose first dimension is 1 m is refused at construction.
		assertThrows(NullPointerException.class, () -> st.einiDoa(thick));
		assertThrows(IllegalStateException.class, () -> new Zeitungsstaender(new Dimension3d(new Meter(1), new Meter(.6f), new Meter(.5f))));
	}

	@Test void aDoubleClickOnMainDiagOpensTheModalChild() throws Exception {
		final MainDiag[] main = new MainDiag[1];
		// Builds and shows the dialog on the event thread, and the array slot lets the lambda hand
		// the instance back.
		SwingUtilities.invokeAndWait(() -> (main[0] = new MainDiag()).setVisible(true));
		final Robot r = new Robot();
		r.setAutoDelay(40);
		r.waitForIdle();
		// Gives the window time to appear before the double click at screen point 250,250, which
		// is expected to land on the dialog.
		Thread.sleep(500);
		r.mouseMove(250, 250);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		ChildDiag child = null;
		// Polls the open windows for up to about 5 s (50 × 100 ms) for a showing ChildDiag.
		for (int i = 0; i < 50 && child == null; i++) {
			Thread.sleep(100);
			child = (ChildDiag) Arrays.stream(Window.getWindows()).filter(w -> w instanceof ChildDiag && w.isShowing()).findFirst().orElse(null);
		}
		assertNotNull(child, "the child dialog opens");
		assertTrue(child.isModal());
		final ChildDiag c = child;
		SwingUtilities.invokeAndWait(() -> c.setVisible(false)); // ends the modal setVisible(true); MainDiag then disposes it
		Thread.sleep(300);
		// Not displayable means the child was disposed, not only hidden.
		assertFalse(c.isDisplayable());
		// Disposes the main dialog so no window outlives the test.
		SwingUtilities.invokeAndWait(main[0]::dispose);
	}
}
