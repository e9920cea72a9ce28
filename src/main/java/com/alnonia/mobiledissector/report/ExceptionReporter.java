/*
 * Sends error reports to a separate debug endpoint and caches the ones that fail in TrackerStorage
 * under the trackerexception key, keeping at most ten distinct entries. A later success for the
 * same report string removes it from the cache, and the key is deleted once the cache is empty.
 * RecordAcknowledger calls resendAll after each acknowledged upload, so cached reports are only
 * retried while data uploads are succeeding.
 */
package com.alnonia.mobiledissector.report;

import android.content.Context;

import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.entity.ExceptionReport;
import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;

/**
 * Purpose: Report the error and exception produced by dissector
 */
public class ExceptionReporter {

    private Context context;

    public ExceptionReporter(Context ctx) {
        this.context = ctx;
    }

    private void send(String report) {
        // Unlike DataUploader, the report is posted as the raw body rather than form-encoded, with
        // the same three-second connect and read timeouts.
        HttpPost httpPost = new HttpPost("http://debugreport.example");
        try {
            httpPost.setEntity(new StringEntity(report, "UTF-8"));
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            HttpConnectionParams.setSoTimeout(params, 3000);
            HttpResponse response = new DefaultHttpClient(params).execute(httpPost);
            int status = response.getStatusLine().getStatusCode();
            if (status == 200) {
                this.removeFailed(report);
            } else {
                this.saveFailed(report);
            }
        } catch (Exception e) {
            // Any exception, including a timeout, caches the report; nothing is logged here.
            this.saveFailed(report);
        }
    }

    private void saveFailed(String report) {
        TrackerStorage store = new TrackerStorage(this.context);
        ArrayList<String> cache = store.getExceptions();
        // Duplicates are skipped and reports beyond ten are dropped, yet the list is written back
        // in every case.
        if (!cache.contains(report) && cache.size() < 10) {
            cache.add(report);
        }
        store.setExceptions(cache);
    }

    private void removeFailed(String report) {
        TrackerStorage store = new TrackerStorage(this.context);
        ArrayList<String> cache = store.getExceptions();
        if (cache.contains(report)) {
            // Removes only the first equal entry.
            cache.remove(cache.indexOf(report));
            if (cache.size() > 0) {
                store.setExceptions(cache);
            } else {
                // Deleting the key makes getExceptions return an empty list on the next read.
                store.removeKey("trackerexception");
            }
        }
    }

    /**
     * Fills an ExceptionReport with the message, level, the throwable's class name and its stack
     * trace, then posts it at once. A JSONException while filling it is logged, and the partly
     * filled report is still sent.
     */
    public void reportException(String reportMessage, String level, Throwable paramsExceptionMessage, Context paramsContext) {
        ExceptionReport report = new ExceptionReport();
        try {
            report.setMessage(reportMessage);
            report.setLevel(level);
            report.setExceptionClass(paramsExceptionMessage.getClass().getName());
            report.setStackTrace(CommonUtils.getStackTrace(paramsExceptionMessage));
        } catch (JSONException ex) {
            Log2.error("GSTracker", ex.getMessage());
        }
        this.send(report.toString());
    }

    /**
     * Each send reloads and rewrites the stored cache itself, so the list passed in is only a
     * snapshot.
     */
    public void resendAll(List<String> exceptions) {
        for (String exception : exceptions) {
            this.send(exception);
        }
    }

}
