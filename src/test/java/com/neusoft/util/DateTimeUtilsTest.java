/*
 * Exercises the DateTimeUtils week, arithmetic, validation and formatting helpers, moving between
 * Date and text through the shared SHORT_DATEFORMAT. One case runs the week helper from four
 * threads at once to check that results stay consistent.
 */
package com.neusoft.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilsTest {

	private static Date day(String s) throws Exception {
		return DateTimeUtils.SHORT_DATEFORMAT.parse(s);
	}

	private static String day(Date d) {
		return DateTimeUtils.SHORT_DATEFORMAT.format(d);
	}

	@Test
	public void weeksRunSundayToSaturday() {
		// Weeks run Sunday to Saturday: a Wednesday maps to the Sunday three days earlier at index
		// 0 and the Saturday three days later at index 6.
		String[] week = DateTimeUtils.getDaysOfWeek("2026-12-16");
		assertEquals("2026-12-13", week[0]);
		assertEquals("2026-12-19", week[6]);
		// Next and previous Sunday are seven days from a Sunday, and next or previous week equals
		// the week of a day seven days away.
		assertEquals("2026-12-20", DateTimeUtils.getNextSunday("2026-12-13"));
		assertArrayEquals(DateTimeUtils.getDaysOfWeek("2026-12-23"), DateTimeUtils.getNextWeek("2026-12-16"));
		assertEquals("2026-12-06", DateTimeUtils.getUpSunday("2026-12-13"));
		assertArrayEquals(DateTimeUtils.getDaysOfWeek("2026-12-09"), DateTimeUtils.getUpWeek("2026-12-16"));
		assertNull(DateTimeUtils.getDaysOfWeek("not a date"));
	}

	@Test
	public void weekHelpersFromSeveralThreadsAtOnce() throws Exception {
		final int[] wrong = new int[1];
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			// Each thread gets its own date, with its expected week computed on the test thread
			// first; any mismatch or runtime exception in 2000 repeats counts as wrong.
			final String date = "2026-0" + (i + 1) + "-1" + i;
			final String[] week = DateTimeUtils.getDaysOfWeek(date);
			threads[i] = new Thread() {
				public void run() {
					for (int j = 0; j < 2000; j++) {
						try {
							if (!Arrays.equals(week, DateTimeUtils.getDaysOfWeek(date))) {
								wrong[0]++;
							}
						} catch (RuntimeException e) {
							wrong[0]++;
						}
					}
				}
			};
		}
		for (int i = 0; i < threads.length; i++) {
			threads[i].start();
		}
		for (int i = 0; i < threads.length; i++) {
			threads[i].join();
		}
		assertEquals(0, wrong[0]);
	}

	@Test
	public void upWeekOrNextWeekOfToday() {
		Date today = new Date();
		// Expected codes are 1 for a day last week, 2 for next week, and 0 for this week or any
		// other week, such as three weeks ahead.
		assertEquals(1, DateTimeUtils.upWeekOrNextWeek(day(DateTimeUtils.addWeek(today, -1))));
		assertEquals(2, DateTimeUtils.upWeekOrNextWeek(day(DateTimeUtils.addWeek(today, 1))));
		assertEquals(0, DateTimeUtils.upWeekOrNextWeek(day(today)));
		assertEquals(0, DateTimeUtils.upWeekOrNextWeek(day(DateTimeUtils.addWeek(today, 3))));
	}

	@Test
	public void addingAndHalfMonth() throws Exception {
		// Adding two months to a 31st clamps to the last day of February instead of rolling into
		// March, and adding days crosses the year end.
		assertEquals("2027-02-28", day(DateTimeUtils.addMonth(day("2026-12-31"), 2)));
		assertEquals("2027-01-02", day(DateTimeUtils.addDay(day("2026-12-31"), 2)));
		assertEquals("2026-12-03", day(DateTimeUtils.addWeek(day("2026-12-17"), -2)));
		// halfMonth gives 0 up to the 15th and 1 from the 16th on.
		assertEquals(0, DateTimeUtils.halfMonth(day("2026-11-15")));
		assertEquals(1, DateTimeUtils.halfMonth(day("2026-11-16")));
		assertEquals(1, DateTimeUtils.halfMonth(day("2026-12-16")));
	}

	@Test
	public void isRefusesDatesThatRollOver() {
		// is parses strictly: day 31 of a 30-day month is refused rather than rolled over, and
		// trailing text after a valid date is refused.
		assertFalse(DateTimeUtils.is("20050431010000", DateTimeUtils.UNIX_TIMEFORMAT));
		assertTrue(DateTimeUtils.is("20050430010000", DateTimeUtils.UNIX_TIMEFORMAT));
		assertFalse(DateTimeUtils.is("2005-04-30x", DateTimeUtils.SHORT_DATEFORMAT));
	}

	@Test
	public void formattingAndParsing() throws Exception {
		Date d = DateTimeUtils.convertStringToDate("2026-12-17 08:09:10");
		assertEquals("2026-12-17 08:09:10", DateTimeUtils.getDate(d));
		assertEquals("08:09:10", DateTimeUtils.getTimeNow(d));
		assertEquals("20261217", DateTimeUtils.getDateTime("yyyyMMdd", d));
		assertEquals("", DateTimeUtils.getDate(null));
		assertEquals("", DateTimeUtils.getDateTime("yyyy", null));
		// An explicit pattern must give the same instant, and text matching neither default
		// pattern throws ParseException.
		assertEquals(d, DateTimeUtils.convertStringToDate("dd/MM/yyyy HH:mm:ss", "17/12/2026 08:09:10"));
		try {
			DateTimeUtils.convertStringToDate("17.12.2026");
			fail();
		} catch (ParseException e) {
		}
	}
}
