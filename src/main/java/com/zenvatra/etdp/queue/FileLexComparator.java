package com.zenvatra.etdp.queue;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator used to order the files to be popped from the Queue
 * 
 */
public class FileLexComparator implements Comparator {

	/**
	 * It compares only java.io.File objects.
	 * It's first of all compares them with their full path length and then lexicografically.
	 */
	public int compare(Object o1, Object o2) {
		// Ordering is by path length first, then by text. For names made of digits plus ".page" in
		// one folder, this is numeric order, e.g. 999.page before 1000.page.
		try {
			File f1 = (File) o1;
			File f2 = (File) o2;
			
			String s1 = f1.getAbsolutePath();
			String s2 = f2.getAbsolutePath();
			
			int l1 = s1.length();
			int l2 = s2.length();
			
			if (l1 == l2) {
				return s1.compareTo(s2);
			} else {
				return l1-l2;
			}
			
		} catch(ClassCastException cce) {
			// Any non-File argument fails as an unchecked QueueRuntimeException.
			throw new QueueRuntimeException("FileLexComparator compares only java.io.File objects!", cce);
		}
	}

	/**
	 * Not implemented
	 */
	public boolean equals(Object obj) {
		return false;
	}
}
