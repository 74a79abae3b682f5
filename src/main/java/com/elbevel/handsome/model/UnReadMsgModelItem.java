package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

/**
 * The unread-message answer; it is kept whole (getJson), no field of it is read.
 */
public class UnReadMsgModelItem extends BaseModelItem {
}
