package com.dorreto.rooletoolkitui;

/** Binding variable ids of the toolkit's layouts; the same values as the app's BR. */
public class BR {
    /**
     * 0 means every property of the bound object.
     */
    public static final int _all = 0;
    /**
     * This must equal the app's BR.viewModel, or setVariable calls from the app miss this binding.
     */
    public static final int viewModel = 10;
}
