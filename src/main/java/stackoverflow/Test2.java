/*
 * Extends StaticClassStuff.InnerStatic2 and nests one inner and one static subclass of it.
 */
package stackoverflow;

class Test2 extends StaticClassStuff.InnerStatic2 {
	class I2 extends StaticClassStuff.InnerStatic2 {}
	static class SI2 extends StaticClassStuff.InnerStatic2 {}
}
