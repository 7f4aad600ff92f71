/*
 * Places all ships of the game's own board at random, using depth-first backtracking. The
 * constructor gathers the ships to place and every cell of a size×size grid into two lists. The
 * recursive method picks a random cell and tries each remaining ship there, first in one
 * orientation and then in the other. When a ship fits, it removes the cells around that ship and
 * recurses for the remaining ships; if a deeper call fails, the placement is undone and the ship
 * and cells go back into the shared lists. Those lists are therefore changed in place throughout
 * the search, and the board is printed once it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class RandomShipFactory {

	/**
	 * Edge length of the grid: cells run from 0 to size-1 on both axes, and the same bounds clip
	 * the box of cells removed around a placed ship.
	 */
	private final int size;

	private final Game game;
	/**
	 * Ships still waiting for a place; recursive calls remove a ship when it fits and add it back
	 * if the branch below it fails.
	 */
	private final ArrayList<Ship> toBeCheckedShips = new ArrayList<>();
	/**
	 * Free cells that can still be tried as a ship's start, shared by every level of the
	 * recursion.
	 */
	private final ArrayList<Position> toBeCheckedPositions = new ArrayList<>();

	public RandomShipFactory(int size, Game game) {
		this.size = size;
		this.game = game;

		toBeCheckedShips.addAll(game.ownBoard.getShips());
		// Fills the list row by row with every cell, so a size of 10 gives 100 candidate cells.
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				toBeCheckedPositions.add(new Position(i, j));
			}
		}
    }

	/**
	 * The boolean result of the search is ignored, so the board is printed whether or not every
	 * ship found a place.
	 */
	public void makeRandomShipPlacements() {
		this.makeRandomShipPlacements(toBeCheckedPositions, toBeCheckedShips);

		game.ownBoard.printBoard();
	}

	/**
	 * Returns true once the last ship is placed. Returns false when the cells run out, and also
	 * when currentShips is empty on entry, because success starts false and the loop never runs.
	 * Each level hands the same two lists to the next level.
	 */
	private boolean makeRandomShipPlacements(ArrayList<Position> currentPositions, ArrayList<Ship> currentShips) {
		if (currentPositions.isEmpty()) {
			return false;
		}

		ArrayList<Position> checkedPositionsInThisRun = new ArrayList<Position>();
		Random r = new Random();
		boolean success = false;
		// while success is false and there are positions and ships left to try, try with next one
		while (!success && !currentShips.isEmpty() && !currentPositions.isEmpty()) {
			int randomPositionIndex = r.nextInt(currentPositions.size());
			// The cell is removed so this call does not pick it twice; the end of this call restores
			// it for the caller.
			Position randomPosition = currentPositions.remove(randomPositionIndex);
			checkedPositionsInThisRun.add(randomPosition);
			// A copy is needed because currentShips is changed inside this loop, while every ship
			// left at this level still has to be tried at the chosen cell.
			ArrayList<Ship> currentShipQueue = new ArrayList<>();
			currentShipQueue.addAll(currentShips);
			// for all ships left on this try, try to pick one an place it
			while (!success && !currentShipQueue.isEmpty()) {
				Ship currentShip = currentShipQueue.remove(0);
				boolean shouldRotate = r.nextBoolean();
				if (shouldRotate) {
					currentShip.rotate();
				}
				boolean canPlaceShip = game.placeShipOnOwnBoard(currentShip, randomPosition.x, randomPosition.y);
				if (canPlaceShip) {
					currentShips.remove(currentShip);
					ArrayList<Position> boxPositions = this.removeBoxSquarePositions(
							currentPositions,
							currentShip, randomPosition);
					if (currentShips.isEmpty()) {
						success = true;
					} else {
						boolean recursiveSuccess = makeRandomShipPlacements(currentPositions, currentShips);
						if (!recursiveSuccess) {
							// Undoes the placement in reverse: the ship leaves the board, its
							// surrounding cells return, and it rejoins the ships still to place,
							// at the end of the list.
							game.removeShipFromOwnBoard(currentShip);
							currentPositions.addAll(boxPositions);
							currentShips.add(currentShip);
						} else {
							success = true;
						}
					}
				} else {
					// The second try turns the ship once more, so a ship already turned at the
					// random step above is back in its first orientation.
					currentShip.rotate();
					canPlaceShip = game.placeShipOnOwnBoard(currentShip, randomPosition.x, randomPosition.y);
					if (canPlaceShip) {
						currentShips.remove(currentShip);
						ArrayList<Position> boxPositions = this.removeBoxSquarePositions(
								currentPositions,
								currentShip, randomPosition);
						if (currentShips.isEmpty()) {
							success = true;
						} else {
							boolean recursiveSuccess = makeRandomShipPlacements(currentPositions, currentShips);
							if (!recursiveSuccess) {
								game.removeShipFromOwnBoard(currentShip);
								currentPositions.addAll(boxPositions);
								currentShips.add(currentShip);
							} else {
								success = true;
							}
						}
					}
				}
			}
		}
		// Restores the cells picked in this call, whether or not the call succeeded; box cells
		// removed for a successful placement stay removed.
		currentPositions.addAll(checkedPositionsInThisRun);
		return success;
	}

	/**
	 * Removes from positionList the in-grid cells of a box one cell wider on every side than the
	 * ship laid out from pos, and returns them so a failed branch can put them back. For a
	 * horizontal ship of length 3 at (4,5), the box spans x 3 to 7 and y 4 to 6, which is 15
	 * cells. At (0,0), the x=-1 column and the y=-1 row are skipped, leaving x 0 to 3 by y 0 to 1.
	 */
	private ArrayList<Position> removeBoxSquarePositions(ArrayList<Position> positionList, Ship ship, Position pos) {
		ArrayList<Position> boxPositions = new ArrayList<>();
		for (int i = 0; i < ship.length + 2; i++) {
			for (int j = 0; j < 3; j++) {
				int nextX;
				int nextY;
				switch (ship.getRotation()) {
					case HORIZONTAL:
						nextX = pos.x - 1 + i;
						nextY = pos.y - 1 + j;
						break;
					case VERTICAL:
						nextX = pos.x - 1 + j;
						nextY = pos.y - 1 + i;
						break;
					default:
						nextX = pos.x - 1 + j;
						nextY = pos.y - 1 + i;
						break;
				}
				if (nextX < 0 || nextX >= this.size) {
					continue;
				}
				if (nextY < 0 || nextY >= this.size) {
					continue;
				}
				Position currentPosition = Position.findPosInList(positionList, nextX, nextY);
				if (currentPosition != null) {
					positionList.remove(currentPosition);
					boxPositions.add(currentPosition);
				}
			}
		}
		return boxPositions;
	}










	public static class Ship {
		public Rotation getRotation () {
			return null;
		}

		public int length;

		public void rotate() {
		}
	}

	public static class Board {
		public Collection<? extends Ship> getShips () {
			return null;
		}

		public void printBoard() {
		}
	}

	public static class Game {

		public Board ownBoard;

		public void removeShipFromOwnBoard(Ship pCurrentShip) {
		}

		public boolean placeShipOnOwnBoard(Ship pCurrentShip, int pX, int pY) {
			return false;
		}
	}

	public enum Rotation {
		HORIZONTAL,
		VERTICAL
	}

	public static class Position {
		public Position(int pI, int pJ) {
		}

		public int x;
		public int y;

		public static Position findPosInList(ArrayList<Position> pPositionList, int pNextX, int pNextY) {return null;}
	}
}
