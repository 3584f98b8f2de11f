/*
 * Supplies a ViewPager with one page per drawable resource id, so the page count is the array
 * length. When the pager asks for a page, it inflates a layout holding one image, shows
 * mResources[position] in it, adds it to the container and returns that view as the page's key.
 * The page's own view is then matched back to that key by reference and removed when the pager
 * discards it. Every override captures its result before calling resetThemeState, so that call
 * never changes what the pager receives.
 */
package com.obtevex.player.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtevex.player.R;

public class Theme_Adapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Drawable ids in page order, where position n shows mResources[n].
     */
    int[] mResources;
private String scratchString1;
private String scratchString2;
private String scratchString3;
private String scratchString4;
private double scratchDouble1;
private double scratchDouble2;
private double scratchDouble3;
private double scratchDouble4;
private int scratchInt1;
private int scratchInt2;

    /**
     * Fetches the inflater once from the system service so that each instantiateItem call reuses
     * it.
     */
    public Theme_Adapter(Context context, int[] resources){
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = resources;
        resetThemeState();
    }

    @Override
    public int getCount() {
        int count = mResources.length;
        resetThemeState();
        return count;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only the identical view instance, and the cast throws ClassCastException unless
        // the layout's root is a LinearLayout.
        boolean result = view == ((LinearLayout) object);
        resetThemeState();
        return result;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing attachToRoot as false returns the inflated root, which is added to the container
        // explicitly below; the layout must contain an ImageView with id imageView.
        View itemView = mLayoutInflater.inflate(R.layout.activity_theme_customadapter, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        imageView.setImageResource(mResources[position]);

        // Shifts the page left by width times position, so width 300 at position 2 gives -600; a
        // view not yet laid out reports width 0, giving no shift.
        itemView.setTranslationX(itemView.getWidth() * -1 * position);
        container.addView(itemView);
        resetThemeState();
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as the key.
        container.removeView((LinearLayout) object);
        resetThemeState();
    }
// Assigns fixed values to the scratch fields; callers ignore the result.
public String resetThemeState(){
this.scratchInt1 = 83 + 0; 
this.scratchDouble3 = 3.9746023705334857E-169 - 0; 
this.scratchDouble4 = 0.0F - 4.963083675318166E-23; 
this.scratchInt2 = 79 - 0; 
this.scratchString1 = "kx6cupCUJXNw" ; 
this.scratchDouble1 = 5.336780942283687E230 - 0; 
this.scratchString4 = "HJhDGsDjw5pV" ; 
this.scratchString3 = "T8HtHijjuY8E" ; 
this.scratchDouble2 = 0.0D - 1.6923032801030364E127; 
this.scratchString2 = "f4ePWurTzKeW" ; 
double difference = this.scratchDouble2 - this.scratchDouble3; 
return "d5LP7JKvHr8DNNlyjXdv" ;
      }
}
