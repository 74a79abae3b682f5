// Stand-in for the DanmakuFlameMaster global configuration, under the obfuscated names the app
// calls: the shared instance a; a(int style, float value) the text style (2 = stroke of that
// width), a(boolean) duplicate merging, a(int) the most lines on screen, a(float) the scroll speed
// factor (how many times longer a danmaku takes to cross the view).
package master.flame.danmaku.b.b.a;

public class b_2 {
    public static final b_2 a = new b_2();

    public int style;
    public float styleValue;
    public boolean duplicateMerging;
    public int maxLines;
    public float speedFactor = 1f;

    public b_2 a(int style, float value) {
        this.style = style;
        this.styleValue = value;
        return this;
    }

    public b_2 a(boolean duplicateMerging) {
        this.duplicateMerging = duplicateMerging;
        return this;
    }

    public b_2 a(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public b_2 a(float speedFactor) {
        this.speedFactor = speedFactor;
        return this;
    }
}
