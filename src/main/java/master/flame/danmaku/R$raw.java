package master.flame.danmaku;

/**
 * Raw IDs use type byte 0x05, so beep at 2131034112 is 0x7F050000. Either ID can be opened with
 * Resources.openRawResource.
 */
public final class R$raw {
    public static int beep = 2131034112;
    public static int comments = 2131034113;
}
