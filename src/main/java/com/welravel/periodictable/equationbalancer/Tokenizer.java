/*
 * Splits an equation string into tokens on demand: letter words, digit runs and single symbols.
 * Callers peek to look ahead without moving, then take or consume to advance. Every advance, and
 * the constructor, skips following spaces and tabs, so position sits at a token start or at the
 * end of input.
 */
package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import com.welravel.periodictable.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tokenizer
{
    private Context context;
    private String value;
    private int position;

    public Tokenizer(String expr, Context context) throws Exception {
        this.context = context;
        // Turns the Unicode minus into an ASCII hyphen, because the token pattern lists only the
        // hyphen; this lets either form parse.
        value = expr.replaceAll("−", "-");
        position = 0;
        skipSpaces();
    }

    public String peek() throws ParserException {
        if (position == value.length())
            return null;

        // A word is one letter followed only by lowercase letters, so "NaCl" yields "Na" then
        // "Cl", while "12" is a single token.
        Pattern pattern = Pattern.compile("^([A-Za-z][a-z]*|[0-9]+|[+\\-^=()])");
        Matcher matcher = pattern.matcher(value.substring(position));

        if (matcher.find())
            return matcher.group(0);
        else
            throw new ParserException(context.getString(R.string.cannot_parse_symbol), position);
    }

    public String take() throws Exception {
        String token = peek();
        if (token == null)
            throw new Exception(context.getString(R.string.cannot_parse_symbol));
        position += token.length();
        skipSpaces();
        return token;
    }

    public void consume(String expected) throws Exception {
        String token = take();
        if (!token.equals(expected))
            throw new Exception(context.getString(R.string.cannot_parse_symbol));
    }

    private void skipSpaces() throws Exception {
        Pattern pattern = Pattern.compile("^[ \\t]*");
        Matcher matcher = pattern.matcher(value.substring(position));
        if (matcher.find())
            position += matcher.group(0).length();
        else
            throw new Exception(context.getString(R.string.cannot_parse_symbol));
    }

    public int getPosition() {
        return position;
    }
}
