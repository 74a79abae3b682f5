/*
 * Click handler that opens BuyRecordActivity from the MaleInfoTabRecord screen. The record
 * activity is the Intent's Context, and record.boyId goes along as the "boyid" extra.
 */
package com.elbevel.handsome.chat.tools;

import android.content.Intent;
import android.view.View;

import com.elbevel.handsome.main.male.BuyRecordActivity;

class BuyRecordClickListener implements View.OnClickListener{
        final MaleInfoTabRecord record;

        BuyRecordClickListener(MaleInfoTabRecord record) {
            this.record = record;
        }

        @Override
        public void onClick(View view) {
            record.startActivity(new Intent(record, BuyRecordActivity.class).putExtra("boyid", record.boyId));
        }
    }
