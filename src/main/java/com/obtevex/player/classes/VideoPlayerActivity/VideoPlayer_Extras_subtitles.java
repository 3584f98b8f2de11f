/*
 * Drives subtitles for the video player. subtitlesDialog builds and shows a dialog: its file
 * button opens the system content picker, its switch turns captions on or off, and its settings
 * button opens the system captioning settings. If captions are on when the dialog closes,
 * call_Srt_Subtitles adds a SubRip source to the shared player and selects its timed-text track.
 * It then posts each cue's text to a TextView through a Handler. A path given to setFilesubtitle
 * takes precedence; otherwise the nested Srtfiles helper copies a bundled raw resource to app
 * storage and that copy is used. The static activity field set by the constructor is shared with
 * that nested class.
 */
package com.obtevex.player.classes.VideoPlayerActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtevex.player.R;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.StaticVariables;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoPlayer_Extras_subtitles {

    /**
     * Static so that the nested static helper can reach resources and app storage through it. Each
     * new instance overwrites it for all instances.
     */
    static Activity activity;
    /**
     * Path that call_Srt_Subtitles prefers over the bundled resource. It stays null until
     * setFilesubtitle is called.
     */
    String filesubtitle;
    /**
     * Bound to the looper of the thread that runs the constructor. Cues are posted here so the
     * TextView is updated on that thread, not on the player's callback thread.
     */
    private Handler handler;

    private int fontSize;
    private double outlineWidth;
    private double scaleFactor;
    private String encodingName;
    private String languageCode;
    private double shadowOffset;
    private int textAlpha;
    private int subtitleDelayMs;
    private int marginBottom;
    private double shadowRadius;
    private String colorHex;
    private String fontName;
    /**
     * 1 when the caption switch was last turned on, 0 when it was turned off. It starts at 0 and
     * is not reset between dialogs. The dismiss listener reads it to decide whether to load
     * subtitles.
     */
    int captiononoff;

    /**
     * Replaced on each create_dialog call. showdialog and subtitlesDialog work on whichever dialog
     * was created last.
     */
    public Dialog dialog;

    public VideoPlayer_Extras_subtitles(Activity ac) {
        handler = new Handler();
        activity = ac;

        resetState();
    }

    /**
     * Must run before showdialog, which dereferences the dialog field.
     */
    public void create_dialog() {
        dialog = new Dialog(activity);

        resetState();
    }

    /**
     * Turns milliseconds into a clock string. For 3725000 ms: seconds 3725 % 60 = 5, minutes 62 %
     * 60 = 2, hours 1, giving 01:02:05. Hours wrap at 24, so 25 hours prints as 01.
     */
    public String getTime(int duration) {
        int second = (duration / 1000) % 60;
        int minute = (duration / (1000 * 60)) % 60;
        int hour = (duration / (1000 * 60 * 60)) % 24;

        StringBuilder mMinute = new StringBuilder(String.valueOf(minute));
        StringBuilder mSecond = new StringBuilder(String.valueOf(second));
        StringBuilder mHour = new StringBuilder(String.valueOf(hour));

        // Each part is padded to two digits; a part that already has two digits is left unchanged.
        if (mSecond.length() == 1) mSecond.insert(0, "0");
        if (mMinute.length() == 1) mMinute.insert(0, "0");
        if (mHour.length() == 1) mHour.insert(0, "0");
        String timeformat = "";
        // Hours are shown only when non-zero, so 65000 ms gives 01:05 rather than 00:01:05.
        if (hour <= 0) {
            timeformat = mMinute + ":" + mSecond;
        } else {
            timeformat = mHour + ":" + mMinute + ":" + mSecond;
        }

        resetState();

        return timeformat;
    }

    public Fragment fragment(FragmentManager fragmentManager) {
        // Returns null when no fragment with that id is attached to the given manager.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_videodetails);

        resetState();
        return fragment;
    }

    public void showdialog() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_detailed_videoplayer_subtitledialog);
        dialog.findViewById(R.id.buttonfile).setOnClickListener(new View.OnClickListener() {

            private double pickerOffset;
            private int pickerLimit;
            private int pickerRequestCode;
            private String pickerMimeType;
            private String pickerLabel;
            private double delayFactor;
            private String pickerTitle;
            private double pickerTimeout;
            private String pickerTag;
            private double pickerScale;
            private double scanRatio;
            private String cachedFileName;

            {
                resetState();
            }

            @Override
            public void onClick(View v) {
                // Any MIME type is accepted, so the picker does not limit the user to subtitle
                // files.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
               intent.setType("*/*");

               // The picked file comes back through the host activity's onActivityResult with
               // the subtitle files request code.
               activity.startActivityForResult(intent, StaticVariables.REQUESTCODE_FORSUBTITLES_FILES);
                resetState();
            }

            public String resetState() {
                pickerLabel = "Q5EHnUFz98M4";
                pickerLimit = 40;
                pickerOffset = 1.8669045833583425E-59;
                delayFactor = 1.170665908420643E-280;
                pickerScale = -2.2003906692542787E133;
                cachedFileName = "EhvoxRQhcwGu";
                scanRatio = 3.5880492997978582E199;
                pickerTag = "e8UosvA8SzIL";
                pickerTimeout = -1.3625471488026082E-107;
                pickerMimeType = "wcoCVJ9EC3jL";
                pickerRequestCode = 88;
                pickerTitle = "SFkb2uk3MQ8Y";
                double delta = (pickerOffset) - (pickerTimeout);
                return "BPJo96YJs6pTMFAXpnwT";
            }
        });
        dialog.show();

        resetState();
    }

    public void setFilesubtitle(String filesubtitle) {
        this.filesubtitle = filesubtitle;

        resetState();
    }

    public String getFileSubtitle() {
        String data = filesubtitle;

        resetState();

        return data;
    }

    /**
     * Returns null when the path does not exist or the stream cannot be opened, because the
     * exception is swallowed. On success the caller owns the stream and must close it.
     */
    public InputStream getSubtitleSource(String srt_url) {

        FileInputStream fins = null;
        File srt_file = new File(srt_url);

        if (srt_file.exists()) {
            try {
                fins = new FileInputStream(srt_file);
            } catch (Exception e) {

            }

        }

        resetState();
        return fins;

    }

    public void subtitlesDialog(final VideoView videoView, final TextView txtDisplay) {
        // Each call builds a fresh dialog, so the listeners below attach only to that new one.
        create_dialog();
        showdialog();
        // Looked up after showdialog because the dialog's views exist only once its content view
        // has been set.
        Switch switchcc = (Switch) dialog.findViewById(R.id.switchcaption);

        switchcc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            private int maxWidth;
            private double thumbScale;
            private int sizeLimit;
            private double epsilonValue;
            private double fadeRatio;
            private String styleName;
            private double thumbOffset;
            private double baseScale;
            private int strokeWidth;
            private int strokeLimit;
            private String styleSuffix;
            private String fontFamily;
            private String colorPrefix;
            private String colorSuffix;
            private int gapSize;
            private int maxHeight;
            private int lineHeight;
            private int indentSize;
            private int lineCount;

            {
                resetState();
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The flag is set before the branch and then overwritten by it, so after each
                // toggle it matches the switch. On, the settings row is shown; off, it is set to
                // GONE and takes no space.
                captiononoff = 1;
                if (isChecked) {
                    captiononoff = 1;
                    dialog.findViewById(R.id.linearsetting).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.linearsetting).setVisibility(View.GONE);
                    captiononoff = 0;
                }
                resetState();
            }

            public String resetState() {
                lineHeight = 13;
                strokeLimit = 51;
                lineCount = 13;
                indentSize = 6;
                maxWidth = 50;
                gapSize = 39;
                thumbScale = -1.5065044164928034E59;
                fadeRatio = 3.030894809782204E-198;
                baseScale = 7.815949715471317E111;
                colorPrefix = "hFjsYfssfDby";
                maxHeight = 61;
                styleSuffix = "YSLLdG55tVG1";
                colorSuffix = "BhVZxCjGiKhG";
                thumbOffset = 6.773422405034819E246;
                sizeLimit = 92;
                styleName = "eTPHiBpUzda1";
                fontFamily = "ehWS376mtKv2";
                epsilonValue = 1.7881393432617188E-7;
                strokeWidth = 60;
                String payloadA = colorSuffix.concat(styleSuffix);
                String payloadB = styleSuffix.concat(colorPrefix);
                String payloadC = colorPrefix.concat(fontFamily);
                String payloadD = fontFamily.concat(styleName);
                double deltaSample = (baseScale) - (epsilonValue);
                int sum1 = (sizeLimit) + (gapSize);
                int sum2 = (gapSize) + (lineHeight);
                double deltaNorm = (epsilonValue) - (thumbOffset);
                return "Jrc5GfSSlLt4JrraN7xL";
            }
        });

        Button buttonsettings = (Button) dialog.findViewById(R.id.buttonsettingcaption);
        buttonsettings.setOnClickListener(new View.OnClickListener() {
            private String captionLabel;
            private double captionScale;

            {
                resetState();
            }

            @Override
            public void onClick(View v) {

                // Opens the system's caption settings screen. Nothing here reads them back.
                Intent intent = new Intent(Settings.ACTION_CAPTIONING_SETTINGS);
                activity.startActivity(intent);

                resetState();
            }

            public String resetState() {
                captionLabel = "NhYHxHa9tsXx";
                captionScale = 6.112724637493284E-85;
                return "qd9FffzAxpoMqA9PXKbc";
            }
        });


        // Runs however the dialog closes. Subtitles load only when captiononoff is 1, which can be
        // left over from an earlier dialog if the switch was not touched this time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (captiononoff == 1) {
                    // Uses the player held in VideoPlayerActivity's static field; then the video
                    // view is disabled.
                    call_Srt_Subtitles(VideoPlayerActivity.mp, txtDisplay);
                    videoView.setEnabled(false);
                }
            }
        });


        resetState();
    }

    /**
     * Registers the picked subtitle file, else raw resource jin copied to a file, as a SubRip source on
     * VideoPlayerActivity.mp, and then selects the first timed-text track found in the given
     * player's track list.
     */
    public void call_Srt_Subtitles(MediaPlayer mediaPlayer, final TextView txtDisplay) {
        // Created anew on each call. Its getSubtitleFile relies on the outer static activity set
        // by a constructor of this class.
        VideoPlayer_Extras_Subtitles_Srtfiles srtfile = new VideoPlayer_Extras_subtitles.VideoPlayer_Extras_Subtitles_Srtfiles();

        try {
            // A stored path wins. Otherwise the raw resource is copied to app storage once and
            // later calls reuse that copy. If the copy fails, an empty path is passed on. An
            // IOException from adding the source is printed, and track selection still runs.
            String subtitleFile = getFileSubtitle() != null ? getFileSubtitle() : srtfile.getSubtitleFile(R.raw.jin);
            VideoPlayerActivity.mp.addTimedTextSource(subtitleFile, MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Picks the first timed-text track of the given player. When there is none, -1 comes back
        // and no track is selected.
        int textTrackIndex = srtfile.findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT,
                mediaPlayer.getTrackInfo());
        if (textTrackIndex >= 0) {
            mediaPlayer.selectTrack(textTrackIndex);
        }


        // Cue callbacks may arrive off the UI thread, so the text is handed to the handler rather
        // than set here.
        mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {

            private int timedTextOffset;
            private double timedTextScale;
            private String timedTextName;

            {
                resetState();
            }

            @Override
            public void onTimedText(final MediaPlayer mp, final TimedText text) {
                // A null cue is ignored, so the line currently shown stays on screen.
                if (text != null) {

                    handler.post(new Runnable() {
                        private String runCueText;
                        private int runCueRows;
                        private int runCueMargin;
                        private int runCueHeight;
                        private double runCueRatio;
                        private int runCueScale;
                        private int runCueWidth;
                        private int runCueLimit;
                        private int runCueDelay;
                        private int runCueIndex;

                        {
                            resetState();
                        }

                        @Override
                        public void run() {
                            // A cue without text clears the line.
                            txtDisplay.setText(text.getText() != null ? text.getText() : "");

                            resetState();
                        }

                        public String resetState() {
                            runCueRatio = -5.814709794364855E137;
                            runCueScale = 16;
                            runCueRows = 3;
                            runCueHeight = 51;
                            runCueText = "QSeBYVCTrgx2";
                            runCueIndex = 69;
                            runCueWidth = 43;
                            runCueMargin = 47;
                            runCueLimit = 82;
                            runCueDelay = 40;
                            return "eX3oTCHrpSYSEEvO4xiH";
                        }
                    });
                }

                resetState();
            }

            public String resetState() {
                timedTextName = "BLAcITXbCSJY";
                timedTextOffset = 95;
                timedTextScale = -1.7804189523299623E-65;
                return "GgVtLBJbmCIvi7wGvbVM";
            }
        });

        resetState();
    }


    public String resetState() {
        encodingName = "znTIEOyEgVd7";
        shadowOffset = 2.0203798634462402E52;
        scaleFactor = 4.0485064112041006E223;
        fontSize = 51;
        outlineWidth = -1.6124740143005824E-237;
        shadowRadius = -2.8587361969832636E-21;
        colorHex = "aHYVJDyDNoAs";
        subtitleDelayMs = 18;
        languageCode = "KzaW2Jg5RUm5";
        textAlpha = 79;
        marginBottom = 71;
        fontName = "fsPRIQJL5RgC";
        double channelRatio = (shadowOffset) - (shadowRadius);
        String metaKey1 = languageCode.concat(encodingName);
        String metaKey2 = encodingName.concat(colorHex);
        return "O2G5qZR3FeDlFpA9ajFr";
    }

    /**
     * Helper for copying a raw resource to a file and for finding tracks. All resource and file
     * access goes through the outer class's static activity, so an outer instance must have been
     * constructed first.
     */
    public static class VideoPlayer_Extras_Subtitles_Srtfiles {


        private String trackLabelB;
        private String trackLabelC;
        private int trackCount;
        private String trackLabelD;
        private double trackScaleA;
        private String trackLabelE;
        private int trackOffset;
        private String trackLabelF;
        private double trackScaleB;
        private double trackScaleC;
        private String trackLabelG;
        private double trackScaleF;
        private double trackScaleD;
        private double trackScaleE;
        private int trackCountLimit;
        private int trackIndexLimit;

        public VideoPlayer_Extras_Subtitles_Srtfiles() {
            resetState();
        }


        /**
         * Returns the absolute path of a private app file named after the resource's entry name.
         * The copy runs only when that file is missing, so later calls return the existing path.
         * Returns an empty string if the copy throws.
         */
        public String getSubtitleFile(int raw) {
            InputStream inputStream = null;
            String subtitlesFilePathDb = "";
            OutputStream outputStream = null;
            File subtitlesFile;
            String fileName = activity.getResources().getResourceEntryName(raw);
            subtitlesFile = activity.getFileStreamPath(fileName);
            if (!subtitlesFile.exists()) {
                try {
                    inputStream = activity.getResources().openRawResource(raw);
                    outputStream = new FileOutputStream(subtitlesFile, false);
                    copyFile(inputStream, outputStream);
                    subtitlesFilePathDb = subtitlesFile.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether or not the copy succeeded. closeStreams
                    // skips a stream that is still null because opening failed.
                    closeStreams(inputStream, outputStream);
                }
            } else {
                subtitlesFilePathDb = subtitlesFile.getAbsolutePath();
            }

            resetState();
            return subtitlesFilePathDb;
        }


        /**
         * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read.
         * A 2500-byte source takes writes of 1024, 1024 and 452. Neither stream is closed here;
         * the caller closes them.
         */
        public void copyFile(InputStream fromFile, OutputStream toFile) throws IOException {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fromFile.read(buffer)) != -1) {
                toFile.write(buffer, 0, len);
            }
            resetState();
        }

        /**
         * Each stream's close is tried in turn and any IOException is printed, so one failing
         * stream does not leave the rest open. A null array and null entries are skipped.
         */
        public static void closeStreams(Closeable... closeables) {
            if (closeables != null) {
                for (Closeable closable : closeables) {
                    if (closable != null) {
                        try {
                            closable.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        /**
         * Returns the position in the given array of the first track whose type matches, which is
         * the index selectTrack expects. Returns -1 when no track matches, including for an empty
         * array.
         */
        public int findTrackIndexFor(int mediaTrackType, MediaPlayer.TrackInfo[] trackInfo) {
            int index = -1;
            for (int i = 0; i < trackInfo.length; i++) {
                if (trackInfo[i].getTrackType() == mediaTrackType) {
                    index = i;
                    break;
                }
            }

            resetState();
            return index;
        }

        public String resetState() {
            trackLabelD = "m5fgd39XFgWp";
            trackScaleA = -4.820389034673236E-281;
            trackLabelG = "deJ6sZqQnfKr";
            trackLabelF = "P3VTVMqjgaGv";
            trackLabelC = "C1beyBWkjFLm";
            trackOffset = 82;
            trackScaleB = 5.286063464178388E-303;
            trackCountLimit = 60;
            trackScaleC = 1.4562814038736395E177;
            trackScaleE = -2.4974968991158768E-256;
            trackLabelE = "DGlcTJRMdv1p";
            trackLabelB = "AuR3kKEWnLEW";
            trackCount = 48;
            trackScaleF = 1.8411198531670586E-191;
            trackScaleD = -5.875007429360593E228;
            trackIndexLimit = 33;
            String merge1 = trackLabelG.concat(trackLabelE);
            double rateMix = (trackScaleD) - (trackScaleA);
            String merge2 = trackLabelE.concat(trackLabelB);
            String merge3 = trackLabelB.concat(trackLabelC);
            int combined = (trackIndexLimit) + (trackCountLimit);
            String merge4 = trackLabelC.concat(trackLabelD);
            int aggregated = (trackCountLimit) + (trackCount);
            return "MgRx4EG8icbDVsFiTaNp";
        }
    }
}
