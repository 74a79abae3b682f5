/*
 * Runnable that smoothly scrolls the WishDialog's scrollView vertically to the offset given by
 * moreView.getBottom(), measured within moreView's parent.
 */
package com.elbevel.handsome.chat.tools;

class ScrollToBottomTask implements Runnable {
        final ScrollToBottomClickListener outer;

        ScrollToBottomTask(ScrollToBottomClickListener listener) {
            this.outer = listener;
        }

        @Override
        public void run() {
            outer.outer.scrollView.smoothScrollTo(0, outer.outer.moreView.getBottom());
        }
    }
