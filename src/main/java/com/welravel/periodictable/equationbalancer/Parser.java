package com.welravel.periodictable.equationbalancer;

import android.content.Context;

import com.welravel.periodictable.R;

import java.util.ArrayList;

/**
 * Reads "left terms = right terms", terms joined by "+". A term is element symbols and
 * parenthesised groups, each with an optional count, then an optional charge "^n+" or "^n-"; a
 * lone "e" is an electron. Errors carry their position in the string that was given.
 */
public class Parser {
    private Context context;
    private Tokenizer tokenizer;

    /**
     * The whole string is handed to the tokenizer at once; parsing starts only with parseEquation.
     */
    public Parser(String formula, Context context) throws Exception {
        this.context = context;
        tokenizer = new Tokenizer(formula, context);
    }

    public Equation parseEquation() throws Exception {
        ArrayList<Term> leftSide = new ArrayList<>();
        ArrayList<Term> rightSide = new ArrayList<>();
        leftSide.add(parseTerm());
        // Terms are read until the single "="; a second "=" later fails expect("+").
        while (!"=".equals(tokenizer.peek())) {
            // Running out of input here means the right side is missing.
            if (tokenizer.peek() == null)
                throw new ParserException(context.getString(R.string.equal_sign_expected), tokenizer.getPosition());
            expect("+");
            leftSide.add(parseTerm());
        }
        // Consumes the "=".
        tokenizer.take();
        rightSide.add(parseTerm());
        // The right side runs to the end of input.
        while (tokenizer.peek() != null) {
            expect("+");
            rightSide.add(parseTerm());
        }
        return new Equation(leftSide, rightSide, context);
    }

    private Term parseTerm() throws Exception {
        if ("e".equals(tokenizer.peek())) {
            tokenizer.take();
            // An electron has no items and charge -1.
            return new Term(new ArrayList<EquationItem>(), -1, context);
        }
        int start = tokenizer.getPosition();
        ArrayList<EquationItem> items = parseItems();
        // Empty input, "+ =", "()" and the like leave a term without items.
        if (items.isEmpty())
            throw new ParserException(context.getString(R.string.formula_expected), start);
        int charge = 0;
        if ("^".equals(tokenizer.peek())) {
            tokenizer.take();
            // A missing number means 1: "^+" is +1, "^2-" is -2.
            charge = parseOptionalNumber();
            if ("-".equals(tokenizer.peek())) {
                tokenizer.take();
                charge = -charge;
            } else
                expect("+");
        }
        return new Term(items, charge, context);
    }

    /**
     * Reads elements and groups up to a "+", "=", ")", "^" or the end.
     */
    private ArrayList<EquationItem> parseItems() throws Exception {
        ArrayList<EquationItem> items = new ArrayList<>();
        String next = tokenizer.peek();
        // These tokens end a term or group; the caller decides whether they are allowed there.
        while (next != null && !next.matches("[+=)^]")) {
            if (next.equals("("))
                items.add(parseGroup());
            else if (next.matches("[A-Z][a-z]*"))
                items.add(parseElement());
            else
                throw unexpected(next);
            next = tokenizer.peek();
        }
        return items;
    }

    private EquationItem parseGroup() throws Exception {
        int start = tokenizer.getPosition();
        tokenizer.take();
        ArrayList<EquationItem> items = parseItems();
        if (items.isEmpty())
            throw new ParserException(context.getString(R.string.formula_expected), tokenizer.getPosition());
        expect(")");
        // A group count is optional: "(OH)2" has count 2, "(OH)" count 1.
        int count = parseOptionalNumber();
        try {
            return new Group(items, count, context);
        } catch (Exception e) {
            // The error spans the whole group, from "(" to past its count.
            throw new ParserException(e.getMessage(), start, tokenizer.getPosition());
        }
    }

    private EquationItem parseElement() throws Exception {
        int start = tokenizer.getPosition();
        String name = tokenizer.take();
        int count = parseOptionalNumber();
        try {
            return new ChemElement(name, count, context);
        } catch (Exception e) {
            // The error spans the symbol and its count, e.g. "Xx2".
            throw new ParserException(e.getMessage(), start, tokenizer.getPosition());
        }
    }

    private int parseOptionalNumber() throws Exception {
        String next = tokenizer.peek();
        if (next == null || !next.matches("[0-9]+"))
            return 1;
        int number;
        // A number too large for an int is marked like any other unreadable symbol.
        try {
            number = Integer.parseInt(next);
        } catch (NumberFormatException e) {
            throw unexpected(next);
        }
        tokenizer.take();
        return number;
    }

    /**
     * Takes the next token, which must be the expected one.
     */
    private void expect(String expected) throws Exception {
        String next = tokenizer.peek();
        if (!expected.equals(next))
            throw unexpected(next);
        tokenizer.take();
    }

    /**
     * Marks the token at the current position, or one place past the end when input is exhausted.
     */
    private ParserException unexpected(String token) {
        int start = tokenizer.getPosition();
        // For example, an unexpected "Xy" at position 4 marks positions 4 to 6.
        return new ParserException(context.getString(R.string.cannot_parse_symbol), start, start + (token == null ? 1 : token.length()));
    }
}
