package com.dorreto.rooleconnect;

/**
 * Ids of the data-binding variables (normally generated): the values the given *BindingImpl
 * classes hard-code.
 */
public class BR {
    public static final int _all = 0;
    /**
     * Must equal the ids the BindingImpl classes hard-code; ids must stay distinct.
     */
    public static final int onCardClickListener = 3;
    public static final int onSavingsClickListener = 5;
    public static final int viewModel = 10;
}
