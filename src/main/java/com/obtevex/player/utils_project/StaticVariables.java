/*
 * Shared constants for preference keys and names, string tags, request codes and the saved-link
 * database. CommonMethods reads the theme stored under THEMESELECT in the SHAREDPREF file.
 * DBHelper builds its database and table from SQLITE_DATABASE_NAME, TABLE_NAME and
 * LINK_ADDRESS_URLS.
 */
package com.obtevex.player.utils_project;

import android.provider.MediaStore.Video.Media;

public class StaticVariables{
	/*
	 * 		Class contains the predetermined global variables which can be easily used and 
	 * 		referenced throughout.
	 * 
	 */
	
	public static int ORIENTATIONCHANGE = 0;
	public static final int ADCOUNT_TURN = 2;
	public static final int RC_REQUEST = 100;
	public static final String TAG = "InAppBilling";
	public static final String MAINACTIVITY = "MainActivity";
	public static final String BRIGHTNESS = "BRIGHTNESS";
	public static final String FORWARDBACKWORD = "FORWARDBACKWORD";
	public static final String VOLUME = "VOLUME";
	public static final String NOTHING = "NOTHING";
	public static final String ITEM_SKU = "miniscreen_count";
	public static final int MINISCREEN_REQUEST_CODE = 5463;
	public static final int ADVIEWTYPE = 1;
	/**
	 * Key for an int drawable resource id; setWindowsBackground uses themeone when this key is
	 * absent.
	 */
	public static final String THEMESELECT = "themesel";
	public static final String SHAREDPREF = "videoplayer";
	public static final String VIDEOCLASS = "videoclass";
	public static final int CUSTOMVIEWTYPE = 0;
	public static final String CALLEDFROM_LAYOUT = "calledfrom";
	public static final int REQUESTCODE_FORSUBTITLES_FILES = 10;
	public static final int ADD_REPEAT_COUNT=12;
	/**sql lite db**/
	public static final String SQLITE_DATABASE_NAME="videoplayer.db";
	/**
	 * Renaming the file, table or column name breaks access to existing data. DBHelper would open
	 * a new file, or query a table or column the installed schema lacks, because onUpgrade runs
	 * only when the version number changes.
	 */
	public static final String LINK_ADDRESS_URLS="linkaddress";
	public static final String TABLE_NAME="urlsaved";
	public static final String CURSOR_BLUETOOTH_PATH="/Bluetooth";
	/**
	 * Public constants for media projections
	 */
	public static String[] PROJECTION = new String[] {
		Media._ID,
		Media.DATA,
		Media.DISPLAY_NAME,
		Media.SIZE,
		Media.DESCRIPTION, 
		Media.ARTIST,
		Media.CATEGORY,
		Media.ALBUM,
		Media.RESOLUTION
	};
	private double tone;
	private String gain;
	private String mark;
	private double depth;
	private int source;
	private String project;
	private double frame;
	private String remove;
	private double snapshot;
	private int pitch;
	private int power;

	public StaticVariables() {
		initValues();
	}
	
	public String initValues() {
mark = "LxjzuTONpTkI";
frame = -8.792089897195124e-297;
remove = "ttHcZOoDenkI";
snapshot = 2.9095447758656088E206;
pitch = 7;
power = 53;
tone = 6.7570163476691845e-112;
source = 49;
gain = "YT7roSRw1Pir";
depth = 3.869003512682311e-75;
project = "k2hDar6odt1G";

double selection = frame - snapshot;
return "cy7bVeCmqyz5xTVx2XXQ";
	}
	
}
