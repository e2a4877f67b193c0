/*
 * Sorts a string array by wrapping each element in a CompareImpl, sorting the wrappers with
 * Collections.sort and copying the names back into a new array. main runs this over a fixed list
 * of person names and CSV file names and prints the result.
 */
package com.neusoft.util.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Title: 排序工具</p>
 * <p>Description: 对指定的字符串数组按字符排序算法进行排序</p>
 */
public class SortUtils {

	/**
	 * <p>Title: 排序工具</p>
	 * <p>Description: 对指定的字符串数组按字符排序算法进行排序</p>
	 */
	public static String[] sort(String[] names) {
		
		String[] returnData = null;
		
		// A null or empty input returns null rather than an empty array, so callers must check for
		// null.
		if(names == null || names.length < 1) {
			
			return null;
		} else {
			
			List list = new ArrayList();
			
			for(int i=0; i < names.length; i++) {
				
				list.add(new CompareImpl(names[i]));
			}
			
			// The order comes entirely from CompareImpl's natural ordering. Collections.sort is
			// stable, so elements that compare equal, such as the two "Jason" entries, keep their
			// input order.
			Collections.sort(list);
			
			// The result is a new array of the same length, and the caller's array is left in its
			// original order.
			returnData = new String[list.size()];
			
			for(int i=0; i < list.size(); i++) {
				
				returnData[i] = ((CompareImpl)list.get(i)).getName();
			}
			
			return returnData;
		}
	}

	public static void main(String[] args) {

		String[] names = {
			"John", "Malik", "Susan", "Chaquitha",
			"Cheryl", "Mike","Henri", "Jason", "Eric",
			"Jason", "Vivek", "Jakob", "Revathy", "Jim",
			"Sterling", "Dana", "Jill", "Amrita",
			"Heather", "Jack", "David", "Bethany",
			"Karol", "Phil", "Margaret", "Betty",
			"Perry", "Scott", "Dexter",
			"pmresult_67109445_30_200507041030_200507041100.csv",
			"pmresult_67109445_30_200507041100_200507041130.csv",
			"pmresult_67109444_30_200507041030_200507041100.csv",
			"pmresult_67109443_30_200507041030_200507041100.csv",
			"pmresult_67109444_30_200507041100_200507041130.csv",
			"pmresult_67109445_30_200507041130_200507041200.csv"};

		//排序
		String[] result = sort(names);

		//打印输出排序结果
		for(int i=0; i < result.length; i++) {

			System.out.println(result[i]);
		}
		
		// Prints the JVM working directory after the sorted list.
		System.out.println(System.getProperty("user.dir"));
	}
}
