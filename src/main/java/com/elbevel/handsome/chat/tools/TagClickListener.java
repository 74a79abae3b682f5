package com.elbevel.handsome.chat.tools;

import android.view.View;

/** A tap on one of the boy's tags puts it into the tag input, ready to be added as a word. */
class TagClickListener implements View.OnClickListener {
    final MaleInfoTabGallery gallery;

    TagClickListener(MaleInfoTabGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.tagInput.setText((String) v.getTag());
    }
}
