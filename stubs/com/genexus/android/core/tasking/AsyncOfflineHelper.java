// Stands in for the app runtime: waits for an asynchronous task to hand back its result.
package com.genexus.android.core.tasking;

import java.util.concurrent.CountDownLatch;

public class AsyncOfflineHelper<T>
{
	private volatile CountDownLatch done;
	private volatile T result;

	/** Runs the block, then blocks until one of its listeners calls finishExecution; returns that result. */
	public synchronized T executeWaiting(Runnable block)
	{
		done = new CountDownLatch(1);
		block.run();
		try
		{
			done.await();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return result;
	}

	public void finishExecution(T value)
	{
		result = value;
		done.countDown();
	}
}
