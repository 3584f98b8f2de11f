/*
 * Provides the video player screen as a Fragment inflated from fragment_videoplayer. Its seven
 * integer fields are set to fixed values by initPlayerDefaults both at construction and on each
 * onCreateView, so recreating the view always restores them.
 */
package com.obtevex.player.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevex.player.R;

/**
 * Fragmento que infla el diseño del reproductor de video.
 */
public class VideoPlayerFragment extends Fragment {

    private int seekStep;
    private int playbackSpeed;
    private int subtitleTrack;
    private int volume;
    private int brightness;
    private int repeatMode;
    private int bufferSize;

    public VideoPlayerFragment() {
        initPlayerDefaults();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and returned as is; the fragment host attaches it to its
        // container.
        View view = inflater.inflate(R.layout.fragment_videoplayer, null);
        initPlayerDefaults();
        return view;
    }

    // Asigna valores fijos a los campos y devuelve una cadena constante.
    public String initPlayerDefaults() {
        seekStep = 65;
        playbackSpeed = 53;
        volume = 22;
        brightness = 78;
        subtitleTrack = 72;
        repeatMode = 9;
        bufferSize = 78;
        return "NJThvs6SPoslgT4BRBcx";
    }
}
