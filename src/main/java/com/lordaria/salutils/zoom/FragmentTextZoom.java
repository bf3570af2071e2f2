package com.lordaria.salutils.zoom;

import android.support.v4.app.Fragment;

/**
 * Adds nothing to Fragment; the framework recreates fragments through the public no-argument
 * constructor.
 */
public class FragmentTextZoom extends Fragment {
    public FragmentTextZoom() {
        // Required empty public constructor
    }
}
