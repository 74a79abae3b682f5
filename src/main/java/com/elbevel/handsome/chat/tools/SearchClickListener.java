/*
 * Click handler that trims the text in the gallery's tagInput and passes it to addTag. A blank
 * field is passed on as an empty string.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

class SearchClickListener implements View.OnClickListener{
        final MaleInfoTabGallery gallery;

        SearchClickListener(MaleInfoTabGallery gallery) {
            this.gallery = gallery;
        }

        @Override
        public void onClick(View view) {
            gallery.addTag(gallery.tagInput.getText().toString().trim());
        }
    }
