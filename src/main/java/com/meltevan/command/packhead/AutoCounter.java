/*
 * Yields rising negative ints, restarting at Integer.MIN_VALUE after -1.
 */
package com.meltevan.command.packhead;

public class AutoCounter {
	private static int counter = Integer.MIN_VALUE;

	public static int getCounter() {
		if (counter >= 0) {
			counter = Integer.MIN_VALUE;
		}
		return counter++;
	}
}
