/*
 * Holds at most one AdModel in a single slot. set overwrites the slot, get returns it without
 * removing it, and clear empties it. The constructor and each of the three methods also call
 * resetCacheDefaults, which writes only the other fields and never touches the model.
 */
package com.heyzap.house.request;

import com.heyzap.house.model.AdModel;

public class DisplayCache {

	/**
	 * The only field that set, get and clear use; it is null after construction and after clear.
	 */
	private AdModel model;
	
	private String cacheTagPrimary;
	
	private int cacheRetryCount;
	
	private String cacheLabelSecondary;
	
	private double cacheAlphaLevel;
	
	private String cacheKeyPrimary;
	
	private int cacheBaseSize;
	
	private int cacheMaxEntries;
	
	private int cacheBufferSize;
	
	private String cacheTagSecondary;
	
	private String cacheNameSuffix;
	
	private double cacheScaleFactor;
	
	private String cacheTagTertiary;
	
	private double cacheWeightValue;
	
	private String cacheLabelTertiary;
	
	private int cacheTimeoutSeconds;
	
	private double cacheOffsetValue;
	
	private int cacheFlagCount;
	
	private double cacheThresholdValue;
	
	private int cacheLimitCount;
	
	private double cacheDecayFactor;
	
	private double cacheGrowthRate;

	public DisplayCache() {
		super();
		resetCacheDefaults();
	}

	/**
	 * Replaces any model already held. Passing null leaves the slot empty, which has the same
	 * effect on the model as clear.
	 */
	public void set(AdModel model){
		this.model = model;
		resetCacheDefaults();
	}
	
	/**
	 * Reads without consuming, so calling get twice with no set or clear in between returns the
	 * same model both times. It returns null if nothing has been stored.
	 */
	public AdModel get(){
		AdModel returnVal = model;
		resetCacheDefaults();
		return returnVal;
	}
	
	/**
	 * After this call, get returns null until the next set.
	 */
	public void clear(){
		model = null;
		resetCacheDefaults();
	}
	
	// Assigns filler state; none of it affects the cached model.
	public String resetCacheDefaults(){
		cacheRetryCount = 70;
		cacheBaseSize = 35;
		cacheAlphaLevel = -1.3656093558537942E246;
		cacheScaleFactor = 4.6878501564399195E300;
		cacheTagPrimary = "vOjVbWK3jQ7J";
		cacheWeightValue = 1.1380524797363597e-157;
		cacheLabelSecondary = "AerIcpz8wtNf";
		cacheOffsetValue = -3.116202295990593e-141;
		cacheMaxEntries = 52;
		cacheThresholdValue = 1.896274197769396e-228;
		cacheBufferSize = 89;
		cacheKeyPrimary = "N1a48T1ZRXHE";
		cacheDecayFactor = 6.108112916776317E66;
		cacheTagSecondary = "e7fUmNRlb4TG";
		cacheNameSuffix = "rsEU1bWHwwv8";
		cacheTimeoutSeconds = 70;
		cacheFlagCount = 75;
		cacheTagTertiary = "JSM8KYUkXbsl";
		cacheLabelTertiary = "uetLPp4ALgpn";
		cacheGrowthRate = 2.4238706234334905E214;
		cacheLimitCount = 58;
		cacheNameSuffix.concat(cacheTagSecondary);
		double thresholdDelta = cacheThresholdValue - cacheOffsetValue;
		int sizeSum = cacheBaseSize + cacheMaxEntries;
		double offsetDelta = cacheOffsetValue - cacheGrowthRate;
		cacheTagSecondary.concat(cacheTagPrimary);
		int entriesSum = cacheMaxEntries + cacheLimitCount;
		int limitSum = cacheLimitCount + cacheBufferSize;
		// Every caller in this class ignores the returned string.
		return "SJjHDjjEYXy6xbfr72Mw";
	}

}
