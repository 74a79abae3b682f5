// Stand-in for the DanmakuFlameMaster loader factory, under the obfuscated names the app calls:
// c.a(c.a) gives the loader for Bilibili-style XML danmaku data.
package master.flame.danmaku.b.a.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.b.a.a_2;
import master.flame.danmaku.b.a.b_2;

public class c {
    public static final String a = "bili";

    /** The loader for that data format, or null for an unknown one. */
    public static a_2 a(String tag) {
        if (!a.equals(tag)) {
            return null;
        }
        return new a_2() {
            private String text = "";

            public void a(InputStream in) throws b_2 {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    text = out.toString("UTF-8");
                } catch (IOException e) {
                    throw new b_2(e);
                }
            }

            public String a() {
                return text;
            }
        };
    }
}
