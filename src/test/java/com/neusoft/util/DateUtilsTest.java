/*
 * Round-trips text through the DateUtils conversions to java.util.Date, java.sql.Date and
 * Timestamp. It checks that unparseable or null text gives null, and it covers the days-back
 * helpers and the later-than comparison.
 */
package com.neusoft.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	@Test
	public void stringsToAndFromDates() {
		Date d = DateUtils.stringToDate("2026-12-17 08:09:10", PATTERN);
		assertEquals("2026-12-17 08:09:10", DateUtils.dateToString(d, PATTERN));
		java.sql.Date sqlDate = DateUtils.stringToSqlDate("2026-12-17", "yyyy-MM-dd");
		assertEquals("2026-12-17", DateUtils.sqlDateToString(sqlDate, "yyyy-MM-dd"));
		// dateToSqlDate is expected to keep the full millisecond value, time of day included.
		assertEquals(d.getTime(), DateUtils.dateToSqlDate(d, PATTERN).getTime());
		java.sql.Timestamp ts = DateUtils.stringToSqlTimestamp("2026-12-17 08:09:10", PATTERN);
		assertEquals("2026-12-17 08:09:10", DateUtils.sqlTimestampToString(ts, PATTERN));
	}

	@Test
	public void badTextGivesNull() {
		assertNull(DateUtils.stringToSqlTimestamp("yesterday", PATTERN));
		assertNull(DateUtils.stringToSqlTimestamp(null, PATTERN));
		assertNull(DateUtils.stringToDate("yesterday", PATTERN));
		assertNull(DateUtils.stringToSqlDate("yesterday", PATTERN));
		assertNull(DateUtils.parseDateString("yesterday", PATTERN));
	}

	@Test
	public void parseDateStringOfItsMain() {
		// Reformats month/day/year text with a 12-hour AM time into the target pattern, giving
		// hour 08.
		assertEquals("2005-04-28 08:48:04", DateUtils.parseDateString("4/28/2005 8:48:04 AM", PATTERN));
	}

	@Test
	public void betweenDateAndCompare() {
		long twoDays = 2L * 24 * 60 * 60 * 1000;
		// getBetweenDate with the text 2 goes back two days from now; the 5000 ms slack covers the
		// time between the call and the check.
		long diff = System.currentTimeMillis() - DateUtils.getBetweenDate("2").getTime();
		assertTrue(diff >= twoDays && diff < twoDays + 5000);
		diff = System.currentTimeMillis() - DateUtils.getBetweenSqlDate("2").getTime();
		assertTrue(diff >= twoDays && diff < twoDays + 5000);

		Date earlier = new Date(1000);
		Date later = new Date(2000);
		assertTrue(DateUtils.dateCompareMax(later, earlier));
		assertFalse(DateUtils.dateCompareMax(earlier, later));
		// dateCompareMax is true only when the first date is strictly later; equal instants give
		// false.
		assertFalse(DateUtils.dateCompareMax(earlier, new Date(1000)));
	}
}
