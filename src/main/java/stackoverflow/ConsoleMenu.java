/*
 * Prints a menu of options, each holding a label, the text to type and an action, then reads one
 * line from standard input and runs the action whose text matches. Options print in insertion
 * order, only one choice is read, and a final message follows once the reader is closed.
 */
package stackoverflow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

public class ConsoleMenu {

  /**
   * Pairs the label shown in the menu with the text the user types and the action to run.
   */
  public static class MenuOption {
    public final String label;
    public final String text;
    public final Runnable code;

    public MenuOption(String pLabel, String pText, Runnable pLambda) {
      this.label = pLabel;
      this.text = pText;
      this.code = pLambda;
    }
  }

  public static void main(String[] args) throws IOException {

    ArrayList<MenuOption> options = new ArrayList<>();

    options.add(new MenuOption("Option A", "A", () -> {
      System.out.println("Hello this is A");
    }));

    options.add(new MenuOption("Option B", "B", () -> {
      System.out.print("Hello this is B");
      System.out.println(" in multiple lines Lambda");
    }));

    System.out.println(" - - - Menu - - - ");
    for (MenuOption mo : options) {
      System.out.println("\t" + mo.label + "\t" + mo.text);
    }
    System.out.println("Enter your choice:");

    // Closing the reader at the end of the try also closes System.in, so no later console input
    // can be read.
    try (BufferedReader br = new BufferedReader(new InputStreamReader(System.in))) {
      // At end of input readLine returns null, which matches no option. Matching ignores case, and
      // only the first matching option runs.
      String line = Objects.toString(br.readLine(), "").toLowerCase();
      for (MenuOption mo : options) {
        if (Objects.equals(line, mo.text.toLowerCase())) {
          System.out.println("You chose " + mo.label);
          mo.code.run();
          break;
        }
      }
      
    }
    
    System.out.println("All done.");

  }

}
