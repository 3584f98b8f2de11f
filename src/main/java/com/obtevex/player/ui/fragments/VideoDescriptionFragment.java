/*
 * Supplies the video description screen as a support-library Fragment whose view comes from the
 * fragment_videodescription layout. Its state is a set of private fields that initFields fills
 * with fixed literals. The constructor calls it, and onCreateView calls it again after inflating,
 * so each view creation resets the fields to the same values whatever they held before.
 */
package com.obtevex.player.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevex.player.R;

/**
 * Fragmento que infla el diseño de descripción del video.
 */
public class VideoDescriptionFragment extends Fragment {

    private String title;
    private String synopsis;
    private String language;
    private String posterUrl;
    private String director;
    private String studio;
    private String genre;
    private String subtitle;
    private int releaseYear;
    private double duration;
    private double bitrate;
    private double rating;
    private double progress;
    private int episodeCount;
    private int seasonCount;
    private int viewCount;
    private int chapterCount;
    private int trackCount;
    private int sequence;
    private int marker;
    private double fileSize;
    private double budget;
    private double scale;
    private double popularity;
    private int runtime;

    /**
     * Runs initFields so the fields already hold their fixed values once the object exists, before
     * any view is created.
     */
    public VideoDescriptionFragment() {
        initFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With null as the parent, the inflated hierarchy comes back unattached and the fragment
        // host adds it to the container, so no parent applies the XML root's layout parameters
        // here.
        View view = inflater.inflate(R.layout.fragment_videodescription, null);
        initFields();
        return view;
    }

    // Asigna valores fijos a los campos y devuelve una cadena constante.
    public String initFields() {
        title = "iuolyEJcUFqt";
        viewCount = 66;
        rating = 3.7739624248215414E170;
        episodeCount = 82;
        progress = 0.6875;
        language = "BVP4OBBjVhcB";
        marker = 45;
        fileSize = -6.935984542755655E249;
        posterUrl = "P2hFhddxQhng";
        trackCount = 96;
        director = "X6hyzL7ajoU7";
        genre = "L8KRQviz1CpL";
        releaseYear = 44;
        duration = -1.0913936421275139e-11;
        budget = -3.1385508676933404E57;
        bitrate = 5.393694039673625E208;
        scale = 7.419976707380767e-251;
        popularity = -2.3217516362596996e-149;
        studio = "IaawhrK2dVBx";
        synopsis = "fjEhgrRvyyEI";
        runtime = 71;
        seasonCount = 27;
        chapterCount = 36;
        subtitle = "JxGKuO6s6my1";
        sequence = 61;
        // Totals derived from the values just assigned, for example seasonCount + episodeCount =
        // 27 + 82 = 109 and sequence + viewCount = 61 + 66 = 127; they live only inside this call.
        int seasonEpisodeSum = seasonCount + episodeCount;
        int episodeSequenceSum = episodeCount + sequence;
        int sequenceViewSum = sequence + viewCount;
        int viewRuntimeSum = viewCount + runtime;
        return "HuSCsqbU8mk3pVz5Qry4";
    }
}
