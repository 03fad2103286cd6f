/*
 * Tests the two helpers that the answer screen relies on. ListOperator keeps the chosen letters as
 * a sorted string with add, delete and membership checks. RandomSubject draws every question of a
 * set under consecutive new keys.
 */
package com.example.examsystem.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void listOperatorTogglesLettersAndKeepsThemSorted() {
		ListOperator operator = new ListOperator();
		operator.addValue("D");
		operator.addValue("B");
		operator.addValue("A");
		// Letters added in any order come back sorted.
		assertEquals("ABD", operator.getList());
		assertTrue(operator.isIncludeElement("B"));
		operator.deleteValue("B");
		assertFalse(operator.isIncludeElement("B"));
		assertEquals("AD", operator.getList());
		operator.addValue("A");
		// Adding a letter that is already present and then deleting it removes it, so letters are
		// not kept twice.
		operator.deleteValue("A");
		assertEquals("D", operator.getList());
		assertTrue(operator.isIncludeElement(new StringBuilder("D").toString()));
		// A stored answer string is split into its single letters, in order.
		assertEquals(Arrays.asList("A", "C", "D"), operator.getMultiAnswer("ACD"));
	}

	@Test
	public void randomSubjectDrawsOnlyExistingQuestionKeys() {
		Map<Integer, String> source = new HashMap<Integer, String>();
		for (int key = 1; key <= 10; key++) {
			source.put(key, "q" + key);
		}
		// ten rows give numTemp 11; ten draws must take every row, in some order, keyed from num on.
		// Each new instance draws anew, even for the type that the one before it drew.
		for (int run = 0; run < 20; run++) {
			Map<Integer, String> drawn = new RandomSubject().getRandomSubject(
					new HashMap<Integer, String>(), source, 11, 5, 1);
			// Ten keys, from 5 through 14, are drawn from the ten rows.
			assertEquals(new HashSet<Integer>(Arrays.asList(5, 6, 7, 8, 9, 10, 11, 12, 13, 14)), drawn.keySet());
			// The values are compared as sets: the order of the draw is not checked, but with ten
			// keys each of the ten questions must appear exactly once.
			assertEquals(new HashSet<String>(source.values()), new HashSet<String>(drawn.values()));
		}
	}
}
