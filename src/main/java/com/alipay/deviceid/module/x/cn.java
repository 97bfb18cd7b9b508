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
 * Collects a timestamp and a "data" string in the map values and renders only the keys listed in
 * a as JSON.
 */
public final class cn extends ch
{
    /**
     * Keys written by toJson(), in this order; any other map entries are left out of the JSON.
     */
    public static final String[] a = {
        "t", "data"
    };
    private String sensorResult;
    private LinkedList<Sample> queue;
    private Thread worker;
    private Map<String, Object> values;

    @Override
    public final synchronized Object a() {
        return toJson();
    }

    private cn(byte ignored) {
        this.sensorResult = "";
        this.queue = new LinkedList<Sample>();
        this.values = new HashMap<String, Object>();
    }

    public cn() {
        this((byte) 0);
    }

    /**
     * Copies sensorResult into "data" before building, so the JSON carries the latest value set by
     * the worker. Values that are neither String nor ch are skipped, and a JSONException drops only
     * that key.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        values.put("data", this.sensorResult);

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
        values.put("t", String.valueOf(System.currentTimeMillis()));
        values.put("data", this.sensorResult);
        // Only one sample is queued at a time; a single worker thread drains the queue.
        if (this.queue.isEmpty()) {
            this.queue.addLast(new Sample(context));
            // The thread clears worker in its finally block, so a later call can start a new
            // thread once the previous one has ended.
            if (this.worker == null) {
                (this.worker = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        // Holds the monitor of a(Context) until worker is cleared, so a sample
                        // queued meanwhile is either taken by this loop or starts a new worker.
                        synchronized (cn.this) {
                            try {
                                while (!queue.isEmpty()) {
                                    Sample sample = queue.pollFirst();
                                    if (sample != null) {
                                        // Runs on the worker thread, holding the monitor taken by
                                        // a(Context).
                                        sensorResult = sample.result;
                                        if (RDSClient.isDebug())
                                            new StringBuilder("sensorResult=").append(sensorResult);
                                    }
                                }

                                return;
                            } catch (Throwable t) {
                                return;
                            } finally {
                                worker = null;
                            }
                        }
                    }
                })).setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public final void uncaughtException(Thread thread, Throwable throwable) {
                    }
                });
                this.worker.start();
            }

        }
    }

    final class Sample {
        String result = "";
        private Context context;

        public Sample(Context context) {
            this.context = context;
        }
    }
}
