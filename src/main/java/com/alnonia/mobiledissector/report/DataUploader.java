/*
 * Posts one payload per call to the collection endpoint as a form body and routes the outcome.
 * HTTP 200 hands the sent JSON to RecordAcknowledger, which removes the matching stored item and
 * sends the next one. Any other status, or any error, passes the data to FailedRecordHandler, and
 * errors are also sent as an exception report. Because acknowledgement calls sendRecord again, a
 * run of successful posts drains the record queue one payload at a time, and each post blocks the
 * calling thread for up to the timeouts.
 */
package com.alnonia.mobiledissector.report;

import android.content.Context;

import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.util.Log2;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;

/**
 * Purpose: Encapsulate all utilities about sending out records
 */
public class DataUploader {

    private Context context;

    public DataUploader(Context ctx) {
        this.context = ctx;
    }

    private void post(String data) {
        HttpPost httpPost = new HttpPost("http://recv.example/");
        try {
            // The JSON is URL-encoded as UTF-8 so that characters such as & or = inside it cannot
            // break the form fields.
            StringEntity entity = new StringEntity("v=1.2.0.0&json=" + URLEncoder.encode(data, "UTF-8"), "UTF-8");
            Log2.debug("GSTracker", data);
            httpPost.setEntity(entity);
            //Set timeout for post operation.
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            HttpConnectionParams.setSoTimeout(params, 3000);
            DefaultHttpClient client = new DefaultHttpClient(params);
            int status;
            // The connection manager is shut down in finally, so connections are released whether
            // execute returns or throws; a throw then reaches the outer catch.
            try {
                HttpResponse response = client.execute(httpPost);
                status = response.getStatusLine().getStatusCode();
            } finally {
                client.getConnectionManager().shutdown();
            }
            if (status == 200) {
                // The acknowledger receives the custom JSON, not the stored string. This works
                // because RecordAcknowledger matches stored records by session id only.
                new RecordAcknowledger(context).removeSent(data);
            } else {
                this.saveForRetry(data);
            }
        } catch (Exception e) {
            // Encoding failures, connection errors and timeouts all end here: the data is kept for
            // retry and the error is also reported separately.
            this.saveForRetry(data);
            new ExceptionReporter(context).reportException(e.getLocalizedMessage(), "ERROR", e, context);
            Log2.error("GSTracker", e.getMessage());
        }
    }

    private void saveForRetry(String data) {
        new FailedRecordHandler(this.context).handle(data);
    }

    /**
     * An expired payload is acknowledged as if it had been sent, which removes it from storage
     * with no network call. A live payload is stamped with the current time before it is
     * serialized.
     */
    public void sendRecord(RequestPayload payload) {
        String oldRecord = payload.toString();
        try {
            if (payload.isExpired()) {
                new RecordAcknowledger(context).removeSent(oldRecord);
                return;
            } else {
                payload.stampCurrentTime();
            }
        } catch (JSONException e) {
            Log2.error("GSTracker", e.getMessage());
        }
        String data = payload.toCustomJson();
        this.post(data);
    }

}
