/*
 * Searches a list of Media by exact title. It prints and returns the first match, or prints a
 * notice and returns null when nothing matches.
 */
package unnamed;

import java.util.ArrayList;

public class EarlyReturn {

	static class Media {
		private final String title;

		public Media(String pTitle) {
			title = pTitle;
		}

		public String getTitle() {
			return title;
		}
	}

	private final ArrayList<Media> list = new ArrayList<>();

	public Media findMedia(String title) {

		for (Media m : list) {
			if (m.getTitle().equals(title)) {
				// Media does not override toString, so this prints the Object form of the
				// reference.
				System.out.print(m.toString());
				return m;
			}
		}

		System.out.print("Title does not exist\n");
		return null;
	}

}
