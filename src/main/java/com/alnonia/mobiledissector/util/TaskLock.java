package com.alnonia.mobiledissector.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One process-wide lock for tasks whose store-then-send steps must not interleave.
 */
public class TaskLock
{
	private static final ReentrantLock LOCK = new ReentrantLock();

	public static void lock()
	{
		LOCK.lock();
	}

	public static void unlock()
	{
		if (LOCK.isHeldByCurrentThread())
			LOCK.unlock();
	}
}
