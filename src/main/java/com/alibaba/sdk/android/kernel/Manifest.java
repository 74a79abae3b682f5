package com.alibaba.sdk.android.kernel;

/**
 * Permission name constants. The value matches the string in com.elbevel.base.Manifest.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.elbevel.handsome.permission.JPUSH_MESSAGE";
    }
}
