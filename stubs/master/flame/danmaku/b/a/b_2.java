// Stand-in for the DanmakuFlameMaster exception for unreadable danmaku data, under the obfuscated
// name the app catches (b_2).
package master.flame.danmaku.b.a;

public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
