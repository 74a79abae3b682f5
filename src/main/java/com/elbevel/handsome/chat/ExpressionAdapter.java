/*
 * Binds each string item to an ImageView by looking the string up as a drawable resource name at
 * runtime. A recycled row view is reused when one is passed in.
 */
package com.elbevel.handsome.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.elbevel.handsome.R;

import java.util.List;

/** One page of the expression grid: each item is a drawable name (ee_N or delete_expression). */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from row_expression are not
            // applied.
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        // getIdentifier returns 0 when no drawable has that name.
        imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
        return convertView;
    }
}
