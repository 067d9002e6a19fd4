/*
 * Makes a LinkedList behave as a blocking queue: add and addFirst insert under one shared
 * ReentrantLock, log the new size and signal the not-empty condition, and removeFirst waits on
 * that condition until an element exists. remove and clear take the same lock.
 */
package com.evvato.net.utils;

import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MyList<E>extends LinkedList<E> {

	private static final long serialVersionUID = 1L;
	private Lock lock = new ReentrantLock();
	/**
	 * Each insertion signals this once, waking one thread waiting in removeFirst.
	 */
	private Condition condition_notEmpty = lock.newCondition();

	public boolean add(E obj) {
		lock.lock();
		boolean result = false;
		try {
			result = super.add(obj);
			Log.d("放队尾", System.currentTimeMillis() + "缓冲区 " + size() + "  线程id " + Thread.currentThread().getId() + obj + "++++++++放队尾+++++++++");
			condition_notEmpty.signal();
		} finally {
			lock.unlock();
		}
		return result;
	}
	
	@Override
	public void addFirst(E object) {
		lock.lock();
		try {
			super.addFirst(object);
			Log.d("放队头", System.currentTimeMillis() + "缓冲区 " + size() + "  线程id " + Thread.currentThread().getId() + object + "++++++++放队头+++++++++");
			// The element goes to the head, so with [a, b] queued, addFirst(c) makes the next
			// removeFirst return c.
			condition_notEmpty.signal();
		}finally {
			lock.unlock();
		}
	}

	// Blocks until an element is available; returns null if interrupted while waiting.
	public E removeFirst() {
		lock.lock();
		E d = null;
		try {
			// A while loop, not an if, rechecks the size after waking, since another taker may
			// have emptied the list first.
			while (size() == 0)
				condition_notEmpty.await();
			d = super.removeFirst();
			Log.d("取", System.currentTimeMillis() + "缓冲区 " + size() + "  线程id " + Thread.currentThread().getId() + d + "------取--------");

		} catch (InterruptedException e) {

			e.printStackTrace();

		} finally {

			lock.unlock();

		}

		return d;
	}

	public boolean remove(Object object) {

		lock.lock();

		boolean result = false;

		try {

			// Holding the lock keeps this from interleaving with a removeFirst on another thread.
			result = super.remove(object);

		} finally {

			lock.unlock();

		}

		return result;

	}

	public void clear() {

		lock.lock();

		try {

			super.clear();

		} finally {

			lock.unlock();

		}

	}
}
