package com.viterbi.common.base;

/** Stand-in for the base library's view contract (not served by any registry). */
public interface BaseView {
    void hideLoading();
}
