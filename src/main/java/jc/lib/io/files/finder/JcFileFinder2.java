/*
 * Walks a directory tree recursively and collects the entries that pass two predicate lists kept
 * on the finder. Ignore predicates are tested on each directory before it is listed, and a match
 * skips that directory and everything under it. Filter predicates are tested on every listed
 * entry, and a match keeps it out of the results without stopping descent. After each directory is
 * listed, listeners get the found and scanned counts and can stop the whole walk, leaving the
 * partial results in place. Add predicates and listeners before runSearchInDir, then read
 * getFoundFiles; nothing is reset, so later runs add to the same state.
 */
package jc.lib.io.files.finder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Predicate;

import jc.lib.container.collection.list.array.fast.JcFastArrayList;
import jc.lib.lang.JcUFile;
import jc.lib.lang.reflect.JcUClass;
import jc.lib.lang.variable.JcUArray;
import jc.lib.math.JcSpeedometer;
import jc.lib.observer.JcIObservable;
import jc.lib.observer.JcIProgressListener;

public class JcFileFinder2 implements JcIObservable<JcIProgressListener<?>>{

	/**
	 * Matches dot-prefixed names as well as what JcUFile.isHidden reports; the factories add it to
	 * both lists, so hidden directories are neither entered nor reported.
	 */
	public final static Predicate<File>	FILTER_HIDDEN 		= (p) -> { return JcUFile.isHidden(p) || p.getName().startsWith(".");}; // TODO boolean, file[] als ergebnis. bei abbruch nimms teilergebnis
	/**
	 * Treats any name starting with $ as temporary.
	 */
	public final static Predicate<File>	FILTER_TEMPORARY 	= (p) -> { return p.getName().startsWith("$"); };
	public final static Predicate<File>	FILTER_DIRECTORIES 	= (p) -> { return p.isDirectory();};
	/**
	 * Matches only directories named exactly .svn; passed to addIgnore it stops descent into them,
	 * and the .git predicate below works the same way.
	 */
	public final static Predicate<File>	FILTER_SVN 			= (p) -> { return p.isDirectory() && p.getName().equals(".svn");};
	public final static Predicate<File>	FILTER_GIT 			= (p) -> { return p.isDirectory() && p.getName().equals(".git");};
	
	public static JcFileFinder2 createFinderForActiveFiles(boolean pIncludeDirectories) {
		final JcFileFinder2 ret = new JcFileFinder2();
		ret.addIgnoreAndFilter(FILTER_HIDDEN);
		ret.addIgnoreAndFilter(FILTER_TEMPORARY);
		// As a filter this keeps directories out of the results only; they are still walked.
		if (!pIncludeDirectories) ret.addFilter(FILTER_DIRECTORIES);//TODO einer constant constructor der directories auch ignored
		return ret;
	}
	
	public static Predicate<File> createFilter_onlyAcceptFileExtensions(final String... pOnlyIncludeFileExtensions) {
		return new Predicate<File>() {			
			@Override
			public boolean test(File p) {
				// Returns true to exclude, like every filter: a file is kept only when its name
				// ends with one of the extensions, and non-files are never excluded here. With
				// .jar, a.jar gives false and is kept, while b.txt gives true and is dropped.
				if (!p.isFile()) return false;
				for (final String ext : pOnlyIncludeFileExtensions) {
					if (p.getName().endsWith(ext)) return false;
				}				
				return true;
			}
		};
	}
	
	/**
	 *  TODO mit jc.l.g.thread synchronisieren -> runnable ausführen? ohne listenrr provided pos rel weil runnable in runnable gefährlich
	 * @param pInDir
	 * @param pIncludeDirectories
	 * @param pIgnoreHiddenAndTemporary
	 * @param oListener
	 * @param oOnlyIncludeFileExtensions falls angegeben werden alle anderen ignoriert
	 * @return
	 */
	public static File[] find(File pInDir, boolean pIncludeDirectories, boolean pIgnoreHiddenAndTemporary, JcIProgressListener<?> oListener, String... oOnlyIncludeFileExtensions) {
		final JcFileFinder2 ret = new JcFileFinder2();
		if (!pIncludeDirectories) ret.addFilter(FILTER_DIRECTORIES);
		if (pIgnoreHiddenAndTemporary) {
			ret.addIgnoreAndFilter(FILTER_HIDDEN);
			ret.addIgnoreAndFilter(FILTER_TEMPORARY);
		}
		// Applied only when JcUArray._hasValidEntry accepts the array; otherwise files of any
		// extension are kept.
		if (JcUArray._hasValidEntry(oOnlyIncludeFileExtensions)) ret.addFilter(createFilter_onlyAcceptFileExtensions(oOnlyIncludeFileExtensions));
		ret.addListener(oListener);
		ret.runSearchInDir(pInDir);

		// Returns whatever was collected, even when a listener stopped the walk early.
		return ret.getFoundFiles();
	}
	
	public static void main(String...args) throws IllegalArgumentException, IllegalAccessException {
		final File dir = new File("D:\\");
		testFilters(dir);
		final JcSpeedometer s			=		new JcSpeedometer(true);
		final File[] files				= 	   	find(dir, false, true, (t,d,m,e,et) -> {
			System.out.println(t +"\t" + d+"\t" + m +"\t" + e + "\t" + et);
			return false;
		}, ".jar", ".jpg", ".jpeg");
		System.out.println("Time: "+ s.getTimeDiffMs());
		System.out.println("Files: "+ files.length);
		for (final File f : files) System.out.println("\t"+f);
	}

	private static void testFilters(File pDir) throws IllegalArgumentException, IllegalAccessException {
		System.out.println("Hidden: " + pDir.isHidden());
		System.out.println("FN: " + pDir.getName());
		System.out.println("isDot: " + pDir.getName().startsWith("."));
		System.out.println("Roots:");
		for (final File r : File.listRoots()) System.out.println("\t"+r+"\thidden: "+ r.isHidden() +"\treally? "+ JcUFile.isHidden(r));
		// Only fields whose declared type is exactly Predicate are read, so each FILTER_ constant
		// is tested against pDir; get(null) works because they are static.
		final HashSet<Field> fields = JcUClass.getStaticFields(JcFileFinder2.class);
		for (final Field f : fields) {
			if (f.getType() != Predicate.class) continue;
			@SuppressWarnings("unchecked")
			final Predicate<File> pred = (Predicate<File>) f.get(null);
			System.out.println("\t"+f.getName()+" => " + pred.test(pDir));
		}
	}
	
	/**
	 * Grows across every runSearchInDir call; nothing clears it.
	 */
	private final JcFastArrayList<File> 				mDetectedFiles		= new JcFastArrayList<>(2000, File.class); // TODO im zweifel. hashset weil finden kann es alles doppelt geben.
	private final ArrayList<JcIProgressListener<?>>		mListeners 			= new ArrayList<JcIProgressListener<?>>();
	private final ArrayList<Predicate<File>> 			mIgnorePredicate	= new ArrayList<Predicate<File>>();
	private final ArrayList<Predicate<File>> 			mFilterPredicate	= new ArrayList<Predicate<File>>();
	/**
	 * Counts every listed entry, filtered or not, over all runs.
	 */
	private long 										mFilesScanned 		= 0;
	
	@Override public ArrayList<JcIProgressListener<?>> getListeners() { return mListeners; }
	
	public void addIgnore		(Predicate<File> pPredicate) 		{ mIgnorePredicate	.add(pPredicate); }
	public void addFilter		(Predicate<File> pPredicate) 		{ mFilterPredicate	.add(pPredicate); }
	public void addIgnoreAndFilter	(Predicate<File> pPredicate) 	{ addIgnore(pPredicate); addFilter(pPredicate); }
	
	public boolean runSearchInDir(File pFile){
		// A non-directory adds nothing and lets the caller continue.
		if (!pFile.isDirectory()) return true; // als filter hier warns. aber anführer sollte nicht non-dir finden
		// Checked on the start directory too, so a start directory matched by an ignore predicate
		// yields no results.
		if (canIgnore(pFile)) return true;

		final File[] files 		= pFile.listFiles(); // jdk bugs: dirs ordnen immer als nicht hidden ein, auch wenns hidden sein sollte. file permission geht nicht
		if (files == null) return true; // unreadable directory
		for (File file : files) {
			// Entries are added before any subdirectory is entered, so a directory's own children
			// are collected before its subtree.
			if (!canFilter(file)) mDetectedFiles.addItem(file); 
		}
		mFilesScanned += files.length;
		// Example under find(dir, false, true, l, ".jar") with a.jar, b.txt and sub: a.jar is
		// added, b.txt and sub are filtered out, so the found count grows by 1 and the scanned
		// count by 3.
		boolean keepGoing = notifyListeners(e -> e.update_frequent(mDetectedFiles.getItemCount(), mFilesScanned));
		// A stop from the listeners returns false up through every recursive call, so no further
		// directory is visited.
		if (!keepGoing) return false;
		
		for (final File file : files) {
			// Filtered directories are still entered here; only ignore predicates prevent descent.
			if (file.isDirectory()==false) continue;
			boolean subKeepGoing = runSearchInDir(file);
			if (!subKeepGoing) return false;
		}
		
		return true;
	}

	/**
	 * One matching ignore predicate is enough; an empty list ignores nothing, and canFilter
	 * applies the same any-match rule to the exclusion list.
	 */
	private boolean canIgnore(File pFile) {
		for (final Predicate<File> filter : mIgnorePredicate) {
			if (filter.test(pFile)) return true;
		}
		return false;
	}
	private boolean canFilter(File pFile) {
		for (final Predicate<File> filter : mFilterPredicate) {
			if (filter.test(pFile)) return true;
		}
		return false;
	}

	/**
	 * Can be called after an aborted run to get the partial results.
	 */
	public File[] getFoundFiles() { return mDetectedFiles.toArray(); }
}
