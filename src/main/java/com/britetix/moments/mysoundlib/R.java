package com.britetix.moments.mysoundlib;

public final class R {
    private R() {
    }
}
