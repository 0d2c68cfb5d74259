package com.viterbi.common.base;

/** Stand-in for the base library's presenter type (not served by any registry): a marker with no members. */
public interface BasePresenter {
}
