package com.elbevel.handsome.chat.tools;

class PageResetTask implements Runnable {
        final GoodsImageLoadListener listener;

        PageResetTask(GoodsImageLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Same target index as PageScrollTask, and animating is cleared once more after the
            // delay.
            listener.activity.viewPager.setCurrentItem(listener.activity.items.size() * 1000);
            listener.activity.animating = false;
        }
    }
