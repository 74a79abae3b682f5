// Stand-in for the Easemob IM SDK interface EMEventListener: receives IM events on the main thread.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
