/*
 * Builds one list from a process's user tasks and email tasks, walks it both by index and with
 * for-each, and sorts it by ascending task index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SortTasks {
	
	static class Task {
		private int index;

		public int getIndex () {
			return this.index;			
		}
		
		public void setIndex (int pIndex) {
			this.index = pIndex;
		}
	}
	
	static class ActTaskBean extends Task {
	
	}
	
	static class Process extends Task {
		public Collection<? extends ActTaskBean> getUserTasks () {
			return Collections.emptyList();
		}
		
		public Collection<? extends ActTaskBean> getEmailTasks () {
			return Collections.emptyList();
		}
	}

	public static void main(String[] args) {
		final ArrayList<ActTaskBean> allTask = new ArrayList<SortTasks.ActTaskBean>();		
		
		Process process = new Process();
		
		
		
		// The getters shown here hold no tasks yet, so the list stays empty.
		allTask.addAll (process.getUserTasks ());
	    allTask.addAll (process.getEmailTasks ());
	    
	    for (int i=0; i<allTask.size (); i++) {
	    	ActTaskBean bean = allTask.get(i);
	    	
	    }
	    
	    
	    for (ActTaskBean bean: allTask) {
	    	
	    }
		
	    // For indices 2 and 5 the comparator gives -3, so the task with index 2 comes first;
	    // Collections.sort is stable, so tasks with equal indices keep their order.
	    Collections.sort (allTask, (p,q) -> p.getIndex ()-q.getIndex ());
	    

	}

}
