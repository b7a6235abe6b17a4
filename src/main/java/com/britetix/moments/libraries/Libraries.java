package com.britetix.moments.libraries;

import java.util.ArrayList;
import java.util.List;

public class Libraries {

    /**
     * Each library has a display-name constant and a notice constant. Only the constructor calls
     * below link the two.
     */
    private final static String OK_HTTP = "OkHttp";
    private final static String OK_HTTP_COPYRIGHT = "Copyright 2019 Square, Inc.";

    private final static String GSON = "Gson";
    private final static String GSON_COPYRIGHT = "Copyright 2008 Google Inc.";

    private final static String ZOOMAGE_VIEW = "ZoomageView";
    private final static String ZOOMAGE_VIEW_COPYRIGHT = "Copyright 2016 Sam Porter";

    private final static String EXO_PLAYER = "ExoPlayer";
    private final static String EXO_PLAYER_COPYRIGHT = "Google";

    private final static String BINDING_COLLECTION_ADAPTER = "BindingCollectionAdapter";
    private final static String BINDING_COLLECTION_ADAPTER_COPYRIGHT = "Copyright 2015 Lee Morgan";

    private final static String LOGIN_WITH_AMAZON = "LoginWithAmazon";
    private final static String LOGIN_WITH_AMAZON_COPYRIGHT = "Copyright 2013-2017 Amazon.com";

    private final static String THREE_TEN_ABP = "ThreeTenABP";
    private final static String THREE_TEN_ABP_COPYRIGHT = "Copyright 2015 Chris Dalton";

    private final static String GLIDE = "Glide";
    private final static String GLIDE_COPYRIGHT = "Copyright (c) 2013 Pat Quinn";

    private final static String EIGEN = "Eigen 3.3.90 (via LiteRT 2.1.5)";
    private final static String EIGEN_COPYRIGHT = "Copyright 2006-2020 Eigen contributors. Source Code Form: https://gitlab.com/libeigen/eigen/-/archive/dcbaf2d608f306450f1e74949eb87e9a22a7ef4b/eigen-dcbaf2d608f306450f1e74949eb87e9a22a7ef4b.tar.gz";
    
    private final static String YAMNET = "YAMNet model and class map (AudioSceneClassifier 0.0.7)";
    private final static String YAMNET_COPYRIGHT = "YAMNet source and class map: Copyright 2019 The TensorFlow Authors. Apache-2.0. The included files and source locations are identified in this notice.";

    /**
     * Entries are shared and mutable, and callers see them in the order of the add calls below.
     */
    private final static List<Library> libraries = new ArrayList<>();

    static {
        // Both String arguments go notice first, then name, on every line. A swap would still
        // compile, because both are Strings.
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, OK_HTTP_COPYRIGHT, OK_HTTP));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, GSON_COPYRIGHT, GSON));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, ZOOMAGE_VIEW_COPYRIGHT, ZOOMAGE_VIEW));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, EXO_PLAYER_COPYRIGHT, EXO_PLAYER));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, BINDING_COLLECTION_ADAPTER_COPYRIGHT, BINDING_COLLECTION_ADAPTER));
        // Only this entry and the last two use a license kind other than APACHE_VERSION_2.
        libraries.add(new Library(LicenseVersion.AMAZON_LICENSE, LOGIN_WITH_AMAZON_COPYRIGHT, LOGIN_WITH_AMAZON));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, THREE_TEN_ABP_COPYRIGHT, THREE_TEN_ABP));
        libraries.add(new Library(LicenseVersion.APACHE_VERSION_2, GLIDE_COPYRIGHT, GLIDE));
        libraries.add(new Library(LicenseVersion.EIGEN_MPL_2_0_NOTICE, EIGEN_COPYRIGHT, EIGEN));
        libraries.add(new Library(LicenseVersion.YAMNET_APACHE_VERSION_2, YAMNET_COPYRIGHT, YAMNET));
    }

    /**
     * Returns the shared list itself, not a copy, and it holds ten entries once the class has
     * loaded.
     */
    public static List<Library> getLibraries() {
        return libraries;
    }

}
