/*
 * Builds a Notepad-style window whose text area is tracked by a CompoundUndoManager, with Edit
 * menu Undo and Redo items that call the manager's undo and redo. Any exception those calls throw,
 * and any exception left uncaught on any thread, goes to logError. logError prints the stack trace
 * and shows the time and message in the red field at the bottom. main shows the window and then
 * prints the environment details from JcEnvironmentJRE.
 */
package stackoverflow.compoundundo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.time.LocalTime;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import jc.lib.java.environment.JcEnvironmentJRE;

public class MainWindow extends JFrame {
	
	
	private static final long    serialVersionUID = 8381482782072686558L;
	
	public static void main(String[] args) {
		{//INIT
			MainWindow gui = new MainWindow();
			gui.setVisible(true);
		}
		System.out.println(JcEnvironmentJRE.getAllInfos());
	}
	
	static {
		// Runs once when the class loads, before main builds any component, so every widget gets
		// the system look and feel; if setting it fails, the default look and feel stays.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			//ignore
		}
	}
	
	private final JTextArea             textArea     = new JTextArea();
	private final JTextField            errorTextfield = new JTextField();
	/**
	 * Relies on field initializer order: textArea is declared above, so it already exists when it
	 * is handed to the manager.
	 */
	private final CompoundUndoManager   undoManager    = new CompoundUndoManager(this.textArea);
	
	public MainWindow() {
		//Gui Init
		{
			setTitle("Notepad");
			setLayout(new BorderLayout());
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setSize(800, 600);
			
			{//Menu
				final JMenu menuEdit = new JMenu("Edit");
				{
					final JMenuItem iUndo = new JMenuItem("Undo");
					iUndo.addActionListener(c -> this.gMenuUndo_Clicked());
					iUndo.setActionCommand("Undo");
					menuEdit.add(iUndo);
				}
				{
					final JMenuItem iRedo = new JMenuItem("Redo");
					iRedo.addActionListener(c -> this.gMenuRedo_Clicked());
					iRedo.setActionCommand("Redo");
					menuEdit.add(iRedo);
				}
				
				
				// Menubar
				final JMenuBar menuBar = new JMenuBar();
				menuBar.add(menuEdit);
				setJMenuBar(menuBar);
			}
			
			
			this.textArea.setBorder(new TitledBorder("My Text"));
			final JScrollPane scrollPane = new JScrollPane(this.textArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBorder(BorderFactory.createEmptyBorder());
			add(scrollPane, BorderLayout.CENTER);
			
			final JPanel bottom = new JPanel(new BorderLayout());
			bottom.add(new JLabel("Time/Error: "), BorderLayout.WEST);
			this.errorTextfield.setForeground(Color.RED);
			bottom.add(this.errorTextfield, BorderLayout.CENTER);
			add(bottom, BorderLayout.SOUTH);
			
			
			// Installs a handler for the whole JVM, so uncaught exceptions from any thread,
			// including those thrown in event listeners, land in the error field instead of only
			// the console.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> MainWindow.this.logError(e));
		}
	}
	

	
	private void gMenuRedo_Clicked() {
		try {
			this.undoManager.redo();
		} catch (Exception ex) {
			this.logError(ex);
		}
	}
	private void gMenuUndo_Clicked() {
		try {
			this.undoManager.undo();
		} catch (Exception ex) {
			this.logError(ex);
		}
	}
	
	private void logError(Throwable e) {
		e.printStackTrace();
		this.errorTextfield.setText(LocalTime.now() + ": " + e);
		// Putting the caret at position 0 keeps the start of a long message, which is the
		// timestamp, in view.
		this.errorTextfield.setSelectionStart(0);
		this.errorTextfield.setSelectionEnd(0);
	}
	

}
