package stackoverflow;

import java.util.ArrayList;

/**
 * Prüfen, wo der Maximalwert des Summenwertes 
 * aus den Node[eigener Wert  und Summe der unmittelbaren Kinder] liegt.
 */
public class MaxSumNode {
	/**
	 * Bestimmt den Node, welcher am meisten Masse innehällt, über alle Ebenen.
	 * @param root Wurzel des Baumes.
	 * @return Node, mit der maximalen Summe seiner Werte und aller unmittelbaren Kinder.
	 */
	public static CounterReference<TreeNode<Integer>> maxSumNode(final TreeNode<Integer> root) {
		return maxSumNode(root, Mode.ALL_LEVELS);
	}

	public static CounterReference<TreeNode<Integer>> maxSumNode(final TreeNode<Integer> root, final Mode pMode) {
		// 1. Create counter for summing up
		final CounterReference<TreeNode<Integer>> cr=new CounterReference<>();
		
		// 2. Check the nodes selected by the mode.
		switch(pMode) {
			case ROOT_ONLY:
				checkNode(root, cr, false);
				break;
			case ALL_LEVELS:
				checkNode(root, cr, true);
				break;
			case ONLY_LEVEL_ONE:
				if(root == null || root.children == null || root.children.size() <= 0) {
					break;
				}
				for (final TreeNode<Integer> cs: root.children) {
					checkNode(cs, cr, false);
				}
				break;
			case LEVEL_ONE_AND_BELOW:
				if(root == null || root.children == null || root.children.size() <= 0) {
					break;
				}
				for (final TreeNode<Integer> cs: root.children) {
					checkNode(cs, cr, true);
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown Mode '"+pMode+"'!");
		}
		
		// 3. Finish
		return cr;
	}


	/**
	 * Summiert den Knoten und alle unmittelbaren Kinder auf und merkt sich ggf. den Knoten.
	 * @param pNode zu prüfender Knoten
	 * @param pCR Current State Holder
	 * @param pRecursive ob auch die Kinder geprüft werden
	 */
	private static void checkNode(final TreeNode<Integer> pNode, final CounterReference<TreeNode<Integer>> pCR, final boolean pRecursive) {
		// 1. Sanitycheck
		if (pNode == null) {
			return;
		}


		// 2. Calculate current
		final int sum = getWeightOfNodeAndDirectChildren(pNode);

		// 3. check if it's over the top; a lower value here still leaves the children to check.
		if(sum >= pCR.nodeSum) {
			// 4. remember new highest value.
			pCR.nodeSum=sum;
			pCR.node=pNode;
		}

		// 5. Check direct children.
		if (!pRecursive || pNode.children == null || pNode.children.size() <= 0) {
			// 5.1. return if there are no direct childs
			return;
		}

		// 5.2. Loop over all direct children.
		for(final TreeNode<Integer> childNode: pNode.children) {
			checkNode(childNode, pCR, pRecursive);
		}
	}

	/**
	 * Getter des Knoten und des Inhalts seiner unmittelbaren Kinder.
	 * ACHTUNG: die Enkel werden nicht mit summiert!!!
	 * @param pNode zu summierender Knoten
	 * @return Summe des Inhaltswertes des Knotens und seiner unmittelbaren Kinder.
	 */
	public static int getWeightOfNodeAndDirectChildren(final TreeNode<Integer> pNode) {
		// 1. Sanitycehck
		if (pNode == null) {
			return 0;
		}
		
		// A node with null data counts as 0 even if its children have values.
		if (pNode.data == null) {
			return 0;
		}

		// 2. Collect direct weight and direct children
		int sum=0;
		// Grandchildren are not counted; e.g. 17+23+29=69 for node 17.
		sum += getWeightOfNode(pNode);
		if (pNode.children == null || pNode.children.size() <= 0) {
			return sum;
		}

		// 3. Loop over all direct children.
		for(final TreeNode<Integer> childNode: pNode.children) {
			sum += getWeightOfNode(childNode);
		}

		// 4. Finish
		return sum;
	}

	
	/**
	 * Getter des Inhaltswertes eines Knoten
	 * @param root zu summierender Knoten
	 * @return Wert des inneren gehaltes / Inhalts
	 */
	public static int getWeightOfNode(final TreeNode<Integer> root) {
		if (root == null) {
			return 0;
		}
		
		if (root.data == null) {
			return 0;
		}
		
		return root.data;
	}

	/**
	 * Hält die bisher höchste Summe und den zugehörigen Knoten.
	 */
	private static class CounterReference<T> {
		/**
		 * Starts at 0, so if all sums are negative no node is stored and node stays null.
		 */
		public int nodeSum=0;
		public T node=null;
	}

	public static void main(final String[] args) {
		// 1. Create testing tree.
		final TreeNode<Integer> root = new TreeNode<>(3);
		root.addChild(new TreeNode<>(5));
		final TreeNode<Integer> right=root.addChild(new TreeNode<>(7));
		right.addChild(new TreeNode<>(13));
		final TreeNode<Integer> rightRight=right.addChild(new TreeNode<>(17));
		right.addChild(new TreeNode<>(19));
		rightRight.addChild(new TreeNode<>(23));
		rightRight.addChild(new TreeNode<>(29));

		final TreeNode<Integer> left=root.addChild(new TreeNode<>(11));
		left.addChild(new TreeNode<>(31));
		final TreeNode<Integer> leftLeft=left.addChild(new TreeNode<>(37));
		leftLeft.addChild(new TreeNode<>(41));
		leftLeft.addChild(new TreeNode<>(43));
		
		// 2. Print
		System.out.println("The tree:");
		printNode(root, 0);
		System.out.println();
		System.out.println("The calculation modes:");
		
		// 3. Loop over all combinations
		for(final Mode mode:Mode.values()) {
			System.out.println("	Mode: "+mode);

			// 3.1. Calculate the result
			final CounterReference<TreeNode<Integer>> result = maxSumNode(root, mode);
			// A null node means no sum reached 0, or there were no nodes to check.
			if (result==null||result.node==null) {
				System.out.println("\n\n0.o NOO!11!! We do NOT havea result!");
				continue;
			}

			// 3.2. Print the result
			System.out.println("		Node "+result.node.data+" with max "+result.nodeSum);
		}
		
		System.out.println("All done, exiting...");
	}

	public enum Mode{
		ROOT_ONLY, ALL_LEVELS, ONLY_LEVEL_ONE, LEVEL_ONE_AND_BELOW
	}

	private static void printNode(final TreeNode<Integer> pRoot, final int pDepth) {	
		if (pRoot==null) {
			return;
		}
		
		for(int i=0; i<pDepth; i+=1) {
			System.out.print("\t");
		}
		
		System.out.println(pRoot.data);
		
		if (pRoot.children==null||pRoot.children.size()<=0) {
			return;
		}
		
		for(final TreeNode<Integer> c:pRoot.children) {
			printNode(c, pDepth+1);
		}
	}

	private static class TreeNode <T> {
	    T data;
	    ArrayList<TreeNode<T>> children;

	    public TreeNode(final T pData) {
	        this.data = pData;
	        this.children = new ArrayList<>();
	    }

	    public TreeNode<T> addChild(final TreeNode<T> pChild) {
	    	if (this.children == null) {
	    		this.children = new ArrayList<>();
	    	}

	    	this.children.add(pChild);
	    	
	    	return pChild;
	    }
	}
}
