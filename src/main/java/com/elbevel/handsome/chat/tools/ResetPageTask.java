package com.elbevel.handsome.chat.tools;

/**
 * Makes the same jump as DelayedPageJumpTask, then sets thumbLoaded back to false.
 */
class ResetPageTask implements Runnable {
  final GoodsImagesLoadCallback parent;

  ResetPageTask(GoodsImagesLoadCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.viewPager.setCurrentItem(parent.activity.goodsItems.size() * 1000);
    parent.activity.thumbLoaded = false;
  }
}
