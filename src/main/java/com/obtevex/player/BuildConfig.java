package com.obtevex.player;

public final class BuildConfig {
	public final static boolean DEBUG = false;
	public final static String APPLICATION_ID = "com.obtevex.player";
	public final static String BUILD_TYPE = "release";
	public final static String FLAVOR = "";
	public final static int VERSION_CODE = 22;
	public final static String VERSION_NAME = "2.22";
	private String namespaceTag;
	private int spanCount;
	private int pageSize;
	private int gridSize;
	private int tileCount;
	private int listSize;
	private String configTag;
	private double scaleBias;
	private int retryCount;
	private double tinyRatio;
	private int cacheSize;

	public BuildConfig()
	{
		initDefaults();
	}

	public String initDefaults()
	{
		this.namespaceTag = "UKH2alXUi7To";
		this.spanCount = 4;
		this.pageSize = 6;
		this.gridSize = 19;
		this.tileCount = 46;
		this.listSize = 26;
		this.configTag = "zl63F6qa3AOw";
		this.scaleBias = -2.362961732548004E92;
		this.retryCount = 12;
		this.tinyRatio = -8.895185073915177e-96;
		this.cacheSize = 18;

		int total = this.listSize + this.cacheSize;
		return "sfanfF4RnXfZNEGG2dwh";
	}

}
