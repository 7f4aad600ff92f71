package stackoverflow.prioqueue;

public class PriorityQueueIntegers implements PriorityQueueInterface {

	/**
	 * The Priority guaranteed to put the Node directly behind {@link #myHead},
	 * if there are no other {@link Node}s in the List.
	 */
	public static final int HEAD_PRIORITY = Integer.MIN_VALUE;
	/**
	 * The Priority guaranteed to put the Node directly at the end of the List.
	 */
	public static final int TAIL_PRIORITY = Integer.MAX_VALUE;

	private static class Node {
		/**
		 * The Value of this Node.
		 */
		final int value;

		/**
		 * This field is not final, because increase() and decrease() change it in place.
		 */
		int priority;

		/**
		 * The next Node following this one in the List, or NULL if this is the
		 * last Node.
		 */
		Node next;

		/**
		 * Creates a new Node with the following Priority.
		 * 
		 * @param element
		 * @param pPriority
		 */
		public Node(final int element, final int pPriority) {
			value = element;
			priority = pPriority;
			next = null;
		}

		/**
		 * Returns true if this Node should be placed <b>after</b> a Node with
		 * otherPriority. This is true if priority is greater than otherPriority;
		 * 
		 * @param otherPriority
		 * @return true if priority is greater than otherPriority
		 */
		public boolean isAfter(final int otherPriority) {
			if (priority > otherPriority) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Returns true if this Node should be placed <b>after</b> other. This
		 * is true if other is null or priority is greater than other.priority;
		 * 
		 * @param other
		 * @return true if this Node belongs after other
		 */
		public boolean isAfter(final Node other) {
			if (other == null) {
				// everyone is after null!
				return true;
			} else {
				// Equal priorities give false, so a node with the same priority as its neighbour
				// is never moved past it.
				return isAfter(other.priority);
			}
		}

		@Override
		public String toString() {

			// A real node whose priority equals either sentinel value is also printed as HEAD or
			// TAIL.
			if (priority == HEAD_PRIORITY) {
				return "[HEAD]";
			}
			if (priority == TAIL_PRIORITY) {
				return "[TAIL]";
			}
			return "[" + value + " @" + priority + "]";
		}
	}

	/**
	 * The Start of this List. Should never change.
	 */
	private final Node myHead = new Node(HEAD_PRIORITY, HEAD_PRIORITY);
	/**
	 * The tail holds the largest int, so the sort never moves it forward, and it ends every
	 * non-empty walk.
	 */
	private final Node myTail = new Node(TAIL_PRIORITY, TAIL_PRIORITY);

	private int myNumberOfElements;

	/**
	 * Creates a new, empty PQ
	 */
	public PriorityQueueIntegers() {
		myHead.next = myTail;
	}

	/**
	 * Should only be called when the "number of elements" (
	 * {@link #myNumberOfElements}) is intentionally changed. Never goes below 0.
	 */
	private void setNumberOfElements(int pNewValue) {
		// The clamp keeps the count at 0 or above even when it is decremented on an empty queue.
		myNumberOfElements = Math.max(0, pNewValue);
	}

	/**
	 * Returns true if this PQ contains no elements.
	 * 
	 * @return true if this PQ is empty
	 */
	public boolean isEmpty() {
		if (myNumberOfElements <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Ensures that this PQ still contains at least one Element. This
	 * throws an {@link IllegalStateException} if this PQ is {@link #isEmpty()}.
	 * 
	 * @throws IllegalStateException
	 */
	private void ensureNotEmpty() throws IllegalStateException {
		if (isEmpty()) {
			throw new IllegalStateException("Queue is empty!");
		}
	}

	private boolean isEndNode(final Node test) {
		if (test == null || test == myTail) {
			// We consider null "end nodes".
			return true;
		} else {
			return false;
		}
	}

	public int peek_frontValue() throws IllegalStateException {
		ensureNotEmpty();
		// The node after the head is the one with the lowest priority, because sort() keeps the
		// list in ascending order.
		return myHead.next.value;
	}

	public int peek_frontPriority() throws IllegalStateException {
		ensureNotEmpty();
		return myHead.next.priority;
	}

	/**
	 * Removes all Elements.
	 */
	public void clear() {
		myHead.next = myTail;
		setNumberOfElements(0);
	}

	/**
	 * Inserts a new element to the Queue.
	 * 
	 * @param newElement
	 * @param newPriority
	 */
	public void insert(int newElement, int newPriority) {
		System.out.println("PriorityQueueIntegers.insert(val=" + newElement + ",prio=" + newPriority + ")");
		final Node newNode = new Node(newElement, newPriority);

		{
			// Set the new Node's Link pointing to the "head.next" Node.
			final Node head_next = myHead.next;
			// The new node is always put at the front, and sort() then has to move it into place.
			newNode.next = head_next;

			// Set head now to the new Node
			myHead.next = newNode;
		}

		setNumberOfElements(myNumberOfElements + 1);

		/* AFTER ELEMENT HAS BEEN INSERTED IN MEMORY SORT QUEUE */
		sort();
	}

	/**
	 * Increases the Priority of every {@link Node} of this PQ which has the
	 * Value = findElement by priority_delta.
	 * 
	 * @throws IllegalStateException
	 *             When this PQ is {@link #isEmpty()}
	 * @param findElement
	 * @param priority_delta
	 */
	public void increase(int findElement, int priority_delta) throws IllegalStateException {
		ensureNotEmpty();
		Node current = myHead.next;

		while (!isEndNode(current)) {
			// Every node with a matching value is changed, not just the first one, and the list is
			// sorted again afterwards.
			if (current.value == findElement) {
				current.priority += priority_delta;
			}
			current = current.next;
		}
		sort();
	}

	/**
	 * Decreases the Priority of every {@link Node} of this PQ which has the
	 * Value = findElement by priority_delta.
	 * 
	 * @throws IllegalStateException
	 *             When this PQ is {@link #isEmpty()}
	 * @param findElement
	 * @param priority_delta
	 */
	public void decrease(int findElement, int priority_delta) throws IllegalStateException {
		ensureNotEmpty();
		// This walk starts at the head itself, unlike increase(), so a findElement equal to
		// Integer.MIN_VALUE also matches the head sentinel.
		Node current = myHead;
		while (!isEndNode(current)) {
			if (current.value == findElement) {
				final int newPriority = current.priority - priority_delta;
				// When a node would drop below zero, the exception is thrown midway, and nodes
				// already passed keep their new priority.
				if (newPriority < 0) {
					// TODO: what do we do if the priority becomes negative?
					// For now, we don't do this operation.
					throw new UnsupportedOperationException("Can't be a negative number");
				} else {
					current.priority = newPriority;
				}
			}
			current = current.next;
		}
		sort();
	}

	/**
	 * <br>
	 * BEFORE:<br>
	 * fromAfterThis -> removeThis -> OTHER<br>
	 * <br>
	 * AFTER<br>
	 * fromAfterThis -> OTHER<br>
	 * 
	 * @param removeThis
	 * @param fromAfterThis
	 */
	private static void removeFromAfter(final Node removeThis, final Node fromAfterThis) {
		if (removeThis == null) {
			throw new IllegalArgumentException("removeThis cannot be null!");
		}
		if (fromAfterThis == null) {
			throw new IllegalArgumentException("fromAfterThis cannot be null!");
		}
		// This check makes sure that only the direct successor of fromAfterThis can be unlinked.
		if (fromAfterThis.next != removeThis) {
			throw new IllegalArgumentException("removeThis is not the 'next' Node of fromAfterThis!");
		}

		fromAfterThis.next = removeThis.next;// can be null, this is fine.
		removeThis.next = null;
	}

	/**
	 * <br>
	 * BEFORE:<br>
	 * afterThis -> OTHER<br>
	 * insertThis -> (null)<br>
	 * <br>
	 * AFTER<br>
	 * afterThis -> insertThis -> OTHER<br>
	 * 
	 * @param insertThis
	 * @param afterThis
	 */
	private static void insertAfter(final Node insertThis, final Node afterThis) {
		if (insertThis == null) {
			throw new IllegalArgumentException("insertThis cannot be null!");
		}
		if (afterThis == null) {
			throw new IllegalArgumentException("afterThis cannot be null!");
		}

		/*
		 * Remember, the "next" from afterThis can be null. Get it and store it
		 * before we perform the swap
		 */
		final Node last = afterThis.next;

		afterThis.next = insertThis;
		insertThis.next = last;
	}

	/**
	 * Finds the Node which should physically be placed <b>in front</b> of the
	 * Node that should contain the given priority prio.
	 * <p>
	 * Example:
	 * <ul>
	 * <li>HEAD (Priority Integer.MIN_VALUE) ->
	 * <li>Item1 (prio 3) ->
	 * <li>Item2 (prio 5) ->
	 * <li>(Tail)
	 * </ul>
	 * One would use this method to return <b>Item1</b>, given the priority
	 * <b>4</b>.
	 * <p>
	 * TODO: the Item1 -> Item2 link should be broken and the new node should be
	 * inserted with priority 4.
	 * 
	 * @param prio
	 * @return NULL if this PQ is empty or no {@link Node} with a priority
	 *         greater than prio exists.
	 */
	private Node findParentnodeByPrio(int prio) {
		if (isEmpty()) {
			return null;
		}

		Node current = myHead;
		while (!isEndNode(current)) {

			final Node next = current.next;
			if (isEndNode(next)) {
				break;
			} else if (next.isAfter(prio)) {
				return current;
			}
			current = next;
		}
		return null;
	}

	private Node findParentnodeByIdentity(final Node node) {
		if (isEmpty()) {
			return null;
		}

		Node current = myHead;
		while (!isEndNode(current)) {
			final Node next = current.next;
			if (isEndNode(next)) {
				break;
			} else if (next == node) {
				return current;
			}
			current = next;
		}
		return null;
	}

	/**
	 * Ensures that the Priority Queue is in sorted order:<br>
	 * <ol>
	 * <li>Lowest priority</li>
	 * <li>...</li>
	 * <li>Highest priority</li>
	 * </ol>
	 */
	private void sort() {
		// With fewer than two real nodes the list is already ordered between the sentinels.
		if (myNumberOfElements < 2) {
			// No need to sort anything
			return;
		}

		System.out.println("PriorityQueueIntegers.sort()");
		System.out.println("Before:\t" + toString());

		Node base = myHead;
		while (!isEndNode(base)) {
			final Node current = base.next;
			if (isEndNode(current)) {
				break;
			} else {

				final Node next = current.next;

				if (isEndNode(next)) {
					break;

				} else if (current.isAfter(next)) {
					/*
					 * if the CURRENT priority is GREATER than the NEXT priority
					 * then the NEXT node needs to be removed and place before
					 * the current Node
					 */

					removeFromAfter(next, current);
					insertAfter(next, base);

					// Starts over at the head, so a node can move on by more than one place.
					base = myHead;
					continue;

				}
			}
			base = base.next;
		}

		System.out.println("After:\t" + toString());
	}

	/**
	 * Removes the first element of the queue and returns its value, or 0 if
	 * the queue is empty.
	 */
	public int remove_maximum() {

		/*
		 * IF THE QUEUE IS EMPTY RETURN 0
		 */
		if (isEmpty()) {
			return 0;
		} else {
			final int ret = myHead.next.value;

			// Make the first node "head.next" unreachable from the head.
			myHead.next = myHead.next.next;
			// The count is kept in step with the unlinked node; the tail is never removed, because
			// isEmpty() guards this branch.
			setNumberOfElements(myNumberOfElements - 1);
			return ret;
		}
	}

	/**
	 * Shows all nodes values and links
	 */
	public void display() {

		System.out.println(toString());
	}

	@Override
	public String toString() {
		if (isEmpty()) {
			return "[Empty Queue]";
		}

		final StringBuilder ret = new StringBuilder();
		Node current = myHead;
		// The walk follows the links up to null, so the head and tail sentinels are printed as
		// well.
		while (current != null) {
			ret.append(current.toString());
			current = current.next;
		}
		return ret.toString();
	}

	/**
	 * Tester method
	 */
	public static void main(String[] args) {

		final PriorityQueueIntegers pq = new PriorityQueueIntegers();

		System.out.println("\nSTEP 1");
		pq.display();

		System.out.println("\nSTEP 2");
		pq.insert(6, 6);
		pq.display();

		System.out.println("\nSTEP 3");
		pq.insert(8, 8);
		pq.display();

		System.out.println("\nSTEP 4");
		pq.insert(7, 7);
		pq.display();

		System.out.println("\nSTEP 5");
		// Subtracting 7 from priority 8 gives 1, so the node with value 8 moves to the front.
		pq.decrease(8, 7);
		pq.display();
	}
}
