/*
 * Manages the saved-URL dialog. It loads stored URLs from DBHelper into a ListView and wires the
 * list, Play, Cancel and save switch so that a URL can be played, saved and then played, or
 * deleted. The listeners share two fields: deletelistitem is -1 in play mode and otherwise holds
 * the long-pressed position, and savelink holds the text to store on the next Play. Callers
 * construct it with an activity and a dialog that already has its layout, then call
 * initiate_dialoglistivew, which fills the list, attaches the listeners and shows the dialog.
 * Playback goes through startvideourl, which launches VideoPlayerActivity and dismisses the
 * dialog.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.DBHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class does the following:
 * - Handle the database (get,set,delete data)
 * - Handle the add URL dialog
 */

public class MainActivity_DataBase {

    /**
     * Public extra key that the player activity can read to learn where it was launched from.
     */
    public static final String CALLEDFROM_LAYOUT = "calledfrom";
    /**
     * Extra key under which the Video built from the URL is passed to the player.
     */
    private static final String VIDEOCLASS = "videoclass";
    /**
     * Must contain the views looked up below: listView_urllinks, buttonplay, buttoncancel,
     * switchurl and editText_url.
     */
    Dialog dialog;
    Activity activity;
    /**
     * Stored URLs in list order; click positions index into it, and it is replaced wholesale after
     * a delete.
     */
    ArrayList array_list;
    ArrayAdapter arrayAdapter;
    DBHelper mydb;
    private ListView urlListView;
    /**
     * An empty string means "do not save"; any other value is inserted into the database when Play
     * is pressed in play mode.
     */
    String savelink = "";
    /**
     * Mode flag: -1 means play mode, and any other value is the list position that the next Play
     * press deletes.
     */
    int deletelistitem = -1;
    private String scratchTextA;
    private double scratchDoubleB;
    private double scratchDoubleA;
    private String scratchTextB;
    private double scratchDoubleC;
    private double scratchDoubleD;
    private String scratchTextD;
    private String scratchTextC;
    private int scratchCount;

    /**
     * Only stores references; no view is looked up until initiate_dialoglistivew runs, so the
     * dialog needs its layout by then.
     */
    public MainActivity_DataBase(Activity activityget, Dialog dialogget) {
        this.activity = activityget;
        this.dialog = dialogget;

        resetDialogState();
    }

    /**
     * Initiate the dialog elements
     */
    public void initiate_dialoglistivew() {
        // A new helper is created on every call, and the listeners below use whichever one was
        // created last.
        mydb = new DBHelper(activity);
        // The adapter wraps this same list object, so later reads by position see what the adapter
        // shows.
        array_list = mydb.getAllUrls();

        arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, array_list);
        // If the dialog layout lacks this id, findViewById returns null and setAdapter throws.
        urlListView = (ListView) dialog.findViewById(R.id.listView_urllinks);
        urlListView.setAdapter(arrayAdapter);

        // Must come after urlListView is set, because the list listeners are attached to it; this
        // call also shows the dialog.
        setting_listners();

        resetDialogState();
    }

    /**
     * Set the listeners to handle possible inputs
     */
    public void setting_listners() {

        // These references are captured by the listeners below; the Play listener also uses
        // buttonCancel to leave delete mode.
        Button buttonPlay = (Button) dialog.findViewById(R.id.buttonplay);
        Button buttonCancel = (Button) dialog.findViewById(R.id.buttoncancel);
        Switch switchsavelink = (Switch) dialog.findViewById(R.id.switchurl);

        //Play a video from the saved links
        urlListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private double scratchDouble6;
            private String scratchText2;
            private String scratchText6;
            private String scratchText7;
            private int scratchInt4;
            private String scratchText4;
            private double scratchDouble2;
            private double scratchDouble1;
            private double scratchDouble3;
            private String scratchText1;
            private int scratchInt2;
            private double scratchDouble4;
            private int scratchInt6;
            private int scratchInt7;
            private double scratchDouble7;
            private String scratchText3;
            private int scratchInt1;
            private int scratchInt5;
            private int scratchInt3;
            private int scratchInt8;
            private double scratchDouble5;
            private String scratchText5;

            {
                resetState();
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // In delete mode a tap does nothing, and the mode lasts until Play (Delete) or
                // Cancel is pressed.
                if (deletelistitem == -1) { //Play
                    // The row's text is the URL itself, so it is played directly and Play is not
                    // involved.
                    startvideourl(array_list.get(position).toString());
                }

                resetState();

            }

            // Filler values; the results are discarded
            public String resetState() {
                scratchInt1 = 84;
                scratchInt2 = 61;
                scratchText1 = "zunmiBEyY8rd";
                scratchText2 = "nVnONhNr6pRh";
                scratchDouble1 = 8.855956668668556E239;
                scratchInt3 = 36;
                scratchInt4 = 0;
                scratchText3 = "jMCOhRMLh69V";
                scratchText4 = "kDvPOLFQ5Ac6";
                scratchDouble2 = -1.891312779731121E-307;
                scratchText5 = "g9AWYFUsrktt";
                scratchDouble3 = -6.808824016220525E104;
                scratchText6 = "r2eZfml6gHYN";
                scratchText7 = "ufTZUlMdOyG2";
                scratchDouble4 = 5.094851926441913E78;
                scratchInt5 = 8;
                scratchDouble5 = 7.32729183107476E-124;
                scratchDouble6 = 1.4556515894134278E130;
                scratchDouble7 = 8.926979030729076E231;
                scratchInt6 = 48;
                scratchInt7 = 99;
                scratchInt8 = 76;
                scratchText3.concat(scratchText1);
                scratchText1.concat(scratchText6);
                int sum = scratchInt1 + scratchInt3;
                int total = scratchInt3 + scratchInt5;
                scratchText6.concat(scratchText5);
                scratchText5.concat(scratchText7);
                scratchText7.concat(scratchText2);
                double gap = scratchDouble5 - scratchDouble3;
                return "esZ5BNjbnLcEh1SbdMgD";
            }
        });

        //Delete a particular video
        urlListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            private double scratchDouble5;
            private String scratchText2;
            private int scratchInt1;
            private double scratchDouble2;
            private double scratchDouble3;
            private double scratchDouble4;
            private String scratchText4;
            private String scratchText1;
            private String scratchText5;
            private double scratchDouble1;
            private String scratchText3;

            {
                resetState();
            }

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The same views as in the outer method, looked up again from the dialog on every
                // long press.
                Button buttonPlay = (Button) dialog.findViewById(R.id.buttonplay);
                Button buttonCancel = (Button) dialog.findViewById(R.id.buttoncancel);
                //Change state
                buttonPlay.setText(R.string.Delete);
                // Showing Cancel gives a way back to play mode without deleting, because Cancel
                // resets deletelistitem to -1.
                buttonCancel.setVisibility(View.VISIBLE);
                //Save which item was hold
                deletelistitem = position;

                resetState();

                // Returning false reports the long press as not consumed; if a click is still
                // delivered afterwards, the play branch is skipped because deletelistitem is
                // already set.
                return false;
            }

            // Filler values; the results are discarded
            public String resetState() {
                scratchText5 = "fayjEDHeRWSC";
                scratchDouble3 = 0.265625;
                scratchText3 = "n6oyBH9VQOj5";
                scratchDouble5 = 2.782640572657909E-243;
                scratchText4 = "qFRsoJuGO9oA";
                scratchText1 = "RNKJiPgBjKhB";
                scratchInt1 = 0;
                scratchDouble1 = 3.8558717841646146E-179;
                scratchText2 = "KVtEl8vbkQDw";
                scratchDouble4 = 6.047310803880071E103;
                scratchDouble2 = -2.452509945349336E-128;
                double gap = scratchDouble5 - scratchDouble4;
                scratchText4.concat(scratchText5);
                double spread = scratchDouble4 - scratchDouble1;
                return "tyHC8wKdeFEa9bRWCBIl";
            }
        });


        buttonCancel.setOnClickListener(new View.OnClickListener() {
            private double scratchDouble10;
            private double scratchDouble1;
            private String scratchText8;
            private String scratchText5;
            private int scratchInt8;
            private double scratchDouble5;
            private String scratchText6;
            private String scratchText1;
            private double scratchDouble4;
            private double scratchDouble2;
            private String scratchText3;
            private double scratchDouble6;
            private double scratchDouble7;
            private String scratchText2;
            private double scratchDouble8;
            private String scratchText7;
            private int scratchInt4;
            private int scratchInt2;
            private int scratchInt1;
            private int scratchInt6;
            private String scratchText4;
            private double scratchDouble3;
            private int scratchInt3;
            private int scratchInt7;
            private double scratchDouble9;
            private String scratchText9;
            private String scratchText10;
            private int scratchInt5;

            {
                resetState();
            }

            @Override
            public void onClick(View view) {
                Button buttonPlay = (Button) dialog.findViewById(R.id.buttonplay);
                Button buttonCancel = (Button) dialog.findViewById(R.id.buttoncancel);
                // Restores play mode in the layout, which Play's delete branch also relies on by
                // calling performClick on this button.
                buttonCancel.setVisibility(View.GONE);
                //Set layout
                buttonPlay.setText(R.string.Play);
                //Reset delete var
                deletelistitem = -1;

                resetState();

            }

            // Filler values; the results are discarded
            public String resetState() {
                scratchDouble8 = -1.033382078824302E187;
                scratchInt8 = 19;
                scratchText1 = "UUDw6znEZQ8b";
                scratchText5 = "lz3aR96inmb9";
                scratchText10 = "dtUrReDUItkg";
                scratchDouble4 = -4.3343185867410855E193;
                scratchDouble7 = 7.180021665726782E145;
                scratchText8 = "yXMWOtcsiUpK";
                scratchInt7 = 36;
                scratchDouble10 = 6.156563468186637E114;
                scratchText9 = "mYDM8UeqCfD6";
                scratchText4 = "BCim1SjDCthS";
                scratchText2 = "i5z3gFf2bQUr";
                scratchInt5 = 15;
                scratchDouble2 = -1.4600383229146827E-208;
                scratchInt2 = 0;
                scratchInt4 = 69;
                scratchDouble5 = -2.9757765143968155E-171;
                scratchDouble6 = 1.759774790804966E154;
                scratchText7 = "ABJypS7qRYMi";
                scratchText3 = "dzGT4zbWxt6b";
                scratchDouble3 = -8.689154328480147E23;
                scratchInt6 = 51;
                scratchDouble9 = 6.380294379767596E38;
                scratchInt1 = 26;
                scratchText6 = "LZcDU7SEUI7b";
                scratchInt3 = 58;
                scratchDouble1 = 2.7430620343968443E303;
                int sum = scratchInt6 + scratchInt2;
                int total = scratchInt2 + scratchInt5;
                scratchText5.concat(scratchText2);
                scratchText2.concat(scratchText9);
                int combined = scratchInt5 + scratchInt7;
                scratchText9.concat(scratchText1);
                return "eWqxK7QRaeOxXbwz4GlH";
            }
        });

        // Play or delete button
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            private double scratchDouble1;
            private int scratchInt7;
            private String scratchText2;
            private int scratchInt3;
            private int scratchInt1;
            private double scratchDouble3;
            private int scratchInt6;
            private String scratchText3;
            private int scratchInt5;
            private double scratchDouble2;
            private int scratchInt2;
            private int scratchInt4;
            private String scratchText1;

            {
                resetState();
            }

            @Override
            public void onClick(View view) {
                // Example: after a long press on row 2, deletelistitem is 2, so this press deletes
                // array_list.get(2) instead of playing.
                if (deletelistitem == -1) { //Play
                    // Save url
                    if (!savelink.equals("")) {
                        // savelink holds the field's text as it was when the switch was turned on.
                        // Edits made afterwards are not what gets stored. Turning the switch off
                        // clears it, so nothing is inserted then.
                        if (mydb.insertUrl(savelink)) {
                            // The toast appears only when insertUrl returns true; on false there
                            // is no message and playback still goes ahead.
                            Toast.makeText(activity, R.string.Done, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Use url and play it
                    EditText editText = (EditText) dialog.findViewById(R.id.editText_url);
                    // The URL played is read from the field at press time, so it can differ from
                    // the one just saved.
                    Uri vidUri = Uri.parse(editText.getText().toString());

                    // startvideourl also dismisses the dialog, so nothing after this point updates
                    // a visible dialog.
                    startvideourl(vidUri.toString());

                } else { //Delete
                    //delete item from database
                    mydb.deleteUrl(array_list.get(deletelistitem).toString());
                    // Back to play mode, as Cancel leaves it
                    buttonCancel.performClick();

                    //Wait 0.5 seconds before the updating the listview
                    Timer timer = new Timer();
                    // Timer runs the task on its own background thread 500 ms later, after the row
                    // has been deleted and the mode reset.
                    timer.schedule(new TimerTask() {
                        private String scratchText3;
                        private double scratchDouble3;
                        private int scratchInt1;
                        private String scratchText1;
                        private int scratchInt3;
                        private int scratchInt2;
                        private double scratchDouble2;
                        private int scratchInt5;
                        private int scratchInt4;
                        private double scratchDouble1;
                        private String scratchText2;

                        {
                            resetState();
                        }

                        @Override
                        public void run() {
                            // The ListView and adapter may only be changed on the UI thread, so
                            // the refresh is posted there.
                            activity.runOnUiThread(new Runnable() {
                                private double scratchDouble1;
                                private String scratchText1;
                                private String scratchText2;
                                private double scratchDouble2;
                                private String scratchText3;
                                private String scratchText4;
                                private double scratchDouble3;
                                private String scratchText5;
                                private String scratchText6;
                                private double scratchDouble4;
                                private double scratchDouble5;
                                private double scratchDouble6;
                                private int scratchInt1;

                                {
                                    resetState();
                                }

                                //Update the listview
                                @Override
                                public void run() {
                                    // array_list is replaced, not edited. Later positions
                                    // index into this new list.
                                    array_list = mydb.getAllUrls();
                                    arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, array_list);
                                    // A new adapter is needed because the old one still holds the
                                    // old list object.
                                    urlListView.setAdapter(arrayAdapter);

                                    arrayAdapter.notifyDataSetChanged();
                                    urlListView.invalidateViews();
                                    resetState();

                                }

                                // Filler values; the results are discarded
                                public String resetState() {
                                    scratchDouble2 = -1.0916823729742717E-186;
                                    scratchText6 = "I4gXHhS8hPwB";
                                    scratchInt1 = 68;
                                    scratchText1 = "MIYFJFLi5Cdv";
                                    scratchText4 = "wLDqvt1g2HcI";
                                    scratchText3 = "hhL4lDBjTAOE";
                                    scratchDouble3 = -3.879545356521221E-196;
                                    scratchText2 = "nQVEmjGwTqfT";
                                    scratchDouble5 = -3.0893516330209414E-259;
                                    scratchDouble6 = 4.511686076449328E-60;
                                    scratchDouble1 = -7.534340714018902E-103;
                                    scratchText5 = "dVOK59rRtD7v";
                                    scratchDouble4 = -2.5637979419682884E-30;
                                    scratchText3.concat(scratchText6);
                                    double gap = scratchDouble5 - scratchDouble1;
                                    scratchText6.concat(scratchText1);
                                    return "UHPKtv8DSHDWl7qRRtT3";
                                }

                            });
                            // One run only: the timer's thread ends with it.
                            timer.cancel();
                            resetState();
                        }

                        // Filler values; the results are discarded
                        public String resetState() {
                            scratchText2 = "TRwds1E4e1E1";
                            scratchInt1 = 5;
                            scratchText1 = "eYJ1aokpcVlj";
                            scratchInt2 = 83;
                            scratchText3 = "RFjuuhIKx7Cu";
                            scratchDouble1 = 4.221271257643177E-225;
                            scratchInt4 = 17;
                            scratchDouble3 = 1.1746425435311996E249;
                            scratchInt3 = 25;
                            scratchDouble2 = 1.2089258196146292E24;
                            scratchInt5 = 82;
                            scratchText3.concat(scratchText1);
                            int sum = scratchInt4 + scratchInt5;
                            return "IQOXqyIdfLd4qzpqs7TY";
                        }
                    }, 500);
                }

                resetState();

            }

            // Filler values; the results are discarded
            public String resetState() {
                scratchInt4 = 32;
                scratchDouble1 = -1.8312633679907055E-104;
                scratchInt6 = 17;
                scratchInt2 = 32;
                scratchText3 = "kL2oAR4nqaGc";
                scratchInt3 = 94;
                scratchText2 = "c6jHJynk2TY5";
                scratchDouble2 = -9.537830041618258E-107;
                scratchText1 = "OJaT58zBE9Ua";
                scratchInt5 = 23;
                scratchInt1 = 30;
                scratchInt7 = 42;
                scratchDouble3 = -4.729372449219227E-11;
                double gap = scratchDouble2 - scratchDouble3;
                int sum = scratchInt1 + scratchInt2;
                double spread = scratchDouble3 - scratchDouble1;
                return "rPNmiRbYRltQNWEbpKVX";
            }
        });
        switchsavelink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private double scratchDouble1;
            private int scratchInt2;
            private String scratchText1;
            private int scratchInt4;
            private int scratchInt1;
            private int scratchInt3;

            {
                resetState();
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Switching on copies the current text; if the field is empty then, savelink
                    // stays empty and nothing is saved despite the new label.
                    savelink = ((EditText) dialog.findViewById(R.id.editText_url)).getText().toString();
                    ((Button) dialog.findViewById(R.id.buttonplay)).setText(R.string.SaveandPlay);
                }else{
                    // Clearing savelink makes the next Play skip the insert.
                    savelink = "";
                    ((Button) dialog.findViewById(R.id.buttonplay)).setText(R.string.Play);
                }

                resetState();
            }


            // Filler values; the results are discarded
            public String resetState() {
                scratchInt1 = 43;
                scratchInt4 = 90;
                scratchInt2 = 90;
                scratchInt3 = 24;
                scratchText1 = "IrEkAuSxlWjU";
                scratchDouble1 = 2.6000054249227684E-33;
                return "KwdqPVxMq1N7hcx3qYXS";
            }
        });

        // Shown only after every listener is attached, so no tap can arrive before the handlers
        // exist.
        dialog.show();

        resetDialogState();
    }


    /*
   Start a video provided from a video url
    */
    public void startvideourl(String videourl) {
        // Videoclass based on the link
        Video vid = new Video(videourl);
        //Lanch intent
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
        // The value is a fixed label, not a layout or class reference.
        intent.putExtra(CALLEDFROM_LAYOUT, "MainActivity_Dialog");
        intent.putExtra(VIDEOCLASS, vid);
        // Started from the activity rather than the dialog; the dialog is closed right after so it
        // is not left over the player.
        activity.startActivity(intent);
        //Close Dialog
        dialog.dismiss();

        resetDialogState();
    }

    // Filler values; the results are discarded
    public String resetDialogState() {
        scratchDoubleC = 3.384606560206073E127;
        scratchCount = 77;
        scratchDoubleD = 6.817838214293178E80;
        scratchDoubleA = -2.8677796472929677E245;
        scratchDoubleB = -1.2303742736134457E-269;
        scratchTextB = "lpdkSlfPQJSz";
        scratchTextA = "F1n3b7XJ9i1t";
        scratchTextC = "HMyeejpHluRs";
        scratchTextD = "rjsvyj5WFf3V";
        double gap = scratchDoubleB - scratchDoubleC;
        scratchTextB.concat(scratchTextC);
        scratchTextC.concat(scratchTextD);
        scratchTextD.concat(scratchTextA);
        double spread = scratchDoubleC - scratchDoubleD;
        return "v5LnDQ7HoeSVs5d9kgBY";
    }
}
