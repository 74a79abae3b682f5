package com.elbevel.handsome.chat;

import android.view.View;

class ChatAnimationListener implements com.a.a.b_2 {
    final ChatActivity activity;
    final com.a.a.d refresher;

    ChatAnimationListener(ChatActivity activity, com.a.a.d refresher) {
        this.activity = activity;
        this.refresher = refresher;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
        // a() makes the header layout visible.
        this.activity.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.a.a.a_2 animation) {
        // The header is raised above its siblings before refresher.a() runs.
        this.activity.headerLayout.bringToFront();
        this.refresher.a();
    }

    @Override
    public void c(com.a.a.a_2 animation) {
    }

    @Override
    public void d(com.a.a.a_2 animation) {
    }
}
