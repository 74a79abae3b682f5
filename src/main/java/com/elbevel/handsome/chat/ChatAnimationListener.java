/*
 * Chains a second animation after a first one on the chat screen. The header layout becomes
 * visible when the watched animation starts. When it ends, the header is raised to the front and
 * the refresher set starts.
 */
package com.elbevel.handsome.chat;

import android.view.View;

class ChatAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final ChatActivity activity;
    /**
     * Animation set that starts only from onAnimationEnd; cancel and repeat events do nothing
     * here.
     */
    final com.nineoldandroids.animation.AnimatorSet refresher;

    ChatAnimationListener(ChatActivity activity, com.nineoldandroids.animation.AnimatorSet refresher) {
        this.activity = activity;
        this.refresher = refresher;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        // onAnimationStart makes the header layout visible.
        this.activity.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // The header is raised above its siblings before refresher.start() runs.
        this.activity.headerLayout.bringToFront();
        this.refresher.start();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
    }
}
