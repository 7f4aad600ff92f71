/*
 * Checked exception that UploadServlet.doPost declares; it adds nothing beyond a serial version.
 */
package stackoverflow.multithreadingfiles.servlets;

public class ServletException extends Exception {
	
	private static final long serialVersionUID = 7969659253036985077L;
}
