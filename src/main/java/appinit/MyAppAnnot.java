/*
 * Runtime-visible annotation for types, with a required name and an enum that defaults to TEST_ME;
 * its two fields are created when the annotation interface initializes.
 */
package appinit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jc.lib.lang.string.JcStringBuilder;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface MyAppAnnot {
	static JcStringBuilder	sb	= new JcStringBuilder( "" );
	static MyAppHelperClass2	acl2	= new MyAppHelperClass2( );
	String name();
	MyAppHelperEnum myenum() default MyAppHelperEnum.TEST_ME;
}
