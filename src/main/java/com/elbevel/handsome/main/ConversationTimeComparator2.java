/*
 * Orders pairs of timestamp and conversation from newest to oldest. Equal timestamps compare as 0,
 * and a larger right timestamp gives 1, so the later pair sorts first.
 */
package com.elbevel.handsome.main;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

	class ConversationTimeComparator2 implements Comparator {
		final MsgGroupActivity activity;

		ConversationTimeComparator2(MsgGroupActivity activity) {
			this.activity = activity;
		}

		public int compareByTime(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right) {
			// Equal or both-null times give 0; otherwise the unboxed values are compared. For
			// example, left 100 and right 200 give 1, so the pair with 200 comes first.
			return (left.first == right.first || (left.first != null && left.first.equals(right.first))) ? 0 : ((right.first > left.first) ? 1 : -1);
		}

		public int compare(Object x, Object y) {
			return compareByTime((Pair<Long, EMConversation>) x, (Pair<Long, EMConversation>) y);
		}
	}
