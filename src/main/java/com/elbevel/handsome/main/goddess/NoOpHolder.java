/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.elbevel.handsome.main.goddess;

class NoOpHolder {
}
