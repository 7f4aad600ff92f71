/*
 * Builds a binary expression tree from tokens in prefix order and prints it as a tab-separated
 * grid. The TreeNode constructor takes tokens from one shared queue, and each operator token takes
 * its left and then its right operand from that same queue, so the queue must hold one complete
 * prefix expression. toString sizes a grid from the tree's depth, and fillArray puts each node at
 * the center of its slice of columns, halving the slice at each level.
 */
package stackoverflow;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

public class PopulateTree
{
	public static class TreeNode
	{
		protected String data;
		protected boolean isOperator;

		protected TreeNode left;
		protected TreeNode right;
		protected TreeNode parent;


		/**
		 * If the queue runs out, poll yields null and isOperator throws a NullPointerException;
		 * building left before right is what makes the token order prefix.
		 */
		public TreeNode(LinkedList<String> pQueue, TreeNode pParent)
		{
			this.data           = pQueue.poll();
			this.isOperator     = isOperator(this.data);

			this.parent         = pParent;
			this.left           = this.isOperator ? new TreeNode(pQueue, this) : null;
			this.right          = this.isOperator ? new TreeNode(pQueue, this) : null;
		}

		public static boolean isOperator(final String pString)
		{
			if (      pString.equals("+")
					|| pString.equals("-")
					|| pString.equals("*")
					|| pString.equals("/")
					|| pString.equals("%")
					)
				return true;
			else
				return false;
		}

		public int getMaxWidthOfChildren()
		{
			HashSet<TreeNode> alreadyVisitedNodes = new HashSet<>();
			return this.getMaxWidthOfChildren(alreadyVisitedNodes);
		}

		/**
		 * Counts the nodes in this subtree including itself; a node met a second time through the
		 * shared visited set is reported and counts as 0, which stops a cycle.
		 */
		private int getMaxWidthOfChildren(HashSet<TreeNode> pAlreadyVisitedNodes)
		{
			if (pAlreadyVisitedNodes.contains(this))
			{
				System.out.println("Error: recursive loop for " + this.data);
				return 0;
			}
			pAlreadyVisitedNodes.add(this);

			int ret = 1; //Self

			if (this.left != null)
				ret += this.left.getMaxWidthOfChildren(pAlreadyVisitedNodes);

			if (this.right != null)
				ret += this.right.getMaxWidthOfChildren(pAlreadyVisitedNodes);

			return ret;
		}

		public int getMaxDepth()
		{
			int l = this.left == null ? 0 : this.left.getMaxDepth();
			int r = this.right == null ? 0 : this.right.getMaxDepth();

			return 1 + Math.max(l, r);
		}

		@Override
		public String toString()
		{
			int maxDepth            = this.getMaxDepth();
			System.out.println("maxDepth: " + maxDepth);
			// 2^maxDepth - 1 columns hold a full bottom row, so the example tree of depth 5 gives 31.
			int maxWidth            = (int) (Math.pow(2, maxDepth) - 1);
			System.out.println("maxWidth: " + maxWidth);

			String[][] out          = new String[maxDepth][maxWidth];


			final int center        = maxWidth / 2;

			fillArray(out, maxWidth, center, this, 0);

			StringBuilder sb        = new StringBuilder();

			for (int y = 0; y < out.length; y++)
			{
				for (int x = 0; x < out[y].length; x++)
				{
					String dat  = out[y][x];
					// Cells no node filled are still null in the new array and print as empty, so
					// every row keeps maxWidth tab-separated columns.
					dat         = dat == null ? "" : dat;
					sb.append(dat + "\t");
				}
				sb.append("\n");
			}

			return sb.toString();
		}

		private void fillArray(String[][] pOut, int pWidth, int pCenter, TreeNode pTreeNode, int pLineIndex)
		{
			if (pTreeNode == null) return;

			System.out.println("Filling: w=" + pWidth + "\tc=" + pCenter + "\tl=" + pLineIndex);

			pOut[pLineIndex][pCenter]   = pTreeNode.data;

			int newWidth                = pWidth / 2;

			// With width 31 and center 15 the children land in columns 7 and 23; at width 15 and
			// center 7 in 3 and 11; then 1 and 5; then 0 and 2.
			int leftCenter              = pCenter - (newWidth / 2) - 1;
			int rightCenter             = pCenter + (newWidth / 2) + 1;

			this.fillArray(   pOut, newWidth, leftCenter, pTreeNode.left , pLineIndex + 1);
			this.fillArray(   pOut, newWidth, rightCenter, pTreeNode.right, pLineIndex + 1);
		}
	}

	public static void main(final String[] args)
	{
		final String[] in   = new String[]{"-", "+", "3", "*", "4", "*", "15", "6", "+", "/", "14", "3", "*", "65", "5"};
		LinkedList<String> queue    = new LinkedList<>(Arrays.asList(in));
		TreeNode root       = new TreeNode(queue, null);

		System.out.println();
		System.out.println("Printing Root Node:");

		System.out.println(root);
	}
}
