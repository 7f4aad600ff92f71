/*
 * Shows a frame that hides itself on close, simulates a save, and then disposes. The overridden
 * dispose, hide and setVisible log each call, so the order of these steps shows up next to the
 * window-closing and window-closed events.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import jc.lib.lang.thread.JcUThread;

public class TestJFrameBehavior {

    public static void main(String... args) {

        final JFrame f = new JFrame() {
            private static final long serialVersionUID = -3106431999635305988L;

            @Override
            public void dispose() {
                System.out.println("TestJFrameBehavior.main(...).new JFrame() {...}.dispose()");
                super.dispose();
            }

            @Override
            public void hide() {
                System.out.println("TestJFrameBehavior.main(...).new JFrame() {...}.hide()");
                super.hide();
            }

            @Override
            public void setVisible(boolean pB) {
                System.out.println("TestJFrameBehavior.main(...).new JFrame() {...}.setVisible()");
                super.setVisible(pB);
            }

        };
        f.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                // Fires only after dispose(), so it marks the end of the save sequence.
                System.out.println("jdialog window closed event received");
            }

            @Override
            public void windowClosing(WindowEvent e) {
                System.out.println("jdialog window closing event received");
                // auf unsichtbar setzen bevor ...
                f.setVisible(false);
                // der laufende prozess seine arbeit verrichten kann
                System.out.println("Saving...");
                // Listener callbacks run on the event dispatch thread. During these 100 × 10 ms
                // sleeps, about one second, no other UI events are processed; hiding first keeps
                // the frame from being seen frozen.
                for (int i = 0; i < 100; i++) {
                    JcUThread.sleep(10);
                }
                System.out.println("Saving Done.");
                // um dann autark dispose() auszuführen
                f.dispose();
            }
        });
        f.setBounds(200, 200, 400, 400);
        f.setVisible(true);
        // DO_NOTHING_ON_CLOSE turns off the default hide-on-close, so windowClosing is the only
        // reaction to the close button.
        f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    }
}
