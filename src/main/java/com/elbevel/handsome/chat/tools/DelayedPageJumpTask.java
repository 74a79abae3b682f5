/*
 * Moves the pager to goodsItems.size() times 1000, so two goods give page 2000.
 */
package com.elbevel.handsome.chat.tools;

class DelayedPageJumpTask implements Runnable {
  final GoodsImagesLoadCallback parent;

  DelayedPageJumpTask(GoodsImagesLoadCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.viewPager.setCurrentItem(parent.activity.goodsItems.size() * 1000);
  }
}
