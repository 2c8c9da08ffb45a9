/*
 * Pairs a solver's coefficient list with a result type naming success or the failing step.
 */
package com.welravel.periodictable.equationbalancer;

import java.util.ArrayList;

public class SolverResult
{
    public ArrayList<Integer> coefs;
    public SolverResultType resultType;

    public SolverResult(ArrayList<Integer> coefs, SolverResultType resultType)
{
    this.coefs = coefs;
    this.resultType = resultType;
}
}
