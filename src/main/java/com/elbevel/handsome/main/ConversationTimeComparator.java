/*
 * Orders conversation pairs by the Long timestamp in first, newest first; both arguments must be
 * Pair<Long, EMConversation> or the casts in compare fail.
 */
package com.elbevel.handsome.main;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final ConversationListFragment fragment;

    ConversationTimeComparator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        long t1 = con1.first;
        long t2 = con2.first;
        if (t1 == t2) {
            return 0;
        }
        // With t1=5 and t2=9 this returns 1, so con1 sorts after con2.
        return (t2 > t1) ? 1 : -1;
    }


    @Override
    public int compare(Object a, Object b) {
        return compareByTime((Pair<Long, EMConversation>) a, (Pair<Long, EMConversation>) b);
    }
}
