// Stand-in for the DanmakuFlameMaster danmaku (one flying comment), under the obfuscated names the
// app uses: a the time it appears (ms of the view's clock), b the text, d the text colour, i_2 the
// text size in px, k its distance from the top in px, l the priority, s whether it is live.
package master.flame.danmaku.b.b;

public class c {
    public long a;
    public CharSequence b;
    public int d = 0xffffffff;
    public float i_2 = 25f;
    public int k;
    public byte l;
    public boolean s;
}
