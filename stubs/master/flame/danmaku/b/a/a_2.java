// Stand-in for the DanmakuFlameMaster loader interface, under the obfuscated names the app calls:
// a(InputStream) reads danmaku data, a() gives what was read (the data's text).
package master.flame.danmaku.b.a;

import java.io.InputStream;

public interface a_2 {
    void a(InputStream in) throws b_2;

    String a();
}
