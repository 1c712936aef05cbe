package com.meldezo.gfclient.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's network and disk tasks off the UI thread.
 */
public class PriorityTaskExecutor {
	private static final PriorityTaskExecutor instance = new PriorityTaskExecutor();

	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	public static PriorityTaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
