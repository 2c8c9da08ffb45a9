/*
 * Shows search-suggestion cursor rows as list items with an element's name, symbol and atomic
 * number, and tints the symbol area with the colour that Cache gives for the element's
 * sub-category. newView only inflates the row layout, and bindView fills it from the cursor's
 * current row. Tapping a row collapses the search menu item and opens ElementDetailActivity,
 * passing the row's values as intent extras.
 */
package com.welravel.periodictable.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.periodictable.ElementDetailActivity;
import com.welravel.periodictable.R;
import com.welravel.periodictable.utils.Cache;

public class ElementSearchCursorAdapter extends CursorAdapter {

    private Context mContext;
    private SearchView searchView;
    private LayoutInflater mLayoutInflater;
    private MenuItem searchMenuItem;

    public ElementSearchCursorAdapter(Context context, Cursor cursor, SearchView searchView, MenuItem searchMenuItem) {
        // Passing false turns off the adapter's automatic requery mode.
        super(context, cursor, false);
        mContext = context;
        this.searchView = searchView;

        mLayoutInflater = LayoutInflater.from(context);
        this.searchMenuItem = searchMenuItem;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself, and recycled rows go
        // straight to bindView without being inflated again.
        return mLayoutInflater.inflate(R.layout.search_item, parent, false);
    }

    /*
        This is where data is actually bound to the view.
        Here we can also specify a listener for item selection.
     */
    @Override
    public void bindView(View view, final Context context, Cursor cursor) {

        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
        // cursor must select Name, Symbol, ElementId and SubCategory.
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
        final String symbol = cursor.getString(cursor.getColumnIndexOrThrow("Symbol"));
        final int atomicNumber = cursor.getInt(cursor.getColumnIndexOrThrow("ElementId"));
        int subCategory = cursor.getInt(cursor.getColumnIndexOrThrow("SubCategory"));

        TextView txtName = view.findViewById(R.id.txtName);
        txtName.setText(name);

        TextView txtSymbol = view.findViewById(R.id.txtSymbol);
        txtSymbol.setText(symbol);

        TextView txtAtomicNumber = view.findViewById(R.id.txtAtomicNumber);
        txtAtomicNumber.setText(String.valueOf(atomicNumber));

        // The colour is looked up by the stored sub-category integer, so the value must be a key
        // in Cache's map or the lookup throws.
        final int backgroundColor = Cache.getElementSubCategoryColor(context, subCategory);

        ConstraintLayout symbolContainer = view.findViewById(R.id.symbolContainer);
        symbolContainer.setBackgroundColor(backgroundColor);

        // A new listener is set on every bind and captures this row's values, so a recycled view
        // opens the element it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing first closes the search view before the detail screen starts.
                searchMenuItem.collapseActionView();

                Intent intent = new Intent(context, ElementDetailActivity.class);
                // The ElementId column is used as the atomic number, so the same value goes out
                // under both "elementId" and "elementAtomicNumber".
                intent.putExtra("elementId", atomicNumber);
                intent.putExtra("elementName", name);
                intent.putExtra("elementSymbol", symbol);
                intent.putExtra("elementAtomicNumber", atomicNumber);
                intent.putExtra("elementBackground", backgroundColor);
                context.startActivity(intent);
            }
        });

    }
}
