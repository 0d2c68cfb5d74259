package com.daltenix.eleven.model;

/**
 * One hop of a route trace: its number (the TTL), the address that answered ("*" for none) and the time.
 */
public class TraceRouteResult {
    private final int hop;
    private final String ip;
    private final String time;

    public TraceRouteResult(int hop, String ip, String time) {
        this.hop = hop;
        this.ip = ip;
        this.time = time;
    }

    public int getHop() {
        return hop;
    }

    public String getIp() {
        return ip;
    }

    public String getTime() {
        return time;
    }
}
