package com.welravel.periodictable.controls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.welravel.periodictable.R;
import com.welravel.periodictable.utils.Configuration;
import com.welravel.periodictable.utils.Misc;

/**
 * A small card that asks the user to rate the app. Either answer stores that the card should not
 * be shown again.
 */
public class RatingRequestView extends ConstraintLayout {

    /**
     * There is only a code constructor, so the view cannot be declared in a layout file.
     */
    public RatingRequestView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The card's layout is inflated with this view as its parent.
        inflate(getContext(), R.layout.rating_request, this);
        // Full width of the container, height fitting the card.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        findViewById(R.id.btnRate).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is stored before the store is opened, so the card stays hidden
                // even if opening fails.
                Misc.updateShouldRequestRatingPreference(getContext(), false);
                openStore();
            }
        });

        findViewById(R.id.btnNotNow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Misc.updateShouldRequestRatingPreference(getContext(), false);
                // Only hidden; the view stays in its parent.
                setVisibility(GONE);
            }
        });
    }

    private void openStore() {
        try {
            // The market link is tried first.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.MARKET_URL)));
        } catch (ActivityNotFoundException e) {
            // No store app takes market links, so the store's web page is opened instead.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.GOOGLE_PLAY_URL)));
        }
    }
}
