package com.welravel.periodictable.controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravel.periodictable.R;

import java.util.ArrayList;

/**
 * Legend of the periodic table: one row per item, a swatch in the item's color and its name.
 */
public class TableLegend extends LinearLayout {

    public TableLegend(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all earlier rows; an empty list leaves the legend empty.
     */
    public void setItems(ArrayList<LegendItem> items) {
        removeAllViews();
        for (LegendItem item : items) {
            // Inflated without a parent, so the row's root layout attributes are dropped. addView
            // gives it this layout's defaults.
            View row = inflate(getContext(), R.layout.table_legend_item, null);
            row.findViewById(R.id.legendColor).setBackgroundColor(item.Color);
            TextView txtName = row.findViewById(R.id.txtLegendName);
            txtName.setText(item.Name);
            addView(row);
        }
    }
}
