// Stand-in for the DanmakuFlameMaster callback interface, under the obfuscated name the app calls
// (u_2): a() when the danmaku view is prepared, a(e) with its timer on every frame.
package master.flame.danmaku.a;

import master.flame.danmaku.b.b.e;

public interface u_2 {
    void a();

    void a(e timer);
}
