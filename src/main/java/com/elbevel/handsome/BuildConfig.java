package com.elbevel.handsome;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
