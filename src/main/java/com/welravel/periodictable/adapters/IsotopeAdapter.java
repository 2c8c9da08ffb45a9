/*
 * Renders each isotope of one element as a RecyclerView row, turning its values into display text
 * and using HTML for superscripts. setIsotopes supplies the list together with the element's name
 * and symbol and the labels and colors, then asks the RecyclerView to rebind. onCreateViewHolder
 * inflates a row, IsotopeViewHolder looks up its text views once, and onBindViewHolder fills them
 * for a position. Each optional value that is null is shown with the shared not-available label.
 */
package com.welravel.periodictable.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.Isotope;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IsotopeAdapter extends RecyclerView.Adapter<IsotopeAdapter.IsotopeViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 and no row is bound before setIsotopes has supplied the
     * labels and colors that binding reads.
     */
    private List<Isotope> isotopes = new ArrayList<>();

    /**
     * The element name, symbol, labels and colors are the same for every row, so setIsotopes
     * stores them once here rather than per isotope.
     */
    private String elementName;
    private String elementSymbol;
    private String stableLabel;
    private String radioactiveLabel;
    private int stableColor;
    private int radioactiveColor;
    private String naLabel;

    @NonNull
    @Override
    public IsotopeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to the RecyclerView to add the view.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.isotope_item, viewGroup, false);

        return new IsotopeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IsotopeViewHolder viewHolder, int i) {
        Isotope isotope = isotopes.get(i);

        // Five nested small tags shrink the mass number, which is raised as a superscript before
        // the symbol; mass number 12 and symbol C show a small raised 12 followed by C.
        viewHolder.txtSymbol.setText(Html.fromHtml(String.format(Locale.US, "<small><small><small><small><small><sup>%s</sup></small></small></small></small></small>%s", isotope.MassNumber, elementSymbol)));

        // Plain text: name Carbon and mass number 14 give "Carbon-14".
        viewHolder.txtName.setText(String.format(Locale.US, "%s-%s", elementName, isotope.MassNumber));

        // Stability picks both the label and its color, so the two always switch together.
        if (isotope.IsStable) {
            viewHolder.txtType.setText(stableLabel);
            viewHolder.txtType.setTextColor(stableColor);
        } else {
            viewHolder.txtType.setText(radioactiveLabel);
            viewHolder.txtType.setTextColor(radioactiveColor);
        }

        // Three cases: with no number part the not-available label is shown; with an exponent the
        // text is the number part, ×10 and a raised exponent, so "1.5", "3" and "s" give 1.5×10³
        // s; otherwise it is the number part and time mode, as in "1.5 s".
        if (isotope.HalfLifeNumberPart == null) {
            viewHolder.txtHalfLifeValue.setText(naLabel);
        } else if (isotope.HalfLifeSuperNumber != null) {
            viewHolder.txtHalfLifeValue.setText(Html.fromHtml(String.format(Locale.US, "%s\u00d710<small><small><small><sup>%s</sup></small></small></small> %s", isotope.HalfLifeNumberPart, isotope.HalfLifeSuperNumber, isotope.HalfLifeTimeMode)));
        } else {
            viewHolder.txtHalfLifeValue.setText(String.format(Locale.US, "%s %s", isotope.HalfLifeNumberPart, isotope.HalfLifeTimeMode));
        }

        if (isotope.AtomicWeight == null) {
            viewHolder.txtAtomicWeightValue.setText(naLabel);
        } else {
            viewHolder.txtAtomicWeightValue.setText(String.format(Locale.US, "%s", isotope.AtomicWeight));
        }

        // Same three cases as the half-life; "%%" in the format writes a literal percent sign, so
        // "98.9" with no exponent gives "98.9 %".
        if (isotope.Abundance == null) {
            viewHolder.txtAbundanceValue.setText(naLabel);
        } else if (isotope.AbundanceSuperNumber != null) {
            viewHolder.txtAbundanceValue.setText(Html.fromHtml(String.format(Locale.US, "%s\u00d710<small><small><small><sup>%s</sup></small></small></small> %%", isotope.Abundance, isotope.AbundanceSuperNumber)));
        } else {
            viewHolder.txtAbundanceValue.setText(String.format(Locale.US, "%s %%", isotope.Abundance));
        }

        // The remaining values share one pattern: null shows the not-available label, otherwise
        // the value is printed through %s, with a MeV suffix for mass excess and binding energy
        // and a μ suffix for magnetic moment.
        if (isotope.MassExcess == null) {
            viewHolder.txtMassExcessValue.setText(naLabel);
        } else {
            viewHolder.txtMassExcessValue.setText(String.format(Locale.US, "%s MeV", isotope.MassExcess));
        }

        if (isotope.BindingEnergy == null) {
            viewHolder.txtBindingEnergyValue.setText(naLabel);
        } else {
            viewHolder.txtBindingEnergyValue.setText(String.format(Locale.US, "%s MeV", isotope.BindingEnergy));
        }

        if (isotope.MagneticMoment == null) {
            viewHolder.txtMagneticMomentValue.setText(naLabel);
        } else {
            viewHolder.txtMagneticMomentValue.setText(String.format(Locale.US, "%s \u03bc", isotope.MagneticMoment));
        }

        if (isotope.QuadrupoleMoment == null) {
            viewHolder.txtQuadrupoleMomentValue.setText(naLabel);
        } else {
            viewHolder.txtQuadrupoleMomentValue.setText(String.format(Locale.US, "%s", isotope.QuadrupoleMoment));
        }

        if (isotope.Spin == null) {
            viewHolder.txtSpinValue.setText(naLabel);
        } else {
            viewHolder.txtSpinValue.setText(String.format(Locale.US, "%s", isotope.Spin));
        }

        if (isotope.Parity == null) {
            viewHolder.txtParityValue.setText(naLabel);
        } else {
            viewHolder.txtParityValue.setText(String.format(Locale.US, "%s", isotope.Parity));
        }
    }

    @Override
    public int getItemCount() {
        return isotopes.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller should not change it
     * without notifying the adapter. notifyDataSetChanged rebinds every row because the labels and
     * colors may have changed as well as the list.
     */
    public void setIsotopes(List<Isotope> isotopes, String elementName, String elementSymbol, String stableLabel, String radioactiveLabel, String naLabel, int stableColor, int radioactiveColor) {
        this.isotopes = isotopes;
        this.elementName = elementName;
        this.elementSymbol = elementSymbol;
        this.stableLabel = stableLabel;
        this.radioactiveLabel = radioactiveLabel;
        this.naLabel = naLabel;
        this.stableColor = stableColor;
        this.radioactiveColor = radioactiveColor;

        notifyDataSetChanged();
    }

    /**
     * Holds a row's text views, looked up once when the row is inflated so that rebinding a
     * recycled row does not search the view tree again.
     */
    class IsotopeViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtSymbol;
        private TextView txtType;
        private TextView txtAtomicWeightValue;
        private TextView txtAbundanceValue;
        private TextView txtHalfLifeValue;
        private TextView txtMassExcessValue;
        private TextView txtBindingEnergyValue;
        private TextView txtMagneticMomentValue;
        private TextView txtQuadrupoleMomentValue;
        private TextView txtSpinValue;
        private TextView txtParityValue;

        public IsotopeViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtSymbol = itemView.findViewById(R.id.txtSymbol);
            txtType = itemView.findViewById(R.id.txtType);
            txtAtomicWeightValue = itemView.findViewById(R.id.txtAtomicWeightValue);
            txtAbundanceValue = itemView.findViewById(R.id.txtAbundanceValue);
            txtHalfLifeValue = itemView.findViewById(R.id.txtHalfLifeValue);
            txtMassExcessValue = itemView.findViewById(R.id.txtMassExcessValue);
            txtBindingEnergyValue = itemView.findViewById(R.id.txtBindingEnergyValue);
            txtMagneticMomentValue = itemView.findViewById(R.id.txtMagneticMomentValue);
            txtQuadrupoleMomentValue = itemView.findViewById(R.id.txtQuadrupoleMomentValue);
            txtSpinValue = itemView.findViewById(R.id.txtSpinValue);
            txtParityValue = itemView.findViewById(R.id.txtParityValue);
        }
    }
}
