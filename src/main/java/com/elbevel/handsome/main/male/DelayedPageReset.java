/*
 * Runnable, posted with a delay, that moves the product pager to the activity's item count times
 * 1000, a position far from zero.
 */
package com.elbevel.handsome.main.male;

class DelayedPageReset implements Runnable {
	final ProductImageLoadCallback owner;
	DelayedPageReset(ProductImageLoadCallback cb){owner = cb;}
	@Override
	public void run() {
		owner.productActivity.pager.setCurrentItem(owner.productActivity.items.size()*1000);
	}
}
