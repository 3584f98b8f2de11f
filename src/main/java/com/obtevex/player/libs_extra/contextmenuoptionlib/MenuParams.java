/*
 * Holds the options for a context menu (an action bar size, a list of MenuObject entries, an
 * animation delay and duration, and fitsSystemWindow, clipToPadding and closable-outside flags)
 * and makes them Parcelable, so one instance can travel inside an Intent or Bundle and be rebuilt
 * on the other side. Setters store values as given and getters return them as stored.
 * writeToParcel and the private Parcel constructor share one layout that must stay in step,
 * handling the seven values in the same order. CREATOR is what Android calls to run that
 * constructor.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MenuParams implements Parcelable {
    /**
     * Java runs field initializers before this body even though they are declared below it. A new
     * instance therefore starts with action bar size 0, delay 0, duration 100, fitsSystemWindow
     * false, clipToPadding true, closable-outside false, and no menu list.
     */
    public MenuParams() {
        resetValues();
    }

    private int mActionBarSize = 0;
    /**
     * Stays null until setMenuObjects is called. The setter stores the caller's list reference and
     * the getter hands back that same reference, so later changes to the list show up here and in
     * anything parceled afterwards.
     */
    private List<MenuObject> mMenuObjects;
    private int mAnimationDelay = 0;
    private int mAnimationDuration = 100;
    private boolean isFitsSystemWindow = false;
    private boolean isClipToPadding = true;
    private boolean isClosableOutside = false;

    /**
     * No setter checks its argument, so negative sizes or delays are stored and parceled exactly
     * as given.
     */
    public void setActionBarSize(int actionBarSize) {
        this.mActionBarSize = actionBarSize;
        resetValues();
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.mMenuObjects = menuObjects;
        resetValues();
    }

    public void setAnimationDelay(int animationDelay) {
        this.mAnimationDelay = animationDelay;
        resetValues();
    }

    public void setAnimationDuration(int animationDuration) {
        this.mAnimationDuration = animationDuration;
        resetValues();
    }

    public void setFitsSystemWindow(boolean fitsSystemWindow) {
        isFitsSystemWindow = fitsSystemWindow;
        resetValues();
    }

    public void setClipToPadding(boolean clipToPadding) {
        isClipToPadding = clipToPadding;
        resetValues();
    }

    public void setClosableOutside(boolean isClosableOutside) {
        this.isClosableOutside = isClosableOutside;
        resetValues();
    }

    public int getActionBarSize() {
        int result = mActionBarSize;
        resetValues();
        return result;
    }

    public List<MenuObject> getMenuObjects() {
        List<MenuObject> result = mMenuObjects;
        resetValues();
        return result;
    }

    public int getAnimationDelay() {
        int result = mAnimationDelay;
        resetValues();
        return result;
    }

    public int getAnimationDuration() {
        int result = mAnimationDuration;
        resetValues();
        return result;
    }

    public boolean isFitsSystemWindow() {
        boolean result = isFitsSystemWindow;
        resetValues();
        return result;
    }

    public boolean isClipToPadding() {
        boolean result = isClipToPadding;
        resetValues();
        return result;
    }

    public boolean isClosableOutside() {
        boolean result = isClosableOutside;
        resetValues();
        return result;
    }

    /**
     * Returning 0 tells Android that the parceled data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        resetValues();
        return 0;
    }

    /**
     * Writes, in order: action bar size, the menu list, delay, duration, then the three flags as
     * one byte each (1 for true, 0 for false). The private constructor reads in exactly this
     * order, so adding, removing or reordering a value on only one side shifts every later read.
     * With clipToPadding true, for example, the sixth item written is the byte 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mActionBarSize);
        // Each element is written as a Parcelable MenuObject, and the reading side rebuilds
        // elements with MenuObject.CREATOR, so both sides must use the same element type.
        dest.writeTypedList(this.mMenuObjects);
        dest.writeInt(this.mAnimationDelay);
        dest.writeInt(this.mAnimationDuration);
        dest.writeByte(this.isFitsSystemWindow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClipToPadding ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClosableOutside ? (byte) 1 : (byte) 0);
        resetValues();
    }

    /**
     * Only CREATOR calls this constructor. Every default assigned below is overwritten by a value
     * read from the parcel, so the result depends only on what the parcel holds.
     */
    private MenuParams(Parcel in) {
        this.mActionBarSize = 0;
        this.mAnimationDelay = 0;
        this.mAnimationDuration = 100;
        this.isFitsSystemWindow = false;
        this.isClipToPadding = true;
        this.isClosableOutside = false;
        this.mActionBarSize = in.readInt();
        // readTypedList fills an existing list, so one must be there
        this.mMenuObjects = new ArrayList<>();
        // An unparceled instance holds this new ArrayList, not the list the sender passed to
        // setMenuObjects.
        in.readTypedList(this.mMenuObjects, MenuObject.CREATOR);
        this.mAnimationDelay = in.readInt();
        this.mAnimationDuration = in.readInt();
        // Any non-zero byte counts as true, which matches the 1/0 bytes that writeToParcel writes.
        this.isFitsSystemWindow = in.readByte() != 0;
        this.isClipToPadding = in.readByte() != 0;
        this.isClosableOutside = in.readByte() != 0;
        resetValues();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild a MenuParams
     * from a Parcel, including for typed lists and arrays. Renaming or removing the field breaks
     * unparceling.
     */
    public static final Creator<MenuParams> CREATOR = new Creator<MenuParams>() {
        {
            resetDefaults();
        }

        @Override
        public MenuParams createFromParcel(Parcel source) {
            MenuParams result = new MenuParams(source);
            resetDefaults();
            return result;
        }

        @Override
        public MenuParams[] newArray(int size) {
            // Only sizes the array; Android fills the slots later, so a size of 3 gives three
            // nulls.
            MenuParams[] result = new MenuParams[size];
            resetDefaults();
            return result;
        }

        private int levelCount;
        private int columnSpan;
        private String titleText;
        private int paddingSize;
        private double offsetValue;
        private String keyText;
        private double gainFactor;
        private double strideRatio;
        private String nameTag;
        private double pivotX;
        private int pivotY;
        private int tierOffset;
        private String prefixText;
        private int bucketCount;
        private double jitterRatio;
        private int sampleSize;
        private int rowOffset;
        private int slotIndex;
        private int cellSpan;
        private String suffixText;

        public String resetDefaults() {
            levelCount = 84;
            columnSpan = 8;
            titleText = "SgBl9QRdlkUS";
            paddingSize = 74;
            offsetValue = -4.942654315294039E158;
            keyText = "YJPFNbh9L9RJ";
            gainFactor = -3.6787328585343956E296;
            strideRatio = -2.1366623396374045E237;
            nameTag = "WvKMWx36df1G";
            pivotX = 2.785922378684295E302;
            pivotY = 11;
            tierOffset = 39;
            prefixText = "kYnnZLaRdBTe";
            bucketCount = 9;
            jitterRatio = -1.023150282955719e-34;
            sampleSize = 96;
            rowOffset = 94;
            slotIndex = 62;
            cellSpan = 21;
            suffixText = "MK5mua9idPsU";
            int spanSum = slotIndex + cellSpan;
            keyText.concat(suffixText);
            int cellLevelSum = cellSpan + levelCount;
            double pivotGap = pivotX - strideRatio;
            return "TdAUImbyXjGY5SftLBLQ";
        }
    };

    private double depthRatio;
    private int iconResId;
    private String tooltipText;
    private int rowCount;
    private String iconLabel;
    private double tiltAngle;
    private String captionText;
    private String subtitleText;
    private double marginRatio;
    private String footerText;
    private int gridColumns;
    private double scaleFactor;
    private String labelPrefix;
    private double baseline;
    private String hintText;
    private double edgeWeight;
    private String summaryText;
    private double offsetRatio;
    private int tierCount;
    private double dampingRatio;
    private String headerText;
    private double spacingRatio;
    private String backgroundTag;
    private double initialScale;

    public String resetValues() {
        initialScale = 7.977297679613784e-216;
        footerText = "kGHXpxndZxdE";
        gridColumns = 15;
        marginRatio = -1.1887093671808952e-132;
        tooltipText = "k9em9GcuYBZ7";
        spacingRatio = 1.6394188025998165E125;
        edgeWeight = -8.694442685542e-170;
        baseline = 4.320099833421409e-12;
        hintText = "JoD8wxctAOoK";
        summaryText = "UAcb7CYdUy8f";
        depthRatio = 4.7846109604628386E98;
        rowCount = 6;
        tiltAngle = 1.0557865569825242e-238;
        dampingRatio = 5.918939204280484e-151;
        iconLabel = "cmO2x1xhiEhu";
        scaleFactor = 2.073176549828294e-203;
        headerText = "cMLzDr1SzjvF";
        backgroundTag = "ATwmaYMrnHdw";
        tierCount = 2;
        iconResId = 16;
        captionText = "ijZFpjzrSloL";
        offsetRatio = 1.36451785456117E229;
        subtitleText = "XuLSJVEIjEIP";
        labelPrefix = "HFa4mhiIMEIz";
        double scaleGap = initialScale - scaleFactor;
        double edgeGap = scaleFactor - edgeWeight;
        double baselineGap = edgeWeight - baseline;
        int columnTotal = iconResId + rowCount;
        headerText.concat(subtitleText);
        subtitleText.concat(hintText);
        int tierTotal = rowCount + tierCount;
        return "e8LLpWzvTfuO4vHInUbz";
    }
}
