package com.viterbi.basecore;

/** Plain stand-in for the ad service (not rebuilt):  ad slots. */
public enum CoreSlot {
    DEFAULT
}
