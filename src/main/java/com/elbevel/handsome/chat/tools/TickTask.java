/*
 * TimerTask that advances the gallery's wordCursor and passes the new value to
 * MaleInfoTabGallery.showDanmaku. It runs on the Timer's background thread, not the UI thread.
 */
package com.elbevel.handsome.chat.tools;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final MaleInfoTabGallery gallery;

    TickTask(MaleInfoTabGallery gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void run() {
        gallery.wordCursor++;

        MaleInfoTabGallery.showDanmaku(gallery, gallery.wordCursor);
    }
}
