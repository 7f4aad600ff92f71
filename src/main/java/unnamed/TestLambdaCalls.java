package unnamed;

import java.awt.event.ActionEvent;

import jc.lib.gui.controls.button.JcCButton_Safe;

public class TestLambdaCalls {

    public static void main(String... args) {
        // correct static ref (no this)
        new JcCButton_Safe("Test", TestLambdaCalls::testCallStatic);

        // correct dynamic ref (with this)
        final TestLambdaCalls ini = new TestLambdaCalls();
        // A bound instance reference captures ini, while the static reference above captures no
        // instance.
        new JcCButton_Safe("Test", ini::testCallDynamic);
    }

    static void testCallStatic(JcCButton_Safe btn, ActionEvent e) {

    }

    void testCallDynamic(JcCButton_Safe btn, ActionEvent e) {

        // correct dynamic ref (with this)
        new JcCButton_Safe("Test", this::testCallDynamicSame);
    }

    void testCallDynamicSame(JcCButton_Safe btn, ActionEvent e) {

    }

}
