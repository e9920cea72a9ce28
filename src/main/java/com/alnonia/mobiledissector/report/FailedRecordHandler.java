package com.alnonia.mobiledissector.report;

import android.content.Context;

import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.Log2;

import java.util.List;

import org.json.JSONException;

/**
 * Purpose: Keep a record whose post failed so that a later send retries it
 */
public class FailedRecordHandler {

    private Context context;

    public FailedRecordHandler(Context ctx) {
        this.context = ctx;
    }

    /**
     * The current session's commands stay where they are until they are sent; a record of another
     * session is added to the stored records unless one of that session is there already.
     */
    public void handle(String data) {
        TrackerStorage store = new TrackerStorage(this.context);
        try {
            String sessionId = new RequestPayload(data).getSessionId();
            if (sessionId == null || sessionId.equals(store.getSessionId()) && store.getCommandInfo() != null) {
                return;
            }
            List<String> records = store.getRecords();
            if (records != null) {
                for (String record : records) {
                    if (sessionId.equals(new RequestPayload(record).getSessionId())) {
                        return;
                    }
                }
            }
            store.addRecord(data);
        } catch (JSONException e) {
            Log2.error("GSTracker", e.getMessage());
        }
    }

}
