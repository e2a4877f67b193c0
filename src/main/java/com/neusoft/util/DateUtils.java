/*
 * Converts between strings, java.util.Date, java.sql.Date and java.sql.Timestamp using a pattern
 * given on each call, and computes dates a number of days before now. Every method is static and
 * builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.neusoft.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class DateUtils
{
	public static DateUtils du = null;

	/**
	 * Creates the instance when the class loads, so getInstance normally returns it at once; the
	 * instance holds no state, since every method is static.
	 */
	static
	{
		du = getInstance();
	}

	public static DateUtils getInstance()
	{
		if(du==null)
		{
			du = new DateUtils();
		}
		return du;
	}

	/**
	 ** 功能：将java.sql.Date 转换成字符型
	 *
	 **/
	public static String sqlDateToString(java.sql.Date inDate, String pattern)
	{

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		long lDate = inDate.getTime();
		java.util.Date tmpDate = new java.util.Date(lDate);

		String sDate = sdf.format(tmpDate);
		return sDate;

	}
	/**
	 ** 功能：将java.sql.Timestamp 转换成字符型
	 *
	 **/
	public static String sqlTimestampToString(java.sql.Timestamp inDate, String pattern)
	{

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		long lDate = inDate.getTime();
		java.util.Date tmpDate = new java.util.Date(lDate);

		String sDate = sdf.format(tmpDate);
		return sDate;

	}
	/**
	 ** 功能：将字符型转为java.sql.Date
	 *
	 **/
	public static java.sql.Date stringToSqlDate(String inStr, String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// The ParsePosition form returns null instead of throwing on bad input and ignores text
		// after a parsed prefix, so 2005-04-01xyz with yyyy-MM-dd still succeeds.
		java.util.Date tmpDate = sdf.parse(inStr,new ParsePosition(0));
		if(tmpDate==null)
		return null;
		long lDate = tmpDate.getTime();
		java.sql.Date dt = new java.sql.Date(lDate);
		return dt;

	}
	/**
	 ** 功能：将字符型转为java.sql.Timestamp
	 *
	 **/
	public static java.sql.Timestamp stringToSqlTimestamp(String inStr, String pattern)
	{
		if(inStr==null)
		return null;
		java.sql.Timestamp tempTime=null;
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			// An unparsable string gives a null date, so getTime throws; the empty catch turns
			// that into a null return.
			java.util.Date tmpDate = sdf.parse(inStr,new ParsePosition(0));
			tempTime=new java.sql.Timestamp(tmpDate.getTime());
		}
		catch(Exception e)
		{
		}
		return tempTime;
	}
	/**
	 ** 功能：将java.util.Date 转为java.sql.Date
	 *
	 **/

	public static java.sql.Date dateToSqlDate(java.util.Date tmpDate, String pattern)
	{
		// Keeps the full millisecond value, time of day included.
		long lDate = tmpDate.getTime();
		java.sql.Date dt = new java.sql.Date(lDate);
		return dt;

	}

	public static String dateToString(java.util.Date inDate, String pattern)
	{

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		String sDate = sdf.format(inDate);
		return sDate;


	}

	public static java.util.Date stringToDate(String inStr, String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		java.util.Date dt = sdf.parse(inStr,new ParsePosition(0));
		return dt;

	}

	public static java.util.Date getBetweenDate(String days){
		java.util.Date nowDate = new java.util.Date();
		long s = new Long(days).longValue();
		// Uses a fixed 86,400,000 ms per day: days "3" moves 259,200,000 ms back, a negative count
		// moves forward, and a non-numeric string throws NumberFormatException.
		long l = nowDate.getTime() - s*24*60*60*1000;
		java.util.Date retdate=new java.util.Date(l);
		return retdate;
	}
	
	public static java.sql.Date getBetweenSqlDate(String days){
		java.util.Date nowDate = new java.util.Date();
		long s = new Long(days).longValue();
		long l = nowDate.getTime() - s*24*60*60*1000;
		java.sql.Date retdate=new java.sql.Date(l);
		return retdate;
	}

	/**
	 * 把Oracle通过函数TO_CHAR(systimate)传过来的日期字符串
	 * 转成 yyyy-MM-dd 或任意自己定义的其他格式
	 * @param oraDate 日期字符串
	 * @param pattern (例如:yyyy-MM-dd HH:mm:ss)
	 * @return 格式化后的字符串, 解析失败时为null
	 */
	public static String parseDateString(String oraDate,String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		java.util.Date tmpDate = null;
		String sDate = null;
		try
		{
		// Uses Date's legacy string parser, which accepts forms like the one in main; a string it
		// rejects throws IllegalArgumentException, which is caught here, so null is returned.
		tmpDate = new java.util.Date(oraDate);
		sDate = sdf.format(tmpDate);
		}
		catch(Exception e)
		{
			e.printStackTrace();

		}
		return sDate;
	}

	/**
	 * 功	能：如果 date1 > date2 就返回true  <br>
	 * 输	入：date1 date2
	 */
	public static boolean dateCompareMax(java.util.Date date1, java.util.Date date2)
	{
		// Equal dates give false; a null argument throws NullPointerException.
		if( date1.compareTo(date2) == 1) return true;
		if( date1.compareTo(date2) == -1) return false;
		return false;
	}
					 
	public static void main(String[] args) {
        System.out.println(DateUtils.parseDateString("4/28/2005 8:48:04 AM","yyyy-MM-dd HH:mm:ss"));
	}
}
