package com.meldezo.gfclient.fragment2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executor that the loading pages run their loads on.
 */
public class ExecutorManager {
	private static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();

	public static ExecutorService getSharedExecutor() {
		return sharedExecutor;
	}
}
