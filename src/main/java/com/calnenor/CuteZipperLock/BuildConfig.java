package com.calnenor.CuteZipperLock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
