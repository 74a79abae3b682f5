// Stand-in for the DanmakuFlameMaster danmaku list, under the obfuscated name the app uses (f).
package master.flame.danmaku.b.b.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.b.b.c;
import master.flame.danmaku.b.b.k;

public class f implements k {
    private final List<c> items = new ArrayList<c>();

    public boolean a(c danmaku) {
        return items.add(danmaku);
    }

    public Iterator<c> iterator() {
        return items.iterator();
    }
}
