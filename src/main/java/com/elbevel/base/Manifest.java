/*
 * Holds a custom permission name as a string constant.
 */
package com.elbevel.base;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.elbevel.handsome.permission.JPUSH_MESSAGE";
    }
}
