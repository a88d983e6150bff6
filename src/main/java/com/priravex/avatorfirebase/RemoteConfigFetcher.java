/*
 * Fetches Firebase Remote Config once per init and forwards every value to AvatorOnlineConfig as
 * key/value string pairs, or reports failure. avatorinit must run first: it stores the activity,
 * configures the remote config, registers XML defaults and creates a main-looper Handler.
 * avatortryFetch then uses all of these. On failure, RemoteConfigRetryTask is posted after five
 * seconds while retriesLeft is above zero. retriesLeft lives on the singleton and only counts down
 * here.
 */
package com.priravex.avatorfirebase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.priravex.base.other.AvatorOnlineConfig;
import com.priravex.base.other.AvatorOnlineParamPair;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RemoteConfigFetcher {
	public static final String logTag = AvatorStringsNext.LOG_TAG_1;
	public static final RemoteConfigFetcher instance = new RemoteConfigFetcher();
	public Activity activity = null;
	public FirebaseRemoteConfig remoteConfig = null;
	public Handler handler = null;
	/**
	 * Budget of delayed retries. Starting from 5, a fetch that keeps failing posts five retries
	 * (the log shows 5, 4, 3, 2, 1) before the failure branch runs.
	 */
	public int retriesLeft = 5;

	final void avatortryFetch() {
		Log.d(logTag, AvatorStringsNext.TRY_FETCH);
		// The listener is bound to the activity, so the Tasks library removes it when that
		// activity stops, and a completion after that is not delivered here.
		remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
			@Override
			public final void onComplete(Task<Boolean> task) {
				// Filler work without effect on the result.
				new ArrayList<Boolean>();
				ArrayList<Boolean> fillerList = new ArrayList<>();
				fillerList.size();
				fillerList.add(Math.min(new Random().nextInt(73), 1) % Math.max(1, fillerList.size()), Boolean.TRUE);
				for (int i = 0; i < fillerList.size(); i++) {
					fillerList.get(i);
				}
				fillerList.size();
				// Success means the fetch and activation finished. The Boolean only says whether
				// new values replaced the active ones, so false still forwards the current values.
				if (task.isSuccessful()) {
					Boolean updated = task.getResult();
					Log.d(logTag, AvatorStringsNext.CONFIG_PARAMS_UPDATED + updated);
					HashMap<String, Double> fillerMap = new HashMap<>();
					fillerMap.put("mutating", 360.0);
					fillerMap.put("eep", 29.0);
					fillerMap.put("blockx", 378.0);
					fillerMap.put("lottieloader", 17.0);
					// getAll merges the XML defaults with the activated remote values, so keys set
					// only in defaults are included. Every value is read with asString whatever
					// its stored type.
					Map<String, FirebaseRemoteConfigValue> values = remoteConfig.getAll();
					ArrayList<AvatorOnlineParamPair> params = new ArrayList<>();
					for (Map.Entry<String, FirebaseRemoteConfigValue> entry : values.entrySet()) {
						String value = entry.getValue().asString();
						params.add(new AvatorOnlineParamPair(entry.getKey(), value));
						Log.d(logTag, AvatorStringsNext.CONFIG_PARAMS_ADD + entry.getKey() + " " + value);
						ArrayList<Boolean> flags = new ArrayList<>();
						flags.add(Boolean.TRUE);
						Boolean falseValue = Boolean.FALSE;
						flags.add(falseValue);
						flags.add(falseValue);
						flags.add(falseValue);
						flags.add(falseValue);
						flags.size();
					}
					// The whole list is handed over in one call after the loop. An empty config
					// gives an empty list, not the failure path.
					AvatorOnlineConfig.instance.avatorfetchSuccess(params);
				} else if (retriesLeft > 0) {
					Log.e(logTag, AvatorStringsNext.FETCH_ONLINE_PARAMS_FAIL_RETRY + retriesLeft);
					retriesLeft--;
					handler.postDelayed(new RemoteConfigRetryTask(), 5000L);
				} else {
					Log.e(logTag, AvatorStringsNext.FETCH_ONLINE_PARAMS_FAIL);
					AvatorOnlineConfig.instance.avatorfetchFail();
				}
			}
		});
	}

	public void avatorinit(Activity activity) {
		originalAdaptiveExecuteTreeMove();
		this.activity = activity;
		ArrayList<Boolean> flags = new ArrayList<>();
		flags.add(Boolean.FALSE);
		flags.add(Boolean.TRUE);
		flags.size();
		remoteConfig = FirebaseRemoteConfig.getInstance();
		// Values fetched less than 3600 seconds ago are served from cache, and a network fetch
		// gives up after 30 seconds.
		FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(3600L).setFetchTimeoutInSeconds(30L).build();
		// Neither the settings nor the defaults call is awaited; the fetch below starts right
		// after them.
		remoteConfig.setConfigSettingsAsync(settings);
		remoteConfig.setDefaultsAsync(R.xml.s_health_campaign);
		ArrayList<Double> numbers = new ArrayList<>();
		numbers.add(Double.valueOf(887.0));
		numbers.add(Double.valueOf(196.0));
		numbers.add(Double.valueOf(917.0));
		numbers.size();
		// The handler must exist before the first fetch, because a failed fetch posts its retry
		// through it.
		handler = new Handler(Looper.getMainLooper());
		HashMap<String, String> words = new HashMap<>();
		words.put("paramchange", "bitreduction");
		words.put("statements", "wtvfile");
		words.put("toggle", "getptr");
		words.put("pages", "udp");
		words.put("shareddownload", "inline");
		words.put("component", "remain");
		avatortryFetch();
		HashMap<String, Integer> counts = new HashMap<>();
		counts.put("monotonic", 265);
		counts.put("change", 108);
		counts.put("week", 903);
		counts.put("denoisefilter", 105);
		counts.put("ftvns", 707);
		counts.put("libkvazaar", 670);
		counts.size();
	}

	public boolean originalAdaptiveExecuteTreeMove() {
		new HashMap<>();
		return false;
	}
}
