// Stand-in for the DanmakuFlameMaster danmaku factory, under the obfuscated name the app calls:
// b_2.a(type) makes an empty danmaku (1 = scrolling right to left; other types are not shown here).
package master.flame.danmaku.b.c;

import master.flame.danmaku.b.b.c;

public class b_2 {
    public static c a(int type) {
        return type == 1 ? new c() : null;
    }
}
