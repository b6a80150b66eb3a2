package com.velbebex.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.a.i;
import com.velbebex.client.R;

import java.util.List;

// Sliding-menu rows: icon and title
public class MenuAdapter extends ArrayAdapter<i> {

	public MenuAdapter(Context context, List items) {
		super(context, R.layout.list_row, R.id.rowText, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		i item = getItem(position);
		TextView title = (TextView) row.findViewById(R.id.rowText);
		title.setText(item.title);
		title.setTextColor(getContext().getResources().getColor(R.color.white));
		((ImageView) row.findViewById(R.id.rowIcon)).setImageResource(item.icons[0]);
		return row;
	}
}
