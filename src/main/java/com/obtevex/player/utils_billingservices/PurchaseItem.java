/*
 * Wraps an IabHelper to sell one SKU that unlocks the multi mini-screen feature and records the
 * unlock through PrefConstraint. onCreate builds the helper and starts its setup; on success the
 * setup listener starts an inventory query whose listener only logs the outcome.
 * purchaseMultiMiniScreen launches the purchase flow on the UI thread, and the host activity must
 * pass its results to onActivityResult so the helper can finish that flow and call
 * mPurchaseFinishedListener. That listener checks the result and the payload before unlocking,
 * shows failures as alert dialogs, and onDestroy disposes the helper and sets mHelper to null.
 */
package com.obtevex.player.utils_billingservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.obtevex.player.R;
import com.obtevex.player.utils_project.PrefConstraint;

public class PurchaseItem {
    private int retryDelayMs;

    private int maxRetries;

    private int setupTimeoutSec;

    private int queryBatchSize;
    IabHelper mHelper;
    Activity activity;
    PrefConstraint prefConstraint;
    /**
     * Becomes true only in allowMiniScreen, which also stores it; nothing here sets it back to
     * false.
     */
    Boolean isallowMiniScreen = false;

    /**
     * Read from a string resource in the constructor and given to IabHelper when onCreate builds
     * it.
     */
    String base64EncodedPublicKey;

    /**
     * Passed as the developer payload on every purchase launch.
     */
    String payload = "ANY_PAYLOAD_STRING";
    private int dialogWidthDp;

    private int dialogHeightDp;

    private int historyLimit;

    private int iconSizeDp;

    private int listItemCount;

    private int logLevel;

    /**
     * The activity must outlive this object: it supplies the key resource, the PrefConstraint
     * context and the UI thread used for purchase launches and dialogs.
     */
    public PurchaseItem(Activity activity) {
        this.activity = activity;
        this.base64EncodedPublicKey = activity.getString(R.string.purchase_api_id);
        prefConstraint = new PrefConstraint(activity);
        resetState();
    }

    static final String TAG = "NeonPurchase";

    /**
     * The purchase listener unlocks the feature only when the bought SKU equals this value.
     */
    static final String SKU_MULTI_MINISCREEN = "com.obtevex.player";
    /**
     * Request code the purchase flow is launched with; the activity result carrying it has to
     * reach onActivityResult.
     */
    static final int RC_REQUEST = 10111;

    /**
     * Runs after the inventory query that a successful setup starts; it logs the outcome and reads
     * nothing from the inventory.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        private int inventoryRetryCount;

        private String inventoryTag;

        private int inventoryPageSize;

        private int inventoryBatchCount;

        private int inventoryCodeA;

        private int inventoryCodeB;

        private int inventoryCodeC;

        private double inventoryRatio;

        private int inventoryCodeD;

        private int inventoryCodeE;

        {
            initInventoryState();
        }

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            // Skips the success logs when the query failed or the helper was disposed while the
            // query ran.
            if (mHelper != null && !result.isFailure()) {
                Log.d(TAG, "Query inventory was successful.");
                Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }

            // Runs after either branch, so the listener's fields are reassigned after every
            // callback.
            initInventoryState();
        }

        // Assigns fixed values to the listener's fields and returns a constant string; it runs
        // once at construction and again at the end of each callback.
        public String initInventoryState() {
            inventoryRatio = -3.259629011154175e-09;
            inventoryCodeA = 66;
            inventoryTag = "UNKnXfZ49QhU";
            inventoryCodeD = 83;
            inventoryCodeB = 53;
            inventoryCodeC = 26;
            inventoryBatchCount = 5;
            inventoryRetryCount = 6;
            inventoryPageSize = 32;
            inventoryCodeE = 30;
            return "fIpGGfkzp4qJfdefCbTj";
        }
    };

    /**
     * Receives the outcome of a purchase flow started by purchaseMultiMiniScreen, once the helper
     * has handled the matching activity result.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        private double purchaseScaleC;

        private double purchaseScaleB;

        private double purchaseScaleA;

        private int purchaseCodeA;

        private String purchaseTagD;

        private double purchaseRatioC;

        private String sockToken;

        private String purchaseTagA;

        private String purchaseTagE;

        private int purchaseCodeB;

        private String purchaseTagF;

        private String purchaseTagG;

        private int purchaseCodeC;

        private String purchaseTagH;

        private double purchaseRatioB;

        private double purchaseRatioA;

        private int purchaseCodeD;

        private String purchaseTagI;

        private double purchaseScaleD;

        private double purchaseScaleE;

        {
            initPurchaseState();
        }

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // A null helper means onDestroy already ran, so a late result gives neither an alert
            // nor an unlock.
            if (mHelper != null) {
                // Checks run in order: a failed result, then the payload check, then the SKU
                // match; only a purchase passing all three unlocks anything.
                if (result.isFailure()) {
                    complain("Error purchasing: " + result);
                } else if (!verifyDeveloperPayload(purchase)) {
                    complain("Error purchasing. Authenticity verification failed.");
                } else {
                    Log.d(TAG, "Purchase successful.");

                    // A successful purchase of any other SKU is only logged.
                    if (purchase.getSku().equals(SKU_MULTI_MINISCREEN)) {
                        allowMiniScreen();
                    }
                }
            }

            initPurchaseState();
        }

        // Assigns fixed values to this listener's fields and returns a constant string; called at
        // construction and after each purchase callback.
        public String initPurchaseState() {
            purchaseTagA = "KjZ3cNlz8zhv";
            purchaseRatioA = -1.230577902746971E249;
            purchaseRatioB = -4.3943970041879595e-25;
            purchaseCodeA = 80;
            purchaseCodeD = 53;
            purchaseTagH = "n657gsRoG1Ni";
            purchaseScaleD = 3.0007936573082697e-175;
            purchaseScaleB = -1.8155889805327736E97;
            purchaseScaleC = -7.722216364618006e-185;
            purchaseCodeC = 2;
            sockToken = "RjWUHaTbRNu5";
            purchaseScaleE = -4.0407597268924804E52;
            purchaseTagI = "rUIsKxhlixA8";
            purchaseTagD = "er9VHZiLMmGF";
            purchaseCodeB = 92;
            purchaseScaleA = 3.759335225701882E189;
            purchaseTagE = "bYta87u2Xya5";
            purchaseTagG = "AoSikZw2P7YD";
            purchaseRatioC = 1.253548712669718e-222;
            purchaseTagF = "ialfAGjELwR8";
            double rangeA = purchaseScaleE - purchaseScaleA;
            double rangeB = purchaseScaleA - purchaseRatioA;

            return "SIoyvD5jjNEDHhJjgf41";
        }
    };

    /**
     * Must run before purchaseMultiMiniScreen, which uses mHelper without a null check. Returns
     * issucess[0] as it stands when startSetup returns, and it starts as false.
     */
    public boolean onCreate() {
        // A one-element array lets the anonymous listener write the flag, because captured locals
        // must be effectively final.
        boolean[] issucess = {false};
        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(activity, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);

        Log.d(TAG, "Starting setup.");
        // The listener chains setup into the inventory query, so inventory is queried only after a
        // successful setup.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            private int setupCodeA;

            private String setupTagB;

            private int setupCodeB;

            private int setupCodeC;

            private String setupTagA;

            private int setupCodeD;

            private String setupTagC;

            private double setupRatioA;

            private double setupRatioB;

            private int setupCodeE;

            private double setupRatioC;

            private int setupCodeF;

            {
                initSetupState();
            }

            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On failure the flag stays false and no inventory query starts.
                if (!result.isSuccess()) {
                    issucess[0] = false;
                } else {
                    issucess[0] = true;

                    // The helper may have been disposed before setup finished; the query starts
                    // only if it still exists.
                    if (mHelper != null) {
                        Log.d(TAG, "Setup successful. Querying inventory.");
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                }

                initSetupState();
            }

            // Assigns fixed values to this listener's fields and returns a constant string; runs
            // at construction and after the setup callback.
            public String initSetupState() {
                setupCodeB = 40;
                setupCodeD = 31;
                setupRatioB = -7.604366265180639e-210;
                setupRatioC = -1.274731182760241E184;
                setupTagC = "AZVm4oygkMbP";
                setupCodeC = 77;
                setupRatioA = 5.559365091434268e-174;
                setupCodeA = 83;
                setupCodeE = 24;
                setupCodeF = 39;
                setupTagA = "FzLun63HooZB";
                setupTagB = "thnMBaPNQz4j";
                int sumA = setupCodeE + setupCodeA;
                int sumB = setupCodeA + setupCodeD;
                double diffA = setupRatioC - setupRatioB;

                return "f5nZPAij2DM84JtDZniv";
            }
        });
        // The outer class's fields are reset at the end of every method, as here.
        resetState();
        return issucess[0];
    }

    /**
     * Posts the launch to the UI thread and returns at once; the result arrives later through
     * mPurchaseFinishedListener, after onActivityResult has passed it to the helper.
     */
    public void purchaseMultiMiniScreen() {
        activity.runOnUiThread(new Runnable() {
            private double launchRatioC;

            private int launchCodeA;

            private String launchTagB;

            private String launchTagC;

            private int launchCodeB;

            private String launchTagD;

            private double launchRatioD;

            private String launchTagE;

            private int launchCodeC;

            private int launchCodeD;

            private double launchRatioE;

            private double launchRatioB;

            private String launchTagF;

            private String runLabel;

            private double launchRatioA;

            private int launchCodeE;

            private int launchCodeF;

            private String launchTagA;

            private int launchCodeG;

            private int launchCodeH;

            private double launchRatioF;

            private double launchRatioG;

            {
                initLaunchState();
            }

            @Override
            public void run() {
                // Any exception from the launch, including one from a null mHelper, shows a short
                // toast instead of an alert dialog.
                try {
                    mHelper.launchPurchaseFlow(activity, SKU_MULTI_MINISCREEN, RC_REQUEST,
                            mPurchaseFinishedListener, payload);

                } catch (Exception e) {
                    Toast.makeText(activity, "Error While Purchase", Toast.LENGTH_SHORT).show();
                }

                initLaunchState();
            }

            // Assigns fixed values to this runnable's fields and returns a constant string; runs
            // at construction and after each run.
            public String initLaunchState() {
                launchTagA = "dBsEtzFG2r7h";
                launchCodeF = 94;
                launchRatioG = 1.7788717111490766E299;
                launchRatioF = -8.942859990323778e-260;
                launchRatioC = 2.06158430208E11;
                launchCodeB = 78;
                launchCodeH = 26;
                launchCodeD = 86;
                launchCodeG = 2;
                launchCodeC = 50;
                runLabel = "dwjV3bJjBleW";
                launchRatioB = -4.934094320353608E39;
                launchRatioA = 1.5340917079055395e-92;
                launchCodeE = 28;
                launchTagB = "OpFMGy15pVNk";
                launchRatioD = -4.440892098500626e-16;
                launchTagC = "HsigxvuLtWrC";
                launchRatioE = 1.0165154647797345E282;
                launchTagD = "Sa4FsHVdTgmY";
                launchTagF = "YFXiw44sNGPx";
                launchTagE = "qVC1gCOYCbMC";
                launchCodeA = 56;
                launchTagA.concat(launchTagB);
                double deltaA = launchRatioG - launchRatioA;
                double deltaB = launchRatioA - launchRatioB;
                int tagSum = launchCodeC + launchCodeA;
                int codeSum = launchCodeA + launchCodeD;
                double deltaC = launchRatioB - launchRatioC;

                return "yrKLODOJZfZXWYJWnzIA";
            }
        });
        resetState();
    }

    /**
     * handled starts true, so it returns false only when a live helper declines the result: with
     * requestCode 10111 from this flow the helper handles it, and otherwise the caller should
     * process it itself. With no helper it still returns true.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper != null) {
            if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            } else {
                handled = false;
            }
        }
        resetState();
        return handled;
    }

    /**
     * The purchase must be non-null since its payload is read; the method returns true for every
     * purchase passed in.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();

        resetState();
        return true;
    }

    /**
     * Stores the unlock through PrefConstraint so it outlasts this object; the value written is
     * always true.
     */
    private void allowMiniScreen() {
        isallowMiniScreen = true;
        prefConstraint.setMiniScreen_Purchase(isallowMiniScreen);
        resetState();
    }

    /**
     * Call from the host activity's onDestroy; once mHelper is null, the listeners' and
     * onActivityResult's null checks skip their work.
     */
    public void onDestroy() {
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
        resetState();
    }

    /**
     * Prefixes the message with "Error: " and shows it through alert.
     */
    void complain(String message) {
        alert("Error: " + message);
        resetState();
    }

    /**
     * Can be called from a background callback because the dialog is built in a runnable posted to
     * the UI thread; the OK button has no listener, so it only dismisses the dialog.
     */
    void alert(final String message) {
        activity.runOnUiThread(new Runnable() {
            private String alertTagB;

            private double alertRatioB;

            private String alertTagC;

            private String alertTagA;

            private double alertRatioA;

            private double alertRatioC;

            private double alertRatioD;

            private String alertTagD;

            {
                initAlertState();
            }

            @Override
            public void run() {
                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setMessage(message);
                bld.setNeutralButton("OK", null);
                Log.d(TAG, "Showing alert dialog: " + message);
                bld.create().show();

                initAlertState();
            }

            // Assigns fixed values to this runnable's fields and returns a constant string; runs
            // at construction and after the dialog is shown.
            public String initAlertState() {
                alertRatioA = 2.0795022705906111E130;
                alertTagA = "frAhCAlcQOhz";
                alertRatioC = 4.239575861902385e-167;
                alertTagB = "OpWOIKX1CPEM";
                alertRatioD = -4.286938274167719E118;
                alertRatioB = 3.992135540419421E192;
                alertTagC = "HMxDCb8qy2Vb";
                alertTagD = "bj1rSpqiEkYa";
                alertTagA.concat(alertTagB);
                alertTagB.concat(alertTagD);
                alertTagD.concat(alertTagC);

                return "mFzfoZ4SXu5pWiRaoase";
            }
        });
        resetState();
    }

    /**
     * Assigns fixed values to the outer configuration fields and returns a constant string; the
     * constructor and every other method of the outer class end by calling it.
     */
    public String resetState() {
        retryDelayMs = 8;
        maxRetries = 24;
        queryBatchSize = 8;
        dialogHeightDp = 65;
        setupTimeoutSec = 20;
        listItemCount = 55;
        historyLimit = 24;
        iconSizeDp = 70;
        dialogWidthDp = 79;
        logLevel = 67;
        return "dfEJqtXw7NtQWkDi8oGZ";
    }
}
