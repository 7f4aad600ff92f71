/*
 * Shows how an inner class reaches its enclosing instance: main builds an Outer from an
 * OuterInner, then an Inner from that Outer, and calls both.
 */
package stackoverflow.staticcalls;

public class OuterInner
{
	class Outer
	{
		void method()
		{
			System.out.println( "OuterInner.Outer.method()" );
		}

		class Inner
		{
			void method()
			{
				System.out.println( "OuterInner.Outer.Inner.method()" );
			}

			void callOuter()
			{
				// Outer.this picks the enclosing Outer; a plain method() would call Inner's own
				// method().
				Outer.this.method();
			}
		}
	}

	public static void main( String[] args )
	{
		OuterInner oi = new OuterInner();
		Outer outer = oi.new Outer();
		Outer.Inner inner = outer.new Inner();

		System.out.println( "\nCalling inner.method(); ..." );
		inner.method();

		System.out.println( "\nCalling inner.callOuter(); ..." );
		inner.callOuter();

	}

}
