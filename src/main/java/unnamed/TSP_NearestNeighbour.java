package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * PSEUDO CODE:
 * 
 * Select a starting city.
 * 
 * Mark the selected city as current city.
 * 
 * Find a city which is nearest to the current city, that is unvisited, and make it as your new current city.
 * 
 * If all cities are mentioned then terminate.
 * 
 * Else, repeat Step 3.
 * 
 * 
 */
public class TSP_NearestNeighbour {

	//TEST PROPERTIES
	public static final int NUMBER_OF_TEST_RUNS = 4;
	public static final boolean GENERATE_SIMPLE_TOWNS = true;
	public static final int NUMBER_OF_COMPLEX_TOWNS = 10;
	public static final int DISTANCE_RANGE_OF_COMPLEX_TOWNS = 100;


	/**
	 * Towns compare and hash by X and Y only, so two towns with different names at the same spot
	 * are equal and a HashSet keeps one of them.
	 */
	private static class Town {

		public final String Name;
		public final int X;
		public final int Y;

		public Town(String pName, int pX, int pY) {
			this.Name = pName;
			this.X = pX;
			this.Y = pY;
		}

		public double getDistanceTo(Town pOther) {
			int dx = pOther.X-this.X;
			int dy = pOther.Y-this.Y;
			// dx*dx + dy*dy can overflow int for coordinates far apart; Math.abs does not undo
			// that. Example: (0,0) to (3,4) gives sqrt(25) = 5.
			return Math.sqrt( Math.abs(dx*dx + dy*dy) );
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + this.X;
			result = prime * result + this.Y;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;
			final Town other = (Town) obj;
			if (this.X != other.X) return false;
			if (this.Y != other.Y) return false;
			return true;
		}

		@Override
		public String toString() {
			return this.Name+" ("+this.X+"/"+this.Y+")";
		}



	}

	/**
	 * Builds the full N x N matrix, both halves and the zero diagonal, indexed in the current list
	 * order, so it must be rebuilt after the list is shuffled.
	 */
	private static double[][] generateDistanceTable(ArrayList<Town> pTowns) {
		final double[][] ret = new double[pTowns.size()][pTowns.size()];
		for (int outerIndex=0; outerIndex<pTowns.size(); outerIndex++) {
			final Town outerTown = pTowns.get(outerIndex);
			for (int innerIndex=0; innerIndex<pTowns.size(); innerIndex++) {
				final Town innerTown = pTowns.get(innerIndex);
				final double distance = outerTown.getDistanceTo(innerTown);
				ret[outerIndex][innerIndex] = distance;
			}
		}
		return ret;
	}

	private static ArrayList<Town> generateTowns_simple() {
		final Town a = new Town("A", 0, 0);
		final Town b = new Town("B", 1, 0);
		final Town c = new Town("C", 2, 0);
		final Town d = new Town("D", 3, 0);

		return new ArrayList<>(Arrays.asList(a, b, c, d));
	}


	private static ArrayList<Town> generateTowns_complex() {
		final ArrayList<Town> allTowns = new ArrayList<>();

		// With 10 towns on a 100 x 100 grid a collision is rare, but the retry loop only ends once
		// NUMBER_OF_COMPLEX_TOWNS distinct spots are found, so the count must stay below the range
		// squared.
		for (int i=0; i<NUMBER_OF_COMPLEX_TOWNS; i++) {
			final int randomX = (int) (Math.random()*DISTANCE_RANGE_OF_COMPLEX_TOWNS);
			final int randomY = (int) (Math.random()*DISTANCE_RANGE_OF_COMPLEX_TOWNS);
			final Town t = new Town("Town-"+(i+1), randomX, randomY);

			//Avoid town spawning on the same coordinates
			if (allTowns.contains(t)) {
				System.out.println("Towns colliding at "+t);
				// Repeats this index so the list still ends up with exactly
				// NUMBER_OF_COMPLEX_TOWNS towns.
				i--;
			} else {
				allTowns.add(t);
			}
			
		}
		
		return allTowns;
	}

	private static ArrayList<Town> generateTowns() {
		if (GENERATE_SIMPLE_TOWNS) {
			return generateTowns_simple();
		} else {
			return generateTowns_complex();
		}
	}

	private static void printTowns(ArrayList<Town> pTowns, double[][] pDistances) {
		System.out.println("Towns:");
		for (Town town : pTowns) {
			System.out.println("\t"+town);
		}
		System.out.println("Distance Matrix:");
		for (int y=0; y<pDistances.length; y++) {
			System.out.print("\t");
			for (int x=0; x<pDistances.length; x++) {
				System.out.print(pDistances[y][x]+" ("+pTowns.get(y).Name+"-"+pTowns.get(x).Name+")"+"\t");
			}
			System.out.println();
		}
	}

	private static void testAlgorithm() {
		final ArrayList<Town> towns = generateTowns();
		for (int i=0; i<NUMBER_OF_TEST_RUNS; i++) {
			// Recomputed on each run because the shuffle at the end of the loop changes which
			// index means which town.
			final double[][] distances = generateDistanceTable(towns);
			printTowns(towns, distances);

			final int[] path = TSP_NearestNeighbour.tspnn(distances);
			System.out.println("tspnn Path:");
			for (int pathIndex=0; pathIndex<path.length; pathIndex++) {
				final Town t = towns.get(path[pathIndex]);
				System.out.println("\t"+t);
			}
			
			final ArrayList<Town> path1 = TSP_NearestNeighbour.tspnn_simpleNN(towns);
			System.out.println("tspnn_simpleNN Path:");
			for (Town t : path1) {
				System.out.println("\t"+t);
			}
			
			//Change the order of towns to get different shortest travel paths
			System.out.println("\n");
			Collections.shuffle(towns);
		}
	}


	public static void main(String[] args) {
		testAlgorithm();
	}





	/**
	 * Returns the tour constructed by the nearest neighbor algorithm.
	 */
	public static int[] tspnn(double[][] table) {
		final int N = table.length;

		int[] x     = new int[N];     // the nearest neighbor tour so far
		double opt  = Double.POSITIVE_INFINITY;  // the current best objective function value
		int[] best  = new int[N];     // the best tour so far

		// repeated double loop to find nearest neighbor tour
		for (int i = 0; i < N; i++) {
			// Starts tour i at town i: for N=4 and i=2 the order is 2,3,0,1 before the greedy
			// swaps.
			for (int j = 0; j < N; j++) 
				x[j] = (i + j) % N;
			// Greedy selection sort: slot j gets the unplaced town nearest to x[j-1]; the last
			// slot needs no choice. Ties keep the earlier position.
			for (int j = 1; j < N-1; j++) {
				int nextvertex = j;
				for (int p = j+1; p < N; p++)
					if (table[x[j-1]][x[p]] < table[x[j-1]][x[nextvertex]]) nextvertex = p;
				int a = x[nextvertex];
				x[nextvertex]  = x[j];
				x[j]           = a;
			}

			// see if current nearest neighbor tour is better than best tour
			double z = table[x[0]][x[N-1]];
			for (int i1 = 0; i1 < N-1; i1++)
				z += table[x[i1]][x[i1+1]]; 
			if (z < opt) {
				opt = z;
				// Cloned because x is overwritten on the next start town.
				best = x.clone();
			}
		}

		// For N=0 the loop never runs and an empty array comes back. For N=1 it is {0}.
		return best;
	}

	/**
	 * Returns null for an empty list. Equal towns collapse in the set, so the route can be shorter
	 * than the input. The cost is for an open path with no return leg, so a best start here may
	 * differ from tspnn.
	 */
	public static ArrayList<Town> tspnn_simpleNN(ArrayList<Town> pTowns) {

		ArrayList<Town> bestRoute = null;
		double bestCosts = Double.MAX_VALUE;

		//Try every town as starting town
		for (Town startingTown : pTowns) {
			final ArrayList<Town> visitedTowns = new ArrayList<>();
			final HashSet<Town> unvisitedTowns = new HashSet<>(pTowns);

			Town currentTown = startingTown;

			//Visit first town and remove visited town from unvisited town
			visitedTowns.add(currentTown);
			unvisitedTowns.remove(currentTown);

			while (unvisitedTowns.size() > 0) {
				final Town nearestTown = findNearestTown(currentTown, unvisitedTowns);

				// Cannot happen while the set is non-empty and distances are finite, since any
				// distance beats Double.MAX_VALUE.
				if (nearestTown == null) throw new IllegalStateException("Something in the code is wrong...");

				currentTown = nearestTown;

				visitedTowns.add(currentTown);
				unvisitedTowns.remove(currentTown);
			}

			//Calculate travel costs of the route with the current town as starting point
			final double cost = getCostsOfRoute(visitedTowns);

			//Update best known solution
			if (cost < bestCosts) {
				bestCosts = cost;
				bestRoute = visitedTowns;
			}

		}

		return bestRoute;
	}

	private static Town findNearestTown(Town pCurrentTown, HashSet<Town> pSelectableTowns) {
		double minDist = Double.MAX_VALUE;
		Town minTown = null;

		for (Town checkTown : pSelectableTowns) {
			final double dist = pCurrentTown.getDistanceTo(checkTown);

			// Strict less-than keeps the first of equally near towns in HashSet iteration order,
			// which is not the list order.
			if (dist < minDist) {
				minDist = dist;
				minTown = checkTown;
			}
		}

		return minTown;
	}

	private static double getCostsOfRoute(ArrayList<Town> pTowns) {
		double costs = 0;
		for (int i=1; i<pTowns.size(); i++) {
			final Town t1 = pTowns.get(i-1);
			final Town t2 = pTowns.get(i); 

			final double cost = t1.getDistanceTo(t2);
			costs += cost;
		}
		return costs;
	}


}
