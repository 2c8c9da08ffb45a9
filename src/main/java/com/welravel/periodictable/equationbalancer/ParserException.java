/*
 * Parsing error carrying the failing character offset and, optionally, an end offset.
 */
package com.welravel.periodictable.equationbalancer;

public class ParserException extends Exception
{
    private Integer start = null;
    private Integer end = null;

    public ParserException(String message, int start, int end)
    {
        super(message);
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves end null, so getEnd returns null for errors reported at a single position.
     */
    public ParserException(String message, Integer start)
    {
        super(message);
        this.start = start;
    }

    public Integer getStart()
    {
        return start;
    }

    public Integer getEnd()
    {
        return end;
    }
}
