/*
 * Prints one fixed marker line; TestJcAppBuilder calls this main with null arguments.
 */
package jc.dev.appbuilder;

public class TestJcAppBuilder2 {

	public static void main(String[] args) {
		System.out.println("Yeah! 668");
	}

}
