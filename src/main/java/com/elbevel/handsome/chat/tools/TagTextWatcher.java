package com.elbevel.handsome.chat.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** The send button of the gallery tab works only while the tag input holds a word. */
class TagTextWatcher implements TextWatcher {
    final MaleInfoTabGallery gallery;

    TagTextWatcher(MaleInfoTabGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void afterTextChanged(Editable s) {
        gallery.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
