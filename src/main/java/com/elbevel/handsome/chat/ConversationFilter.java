/*
 * Narrows the conversation adapter by peer name. performFiltering runs on the Filter's worker
 * thread and builds a new match list from adapter.snapshot, or from the copy taken at construction
 * when the snapshot is empty. publishResults then replaces adapter.conversations on the UI thread.
 */
package com.elbevel.handsome.chat;

import android.widget.Filter;

import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/** Keeps the conversations whose peer name starts with the typed prefix; an empty prefix keeps all. */
class ConversationFilter extends Filter {
    final ConversationAdapter adapter;
    final List<EMConversation> original;

    ConversationFilter(ConversationAdapter adapter, List<EMConversation> list) {
        this.adapter = adapter;
        // A copy, so later changes to the caller's list leave this fallback as it was.
        this.original = new ArrayList<EMConversation>(list);
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        List<EMConversation> matches = new ArrayList<EMConversation>();
        for (EMConversation conversation : adapter.snapshot.isEmpty() ? original : adapter.snapshot) {
            // A null prefix keeps every conversation. The match is case-sensitive, so "Bo" keeps
            // "Bob" but not "bob".
            if (prefix == null || conversation.getUserName().startsWith(prefix.toString())) matches.add(conversation);
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.conversations.clear();
        adapter.conversations.addAll((List<EMConversation>) results.values);
        // frozen is true only while this notify call runs and is false again right after it.
        adapter.frozen = true;
        adapter.notifyDataSetChanged();
        adapter.frozen = false;
    }
}
