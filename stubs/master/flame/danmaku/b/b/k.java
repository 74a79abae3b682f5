// Stand-in for the DanmakuFlameMaster danmaku collection interface, under the obfuscated name the
// app uses (k): a(c) adds one danmaku; iterating gives them in order.
package master.flame.danmaku.b.b;

public interface k extends Iterable<c> {
    boolean a(c danmaku);
}
