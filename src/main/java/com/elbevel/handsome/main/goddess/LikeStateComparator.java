/*
 * Sorts push goods so that items whose islike is "1" come before all others. Other pairs give 1
 * only when the second item is liked and the first is "0" or "2", and 0 otherwise. So ("0","2")
 * and ("2","0") count as equal.
 */
package com.elbevel.handsome.main.goddess;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

import java.util.Comparator;

	// 根据喜欢状态排序，1表示喜欢（排在前面），0表示不喜欢，2表示还没看
	class LikeStateComparator implements Comparator {
		final PushGoodsActivity activity;
		LikeStateComparator(PushGoodsActivity pushGoodsActivity)
		{
			activity = pushGoodsActivity;
		}

		public int compareByLikeState(BaseModelItem first,
				BaseModelItem second) {
			PushGoodsModelItem firstGoods = (PushGoodsModelItem) first;
			PushGoodsModelItem secondGoods = (PushGoodsModelItem) second;
			int ret = 0;
			if (firstGoods.getIslike().equals("1")
					&& !secondGoods.getIslike().equals("1")) {
				return -1;
			}
			if (firstGoods.getIslike().equals("0")
					&& secondGoods.getIslike().equals("1")) {
				return 1;
			}
			if (!firstGoods.getIslike().equals("0")
					|| secondGoods.getIslike().equals("1")) {
				// ("2","1") gives 1. Every other pair left here, including two liked items, gives
				// 0.
				if (firstGoods.getIslike().equals("2")
						&& secondGoods.getIslike().equals("1")) {
					return 1;
				}
				return ret;
			}
			return ret;
		}

		public int compare(Object first, Object second) {
			return compareByLikeState((BaseModelItem) first, (BaseModelItem) second);
		}
	}
