package com.elbevel.handsome.main.goddess;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

import java.util.Comparator;

	// 根据喜欢状态排序，1表示喜欢（排在前面），0表示不喜欢，2表示还没看
	class LikeStateComparator implements Comparator {
		final PushGoodsActivity activity;
		LikeStateComparator(PushGoodsActivity pushgoodsactivity)
		{
			activity = pushgoodsactivity;
		}

		public int compareByLikeState(BaseModelItem baseModelItem,
				BaseModelItem baseModelItem1) {
			PushGoodsModelItem pushGoodsModelItem = (PushGoodsModelItem) baseModelItem;
			PushGoodsModelItem pushGoodsModelItem2 = (PushGoodsModelItem) baseModelItem1;
			int ret = 0;
			// A liked item ("1") comes before any item that is not liked.
			if (pushGoodsModelItem.getIslike().equals("1")
					&& !pushGoodsModelItem2.getIslike().equals("1")) {
				return -1;
			}
			// An item with "0" or "2" comes after a liked one.
			if (pushGoodsModelItem.getIslike().equals("0")
					&& pushGoodsModelItem2.getIslike().equals("1")) {
				return 1;
			}
			if (!pushGoodsModelItem.getIslike().equals("0")
					|| pushGoodsModelItem2.getIslike().equals("1")) {
				if (pushGoodsModelItem.getIslike().equals("2")
						&& pushGoodsModelItem2.getIslike().equals("1")) {
					return 1;
				}
				return ret;
			}
			// Reached only when the first item is "0" and the second is not "1".
			return ret;
		}

		public int compare(Object obj, Object obj1) {
			return compareByLikeState((BaseModelItem) obj, (BaseModelItem) obj1);
		}
	}
