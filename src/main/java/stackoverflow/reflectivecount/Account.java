/*
 * The sample class that ClassIntrospection.main inspects. It has nine private final instance
 * fields holding locator strings prefixed id:= or xpath:=, plus one instance method and one static
 * method. With both of main's flags false, the instance method hello and the nine fields are
 * listed, and ciao is not.
 */
package stackoverflow.reflectivecount;

public class Account {

	private final String listAuthMethod = "id:=account-authentication-authentication-methods";
	private final String btnContinue = "xpath:=//button[@id='account-authentication-continue']";
	private final String btnSkip = "xpath:=//*[contains(text(), 'Send OTP')]/..//*[contains(text(),'Skip')]";
	private final String btnSkipNoSMS = "xpath:=//*[@class='skip-sms-auth-container']//*[contains(text(),'Skip Authentication')]";
	private final String formAccountAuthentication = "xpath:=//*[@class='global-container authentication-process']";
	private final String txtChooseSubscriber = "xpath:=//div[contains(text(), 'Choose Subscriber')]";
	/**
	 * INDEX is literal text inside the string and is not replaced anywhere in this class.
	 */
	private final String txtSubscriberByIndex = "xpath:=(//*[contains(@class,'flex subscriber-item-inside-list')]//*[@class='subscriber-icon'])[INDEX]";
	private final String btnSendOtp = "xpath:=//button[starts-with(@class,'auth-continue-button')]";
	private final String txtOtp = "id:=smsCodeInput";

	void hello() {
		System.out.println("hi");
	}

	/**
	 * Being static, this is dropped by main's filter because includeStatic is false there.
	 */
	static void ciao() {
		System.out.println("bye");
	}

}
