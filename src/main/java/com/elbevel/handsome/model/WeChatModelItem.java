package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

/**
 * The WeChat user-info answer; it is kept whole (getJson), no field of it is read.
 */
public class WeChatModelItem extends BaseModelItem {
}
