package com.viterbi.basecore;

/** Plain stand-in for the ad service (not rebuilt):  pages, under the names the screens call. */
public enum IL1Iii_2 {
    ILil, I1I
}
