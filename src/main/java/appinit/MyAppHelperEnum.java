/*
 * Single-constant enum that logs its own initialization. Enum constants are initialized before the
 * rest of the static block, so the constructor prints for TEST_ME before the static block prints.
 */
package appinit;

public enum MyAppHelperEnum {
	TEST_ME, ;
	private MyAppHelperEnum () {
		System.out.println( "MyAppHelperClass.enclosing_method()" );
		printStackTrace( );
	}

	static {
		System.out.println( "MyAppHelperClass.enclosing_method() static" );
		printStackTrace( );
	}
	private static void printStackTrace () {
		StackTraceElement[] stackTrace = Thread.currentThread( ).getStackTrace( );
		System.out.println( "STACK TRACE:" );
		for ( StackTraceElement stackTraceElement : stackTrace ) {
			// Skips frames whose class loader has no name, such as classes loaded by the bootstrap
			// loader.
			if ( stackTraceElement.getClassLoaderName( ) == null ) {
				continue;
			}
			if ( stackTraceElement.isNativeMethod( ) ) {
				continue;
			}
			System.out.println( "\t" + stackTraceElement + "\t" + stackTraceElement.getClassLoaderName() );
		}
	}
}
