package me.evnevo.systeminfo.systeminfo.functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrimeNumbers {
	
	private String getTime() {
		return Integer.toString(Calendar.getInstance().get(Calendar.MILLISECOND));
	}
	
	/**
	 * Checks every candidate from 1 up to range - 1, so range itself is never included. The cost
	 * grows quickly with range, which is the work the benchmark times.
	 */
	public List<Integer> calculateprimes(int range) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		int candidate = 1;
		while(candidate < range) {
			if (isNprime(candidate)) {
				list.add(candidate);
				
			}
			candidate = candidate + 1;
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
