/*
 * Tracks which UIManager default keys appear at each step of setting up a file chooser. The steps
 * are installing the system look and feel, applying French label overrides, creating the chooser,
 * setting the title and showing the dialog. Each step snapshots the defaults and prints the keys
 * missing from the previous snapshot. At the end every default is listed, sorted by key with case
 * ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

public class JFileChooserTest {
	private static HashMap<Object,Object> oldMap = new HashMap<Object,Object>();
	private static HashMap<Object,Object> newMap = new HashMap<Object,Object>();

	
	public static void main(String[] args) throws Exception {
		// Both maps start empty, so this first step lists every default present before any look
		// and feel is installed.
		printNextStep("Before init:");
		
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		printNextStep("After L$F installed:");
		
		UIManager.put("FileChooser.acceptAllFileFilterText", "Tous les fichiers");
		UIManager.put("FileChooser.directoryOpenButtonText", "Ouvrir");
		UIManager.put("FileChooser.openButtonText", "Ouvrir");
		UIManager.put("FileChooser.saveButtonText", "Enregitrer");
		UIManager.put("FileChooser.cancelButtonText", "Annuler");
		UIManager.put("FileChooser.lookInLabelText", "Organiser :");
		UIManager.put("FileChooser.fileNameLabelText", "Nom du fichier :");
		UIManager.put("FileChooser.filesOfTypeLabelText", "Type :");
		printNextStep("After manual setup:");
		
        JFileChooser chooser = new JFileChooser();
		printNextStep("After chooser init:");
		
        chooser.setDialogTitle("Ouvrir");
		printNextStep("After default title set:");
		
        chooser.showOpenDialog(null); // <-- shows dialog & waits for close
		printNextStep("After dialog shown:");
		
		System.out.println("All at end:");
		ArrayList<Map.Entry<Object, Object>> sorted = new ArrayList<>(UIManager.getDefaults().entrySet());
		Collections.sort(sorted, (p,q) -> p.getKey().toString().toLowerCase().compareTo(q.getKey().toString().toLowerCase()));
		for (Map.Entry<Object,Object> e: sorted) {
			System.out.println("\tA "+ e.getKey() + "\t" + e.getValue());
		}
		
		System.out.println("\n\nAll done.");
    }
	
	
	private static void printNextStep(String pMessage) throws SecurityException, IllegalArgumentException {
		// The previous snapshot becomes the base for comparison, and a copy of the current
		// defaults becomes the new snapshot.
		oldMap = newMap; 
		newMap = new HashMap<Object, Object>(UIManager.getDefaults());
		printMapDelta(pMessage, oldMap, newMap);
	}
	
	private static void printMapDelta(String pMessage, Map<Object,Object> pOldMap, Map<Object,Object> pNewMap) {
		ArrayList<Map.Entry<Object,Object>> diffs = new ArrayList<>();
		for (Map.Entry<Object,Object> e: pNewMap.entrySet()) {
			// Only keys missing from the old map count, so a new value under a key that already
			// existed is not reported.
			if (! pOldMap.containsKey(e.getKey())) {
				diffs.add(e);
			}
		}
		if (diffs.size() < 1) {
			System.out.println(pMessage +" [ NO CHANGES ]");
			return;
		}
		System.out.println(pMessage +" ("+ diffs.size() +" changes)");
		// The sort compares lower-cased key strings, so keys of any type are ordered by their
		// toString.
		Collections.sort(diffs, (p,q) -> p.getKey().toString().toLowerCase().compareTo(q.getKey().toString().toLowerCase()));
		for (Map.Entry<Object,Object> e: diffs) {
			if (! pOldMap.containsKey(e.getKey())) {
				System.out.println("\t+ "+ e.getKey() + "\t" + e.getValue());
			}
		}
	}
}
