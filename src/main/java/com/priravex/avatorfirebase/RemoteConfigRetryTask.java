package com.priravex.avatorfirebase;

import java.util.ArrayList;
import java.util.Random;

/**
 * A small task that retries the remote config download.
 */

public final class RemoteConfigRetryTask implements Runnable {

	/**
	 * Runs on the main looper from RemoteConfigFetcher.handler. It starts another fetch, and that fetch uses
	 * up one retry if it fails.
	 */
	@Override
	public final void run() {
		ArrayList<Boolean> fillerList = new ArrayList<>();
		fillerList.size();
		int index = Math.min(new Random().nextInt(92), 1) % Math.max(1, fillerList.size());
		Boolean trueValue = Boolean.TRUE;
		fillerList.add(index, trueValue);
		fillerList.size();
		fillerList.add(Math.min(new Random().nextInt(29), 1) % Math.max(1, fillerList.size()), trueValue);
		for (int i = 0; i < fillerList.size(); i++) {
			fillerList.get(i);
		}
		fillerList.size();
		RemoteConfigFetcher.instance.avatortryFetch();
	}
}
