/*
 * Lets the user type a chemical equation, balance it, and copy the result. Pressing balance goes
 * through balance(): parseFormula() builds an Equation or shows a parse error with the bad span
 * highlighted. solve() then tries to balance it; if that fails, it retries once with an electron
 * term added on the left and then on the right. A success renders the equation as HTML with its
 * coefficients, and any other outcome goes to showSolverError(). txtResult and txtSolverMessage
 * are shared by every path, and the message view is hidden at the start of each attempt.
 */
package com.welravel.periodictable;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welravel.periodictable.equationbalancer.Equation;
import com.welravel.periodictable.equationbalancer.Parser;
import com.welravel.periodictable.equationbalancer.ParserException;
import com.welravel.periodictable.equationbalancer.Solver;
import com.welravel.periodictable.equationbalancer.SolverResult;
import com.welravel.periodictable.equationbalancer.SolverResultType;
import com.welravel.periodictable.equationbalancer.Term;
import com.welravel.periodictable.utils.Misc;

import java.util.ArrayList;
import java.util.Random;

public class EquationBalancerActivity extends AppCompatActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.txtFormula) EditText txtFormula;
    @BindView(R.id.txtSolverMessage) TextView txtSolverMessage;
    @BindView(R.id.txtResult) TextView txtResult;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.btnBack) ImageView btnBack;
    @BindView(R.id.btnBalance) Button btnBalance;
    @BindView(R.id.btnClear) ImageButton btnClear;
    @BindView(R.id.btnCopy) ImageButton btnCopy;

    /**
     * Used only to pick the random sample equation.
     */
    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_equation_balancer);
        // Must come after setContentView, since binding looks the IDs up in the layout just set.
        ButterKnife.bind(this);

        // Starts hidden and is shown only when a parse error, a solver explanation or a note about
        // added electrons exists.
        txtSolverMessage.setVisibility(View.GONE);
        txtResult.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                Misc.copyToClipboard(((TextView)view).getText().toString(), getApplicationContext());
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run after the copy.
                return false;
            }
        });

        // Both image buttons get the same tint from the color resource.
        int color = getResources().getColor(R.color.imageButtonColor);
        btnClear.setColorFilter(color);
        btnCopy.setColorFilter(color);

        setAdView();
    }

    @OnClick(R.id.btnBack)
    public void backButtonClicked(View view) {

        onBackPressed();
    }

    /**
     * Returns null after showing the error for any exception, and balance() treats that null as a
     * signal to stop. The formula is trimmed before parsing, so error offsets from the parser line
     * up with the trimmed text that is later highlighted.
     */
    private Equation parseFormula(String formula) {
        try {
            formula = formula.trim();
            Parser parser = new Parser(formula, getApplicationContext());
            return parser.parseEquation();
        } catch (Exception e) {
            showParserErrorMessage(e, txtResult, txtSolverMessage, formula);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A ParserException is shown as the formula with the span from start to end marked on a red
     * background, plus its message underneath. Any other exception shows only its message in
     * txtResult and leaves the message view untouched.
     */
    private void showParserErrorMessage(Exception exception, TextView txtResult, TextView txtSolverMessage, String formula){

        if (!(exception instanceof ParserException)){
            txtResult.setText(exception.getMessage());
            return;
        }

        ParserException parserException = (ParserException)exception;
        int start = parserException.getStart();
        int end;
        if (parserException.getEnd() != null){
            end = parserException.getEnd();
        }
        else {
            // A null end marks a single character starting at start.
            end = start + 1;
        }

        // Pads with spaces when the error lies past the end of the input, so the substrings cannot
        // go out of range. For example, "H2 +" (length 4) with start 4 and no end gives end 5; the
        // text is padded to width 6 as "H2 +  ", and one trailing blank is shown in red.
        if (formula.length() < end){
            formula = String.format("%-" + (end + 1) + "s", formula);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Builds the result from three pieces: the text before the error, the highlighted error
        // span, and the text after it.
        String first = formula.substring(0, start);
        builder.append(first);

        String spn = formula.substring(start, end);
        SpannableString errorSpan = new SpannableString(spn);
        errorSpan.setSpan(new BackgroundColorSpan(Color.RED), 0, errorSpan.length(), 0);
        builder.append(errorSpan);

        builder.append(formula.substring(end));

        txtResult.setText(builder, TextView.BufferType.SPANNABLE);

        txtSolverMessage.setText(exception.getMessage());
        txtSolverMessage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnBalance)
    public void btnBalanceClicked(View view) {

        String formula = txtFormula.getText().toString();
        // Clears the previous output so a failed run cannot leave an old result on screen.
        txtResult.setText("");
        txtSolverMessage.setText("");
        txtSolverMessage.setVisibility(View.GONE);

        balance(formula);
    }

    @OnClick(R.id.btnClear)
    public void btnClearClicked(View view) {

        clearControls();
    }

    private void clearControls(){

        txtFormula.setText("");
        txtResult.setText("");
        txtSolverMessage.setText("");
        txtSolverMessage.setVisibility(View.GONE);
    }

    /**
     * The electron retries run only while the previous attempt has not succeeded. So a left-side
     * success skips the right side, and the right side is tried only after the left side fails or
     * is not tried.
     */
    private void balance(String formula){

        try {
            txtSolverMessage.setText("");
            txtSolverMessage.setVisibility(View.GONE);
            Equation equation = parseFormula(formula);
            if (equation == null) {
                return;
            }
            SolverResult solverResult;
            String solverMessage = null;
            solverResult = solve(equation);
            if (solverResult.resultType != SolverResultType.SUCCESS) {
                //try with an electron (e) on the left side
                if (!equation.hasElectronOnLeftSide()) {
                    // Adds the term the code treats as an electron. If solving still fails it is
                    // removed again, so the next attempt starts from the parsed equation.
                    Term electron = new Term(new ArrayList<>(), -1, getApplicationContext());
                    equation.leftSide.add(electron);
                    solverResult = solve(equation);
                    if (solverResult.resultType != SolverResultType.SUCCESS) {
                        equation.leftSide.remove(electron);
                    } else {
                        solverMessage = getString(R.string.solved_with_adding_electrons);
                    }
                }
            }
            if (solverResult.resultType != SolverResultType.SUCCESS) {
                //try with an electron (e) on the right side
                if (!equation.hasElectronOnRightSide()) {
                    Term electron = new Term(new ArrayList<>(), -1, getApplicationContext());
                    equation.rightSide.add(electron);
                    solverResult = solve(equation);
                    if (solverResult.resultType != SolverResultType.SUCCESS) {
                        equation.rightSide.remove(electron);
                    } else {
                        solverMessage = getString(R.string.solved_with_adding_electrons);
                    }
                }
            }

            // solverResult is that of the last attempt made, so an error shown here describes the
            // right-side retry whenever that retry ran.
            if (solverResult.resultType == SolverResultType.SUCCESS) {

                // toHtml places solverResult.coefs into markup, which Html.fromHtml turns into
                // styled text.
                txtResult.setText(Html.fromHtml(equation.toHtml(solverResult.coefs)));

                if (!TextUtils.isEmpty(solverMessage)) {
                    txtSolverMessage.setText(solverMessage);
                    txtSolverMessage.setVisibility(View.VISIBLE);
                }
            } else {

                showSolverError(solverResult, txtResult, txtSolverMessage);
            }
        }catch (Exception e){

            // Any exception while solving or rendering replaces the result with its message, and
            // the message view stays hidden.
            txtResult.setText(e.getMessage());
        }
    }

    private SolverResult solve(Equation equation){

        // A new Solver is made for each attempt, so no state carries over between retries.
        Solver solver = new Solver(getApplicationContext());
        return solver.solve(equation);
    }

    private void showSolverError(SolverResult solverResult, TextView txtResult, TextView txtSolverMessage){

        String mainMessage;
        String secondaryMessage = "";
        // Only MULTIPLE_INDEPENDENT_SOLUTIONS adds an explanation line. ALL_ZERO_SOLUTION and
        // every other non-success type show a single message.
        switch (solverResult.resultType) {
            case ALL_ZERO_SOLUTION:
                mainMessage = getString(R.string.all_zero_solution);
                break;
            case MULTIPLE_INDEPENDENT_SOLUTIONS:
                mainMessage = getString(R.string.multiple_independent_solutions);
                secondaryMessage = getString(R.string.multiple_independent_solutions_explanation);
                break;
            default:
                mainMessage = getString(R.string.cannot_balance_equation);
                break;
        }

        txtResult.setText(mainMessage);
        if (!TextUtils.isEmpty(secondaryMessage)){
            txtSolverMessage.setText(secondaryMessage);
            txtSolverMessage.setVisibility(View.VISIBLE);
        }
    }

    private void setAdView(){

        // Looks the ad view up again by its ID, then loads it with a default request.
        adView = findViewById(R.id.adView);
        // create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void showRandomSample(){

        String[] samples = new String[]{"H + O = H2O",
                "B + O2 = B2O3",
                "CO2 + KOH = K2CO3 + H2O",
                "Cr2O3 + Al = Cr + Al2O3",
                "Fe2O3 + C = Fe + CO",
                "H3O^1+ + HO^1- = H2O",
                "H3P + O2 = H3PO4",
                "I^1- + Cl2 = I2 + Cl^1-",
                "CH4 + O2 = CO2 + H2O",
                "KI + Br2 = KBr + I2",
                "Mg^2+ + e = Mg",
                "CH3OH + O2 = CO2 + H2O",
                "F2 + e = F^1-",
                "Sr + H2O = Sr(OH)2 + H2",
                "Ti + N2 = TiN",
                "HI + S = I2 + H2S",
                "Si + HCl = SiCl4 + H2",
                "Fe2O3 + Al = Fe + Al2O3",
                "NaCl + H2SO4 = HCl + Na2SO4",
                "I^1- + F2 = I2 + F^1-",
                "B2O3 + Mg = B + MgO",
                "Ba + H2O = Ba(OH)2 + H2",
                "CH4 + H2O = CO + H2",
                "B + Cl2 = BCl3",
                "P2O5 + C = P4 + CO",
                "Fe(H2O)6^3+ + CO3^2- = Fe(H2O)3(OH)3 + CO2 + H2O",
                "ClO^1- + H^1+ + e = Cl^1- + H2O",
                "HI + SO2 = I2 + S + H2O",
                "PbO2 + Cl^1- + H^1+ = Pb^2+ + Cl2 + H2O",
                "CuCl + O2 + HCl = CuCl2 + H2O",
                "SO4^2- + Br^1- + H^1+ = SO2 + Br2 + H2O",
                "Sc2O3 + Cl2 + S2Cl2 = ScCl3 + SOCl2",
                "NaBr + NaBrO3 + H2SO4 = Br2 + Na2SO4 + H2O",
                "H3N + Br2 = NH4Br + N2",
                "I2 + HNO3 = HIO3 + NO + H2O",
                "H3N + Br2 = NH4Br + N2",
                "CH3CH2OH + Cr2O7^2- + H^1+ = CH3COOH + Cr^3+ + H2O",
                "SCl2 + H3N = S4N4 + NH4Cl + S",
                "NO + I^1- + H^1+ = NH4^1+ + I2 + H2O",
                "FeCr2O4 + Na2CO3 + O2 = Na2CrO4 + Fe2O3 + CO2"};
        // nextInt(samples.length) returns an index from 0 to length minus 1, so every array entry
        // can be picked.
        int randomIndex = random.nextInt(samples.length);
        String formula = samples[randomIndex];
        // Puts the sample in the input before balancing, so the shown result matches the visible
        // formula.
        txtFormula.setText(formula);
        balance(formula);
    }

    @OnClick(R.id.btnSample)
    public void btnSampleClicked(View view){

        showRandomSample();
    }

    @OnClick(R.id.btnCopy)
    public void btnCopyClicked(View view){

        // Copies whatever txtResult shows, which may be an error message rather than a balanced
        // equation.
        Misc.copyToClipboard(txtResult.getText().toString(), getApplicationContext());
    }
}
