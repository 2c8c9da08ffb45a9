/*
 * Holds a chemical equation as left and right lists of Term and renders it as HTML with optional
 * coefficients. toHtml walks the left side, then the right, with one shared coefficient position,
 * so the coefficient list must follow that term order. getElements gathers symbols from every term
 * on both sides. The electron checks tell callers which side holds an electron term.
 */
package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import com.welravel.periodictable.R;

import java.util.ArrayList;
import java.util.Locale;

public class Equation {
    private Context context;
    public ArrayList<Term> leftSide = new ArrayList<>();
    public ArrayList<Term> rightSide = new ArrayList<>();
    /**
     * Position in the coefficient list, shared across both termsToHtml calls. toHtml resets it to
     * 0 on each call.
     */
    private int coefIndex = 0;

    public Equation(ArrayList<Term> leftSide, ArrayList<Term> rightSide, Context context) {
        this.leftSide = leftSide;
        this.rightSide = rightSide;
        this.context = context;
    }

    /**
     * Duplicates are kept: a symbol is appended once for each place it occurs.
     */
    public ArrayList<String> getElements(){
        ArrayList<String> result = new ArrayList<>();
        for(Term item : leftSide)
            item.getElements(result);
        for(Term item : rightSide)
            item.getElements(result);
        return result;
    }


    public String toHtml(ArrayList<Integer> coefArray) throws Exception {
        // A null list renders every coefficient as 1. Otherwise the list needs exactly one value
        // per term, e.g. two terms on each side need four values.
        if(coefArray != null && coefArray.size() != leftSide.size() + rightSide.size())
            throw new Exception(context.getString(R.string.wrong_number_of_coefficients));
        coefIndex = 0;
        // coefIndex is not reset between the two calls, so the right side reads its coefficients
        // where the left side stopped. With [2,1,2] for H2 + O2 and H2O, the output is green 2 H2
        // + O2 → green 2 H2O.
        return termsToHtml(leftSide, coefArray) + " \u2192 " + termsToHtml(rightSide, coefArray);
    }

    private String termsToHtml(ArrayList<Term> side, ArrayList<Integer> coefArray){
        int coef;
        String coefStr;
        boolean firstTerm = true;
        StringBuilder str = new StringBuilder();
        for(Term item : side){
            coef = coefArray != null ? coefArray.get(coefIndex) : 1;
            // A term whose coefficient is 0 is left out along with its " + " separator. The index
            // still advances, so later terms stay aligned with their coefficients.
            if(coef != 0) {
                if (firstTerm)
                    firstTerm = false;
                else
                    str.append(" + ");
                // A coefficient of 1 is implied. Others are shown in green, with any minus sign
                // replaced by Term.MINUS.
                if (coef != 1) {
                    coefStr = String.valueOf(coef).replace("-", Term.MINUS);
                    str.append(String.format(Locale.US, "<font color='#00ff00'>%s</font>", coefStr));
                }
                str.append(item.toHtml());
            }
            coefIndex++;
        }
        return str.toString();
    }

    private boolean hasElectron(ArrayList<Term> side){
        for(Term term : side){
            if(term.isElectron())
                return true;
        }
        return false;
    }

    public boolean hasElectronOnLeftSide(){
        return hasElectron(leftSide);
    }

    public boolean hasElectronOnRightSide(){
        return hasElectron(rightSide);
    }
}
