/*
 * Constant holder that exposes one custom permission name as a string.
 */
package master.flame.danmaku;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.elbevel.handsome.permission.JPUSH_MESSAGE";
    }
}
