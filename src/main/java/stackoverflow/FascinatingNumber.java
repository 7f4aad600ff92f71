/*
 * Reads two bounds from standard input and prints each number between them whose value, double and
 * triple, written one after another, use each digit 1 to 9 exactly once. The bounds must satisfy
 * 100 <= m <= n <= 9999, otherwise only INVALID INPUT is printed.
 */
package stackoverflow;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This class finds "fascinating" number in the bounds given by user.
 */
public class FascinatingNumber {

  public static void main(String[] Args) throws NumberFormatException, IOException {
    DataInputStream in = new DataInputStream(System.in);
    System.out.println("Enter upper limit and lower limit");
    // parseInt throws NumberFormatException for a non-numeric line, and for the null that readLine
    // returns at end of input.
    int m = Integer.parseInt(in.readLine());
    int n = Integer.parseInt(in.readLine());
    int num, num1, num2, i, j;
    int a1 = 0, a2 = 0, a3 = 0, a4 = 0, a5 = 0, a6 = 0, a7 = 0, a8 = 0, a9 = 0;
    // The first number read must be the smaller one, although the prompt names the upper limit
    // first.
    if (m > n || m < 100 || n > 9999)
      System.out.println("INVALID INPUT");
    else {
      for (i = m; i <= n; i++) {

        // digit counts are per candidate number
        a1 = a2 = a3 = a4 = a5 = a6 = a7 = a8 = a9 = 0;
        num = i;
        num1 = i * 2;
        num2 = i * 3;
        // Example: 192 gives 192 + 384 + 576 = 192384576, which holds each of 1 to 9 once, so 192
        // is printed. Zeros are not counted.
        String fin = num + "" + num1 + "" + num2;
        for (j = 0; j < fin.length(); j++) {
          if (fin.charAt(j) == '1')
            a1 = a1 + 1;
          else
            a1 = a1 + 0;
          if (fin.charAt(j) == '2')
            a2 = a2 + 1;
          else
            a2 = a2 + 0;
          if (fin.charAt(j) == '3')
            a3 = a3 + 1;
          else
            a3 = a3 + 0;
          if (fin.charAt(j) == '4')
            a4 = a4 + 1;
          else
            a4 = a4 + 0;
          if (fin.charAt(j) == '5')
            a5 = a5 + 1;
          else
            a5 = a5 + 0;
          if (fin.charAt(j) == '6')
            a6 = a6 + 1;
          else
            a6 = a6 + 0;
          if (fin.charAt(j) == '7')
            a7 = a7 + 1;
          else
            a7 = a7 + 0;
          if (fin.charAt(j) == '8')
            a8 = a8 + 1;
          else
            a8 = a8 + 0;
          if (fin.charAt(j) == '9')
            a9 = a9 + 1;
          else
            a9 = a9 + 0;
        }
        // Checked once all characters are counted, so each digit must appear exactly once.
        if (a1 == 1 && a2 == 1 && a3 == 1 && a4 == 1 && a5 == 1 && a6 == 1 && a7 == 1 && a8 == 1 && a9 == 1)
          System.out.println("Fascinating number is " + i);

      }
    }
  }

}
