/*
 * A HashMap under this library's name, adding no behaviour of its own.
 */
package jc.lib.collection.map;

import java.util.HashMap;

public class JcHashMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 5140683930465470829L;
}
