/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elbevel.handsome.main.goddess;

class EmptyPlaceholderOne {}
