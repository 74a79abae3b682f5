/*
 * Click handler that forwards every tap to the owning MaleChooseGoodActivity's onBackPressed, so
 * the view behaves like the system back key.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

class BackClickListener implements View.OnClickListener{
        final MaleChooseGoodActivity activity;

        BackClickListener(MaleChooseGoodActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }
    }
