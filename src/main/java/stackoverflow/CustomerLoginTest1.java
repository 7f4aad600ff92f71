/*
 * Checks a username and password against a static customer list, reports the outcome as text in a
 * field and returns only a boolean. checkForLogin tests blank username, blank password, unknown
 * user, then wrong password; the first failing check writes its message to wrongLogin and returns
 * false, while success writes a fixed message and returns true. main reads the two Swing fields
 * and switches scene only on true.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.Objects;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This class shows the WRONG way of showing several Messages for several exceptions.
 * 
 * This version only uses basic Java Types for all communication.
 */
public class CustomerLoginTest1 {

  static class Admin {

    /**
     * Must be assigned before a non-null name is looked up, since the loop iterates it directly.
     */
    public static ArrayList<Customer> customers;

    /**
     * Linear, case-sensitive search returning the first customer whose username equals the name; a
     * null name or no match gives null.
     */
    public static Customer getCustomerByName(String pCustomerName) {
      if (pCustomerName == null) {
        return null;
      }
      for (Customer customer : customers) {
        if (Objects.equals(pCustomerName, customer.getUsername())) {
          return customer;
        }
      }
      return null;
    }
  }

  static class Customer {

    private final String mUserName;
    private final String mPassword;

    public Customer(String pUserName, String pPassword) {
      mUserName = pUserName;
      mPassword = pPassword;
    }

    public String getUsername() {
      return mUserName;
    }

    /**
     * Objects.equals makes two null passwords match and treats a null on only one side as a
     * mismatch.
     */
    public boolean matchesPassword(String pTestPassword) {
      return Objects.equals(mPassword, pTestPassword);
    }
  }

  static class MyWindow {
    public void changeScene(String pString) {
    }
  }

  /**
   * Just a test main method 
   * @param args command line arguments
   */
  public static void main(String[] args) {
    MyWindow m = new MyWindow();
    boolean ok = checkForLogin(username.getText(), password.getText());
    if (ok) {
      m.changeScene("ownerstartscreen.fxml");
    }
  }

  static final JTextField username = new JTextField();
  static final JPasswordField password = new JPasswordField();
  static final JTextField wrongLogin = new JTextField();

  private static boolean checkForLogin(String pUserName, String pPassword) {
    
    String msg = "It works. LoL!";
    
    // trim() makes input of only whitespace, such as three spaces, count as empty.
    if (pUserName == null || pUserName.trim().length() < 1) {
      msg = "Please enter a valid username.";
      wrongLogin.setText(msg);
      return false;
    }
    
    if (pPassword == null || pPassword.trim().length() < 1) {
      msg = "Please enter a valid password.";
      wrongLogin.setText(msg);
      return false;
    }

    Customer foundCustomer = Admin.getCustomerByName(pUserName);
    if (foundCustomer == null) {
      msg = "Wrong username. User not found by name [" + pUserName + "]";
      wrongLogin.setText(msg);
      return false;
    }
    
    boolean passwordMatches = foundCustomer.matchesPassword(pPassword);
    if (!passwordMatches) {
      msg = "Wrong password for user [" + foundCustomer.getUsername() + "]";
      wrongLogin.setText(msg);
      return false;
    }
    
    wrongLogin.setText(msg);
    return true;
  }

}
