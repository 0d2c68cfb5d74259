package com.viterbi.basecore;

/** Plain stand-in for the ad service (not rebuilt):  ad slots, under the names the screens call. */
public enum a_2 {
    b
}
