/*
 * Checks that removeFirst on an empty MyList blocks until another thread adds: the producer adds
 * after 300 ms, and the take must last at least 250 ms, which allows timer slack, and must leave
 * the list empty; the 10-second timeout fails a hang.
 */
package com.evvato.net.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {

	@Test(timeout = 10000)
	public void removeFirstWaitsForAnAdd() throws Exception {
		final MyList<String> list = new MyList<String>();
		Thread producer = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					return;
				}
				list.add("late");
			}
		};
		long start = System.currentTimeMillis();
		producer.start();
		assertEquals("late", list.removeFirst());
		assertEquals(true, System.currentTimeMillis() - start >= 250);
		assertEquals(0, list.size());
	}
}
