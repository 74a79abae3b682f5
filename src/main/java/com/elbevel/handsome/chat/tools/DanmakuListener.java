/*
 * Implements u_2 for MaleInfoTabGallery. The no-argument a() calls c() on the gallery's
 * danmakuView, and a(e) does nothing.
 */
package com.elbevel.handsome.chat.tools;

import master.flame.danmaku.a.u_2;
import master.flame.danmaku.b.b.e;

class DanmakuListener implements u_2{
    final MaleInfoTabGallery gallery;

    DanmakuListener(MaleInfoTabGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void a() {
        gallery.danmakuView.c();
    }

    @Override
    public void a(e danmaku) {

    }
}
