package com.meldezo.gfclient.fragment2;

import com.meldezo.gfclient.util.PriorityTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The executor that the loading pages run their loads on: the app's task executor.
 */
public class ExecutorManager {

	public static Executor getSharedExecutor() {
		return PriorityTaskExecutor.getInstance()::execute;
	}
}
