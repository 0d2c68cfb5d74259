package com.daltenix.eleven.utils;

import com.daltenix.eleven.model.TraceRouteResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Traces the route to a host with the system's ping: one ping per TTL from 1 up, each hop that answers
 * (time exceeded, or the host itself) is one result, until the host answers or 30 hops are done.
 */
public class LDNetTraceRoute {
    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("(?i)from ([^\\s:]+)(?: \\(([^)]+)\\))?");
    private static final Pattern TIME = Pattern.compile("time=(\\S+ ms)");
    private static final LDNetTraceRoute INSTANCE = new LDNetTraceRoute();

    public static LDNetTraceRoute getInstance() {
        return INSTANCE;
    }

    /** Blocks until the trace ends; emits each hop, then completes (or fails when ping can't run for the host). */
    public void startTraceRoute(String host, ObservableEmitter<TraceRouteResult> emitter) {
        try {
            for (int ttl = 1; ttl <= MAX_HOPS && !emitter.isDisposed(); ttl++) {
                long start = System.currentTimeMillis();
                Process p = new ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), host)
                        .redirectErrorStream(true).start();
                String out = read(p.getInputStream());
                if (p.waitFor() > 1) throw new IOException(out.trim());
                Matcher from = FROM.matcher(out);
                Matcher time = TIME.matcher(out);
                if (!from.find()) {
                    emitter.onNext(new TraceRouteResult(ttl, "*", "*"));
                    continue;
                }
                String ip = from.group(2) != null ? from.group(2) : from.group(1);
                emitter.onNext(new TraceRouteResult(ttl, ip, time.find() ? time.group(1) : (System.currentTimeMillis() - start) + " ms"));
                if (out.contains("bytes from")) break;
            }
            emitter.onComplete();
        } catch (IOException | InterruptedException e) {
            emitter.tryOnError(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toString();
    }
}
