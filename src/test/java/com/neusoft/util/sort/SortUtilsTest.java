/*
 * Checks that SortUtils.sort orders strings by character code, so capitalised names come before
 * lowercase ones, and returns null for a null or empty array.
 */
package com.neusoft.util.sort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SortUtilsTest {

	@Test
	public void sortsNamesByCharacterOrder() {
		String[] names = {"pmresult_2.csv", "Malik", "John", "pmresult_1.csv", "Amrita"};
		// 'p' sorts after the uppercase letters, and _1 before _2.
		assertArrayEquals(new String[] {"Amrita", "John", "Malik", "pmresult_1.csv", "pmresult_2.csv"},
				SortUtils.sort(names));
	}

	@Test
	public void nullOrEmptyGivesNull() {
		assertNull(SortUtils.sort(null));
		assertNull(SortUtils.sort(new String[0]));
	}
}
