/*
 * Runs the same login checks, but checkForLogin signals each failure by throwing a
 * UserInputException subtype that carries the message for the user, and returns the found customer
 * on success. main shows the success text and switches scene only when nothing was thrown. A
 * UserInputException's message goes to wrongLogin unchanged, while any other exception gets an
 * Unknown exception prefix. Because the base extends IllegalArgumentException, these exceptions
 * are unchecked and need no throws clause.
 */
package stackoverflow;

import java.util.ArrayList;
import java.util.Objects;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This class shows the RIGHT way of showing several Messages for several exceptions.
 */
public class CustomerLoginTest2 {

  static class Admin {

    public static ArrayList<Customer> customers;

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

    public boolean matchesPassword(String pTestPassword) {
      return Objects.equals(mPassword, pTestPassword);
    }
  }

  static class MyWindow {
    public void changeScene(String pString) {
    }
  }
  
  /**
   * Base type caught by main; its subclasses let callers tell username problems from password
   * problems by type.
   */
  public static class UserInputException extends IllegalArgumentException {
    private static final long serialVersionUID = 6758558948021224010L;
    
    public UserInputException(String pReason, Throwable pCause) {
      super(pReason, pCause);
    }
  }
  
  /**
   * Thrown both for a blank name and for a name with no matching customer.
   */
  public static class BadUsernameException extends UserInputException {

    private static final long serialVersionUID = -714058768224400595L;

    public BadUsernameException(String pReason, Throwable pCause) {
      super(pReason, pCause);
    }
  }
  
  /**
   * Thrown both for a blank password and for a password that does not match the found customer.
   */
  public static class BadPasswordException extends UserInputException {

    private static final long serialVersionUID = -9074024536171650229L;

    public BadPasswordException(String pReason, Throwable pCause) {
      super(pReason, pCause);
    }
  }

  /**
   * Just a test main method 
   * @param args command line arguments
   */
  public static void main(String[] args) {
    MyWindow m = new MyWindow();
    
    try {
      checkForLogin(username.getText(), password.getText());
      
      wrongLogin.setText("It works. LoL!");

      m.changeScene("ownerstartscreen.fxml");

    } catch (UserInputException e) {

      // This handler sits before the Exception one, so input errors show their own message without
      // the prefix.
      wrongLogin.setText(e.getLocalizedMessage());

    } catch (Exception e){
      // Any other exception, such as one raised inside the customer lookup, lands here.
      wrongLogin.setText("Unknown exception: " + e.getLocalizedMessage());
    }
    
  }

  static final JTextField username = new JTextField();
  static final JPasswordField password = new JPasswordField();
  static final JTextField wrongLogin = new JTextField();

  /**
   * Checks run in a fixed order and stop at the first failure, so a blank username is reported
   * even when the password is also blank.
   */
  private static Customer checkForLogin(String pUserName, String pPassword) {
    
    if (pUserName == null || pUserName.trim().length() < 1) {
      throw new BadUsernameException("Please enter a valid username.", null);
    }
    
    if (pPassword == null || pPassword.trim().length() < 1) {
      throw new BadPasswordException("Please enter a valid password.", null);
    }
    
    Customer foundCustomer = Admin.getCustomerByName(pUserName);
    if (foundCustomer == null) {
      throw new BadUsernameException("Wrong username. User not found by name [" + pUserName + "]", null);
    }

    boolean passwordMatches = foundCustomer.matchesPassword(pPassword);
    if (!passwordMatches) {
      throw new BadPasswordException("Wrong password for user [" + foundCustomer.getUsername() + "]", null);
    }
    
    return foundCustomer;
  }

}
