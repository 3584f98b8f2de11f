/*
 * Holds one menu entry and carries it through a Parcel so that MenuParams can pass it in fragment
 * arguments. writeToParcel and the private Parcel constructor must handle the same fields in the
 * same order.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the context menu: its title, icon and background colour. A bitmap icon survives
 * parcelling; other drawables are dropped.
 */
public class MenuObject implements Parcelable {
    private String mTitle;
    private Drawable mDrawable;
    /**
     * Stays zero until setBgColor is called, and a colour int of zero draws as transparent behind
     * the icon.
     */
    private int mBgColor;

    public MenuObject(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeInt(mBgColor);
        // Only a BitmapDrawable's bitmap can be written; any other drawable, or none, is written
        // as null.
        dest.writeParcelable(mDrawable instanceof BitmapDrawable ? ((BitmapDrawable) mDrawable).getBitmap() : null, flags);
    }

    private MenuObject(Parcel in) {
        // Reads in write order: title, then colour, then bitmap.
        mTitle = in.readString();
        mBgColor = in.readInt();
        Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        if (bitmap != null) {
            // System resources are used because the Parcel constructor has no Context. A null
            // bitmap leaves the drawable null, so the icon shows nothing.
            mDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        }
    }

    /**
     * Parcelable needs this so that getParcelable can rebuild entries.
     */
    public static final Creator<MenuObject> CREATOR = new Creator<MenuObject>() {
        @Override
        public MenuObject createFromParcel(Parcel source) {
            return new MenuObject(source);
        }

        @Override
        public MenuObject[] newArray(int size) {
            return new MenuObject[size];
        }
    };
}
