/*
 * Empty package-private interface that PriorityQueueIntegers implements; it declares no methods.
 */
package stackoverflow.prioqueue;

interface PriorityQueueInterface {
}
