/*
 * Builds a scrollable periodic table out of inflated element views, loads the element rows from
 * the database in the background, and recolours and relabels the tiles by a chosen property. On
 * construction the view inflates its layout, builds colour lookup maps, draws numbered row and
 * column rulers, links the ruler scroll views to the table's scroll views, and starts
 * LoadElementsTask. When the load finishes, the task builds one view holder per element plus two
 * f-block placeholders, places each tile by group and period at scale zero, and applies the
 * sub-category grouping. Each public groupElementsBy method passes a Command to groupElements,
 * which shrinks every tile, runs the command on it while it is invisible, grows it back, and then
 * replaces the legend. Clicking a real element tile opens the detail screen with a shared-element
 * transition where the platform supports it.
 */
package com.welravel.periodictable.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welravel.periodictable.ElementDetailActivity;
import com.welravel.periodictable.MainActivity;
import com.welravel.periodictable.R;
import com.welravel.periodictable.data.PeriodicTableDatabase;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.entities.ElementCategory;
import com.welravel.periodictable.entities.ElementSubCategory;
import com.welravel.periodictable.entities.Radioactivity;
import com.welravel.periodictable.utils.Cache;
import com.welravel.periodictable.utils.Misc;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class PeriodicTableView extends ConstraintLayout {

    /**
     * Callback that groupElements runs once for each cached tile, at the moment that tile's shrink
     * animation ends, so colour and text changes happen while the tile is at scale zero.
     */
    public interface Command {
        void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder);
    }

    private LayoutInflater layoutInflater;
    /**
     * Number of period ruler labels drawn; the lanthanide and actinide rows placed at y 9 and 10
     * get no ruler label.
     */
    private int rows = 7;
    /**
     * Number of group ruler labels drawn along the top.
     */
    private int columns = 18;
    /**
     * Tile size and gap in pixels, read from dimension resources in initView; the header and tile
     * margin formulas both depend on them, so they must be set before any ruler or tile is
     * positioned.
     */
    private int elementWidthInPx = 0;
    private int elementHeightInPx = 0;
    private int elementItemSpacingInPx = 0;

    /**
     * Maps each loaded element, and each of the two placeholders, to its inflated tile; it stays
     * null until LoadElementsTask finishes, and every method that walks it returns early while it
     * is null.
     */
    private Map<ElementBasicProperties, ElementViewHolder> elementViewCache;
    /**
     * Colour lookups keyed by the value the grouping commands read from the element (category,
     * sub-category, block letter, phase number, radioactivity); a key that is absent returns null
     * from get.
     */
    private Map<Integer, Integer> elementMetallicCategoryColorCache;
    private Map<Integer, Integer> elementSubCategoryColorCache;
    private Map<String, Integer> elementBlockColorCache;
    private Map<Integer, Integer> elementPhaseColorCache;
    private Map<Integer, Integer> elementRadioactivityColorCache;
    /**
     * Layout that receives the element tiles; generateItemView and generatePlaceholderItemView
     * inflate against it for layout params.
     */
    private RelativeLayout containerView;
    private RelativeLayout legendContainer;

    private String naString;
    /**
     * Format resource passed to Misc.getDiscoveryYearString when labelling tiles by discovery
     * year.
     */
    private String bcFormatString;

    public PeriodicTableView(Context context) {
        super(context);
        initView();
    }

    public PeriodicTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeriodicTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Order matters here: the layout must be inflated before any findViewById, and the inflater
     * and pixel dimensions must be set before the rulers are generated and before the load task
     * later inflates and positions tiles.
     */
    private void initView() {
        // 1. Load the layout
        addView(inflate(getContext(), R.layout.periodic_table, null));

        // 2. Cache res values in back-end
        this.elementMetallicCategoryColorCache = getElementMetallicCategoryColorCache();
        // The sub-category colours come from the shared Cache helper, while the other maps are
        // built locally from colour resources.
        this.elementSubCategoryColorCache = Cache.getElementSubCategoryColors(getContext());
        this.elementBlockColorCache = getElementBlockColors();
        this.elementPhaseColorCache = getElementPhaseColors();
        this.elementRadioactivityColorCache = getElementRadioactivityColorCache();

        // 3. Set other variables
        this.containerView = findViewById(R.id.container);
        this.legendContainer = findViewById(R.id.legendContainer);
        // Both this inflater and the dimension values below are read by generateRowHeaders and
        // generateColumnHeaders, which is why step 4 runs after step 3.
        this.layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elementWidthInPx = (int) getContext().getResources().getDimension(R.dimen.element_view_width);
        this.elementHeightInPx = (int) getContext().getResources().getDimension(R.dimen.element_view_height);
        this.elementItemSpacingInPx = (int) getContext().getResources().getDimension(R.dimen.periodic_table_item_spacing);

        // 4. Draw rows and columns ruler
        generateRowHeaders();
        generateColumnHeaders();

        // 5. Set container view, columns header view and rows header view scroll behaviors
        setScrollViews();

        // 6. Litrerals
        this.naString = getContext().getString(R.string.NA);
        // Kept in a field so the discovery-year command does not look the string up once per tile.
        this.bcFormatString = getContext().getString(R.string.BC);

        // 7. Read data from database and draw the table
        new LoadElementsTask(getContext()).execute();
    }

    /**
     * Adds one numbered label per period to the row ruler, using the same vertical margin formula
     * as the tiles so each label lines up with its row.
     */
    private void generateRowHeaders(){
        for (int i=1; i<=rows; i++) {
            RelativeLayout rulerContainer = findViewById(R.id.rowsHeaderContainer);
            View itemView = layoutInflater.inflate(R.layout.periodic_table_vertical_ruler_item, rulerContainer, false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)itemView.getLayoutParams();
            // Same formula as a tile's topMargin with y equal to i; for example i 1 gives 2
            // spacings, and i 2 gives one tile height plus 3 spacings.
            lp.topMargin = (i-1) * elementHeightInPx + (elementItemSpacingInPx * (i + 1));
            TextView tvTitle = itemView.findViewById(R.id.txtTitle);
            tvTitle.setText(String.valueOf(i));
            rulerContainer.addView(itemView);
        }
    }

    /**
     * Adds one numbered label per group to the column ruler, aligned with the tile columns by the
     * same leftMargin formula used in putElementItemsToScene.
     */
    private void generateColumnHeaders() {
        for (int i=1; i<=columns; i++) {
            RelativeLayout rulerContainer = findViewById(R.id.columnsHeaderContainer);
            View itemView = layoutInflater.inflate(R.layout.periodic_table_horizontal_ruler_item, rulerContainer, false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)itemView.getLayoutParams();
            // For example i 3 gives two tile widths plus 4 spacings, matching the tile at group 3.
            lp.leftMargin = (i-1) * elementWidthInPx + (elementItemSpacingInPx * (i + 1));
            TextView tvTitle = itemView.findViewById(R.id.txtTitle);
            tvTitle.setText(String.valueOf(i));
            rulerContainer.addView(itemView);
        }
    }

    @SuppressWarnings("unused")
    private int dpToPixel(int dps){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float pixelDpiRatio = metrics.densityDpi / 160f;
        return Math.round(dps * pixelDpiRatio);
    }

    /**
     * Positions every cached tile by a one-based grid cell, fills in its labels, sets it to scale
     * zero and adds it to the container; it must run once, after generateElementViewCache, since
     * adding the same view twice to a parent throws.
     */
    private void putElementItemsToScene() {
        if (this.elementViewCache == null)
            return;

        RelativeLayout containerView = findViewById(R.id.container);
        Iterator<Map.Entry<ElementBasicProperties, ElementViewHolder>> iterator = this.elementViewCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ElementBasicProperties, ElementViewHolder> entry = iterator.next();
            ElementBasicProperties element = entry.getKey();
            ElementViewHolder viewHolder = entry.getValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.Container.getLayoutParams();

            // Normal elements use their group as column and their period as row.
            int x = element.Group;
            int y = element.Period;
            // Placeholders have non-positive atomic numbers, so they skip the remapping and keep
            // group 3 in periods 6 and 7.
            if (element.AtomicNumber > 0) {
                if (element.SubCategory == ElementSubCategory.LANTHANIDE.getValue()) {
                    // Lanthanide series
                    x = (element.AtomicNumber + 3) - 57;
                    y = 9;
                } else if (element.SubCategory == ElementSubCategory.ACTINIDE.getValue()) {
                    // Actinide series
                    x = (element.AtomicNumber + 3) - 89;
                    // Actinium 89 maps to column 3 and lawrencium 103 to column 17, one row under
                    // the lanthanides.
                    y = 10;
                }
            }

            // Each cell is offset by the tiles before it plus one spacing per cell plus one extra;
            // for example x 1 gives 2 spacings of margin and x 2 gives one width plus 3 spacings.
            lp.leftMargin = ((x - 1) * elementWidthInPx + (elementItemSpacingInPx * (x + 1)));
            lp.topMargin = ((y - 1) * elementHeightInPx + (elementItemSpacingInPx * (y + 1)));

            TextView txtSymbol = viewHolder.Container.findViewById(R.id.txtSymbol);
            TextView txtName = viewHolder.Container.findViewById(R.id.txtName);
            TextView txtAtomic = viewHolder.Container.findViewById(R.id.txtAtomicNumber);
            if (element.AtomicNumber > 0) {
                txtSymbol.setText(element.Symbol);
                txtName.setText(element.Name);
                txtAtomic.setText(String.valueOf(element.AtomicNumber));
            } else {
                // Placeholder tiles show the atomic number range they stand for in place of a
                // number; their name label is left as inflated.
                String range = "";
                if (element.AtomicNumber == -1)
                    range = "57-71";
                else if (element.AtomicNumber == -2)
                    range = "89-103";

                txtSymbol.setText(element.Symbol);
                txtAtomic.setText(range);
            }

            // Set scale to 0 for effect.
            viewHolder.Container.setScaleX(0.0f);
            viewHolder.Container.setScaleY(0.0f);

            // Add element to periodic table
            containerView.addView(viewHolder.Container);
        }
    }


    /**
     * Gives every tile its own shrink, callback and grow sequence; the tiles animate
     * independently, so repeated calls while an earlier sequence is running start further
     * animators on the same views.
     */
    public void groupElements(final Command command) {
        if (this.elementViewCache == null)
            return;

        Iterator<Map.Entry<ElementBasicProperties, ElementViewHolder>> iterator = this.elementViewCache.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<ElementBasicProperties, ElementViewHolder> entry = iterator.next();
            final ElementBasicProperties element = entry.getKey();
            final ElementViewHolder viewHolder = entry.getValue();

            // Generate a random play delay from 0 to 300 milliseconds.
            long startDelay = (long) (300 * Math.random());

            // Play scale down animation
            ObjectAnimator oah1 = ObjectAnimator.ofFloat(viewHolder.Container, "scaleX", 0.0f);
            ObjectAnimator oah2 = ObjectAnimator.ofFloat(viewHolder.Container, "scaleY", 0.0f);
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.play(oah1).with(oah2);
            animatorSet1.setDuration(300);
            animatorSet1.setStartDelay(startDelay);
            // The command runs only after the tile has reached scale zero, so the recolouring is
            // hidden; for a delay of 200 ms it fires at about 500 ms.
            animatorSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Execute callback method
                    command.execute(element, viewHolder);
                }
            });


            ObjectAnimator oah3 = ObjectAnimator.ofFloat(viewHolder.Container, "scaleX", 1.0f);
            ObjectAnimator oah4 = ObjectAnimator.ofFloat(viewHolder.Container, "scaleY", 1.0f);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.play(oah3).with(oah4);
            animatorSet2.setDuration(300);
            // The grow set has the same delay, counted from the end of the shrink; with a 200 ms
            // delay the tile grows from about 700 ms to 1000 ms.
            animatorSet2.setStartDelay(startDelay);

            AnimatorSet animatorSet = new AnimatorSet();
            // Sequences the two sets so the grow never overlaps the shrink.
            animatorSet.play(animatorSet1).before(animatorSet2);
            animatorSet.start();
        }
    }

    /**
     * Replaces any previous legend with a new one that fades in after 500 ms over 500 ms, roughly
     * when the tiles start growing back.
     */
    private void setLegend(ArrayList<LegendItem> items) {
        TableLegend legend = new TableLegend(getContext());
        legend.setItems(items);
        legend.setAlpha(0.0f);
        // Removing the old views first keeps exactly one legend in the container when the grouping
        // changes.
        legendContainer.removeAllViews();
        legendContainer.addView(legend);
        legend.animate()
                .alpha(1.0f)
                .setStartDelay(500)
                .setDuration(500)
                .start();
    }

    /**
     * Colours each tile by its metal, metalloid or nonmetal category and shows the element name;
     * the legend lists the four category colours.
     */
    public void groupElementsByMetallicCategory() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                // Placeholders are given the metal category in generateElementViewCache, so they
                // take the metal colour here.
                itemViewHolder.Container.setBackgroundColor(elementMetallicCategoryColorCache.get(element.Category));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.Name);
            }
        });

        ArrayList<LegendItem> legend = new ArrayList<>();
        legend.add(new LegendItem(getContext().getString(R.string.metal), getResources().getColor(R.color.metallicElement) ));
        legend.add(new LegendItem(getContext().getString(R.string.metaloid), getResources().getColor(R.color.metaloidElement) ));
        legend.add(new LegendItem(getContext().getString(R.string.nonmetal), getResources().getColor(R.color.nonmetalElement) ));
        legend.add(new LegendItem(getContext().getString(R.string.unknownProperties), getResources().getColor(R.color.elementGroup0) ));
        setLegend(legend);
    }


    /**
     * Colours tiles by sub-category and shows names; this is also the grouping applied right after
     * loading.
     */
    public void groupElementsBySubCategory() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.Name);
            }
        });

        setLegend(getSubCategoryLegendItems());
    }

    /**
     * Shared by every grouping that colours by sub-category, listing the sub-category colours in
     * the order shown in the legend.
     */
    private ArrayList<LegendItem> getSubCategoryLegendItems() {
        ArrayList<LegendItem> legend = new ArrayList<>();
        legend.add(new LegendItem(getContext().getString(R.string.alkaliMetals), getResources().getColor(R.color.elementGroup1) ));
        legend.add(new LegendItem(getContext().getString(R.string.alkalineEarthMetals), getResources().getColor(R.color.elementGroup2) ));
        legend.add(new LegendItem(getContext().getString(R.string.transitionMetals), getResources().getColor(R.color.elementGroup3) ));
        legend.add(new LegendItem(getContext().getString(R.string.postTransitionMetals), getResources().getColor(R.color.elementGroup4) ));
        legend.add(new LegendItem(getContext().getString(R.string.lanthanides), getResources().getColor(R.color.elementGroup5) ));
        legend.add(new LegendItem(getContext().getString(R.string.actinides), getResources().getColor(R.color.elementGroup6) ));
        legend.add(new LegendItem(getContext().getString(R.string.metaloids), getResources().getColor(R.color.elementGroup7) ));
        legend.add(new LegendItem(getContext().getString(R.string.otherNonmetals), getResources().getColor(R.color.elementGroup8) ));
        legend.add(new LegendItem(getContext().getString(R.string.halogens), getResources().getColor(R.color.elementGroup9) ));
        legend.add(new LegendItem(getContext().getString(R.string.nobleGases), getResources().getColor(R.color.elementGroup10) ));
        legend.add(new LegendItem(getContext().getString(R.string.unknownProperties), getResources().getColor(R.color.elementGroup0) ));

        return legend;
    }


    /**
     * Colours tiles by their block letter; placeholders are given block f, so they take the
     * f-block colour.
     */
    public void groupElementsByBlock() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                itemViewHolder.Container.setBackgroundColor(elementBlockColorCache.get(element.Block));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.Name);
            }
        });

        ArrayList<LegendItem> legend = new ArrayList<>();
        legend.add(new LegendItem(getContext().getString(R.string.s_block), getResources().getColor(R.color.sBlock) ));
        legend.add(new LegendItem(getContext().getString(R.string.d_block), getResources().getColor(R.color.dBlock) ));
        legend.add(new LegendItem(getContext().getString(R.string.f_block), getResources().getColor(R.color.fBlock) ));
        legend.add(new LegendItem(getContext().getString(R.string.p_block), getResources().getColor(R.color.pBlock) ));
        setLegend(legend);
    }

    /**
     * Colours tiles by phase number; a tile whose element has no phase keeps its previous colour
     * and text.
     */
    public void groupElementsByPhase() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementPhaseColorCache.get(element.Phase));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.Name);
            }
        });

        ArrayList<LegendItem> legend = new ArrayList<>();
        legend.add(new LegendItem(getContext().getString(R.string.solid), getResources().getColor(R.color.solidPhase) ));
        legend.add(new LegendItem(getContext().getString(R.string.liquid), getResources().getColor(R.color.liquidPhase) ));
        legend.add(new LegendItem(getContext().getString(R.string.gas), getResources().getColor(R.color.gasPhase) ));
        setLegend(legend);
    }


    /**
     * Keeps sub-category colours and shows the atomic weight in the info label; tiles without a
     * phase are skipped and keep what they showed before.
     */
    public void groupElementsByAtomicWeight() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(String.format(Locale.US, "%s", element.AtomicWeight));
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Keeps sub-category colours and shows the stored oxidation states text as it is; tiles
     * without a phase are skipped.
     */
    public void groupElementsByCommonOxidationStates() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.CommonOxidationStates);
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Keeps sub-category colours and shows the electron configuration text; tiles without a phase
     * are skipped.
     */
    public void groupElementsByElectronConfiguration() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.ElectronConfiguration);
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Colours tiles by radioactivity level while keeping the element name; unlike most other modes
     * it has no phase check, so every tile is recoloured.
     */
    public void groupElementsByRadioactivity() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                itemViewHolder.Container.setBackgroundColor(elementRadioactivityColorCache.get(element.Radioactivity));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.Name);
            }
        });

        ArrayList<LegendItem> legend = new ArrayList<>();
        legend.add(new LegendItem(getContext().getString(R.string.stable), getResources().getColor(R.color.radioactivityStable) ));
        legend.add(new LegendItem(getContext().getString(R.string.slightly_radioactive), getResources().getColor(R.color.radioactivitySlightlyRadioactive) ));
        legend.add(new LegendItem(getContext().getString(R.string.significantly_radioactive), getResources().getColor(R.color.radioactivitySignificantlyRadioactive) ));
        legend.add(new LegendItem(getContext().getString(R.string.radioactive), getResources().getColor(R.color.radioactivityRadioactive) ));
        legend.add(new LegendItem(getContext().getString(R.string.highly_radioactive), getResources().getColor(R.color.radioactivityHighlyRadioactive) ));
        legend.add(new LegendItem(getContext().getString(R.string.extremely_radioactive), getResources().getColor(R.color.radioactivityExtremelyRadioactive) ));
        setLegend(legend);
    }


    /**
     * Keeps sub-category colours and shows the discovery year formatted by Misc with the stored
     * format string.
     */
    public void groupElementsByDiscoveryYear() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(Misc.getDiscoveryYearString(element.DiscoveryYear, bcFormatString));
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Keeps sub-category colours and shows the shell counts without the surrounding brackets.
     */
    public void groupElementsByElectronsPerShell() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                // The f-block placeholders have no ElectronsPerShell; their text stays as it is.
                if (itemViewHolder.InfoView != null && element.ElectronsPerShell != null) {
                    // Removes the list brackets from the stored text, leaving only the
                    // comma-separated shell counts.
                    String temp = element.ElectronsPerShell.replace("[", "").replace("]", "");
                    itemViewHolder.InfoView.setText(temp);
                }
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Keeps sub-category colours and shows the melting point in Celsius, or the NA string when
     * none is stored; placeholders have a phase and no melting point, so they show NA.
     */
    public void groupElementsByMeltingPoint() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null) {
                    String temp = element.MeltingPoint != null ?
                            Misc.getCelciusTempratureString(element.MeltingPoint) :
                            getContext().getString(R.string.NA);
                    itemViewHolder.InfoView.setText(temp);
                }
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Same as the melting point mode but for the boiling point.
     */
    public void groupElementsByBoilingPoint() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null) {
                    String temp = element.BoilingPoint != null ?
                            Misc.getCelciusTempratureString(element.BoilingPoint) :
                            getContext().getString(R.string.NA);
                    itemViewHolder.InfoView.setText(temp);
                }
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Shows density formatted with the phase so Misc can choose the unit text, or NA when no
     * density is stored.
     */
    public void groupElementsByDensity() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null) {
                    String temp = element.Density != null ?
                            Misc.getDensityString(element.Density, element.Phase ):
                            getContext().getString(R.string.NA);
                    itemViewHolder.InfoView.setText(temp);
                }
            }
        });

        setLegend(getSubCategoryLegendItems());
    }

    /**
     * Keeps sub-category colours and shows the CAS number text.
     */
    public void groupElementsByCasNumber() {
        groupElements(new Command() {
            @Override
            public void execute(ElementBasicProperties element, ElementViewHolder itemViewHolder) {
                if (element.Phase == null)
                    return;

                itemViewHolder.Container.setBackgroundColor(elementSubCategoryColorCache.get(element.SubCategory));
                if (itemViewHolder.InfoView != null)
                    itemViewHolder.InfoView.setText(element.CASNumber);
            }
        });

        setLegend(getSubCategoryLegendItems());
    }


    /**
     * Inflates a tile for a real element, gives it a transition name built from the element id,
     * and makes it open the detail screen on click; the returned holder's info view is the name
     * label the grouping commands overwrite.
     */
    private ElementViewHolder generateItemView(final ElementBasicProperties element) {
        View itemView = layoutInflater.inflate(R.layout.element, containerView, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The name is unique per element id, so the detail screen can match this tile for the
            // shared-element transition it receives through the transitionName extra.
            itemView.setTransitionName(String.format(Locale.US, "elementTransition_%d", element.Id));
        }

        // The click handler captures the element, so the extras reflect its data at the time the
        // tile was built.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ElementDetailActivity.class);
                intent.putExtra("elementId", element.Id);
                intent.putExtra("elementName", element.Name);
                intent.putExtra("elementSymbol", element.Symbol);
                intent.putExtra("elementAtomicNumber", element.AtomicNumber);
                Drawable bg = v.getBackground();
                // setBackgroundColor leaves a ColorDrawable on the tile, so its current grouping
                // colour is passed on; any other background sends 0.
                intent.putExtra("elementBackground", bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra("transitionName", v.getTransitionName());
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Requires the view's context to be a MainActivity, since the cast is made
                    // directly on getContext().
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            (MainActivity) getContext(),
                            v,
                            v.getTransitionName());
                    ActivityCompat.startActivity(getContext(), intent, options.toBundle());
                } else
                    getContext().startActivity(intent);
            }
        });

        TextView infoView = itemView.findViewById(R.id.txtName);
        return new ElementViewHolder(itemView, infoView);
    }

    /**
     * Inflates the f-block range tile; it gets no click listener or transition name, so clicking
     * it does nothing.
     */
    private ElementViewHolder generatePlaceholderItemView(final ElementBasicProperties element) {
        View itemView = layoutInflater.inflate(R.layout.f_block_placeholder, containerView, false);
        TextView infoView = itemView.findViewById(R.id.txtName);
        return new ElementViewHolder(itemView, infoView);
    }

    /**
     * Rebuilds the tile map from scratch: one tile per loaded element, then the lanthanide and
     * actinide placeholders.
     */
    private void generateElementViewCache(List<ElementBasicProperties> elements) {
        this.elementViewCache = new HashMap<>();
        for (int i=0; i<elements.size(); i++) {
            ElementBasicProperties element = elements.get(i);
            this.elementViewCache.put(element, generateItemView(element));
        }

        // The lanthanide placeholder uses atomic number -1, which putElementItemsToScene reads to
        // skip series remapping and to label it 57-71.
        ElementBasicProperties lanthanide = new ElementBasicProperties();
        lanthanide.AtomicNumber = -1;
        lanthanide.Symbol = "La-Lu";
        lanthanide.Group = 3;
        lanthanide.Period = 6;
        lanthanide.Category = ElementCategory.METAL.getValue();
        lanthanide.SubCategory = ElementSubCategory.LANTHANIDE.getValue();
        lanthanide.Block = "f";
        // A non-null phase lets the placeholder pass the phase checks in the grouping commands, so
        // it is recoloured in those modes too.
        lanthanide.Phase = 1;
        this.elementViewCache.put(lanthanide, generatePlaceholderItemView(lanthanide));

        ElementBasicProperties actinide = new ElementBasicProperties();
        // The actinide placeholder uses -2, which gives it the 89-103 label and leaves it at group
        // 3, period 7.
        actinide.AtomicNumber = -2;
        actinide.Symbol = "Ac-Lr";
        actinide.Group = 3;
        actinide.Period = 7;
        actinide.Category = ElementCategory.METAL.getValue();
        actinide.SubCategory = ElementSubCategory.ACTINIDE.getValue();
        actinide.Block = "f";
        actinide.Phase = 1;
        this.elementViewCache.put(actinide, generatePlaceholderItemView(actinide));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setScrollViews() {
        final ScrollView containerScrollView = findViewById(R.id.containerScrollView);
        final HorizontalScrollView containerHorizontalScrollView = findViewById(R.id.containerHorizontalScrollView);

        final ScrollView rowsHeaderScrollView = findViewById(R.id.rowsHeaderScrollView);
        final ScrollView columnsHeaderScrollView = findViewById(R.id.columnsHeaderScrollView);
        final HorizontalScrollView columnsHeaderHorizontalScrollView = findViewById(R.id.columnsHeaderHorizontalScrollView);

        //noinspection AnonymousHasLambdaAlternative
        rowsHeaderScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so this ruler moves only through the
                // scrollTo call below.
                return true;
            }
        });

        //noinspection AnonymousHasLambdaAlternative
        columnsHeaderHorizontalScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Copies the vertical offset of the table to the row ruler on every scroll change, keeping
        // row labels aligned with tile rows.
        containerScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int y = containerScrollView.getScrollY();
                rowsHeaderScrollView.scrollTo(0, y);
            }
        });

        // Copies the horizontal offset of the table to the column ruler, keeping group labels
        // aligned with tile columns.
        containerHorizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int x = containerHorizontalScrollView.getScrollX();
                columnsHeaderHorizontalScrollView.scrollTo(x, 0);
            }
        });
    }

    /**
     * Builds the category colour map by walking every ElementCategory constant; a constant not
     * named in the switch is stored with 0.
     */
    private Map<Integer, Integer> getElementMetallicCategoryColorCache() {
        Map<Integer, Integer> cache = new HashMap<>();
        for (ElementCategory elementCategory : ElementCategory.values()) {
            int color = 0;
            switch (elementCategory) {
                case UNKNOWN:
                    color = getResources().getColor(R.color.elementGroup0);
                    break;
                case METAL:
                    color = getResources().getColor(R.color.metallicElement);
                    break;
                case METALOID:
                    color = getResources().getColor(R.color.metaloidElement);
                    break;
                case NONMETAL:
                    color = getResources().getColor(R.color.nonmetalElement);
                    break;
            }
            cache.put(elementCategory.getValue(), color);
        }

        return cache;
    }

    /**
     * Builds the radioactivity colour map keyed by each level's value; a level not named in the
     * switch is stored with 0.
     */
    private Map<Integer, Integer> getElementRadioactivityColorCache() {
        Map<Integer, Integer> cache = new HashMap<>();
        for (Radioactivity radioactivity : Radioactivity.values()) {
            int colorValue = 0;
            switch (radioactivity) {
                case UNKNOWN:
                    colorValue = getResources().getColor(R.color.elementGroup0);
                    break;
                case STABLE:
                    colorValue = getResources().getColor(R.color.radioactivityStable);
                    break;
                case SLIGHTLY_RADIOACTIVE:
                    colorValue = getResources().getColor(R.color.radioactivitySlightlyRadioactive);
                    break;
                case SIGNIFICANTLY_RADIOACTIVE:
                    colorValue = getResources().getColor(R.color.radioactivitySignificantlyRadioactive);
                    break;
                case RADIOACTIVE:
                    colorValue = getResources().getColor(R.color.radioactivityRadioactive);
                    break;
                case HIGHLY_RADIOACTIVE:
                    colorValue = getResources().getColor(R.color.radioactivityHighlyRadioactive);
                    break;
                case EXTREMELY_RADIOACTIVE:
                    colorValue = getResources().getColor(R.color.radioactivityExtremelyRadioactive);
                    break;
            }
            cache.put(radioactivity.getValue(), colorValue);
        }

        return cache;
    }

    /**
     * Maps every radioactivity value to the text Misc.getRadioactivityString returns for it.
     */
    private Map<Integer, String> getElementRadioactivityTextCache() {
        Map<Integer, String> cache = new HashMap<>();
        for (Radioactivity radioactivity : Radioactivity.values()) {
            String strValue = Misc.getRadioactivityString(getContext(), radioactivity.getValue());
            cache.put(radioactivity.getValue(), strValue);
        }

        return cache;
    }



    /**
     * Keys are the lowercase block letters; the block command's lookup only finds a colour when an
     * element's Block is one of these four strings.
     */
    private Map<String, Integer> getElementBlockColors() {
        Map<String, Integer> map = new HashMap<>();
        map.put("s", getResources().getColor(R.color.sBlock));
        map.put("p", getResources().getColor(R.color.pBlock));
        map.put("d", getResources().getColor(R.color.dBlock));
        map.put("f", getResources().getColor(R.color.fBlock));
        return map;
    }

    /**
     * Phase numbers 1 to 3 map to the solid, liquid and gas colours listed in the phase legend.
     */
    private Map<Integer, Integer> getElementPhaseColors() {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(1, getResources().getColor(R.color.solidPhase));
        map.put(2, getResources().getColor(R.color.liquidPhase));
        map.put(3, getResources().getColor(R.color.gasPhase));
        return map;
    }


    /**
     * Reads the element rows off the UI thread, then builds, places and colours the tiles on the
     * UI thread in onPostExecute.
     */
    private class LoadElementsTask extends AsyncTask<Void, Void, List<ElementBasicProperties>> {

        /**
         * Held weakly so the pending task does not keep the context alive; if it is gone when the
         * background work starts, no data is loaded.
         */
        private WeakReference<Context> contextRef;

        LoadElementsTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<ElementBasicProperties> doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                PeriodicTableDatabase db = PeriodicTableDatabase.getInstance(context);
                return db.elementDao().getElementBasicProperties();
            }

            // A null result makes onPostExecute return without building any tiles, so
            // elementViewCache stays null.
            return null;
        }

        @Override
        protected void onPostExecute(List<ElementBasicProperties> elements) {
            if (elements == null)
                return;

            // The three steps must run in this order: the map must exist before tiles are placed,
            // and tiles must be in the container at scale zero before the grouping grows them into
            // view.
            generateElementViewCache(elements);
            putElementItemsToScene();
            groupElementsBySubCategory();
        }
    }

    /**
     * Pairs a tile's root view with the text view whose content the grouping commands replace.
     */
    private class ElementViewHolder {

        View Container;
        TextView InfoView;

        public ElementViewHolder(View container, TextView infoView) {
            this.Container = container;
            this.InfoView = infoView;
        }
    }
}
