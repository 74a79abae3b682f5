// Stand-in for the DanmakuFlameMaster parser of Bilibili-style XML danmaku data, under the
// obfuscated name the app uses: each <d p="seconds,mode,size,colour,...">text</d> of mode 1 becomes
// a danmaku.
package master.flame.danmaku.b.c.a;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.b.b.c;
import master.flame.danmaku.b.b.k;
import master.flame.danmaku.b.c.a_2;

public class b_2 extends a_2 {
    @Override
    protected k b() {
        f danmakus = new f();
        if (source == null || source.trim().isEmpty()) {
            return danmakus;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(source));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(parser.getName())) {
                    continue;
                }
                String[] p = String.valueOf(parser.getAttributeValue(null, "p")).split(",");
                // Only the mode that this stub's factory builds (1, scrolling) is kept;
                // DanmakuFlameMaster's Bilibili parser also builds top, bottom and reverse danmaku
                // from their modes.
                c danmaku = master.flame.danmaku.b.c.b_2.a(p.length > 1 ? Integer.parseInt(p[1]) : 1);
                String text = parser.nextText();
                if (danmaku != null && p.length > 3) {
                    danmaku.a = (long) (Float.parseFloat(p[0]) * 1000);
                    danmaku.i_2 = Float.parseFloat(p[2]);
                    danmaku.d = (int) (0xff000000L | Long.parseLong(p[3]));
                    danmaku.b = text;
                    danmakus.a(danmaku);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return danmakus;
    }
}
