package com.alipay.deviceid.module.x;

import android.content.Context;
import android.util.Log;

import com.alipay.rds.v2.face.RDSClient;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects a timestamp and a "data" string in map b and renders only the keys listed in a as JSON.
 */
public final class cn extends ch
{
    /**
     * Keys written by b(), in this order; any other map entries are left out of the JSON.
     */
    public static final String[] a = {
        "t", "data"
    };
    private String c;
    private LinkedList<cn.a> d;
    private Thread e;
    private Map<String, Object> b;

    @Override
    public final synchronized Object a() {
        return b();
    }

    private cn(byte ignored) {
        this.c = "";
        this.d = new LinkedList<cn.a>();
        this.b = new HashMap<String, Object>();
    }

    public cn() {
        this((byte) 0);
    }

    /**
     * Copies c into "data" before building, so the JSON carries the latest value set by the
     * worker. Values that are neither String nor ch are skipped, and a JSONException drops only
     * that key.
     */
    private JSONObject b() {
        JSONObject json = new JSONObject();
        Map values = this.b;
        values.put("data", this.c);

        for (String key : a) {
            Object value = values.get(key);
            if (value != null && value instanceof String) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    Log.e("RDSInfo", e.toString());
                }
            } else if (value != null && value instanceof ch) {
                try {
                    json.put(key,((ch) value).a());
                } catch (JSONException ignored) {
                }
            }
        }

        return json;
    }

    public final synchronized void a(Context context) {
        Map<String, Object> values;
        (values = this.b).put("t", String.valueOf(System.currentTimeMillis()));
        values.put("data", this.c);
        // Only one sample is queued at a time; a single worker thread drains the queue.
        if (this.d.isEmpty()) {
            this.d.addLast(new cn.a(context));
            final LinkedList<cn.a> pending = this.d;
            // The worker clears e in its finally block, so a later call can start a new thread
            // once the previous one has ended.
            if (this.e == null) {
                (this.e = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        // Holds the monitor of a(Context) until e is cleared, so a sample
                        // queued meanwhile is either taken by this loop or starts a new worker.
                        synchronized (cn.this) {
                            try {
                                while (!pending.isEmpty()) {
                                    cn.a sample;
                                    if ((sample = (cn.a) pending.pollFirst()) != null) {
                                        // Runs on the worker thread, holding the monitor taken by
                                        // a(Context).
                                        c = sample.a;
                                        if (RDSClient.isDebug())
                                            new StringBuilder("sensorResult=").append(c);
                                    }
                                }

                                return;
                            } catch (Throwable t) {
                                return;
                            } finally {
                                e = null;
                            }
                        }
                    }
                })).setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public final void uncaughtException(Thread thread, Throwable throwable) {
                    }
                });
                this.e.start();
            }

        }
    }

    final class a {
        String a = "";
        private Context c;

        public a(Context context) {
            this.c = context;
        }
    }
}
