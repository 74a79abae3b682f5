package com.elbevel.handsome.chat.tools;

class PageScrollTask implements Runnable{
        final GoodsImageLoadListener listener;

        PageScrollTask(GoodsImageLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Moves one page on from the start index; for example, from 1999 to 2000 with two
            // items.
            listener.activity.viewPager.setCurrentItem(listener.activity.items.size() * 1000);
        }
    }
