package com.obtevex.player.utils_project;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the VideoNeonPlayer preference file for the purchase and first-launch flags.
 */
public class PrefConstraint{
	/*
	 * 		Helper class for getting and setting values for predefined constraints 
	 * 
	 * 
	 */
  public static final String PREF_DATABASE="VideoNeonPlayer";
  
  /**Intention:getting and setting value for constraint**/
  public static final String ISPURCHASED="ispurchased";
  
  /**Intention:getting and setting value for constraint**/
  public static final String ISFIRSTOPENAPP="isfirstopenapp";
  private double contrast;
  private String degree;
  private String format;
  private double crop;
  private double ratio;
  private double exposure;
  private String channel;
  private double brightness;
  private String hue;
  private double selection;
  private int plate;
  private String dimention;
  private double gamma;
  private double length;
  private String image;
  private String rate;
  private String width;
  SharedPreferences preferences ;
  SharedPreferences.Editor editor;
  Context context;
  
  /**
   * @param context used to open the preferences
   * 
   */
  public PrefConstraint(Context context)
  {
	  this.context=context;
      // This file is separate from StaticVariables.SHAREDPREF, so keys here are not visible
      // through that file.
      preferences =this.context.getSharedPreferences(PREF_DATABASE,Context.MODE_PRIVATE);
      // One editor is created per instance and reused for every write.
      editor= preferences.edit();
	  initDefaults();
  }
  
  /**Intention:getting and setting value for constraint**/
  public void setMiniScreen_Purchase(boolean isPurchased)
  {
	editor.putBoolean(ISPURCHASED,isPurchased);
	// commit writes synchronously, so avoid calling it on the main thread when the file is large.
	editor.commit();
	initDefaults();
  }
  
  /**Intention:getting and setting value for constraint**/
  public boolean getMiniScreen_Purchase()
  {
	  // Defaults to false, so the mini-screen purchase counts as not bought until it is set.
	  boolean isPurchased=preferences.getBoolean(ISPURCHASED, false);
	initDefaults();
	return isPurchased;
  }
  
  /**Intention:getting and setting value for constraint**/
  public void setIsfirstopenapp(boolean isfirstopenapp)
  {
	editor.putBoolean(ISFIRSTOPENAPP,isfirstopenapp);
	editor.commit();
	initDefaults();
  }
  
  /**Intention:getting and setting value for constraint**/
   public boolean getIsfirstopenapp()
  {
	  // Defaults to true, so a fresh install reports a first open until false is stored.
	  boolean isfirstopenapp=preferences.getBoolean(ISFIRSTOPENAPP, true);
	initDefaults();
	return isfirstopenapp;
  }
   
   /**Intention:No use**/
   public String initDefaults() {
  		width = "oiDWdYrRn6Br";
  		rate = "kL3v7DDjWZ2c";
  		ratio = 6.71386369153212E87;
  		degree = "EPyf2NF2P3v4";
  		gamma = -1.924001625608614e-290;
  		exposure = -4.2182123661798495E60;
  		format = "pzOja3jXrkXh";
  		brightness = -1.1987985115756209e-255;
  		plate = 78;
  		crop = 8.188271799306501e-306;
  		length = -6.511988523882063e-165;
  		contrast = 5.981525981032121E36;
  		channel = "IVDe5j3gHWv1";
  		dimention = "MdTbZ455Wpkw";
  		image = "pFIYBXcG2oHj";
  		selection = 1.5564407836919184E53;
  		hue = "BFFX19ESwwna";

  		degree.concat(image);
  		double photos = brightness - crop;
  		double smooth = crop - exposure;
  		double sharpness = exposure - ratio;
  		double offset = ratio - length;
      return "QaBqYWGp59Z3AQlzidjN";
  }
}
