package com.daltenix.eleven.utils.strategy;

/** Converts a value between two unit names of one category (names as in the category's R.array). */
public interface Strategy {
    double Convert(String from, String to, double value);
}
