/*
 * A top-level class that extends the static nested StaticClassStuff.InnerStatic2.
 */
package stackoverflow;

public class StaticClassStuff2 extends StaticClassStuff.InnerStatic2 {
}
