package com.elbevel.handsome.widget;

/**
 * 空占位
 */
class EmptyPlaceholder {

}
