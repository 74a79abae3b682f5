/*
 * Subclass of a_2 kept by MaleInfoTabGallery. Its b() override returns a fresh f instance on each
 * call, produced through createDrawer.
 */
package com.elbevel.handsome.chat.tools;

import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.b.b.k;
import master.flame.danmaku.b.c.a_2;

class DanmakuDrawerProvider extends a_2 {
    final MaleInfoTabGallery gallery;

    DanmakuDrawerProvider(MaleInfoTabGallery gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    protected k b() {
        return createDrawer();
    }

    protected f createDrawer() {
        return new f();
    }

}
