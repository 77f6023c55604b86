package com.evmedor.seltalio;

/** Hand-written in place of the data-binding compiler's output: the ids the bindings and hosts use. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 3;
}
