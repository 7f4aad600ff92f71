/*
 * Reads pairs of numbers from standard input and prints their sums, in two passes. example1 reads
 * raw lines until end of input or a parse failure, through a wrapper whose close does nothing.
 * example2 then reads again through readInteger and closes System.in when it finishes.
 */
package stackoverflow;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class InfLoop {

	/**
	 * example1 leaves System.in open when its try block ends, so that example2 can read on after
	 * the end of input that ended example1 (Ctrl-D on a terminal).
	 */
	public static void main(String args[]) throws IOException {
		
		example1();
		example2();
	}
	private static void example1() {
		try {
			// Without the no-op close, closing br would close System.in and leave nothing for
			// example2 to read.
			try (final InputStreamReader isr = new InputStreamReader(new FilterInputStream(System.in) { @Override public void close() { /* System.in stays open */ } });
				 final BufferedReader br = new BufferedReader(isr)) {
				
				while (true) {
					final String sLine1;
					final String sLine2;
					
					sLine1 = br.readLine();
					if (sLine1 == null) { 
						System.out.println("First number not entered! Aborting...");
						break;
					}
					
					sLine2 = br.readLine();
					if (sLine2 == null) { 
						System.out.println("Second number not entered! Aborting..."); 
						break;
					}
					
					// A non-numeric line makes parseInt throw; the catch below prints the trace
					// and ends example1.
					final int
						num1    = Integer.parseInt(sLine1),
						num2    = Integer.parseInt(sLine2),
						rechnen = num1 + num2; 
						
					System.out.println("Result of '"+num1+"'+'"+num2+"'='"+rechnen+"'");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void example2() throws IOException {
		try (final InputStreamReader isr = new InputStreamReader(System.in);
			 final BufferedReader br = new BufferedReader(isr)) {
			
			while (true) {
				final Integer num1;
				final Integer num2;
				
				num1 = readInteger(br, "Enter first number: "); {
					if (num1 == null) { 
						System.out.println("First number is invalid! Aborting...");
						break;
					}
				}
				
				num2 = readInteger(br, "Enter second number: "); {
					if (num2 == null) { 
						System.out.println("Second number is invalid! Aborting...");
						break;
					}
				}
				
				{
					final int
						num1_,
						num2_,
						rechnen;
					num1_ = num1;
					num2_ = num2;
					// int addition wraps: 2147483647 + 1 prints -2147483648.
					rechnen = num1_ + num2_; 
					
					System.out.println("Sum of '"+num1+"'+'"+num2+"'='"+rechnen+"'");
				}
				
				
				
			}
			
			
		}
	}
	
	/**
	 * Returns null at end of input or on a read error; a non-numeric line throws
	 * NumberFormatException, which nothing in this class catches.
	 */
	private static Integer readInteger(final BufferedReader pBr, final String pMessage) {
		if (pMessage != null) System.out.println(pMessage);
		
		try {
			final String sLine = pBr.readLine();			
			
			if (sLine != null) {
				return Integer.valueOf(sLine);
			} else {
				return null;
			}
			
		} catch (IOException e) {
			return null;  
		}
	}
}
