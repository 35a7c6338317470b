package me.evnevo.systeminfo.systeminfo.functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrimeNumbers {
	
	private String getTime() {
		int milli = Calendar.getInstance().get(Calendar.MILLISECOND);
		String timetest = Integer.toString(milli);
		return timetest;
	}
	
	/**
	 * Checks every w from 1 up to i - 1, so i itself is never included. The cost grows quickly
	 * with i, which is the work the benchmark times.
	 */
	public List<Integer> calculateprimes(int i) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		int w = 1;
		while(w < i) {
			if (isNprime(w)) {
				list.add(w);
				
			}
			w = w + 1;
		}
		return list;
	}
	
	public boolean isNprime(int n) {
		int x = 2;
		switch (n) {
		case 0: return false;
		case 1: return false;
		case 2: return true;
		default:
			// Trial division stops once x reaches n/2. Finding no divisor by then returns true.
			while (x <= n && n % x != 0) {
				if (x >= (n/2)) {
					return true;
				}
				x = x + 1;
			}
		}
		return false;
	}
}
