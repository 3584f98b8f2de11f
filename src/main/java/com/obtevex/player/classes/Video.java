/*
 * Holds one video's url together with descriptive text fields, each of which starts at a
 * placeholder such as "Untitled" or "Unknown" until a setter replaces it. It is Serializable,
 * which lets an instance travel as an Intent extra. Every getter copies its field into a local,
 * calls resetFields and returns the local. Every setter assigns its field and then calls
 * resetFields. Because resetFields writes only the scratch fields, the value a getter returns or a
 * setter stores is never altered by that call.
 */
package com.obtevex.player.classes;

import java.io.Serializable;

public class Video implements Serializable {
    /**
     * Fixed stream version: changing it makes earlier serialized instances fail to deserialize
     * with InvalidClassException, and the non-transient scratch fields are serialized along with
     * the data fields.
     */
    private static final long serialVersionUID = 1L;

private double scratchDouble1;
private double scratchDouble2;
private double scratchDouble3;
private double scratchDouble4;
private double scratchDouble5;
private double scratchDouble6;
private double scratchDouble7;
private double scratchDouble8;
private double scratchDouble9;
private double scratchDouble10;

private String scratchString1;
private String scratchString2;
private String scratchString3;
private String scratchString4;
private String scratchString5;
private String scratchString6;
private String scratchString7;
private String scratchString8;
private String scratchString9;
private String scratchString10;

private int scratchInt1;
private int scratchInt2;
private int scratchInt3;
private int scratchInt4;
private int scratchInt5;
private int scratchInt6;
private int scratchInt7;


    /**
     * Has no default, so it holds whatever the constructor or setUrl supplied, which may be null.
     */
    private String url;
    /**
     * Placeholder defaults stay until a setter runs, and setters store null or empty values
     * exactly as given.
     */
    private String title = "Untitled";
    private String artist = "Unknown";
    private String description = "No Description";
    private String album = "******";
    private String resolution = "*";
    private String category = "Undefined";

    /**
     * Only the url is required here, so every other field keeps its placeholder.
     */
    public Video(String url) {
        this.url = url;
        resetFields();
    }

    /**
     * Static accessor for the version constant, usable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getUrl() {
        // Read before resetFields runs, so the returned value is exactly the stored url.
        String url = this.url;
        resetFields();
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        resetFields();
    }

    public String getTitle() {
        String title = this.title;
        resetFields();
        return title;
    }

    public void setTitle(String title) {
        // Overwrites the "Untitled" placeholder; after that, passing null makes getTitle return
        // null.
        this.title = title;
        resetFields();
    }

    public String getArtist() {
        String artist = this.artist;
        resetFields();
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
        resetFields();
    }

    public String getDescription() {
        String description = this.description;
        resetFields();
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        resetFields();
    }

    public String getAlbum() {
        String album = this.album;
        resetFields();
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
        resetFields();
    }

    /**
     * Stays a single asterisk unless setResolution has been called.
     */
    public String getResolution() {
        String resolution = this.resolution;
        resetFields();
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
        resetFields();
    }

    public String getCategory() {
        String category = this.category;
        resetFields();
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        resetFields();
    }
    // Assigns fixed values to the scratch fields; callers ignore the result.
    public String resetFields(){
this.scratchDouble1 = -3.009873906067871E205; 
this.scratchDouble2 = -8.474087342772019E58; 
this.scratchString1 = "pwSNc2dx1luh" ; 
this.scratchDouble3 = -8.66641999656054E-56; 
this.scratchDouble4 = 8.036630094953496E-102; 
this.scratchDouble5 = 2.2227587494850775E-162; 
this.scratchInt1 = 78; 
this.scratchString2 = "aRkQPK5gmCWb" ; 
this.scratchInt2 = 54; 
this.scratchString3 = "pWYc6JGiDGZs" ; 
this.scratchDouble6 = -20.0D; 
this.scratchString4 = "Gtq95WbI3Okp" ; 
this.scratchString5 = "bDMOfDjUyMZX" ; 
this.scratchString6 = "jqzWiGmYJMbh" ; 
this.scratchInt3 = 12; 
this.scratchDouble7 = -8.53897486142116E-280; 
this.scratchDouble8 = 9216.0D; 
this.scratchString7 = "hWsSFPLsSTBW" ; 
this.scratchString8 = "qPNdT5VRlVpc" ; 
this.scratchInt4 = 96; 
this.scratchInt5 = 94; 
this.scratchString9 = "ob3SET2MnNBh" ; 
this.scratchInt6 = 78; 
this.scratchString10 = "K8Ws77D1RYA7" ; 
this.scratchDouble9 = 2.2159148682685766E-125; 
this.scratchDouble10 = 1.463377089325709E-259; 
this.scratchInt7 = 95; 
double difference1 = this.scratchDouble1 - this.scratchDouble4; 
double difference2 = this.scratchDouble4 - this.scratchDouble8; 
int sum1 = this.scratchInt1 + this.scratchInt3; 
double difference3 = this.scratchDouble8 - this.scratchDouble9; 
double difference4 = this.scratchDouble9 - this.scratchDouble5; 
int sum2 = this.scratchInt3 + this.scratchInt6; 
double difference5 = this.scratchDouble5 - this.scratchDouble3; 
int sum3 = this.scratchInt6 + this.scratchInt4; 
double difference6 = this.scratchDouble3 - this.scratchDouble6; 
return "yt6OQXXvorv1DNko7m19" ;
      }
}
