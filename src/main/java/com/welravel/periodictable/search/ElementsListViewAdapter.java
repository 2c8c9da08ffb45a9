/*
 * Adapts a list of ElementBasicProperties into rows of a caller-chosen layout, each row showing
 * only the element's Name. getCount and getItem read the held list directly.
 */
package com.welravel.periodictable.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.ElementBasicProperties;

import java.util.List;

public class ElementsListViewAdapter extends ArrayAdapter {
    private List<ElementBasicProperties> dataList;
    private Context mContext;
    private int searchResultItemLayout;

    /**
     * The resource id is used as the row layout for inflation, not as a TextView id, so that
     * layout must contain a txtName view.
     */
    public ElementsListViewAdapter(Context context, int textViewResourceId, List<ElementBasicProperties> objects) {
        super(context, textViewResourceId, objects);
        this.dataList = objects;
        this.mContext = context;
        this.searchResultItemLayout = textViewResourceId;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public ElementBasicProperties getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when the list has none to give.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(this.searchResultItemLayout, parent, false);
        }

        ElementBasicProperties item = getItem(position);

        TextView txtName = convertView.findViewById(R.id.txtName);
        txtName.setText(item.Name);

        return convertView;
    }
}
