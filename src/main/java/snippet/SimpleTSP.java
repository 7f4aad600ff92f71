package snippet;

import java.awt.Point;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/** 
 * Trivial Traveling Salesman Problem implementation.
 * 
 * Problem: The traveling salesman (also called the traveling salesperson problem or TSP) asks the following question: "Given a list 
 * of cities and the distances between each pair of cities, what is the shortest possible route that visits each city and returns to
 * the origin city?"
 */
public class SimpleTSP {

  private final ArrayList<Point> mCities;
  private final float[][] mDistanceMatrix;
  private final boolean[] mVisitedCities;
  private final int[] mCurrentPath;
  private int mStartAndEndTownIndex;

  private int[] mBestPath;
  private float mBestPathCosts;

  public static void main(String[] args) {

    // Only the starting city changes between runs; the city list and distance matrix are built
    // once in the constructor.
    int cityCount = 5;

    ArrayList<Point> cities = buildCities(cityCount);
    SimpleTSP tsp = new SimpleTSP(cities);

    for (int i = 0; i < cities.size(); i++) {
      // calculate the path costs for all possible start cities
      tsp.runTSP(i);
      tsp.printBestPath();
    }

  }

  /**
   * pCityCount only sets the list's initial capacity; the list always holds the six points added
   * below.
   */
  private static ArrayList<Point> buildCities(int pCityCount) {

    ArrayList<Point> ret = new ArrayList<Point>(pCityCount);
    ret.add(new Point(4, 2));
    ret.add(new Point(1, 5));
    ret.add(new Point(5, 1));
    ret.add(new Point(0, 0));
    ret.add(new Point(3, 3));
    ret.add(new Point(2, 4));

    return ret;
  }

  /**
   * Builds a symmetric Euclidean distance matrix with a zero diagonal, e.g. (4,2) to (1,5) is
   * sqrt(9 + 9), about 4.24.
   */
  private static float[][] buildDistanceMatrix(ArrayList<Point> pCities) {
    float[][] ret = new float[pCities.size()][pCities.size()];
    for (int outerIndex = 0; outerIndex < pCities.size(); outerIndex++) {
      Point oc = pCities.get(outerIndex);
      for (int innerIndex = 0; innerIndex < pCities.size(); innerIndex++) {
        if (outerIndex != innerIndex) {
          Point ic = pCities.get(innerIndex);
          float dist = (float) Math.sqrt(Math.pow(ic.x - oc.x, 2) + Math.pow(ic.y - oc.y, 2));
          ret[outerIndex][innerIndex] = dist;
          ret[innerIndex][outerIndex] = dist;
        }
      }
    }
    return ret;
  }
  
  private static void printDistanceMatrix(float[][] pMatrix) {
    DecimalFormat df = new DecimalFormat("#.##");
    for (int o = 0; o < pMatrix.length; o++) {
      for (int i = 0; i < pMatrix[o].length; i++) {
        System.out.print(df.format(pMatrix[o][i]) + "\t");
      }
      System.out.println();
    }
  }
  
  /**
   * The list is kept by reference, and its size fixes the size of every array, so it must not
   * change size after construction.
   */
  public SimpleTSP(ArrayList<Point> pCities) {
    mCities = pCities;
    mDistanceMatrix = buildDistanceMatrix(mCities);
    mVisitedCities = new boolean[mCities.size()];
    mCurrentPath = new int[mCities.size()];
    
    printDistanceMatrix(mDistanceMatrix);
  }

  /**
   * @param pStartAndEndTownIndex the city to start from
   * @return the minimal path costs when starting and ending in {@code pStartAndEndTownIndex}
   */
  public float runTSP(int pStartAndEndTownIndex) {

    // Stored in a field because the recursion needs it for the closing leg back to the start.
    mStartAndEndTownIndex = pStartAndEndTownIndex;

    // "reset" all needed data
    for (int i = 0; i < mVisitedCities.length; i++) {
      mVisitedCities[i] = false;
    }
    mVisitedCities[pStartAndEndTownIndex] = true;
    mCurrentPath[0] = pStartAndEndTownIndex;
    // Resetting the cost makes results from an earlier run lose to the first complete tour of this
    // run.
    mBestPathCosts = Float.MAX_VALUE;

    TSP(pStartAndEndTownIndex, 1, 0);

    return mBestPathCosts;
  }

  /**
   * pCityCounter is the number of cities already placed in mCurrentPath and is also the next slot
   * to fill.
   */
  private float TSP(int pCurrentCity, int pCityCounter, float pCurrentTotalCost) {

    // stop condition
    if (pCityCounter >= mCities.size()) {
      float distanceToStartTown = mDistanceMatrix[pCurrentCity][mStartAndEndTownIndex];
      // A zero distance (a duplicate point) skips the closing leg; with every city visited the
      // loop below finds nothing, so Float.MAX_VALUE is returned.
      if (distanceToStartTown > 0) {
        // the returning trip cost needs to be taken into account too
        return pCurrentTotalCost + distanceToStartTown;
      }
    }

    float localResult = Float.MAX_VALUE;
    for (int i = 0; i < mVisitedCities.length; i++) {
      if (!mVisitedCities[i] && pCurrentCity != i) {
        mCurrentPath[pCityCounter] = i;
        mVisitedCities[i] = true;
        localResult = TSP(i, pCityCounter + 1, pCurrentTotalCost + mDistanceMatrix[pCurrentCity][i]);
        // Unmarking after the call lets the same city appear at this position in sibling branches.
        mVisitedCities[i] = false;
        if (localResult < mBestPathCosts) {
          mBestPathCosts = localResult;
          // Copied because mCurrentPath keeps being overwritten as the search goes on.
          mBestPath = Arrays.copyOf(mCurrentPath, mCurrentPath.length);
        }
      }
    }
    return localResult;
  }

  /**
   * Requires a prior runTSP call, otherwise mBestPath is null.
   */
  public void printBestPath() {
    System.out.print("Best path: (" + mBestPathCosts + " costs): ");
    for (int i : mBestPath) {
      System.out.print(i + " -> ");
    }
    System.out.println(mStartAndEndTownIndex);
  }

  public int[] getBestPath() {
    return mBestPath;
  }

  public float getBestPathCosts() {
    return mBestPathCosts;
  }
}
