package com.obvelia.igame.google.dna;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
