/*
 * Calls the chat manager's asyncFetchMessage for the owner's message off the main thread. It then
 * notifies the owner's adapter on the main thread so the row redraws.
 */
package com.elbevel.handsome.chat;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayClickListener owner;

    FetchMessageTask(VoicePlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EMChatManager.getInstance().asyncFetchMessage(this.owner.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        this.owner.adapter.notifyDataSetChanged();
    }
}
