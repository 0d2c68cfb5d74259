package com.viterbi.basecore;

/** Plain stand-in for the ad service (not rebuilt):  pages that report their resume. */
public enum PageKey {
    MY_MAIN, THREE_MAIN
}
