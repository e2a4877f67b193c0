/*
 * Covers HashUtil put, get, remove, keys and equality, and ListUtil add, insert, get and remove,
 * including out-of-range indexes.
 */
package com.neusoft.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollectionsTest {

	@Test
	public void hashUtilPutGetRemoveKeys() {
		HashUtil hash = new HashUtil();
		hash.put("1", "user");
		hash.put("2", "company");
		assertEquals("user", hash.get("1"));
		hash.put("3", "dept");
		assertEquals(3, hash.keys().size());
		assertTrue(hash.keys().contains("3"));
		assertEquals("company", hash.remove("2"));
		assertNull(hash.get("2"));
		assertFalse(hash.containsKey("2"));
		assertEquals(2, hash.size());

		HashUtil same = new HashUtil();
		same.put("1", "user");
		same.put("3", "dept");
		// Equality is expected to depend on content only and to hold both ways; one extra key
		// breaks it.
		assertTrue(hash.equals(hash));
		assertTrue(hash.equals(same) && same.equals(hash));
		same.put("4", "group");
		assertFalse(hash.equals(same));
	}

	@Test
	public void listUtilAddGetRemove() {
		ListUtil list = new ListUtil();
		list.add("a");
		list.add("c");
		list.add(1, "b");
		assertEquals("b", list.get(1));
		// ListUtil get returns null for an index past the end or a negative one instead of
		// throwing.
		assertNull(list.get(3));
		assertNull(list.get(-1));
		assertEquals("a", list.remove(0));
		assertEquals(2, list.size());
		assertEquals("c", list.get(1));
	}
}
