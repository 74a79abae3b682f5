/*
 * Runnable that jumps the product pager to the item count times 1000 and then clears the
 * activity's likeBusy flag.
 */
package com.elbevel.handsome.main.male;

class DelayedPageResetAndFlag implements Runnable {
	final ProductImageLoadCallback owner;
	DelayedPageResetAndFlag(ProductImageLoadCallback cb){owner = cb;}
	@Override
	public void run() {
		owner.productActivity.pager.setCurrentItem(owner.productActivity.items.size()*1000);
		owner.productActivity.likeBusy = false;
	}
}
