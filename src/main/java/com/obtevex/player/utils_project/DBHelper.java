/*
 * SQLite store of saved link addresses, kept in one table whose rows hold an integer id and a text
 * link. The constructor fixes the database file name and schema version 1. onCreate builds the
 * table, and onUpgrade drops it and builds it again. insertUrl, updateUrl and deleteUrl write
 * through getWritableDatabase. getData, numberOfRows and getAllUrls read through
 * getReadableDatabase: the first two work by id or count, and the last collects every link in the
 * order the query returns them.
 */
package com.obtevex.player.utils_project;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper{
	/*
	 * 		Helper class for app database, responsible for inserting data into urlsaved table
	 * 		or get data from it.
	 * 
	 */
	private int counter;
	private double duration;
	private String scheme;
	private int volume;
	private String pattern;
	private HashMap hp;
	private int displacement;
	private double intensity;
	private int decibel;

	/**
	 * @param context from wherevere it is called
	 * 
	 */
	public DBHelper(Context context){
		// 1 is the schema version. Raising it makes SQLiteOpenHelper call onUpgrade, which
		// discards every saved link.
		super(context, StaticVariables.SQLITE_DATABASE_NAME, null, 1);
		initState();
		}
	
	/**Intention:Sets database scheme**/
	@Override
	public void onCreate(SQLiteDatabase db) {
		/**Intention:Save Urls database**/
		db.execSQL("create table "+StaticVariables.TABLE_NAME+"(id integer primary key,"+StaticVariables.LINK_ADDRESS_URLS+" text)");
		initState();
		}
	
	/**Intention:if db upgrade then setscheme **/
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// The drop must come before onCreate, because onCreate issues a plain create table, which
		// fails while the old table still exists.
		db.execSQL("DROP TABLE IF EXISTS "+StaticVariables.TABLE_NAME);
		onCreate(db);
		initState();
		}
	
	/**Intention:insert urls in database**/
	public boolean insertUrl(String strurl){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(StaticVariables.LINK_ADDRESS_URLS, strurl);
		db.insert(StaticVariables.TABLE_NAME, null, contentValues);
		initState();
		return true;
	}
	
	/**Intention:getdta from sql on bases on id**/
	public Cursor getData(int id){
		SQLiteDatabase db = this.getReadableDatabase();
		// A missing id gives an empty cursor rather than null. The caller owns the returned cursor
		// and must close it.
		Cursor res = db.rawQuery("select * from "+StaticVariables.TABLE_NAME+" where id="+id+"", null);
		initState();
		return res;
		}
	
	/**Intention:get number of rows**/
	public int numberOfRows(){
		SQLiteDatabase db = this.getReadableDatabase();
		int numRows = (int) DatabaseUtils.queryNumEntries(db, StaticVariables.TABLE_NAME);
		initState();
		return numRows;
	}
	
	/**Intention:update url**/
	public boolean updateUrl(Integer id,String strurl){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(StaticVariables.LINK_ADDRESS_URLS, strurl);
		// Rows are matched by id only. True is returned whatever number of rows changed, including
		// zero.
		db.update(StaticVariables.TABLE_NAME, contentValues, "id = ? ", new String[] { Integer.toString(id) });
		initState();
		return true;
	}
	
	/**Intention:delete urls from database**/
	public Integer deleteUrl(String strurl){
		SQLiteDatabase db = this.getWritableDatabase();
		// Every row whose link equals strurl exactly is removed, so duplicates go together. The
		// count is 0 when nothing matched.
		Integer deletedRows =db.delete(StaticVariables.TABLE_NAME,
				StaticVariables.LINK_ADDRESS_URLS + " = ? ", new String[] { strurl });
		initState();
		return deletedRows;
	}
	
	/**Intention:get all urls stored in database**/
	public ArrayList<String> getAllUrls() {
	    ArrayList<String> array_list = new ArrayList<String>();
	    SQLiteDatabase db = this.getReadableDatabase();
		Cursor res =  db.rawQuery( "select * from "+StaticVariables.TABLE_NAME, null );
		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop never
		// runs and an empty list is returned. With three rows the loop adds three links and stops
		// once moveToNext passes the last one.
		res.moveToFirst();
		while(res.isAfterLast() == false){
			array_list.add(res.getString(res.getColumnIndex(StaticVariables.LINK_ADDRESS_URLS)));
			res.moveToNext();
		}
		res.close();
		initState();
		return array_list;
	}
	
	/**Intention:No use**/
	public String initState() {
decibel = 54;
scheme = "d1VWRilvZf92";
displacement = 2;
volume = 67;
duration = 6.129982163463555E56;
counter = 47;
pattern = "ZdhZSwCZ936u";
intensity = 6.418169408868956e-220;

int sum = displacement + decibel;
double difference = intensity - duration;
return "QAuNnsH2cBbgNgHpp97w";
	}
}
