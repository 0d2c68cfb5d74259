package com.viterbi.basecore;

/** Plain stand-in for the ad service (not rebuilt):  pages that report their resume. */
public enum PageKeys {
    HOME_PAGE, MINE_PAGE
}
