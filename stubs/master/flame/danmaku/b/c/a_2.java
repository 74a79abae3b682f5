// Stand-in for the DanmakuFlameMaster parser base class, under the obfuscated names the app uses:
// a(source) takes the loaded data, b() parses it into the danmakus to show.
package master.flame.danmaku.b.c;

import master.flame.danmaku.b.b.k;

public abstract class a_2 {
    protected String source;

    public a_2 a(String source) {
        this.source = source;
        return this;
    }

    protected abstract k b();

    /** The parsed danmakus, as the view takes them. */
    public k c() {
        return b();
    }
}
