package com.neusoft.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * <b>DateTimeUtils</b> 时间 日期 工具类
 * </p>
 * 
 */
public class DateTimeUtils  {
	private static final Logger logger = Logger.getLogger(DateTimeUtils.class);

	public static DateFormat DEFAULT_TIMEFORMAT = DateFormat.getDateTimeInstance();
	public static DateFormat DEFAULT_DATEFORMAT = DateFormat.getDateInstance();
	/**
	 * The week helpers below read and write dates only in this yyyy-MM-dd form. SimpleDateFormat
	 * is not thread-safe, so the methods of this class that use these shared formats are
	 * synchronized on the class.
	 */
	public static DateFormat SHORT_DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
	public static DateFormat SHORT_TIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static DateFormat EN_LONG_TIMEFORMAT = new SimpleDateFormat("d/MMM/yyyy:HH:mm:ss",Locale.ENGLISH);
	public static DateFormat CN_TIMEFORMAT = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");	//中国的格式
	public static DateFormat CN_DATEFORMAT = new SimpleDateFormat("yyyy-M-dd");
	public static DateFormat CHINESE_DATEFORMAT = new SimpleDateFormat("yyyy年M月d日");
	public static DateFormat UNIX_DATEFORMAT = new SimpleDateFormat("yyyyMMdd");
	public static DateFormat UNIX_TIMEFORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * Returns the seven dates of the Sunday-to-Saturday week holding the given yyyy-MM-dd date, or
	 * null when it cannot be parsed.
	 */
	public static synchronized String[] getDaysOfWeek(String date){
		Calendar defaultCal = Calendar.getInstance();
		try{
			defaultCal.setTime(SHORT_DATEFORMAT.parse(date));
		}catch (ParseException e){
			return null;
		}
		int dayofweek = defaultCal.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this steps back to that Sunday. A
		// Wednesday (4) moves back 3 days.
		defaultCal.add(Calendar.DATE,1-dayofweek);
		String[] days = new String[7];
		for(int i=1;i<=7;i++)
		{
			Date sun = defaultCal.getTime();
			days[i-1] = SHORT_DATEFORMAT.format(sun);
			defaultCal.add(Calendar.DATE,1);
		}
		
		return days;
	}
	
	public static synchronized String getNextSunday(String date){
		Calendar defaultCal = Calendar.getInstance();
		try{
			defaultCal.setTime(SHORT_DATEFORMAT.parse(date));
		}catch (ParseException e){
			return null;
		}
		int dayofweek = defaultCal.get(Calendar.DAY_OF_WEEK);
		// Always moves forward 1 to 7 days: a Wednesday (4) gains 4 days, and a Sunday gains a
		// full 7.
		defaultCal.add(Calendar.DATE, 7-dayofweek+1);
		Date sun = defaultCal.getTime();
		return SHORT_DATEFORMAT.format(sun);
	}
	
	public static String[] getNextWeek(String date){
		String sunday = getNextSunday(date);
		return getDaysOfWeek(sunday); 
	}
	
	public static String[] getUpWeek(String date){
		String sunday = getUpSunday(date);
		return getDaysOfWeek(sunday);
	}
	
	public static synchronized String getUpSunday(String date){
		Calendar defaultCal = Calendar.getInstance();
		try{
			defaultCal.setTime(SHORT_DATEFORMAT.parse(date));
		}catch (ParseException e){
			return null;
		}
		int dayofweek = defaultCal.get(Calendar.DAY_OF_WEEK);
		// Lands on the Sunday of the previous week: a Wednesday (4) moves back 10 days, and a
		// Sunday moves back 7.
		defaultCal.add(Calendar.DATE, 1-dayofweek-7);
		Date sun = defaultCal.getTime();
		return SHORT_DATEFORMAT.format(sun);
	}
	
	/**
	 * Returns 1 if the yyyy-MM-dd string falls in the week before the current one, 2 if in the
	 * week after, and 0 otherwise, including the current week. Matching is by exact string, so an
	 * unpadded month or day never matches, and a null date throws NullPointerException.
	 */
	public static synchronized int upWeekOrNextWeek(String date){
		String[] upWeek = getUpWeek(SHORT_DATEFORMAT.format(new Date()));
		String[] nextWeek = getNextWeek(SHORT_DATEFORMAT.format(new Date()));
		boolean is = false;
		for(int i=0;i<upWeek.length;i++)
			if(date.equals(upWeek[i])){
				is=true;
				break;
			}
		if(is)
			return 1;
		is=false;
		for(int i=0;i<nextWeek.length;i++)
			if(date.equals(nextWeek[i])){
				is=true;
				break;
			}
		if(is)
			return 2;
		return 0;
	}
	
	public static synchronized String[] getDaysOfWeek(Date date){
		String str = SHORT_DATEFORMAT.format(date);
		return getDaysOfWeek(str);
	}
	
	/**
	 * date 日期
	 * n 数量
	 */
	public static Date addMonth(Date date,int n){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, n);     //n为月数,倒退几个月就用负数
		return cal.getTime();
	}
	
	//date 日期
	//n 数量
	public static Date addDay(Date date,int n){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, n);
		return cal.getTime();
	}
	public static Date addWeek(Date date,int n){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DATE, n*7);
		return cal.getTime();
	}
	public static int getDateParam(int calField){
		return getDateParam(new Date(),calField);
	}
	public static int getDateParam(Date date ,int calField){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		return cal.get(calField);
	}
	public static int getDateMaxParam(Date date ,int calField){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		return cal.getActualMaximum(calField);
	}
	/**
	 * 
	 * @param date
	 * @return
	 * 0 表示小于当月的一半
	 * 1 表示大于当月的一半
	 */
	public static int halfMonth(Date date){
		Calendar cal =  Calendar.getInstance();
		cal.setTime(date);
		int maxDaysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Strictly above half: in a 30-day month day 15 gives 0 and day 16 gives 1. In a 31-day
		// month day 16 is already past 15.5.
		if(cal.get(Calendar.DATE)>maxDaysOfMonth*0.5)
			return 1;
		else
			return 0;
	}
	public static int halfMonth(){
		return halfMonth(new Date());
	}
	
	/**
	 * Formatting the parsed value back catches input that the lenient parser rolls over or cuts
	 * short, such as a 31st day in a 30-day month or trailing characters.
	 */
	public static synchronized boolean is(String date,DateFormat df){
		try {
			Date d = df.parse(date);
			return df.format(d).equals( date );
		} catch (ParseException e) {
			return false;
		}
	}
	public static void main(String[] args) {
		System.out.println(!is("20050401010000",UNIX_TIMEFORMAT));
		System.out.println(!is("20050501010000",UNIX_TIMEFORMAT));
		System.out.println(!is("20050401010000",UNIX_TIMEFORMAT)||!is("20050501010000",UNIX_TIMEFORMAT));
	}
	
	
	private static String datePattern = "yyyy-MM-dd HH:mm:ss";

	private static String timePattern = "HH:mm:ss";

	/**
	 * Return default datePattern (yyyy-MM-dd HH:mm:ss)
	 * 
	 * @return a string representing the date pattern
	 */
	public static String getDatePattern() {
		return datePattern;
	}

	/**
	 * This method formats a date using the default datePattern.
	 * 
	 * @param aDate
	 *            the date to format
	 * @return formatted string, or an empty string for a null date
	 */
	public static final String getDate(Date aDate) {
		SimpleDateFormat df = null;
		String returnValue = "";

		// null gives "" without logging, unlike getDateTime.
		if (aDate != null) {
			df = new SimpleDateFormat(datePattern);
			returnValue = df.format(aDate);
		}

		return (returnValue);
	}

	/**
	 * This method generates a string representation of a date's date/time in
	 * the format you specify on input
	 * 
	 * @param aMask
	 *            the date pattern the string is in
	 * @param strDate
	 *            a string representation of a date
	 * @return a converted Date object
	 * @see java.text.SimpleDateFormat
	 * @throws ParseException
	 */
	public static final Date convertStringToDate(String aMask, String strDate) throws ParseException {
		SimpleDateFormat df = null;
		Date date = null;
		df = new SimpleDateFormat(aMask);
		try {
			date = df.parse(strDate);
		} catch (ParseException pe) {
			// Rethrown with the same message and offset; the original stack trace is not kept.
			throw new ParseException(pe.getMessage(), pe.getErrorOffset());
		}

		return (date);
	}

	/**
	 * This method returns the time in the format: HH:mm:ss
	 * 
	 * @param theTime
	 *            the current time
	 * @return the formatted time
	 */
	public static String getTimeNow(Date theTime) {
		return getDateTime(timePattern, theTime);
	}
	
	public static Calendar getToday() throws ParseException {
		Date today = new Date();
		SimpleDateFormat df = new SimpleDateFormat(datePattern);
		String todayAsString = df.format(today);
		Calendar cal = new GregorianCalendar();
		// The round trip through datePattern drops the milliseconds from the current time.
		cal.setTime(convertStringToDate(todayAsString));

		return cal;
	}

	/**
	 * This method generates a string representation of a date/time in the
	 * format you specify on input
	 * 
	 * @param aMask
	 *            the date pattern the string is in
	 * @param aDate
	 *            a date object
	 * @return a formatted string representation of the date
	 * 
	 * @see java.text.SimpleDateFormat
	 */
	public static final String getDateTime(String aMask, Date aDate) {
		SimpleDateFormat df = null;
		String returnValue = "";

		if (aDate == null) {
			// A null date is logged and gives "" instead of throwing.
			logger.error("aDate is null!");
		} else {
			df = new SimpleDateFormat(aMask);

			returnValue = df.format(aDate);
		}

		return (returnValue);
	}

	/**
	 * This method generates a string representation of a date using the
	 * default datePattern
	 * 
	 * @param aDate
	 *            A date to convert
	 * @return a string representation of the date
	 */
	public static final String convertDateToString(Date aDate) {
		return getDateTime(datePattern, aDate);
	}

	/**
	 * This method converts a String to a date using the datePattern
	 * 
	 * @param strDate
	 *            the date to convert (in format yyyy-MM-dd HH:mm:ss)
	 * @return a date object
	 * 
	 * @throws ParseException
	 */
	public static Date convertStringToDate(String strDate) throws ParseException {
		Date aDate = null;

		try {
			aDate = convertStringToDate(datePattern, strDate);
		} catch (ParseException pe) {
			logger.error(new StringBuffer("Could not convert '").append(strDate).append("' to a date, throwing exception").toString());
			pe.printStackTrace();
			throw new ParseException(pe.getMessage(), pe.getErrorOffset());
		}

		return aDate;
	}
}
