// Stand-in for the DanmakuFlameMaster timer class, under the obfuscated name the app calls (e):
// the danmaku clock in milliseconds (a).
package master.flame.danmaku.b.b;

public class e {
    public long a;
}
