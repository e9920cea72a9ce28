/*
 * Runs after a payload has been accepted by the server or found expired. It removes the matching
 * item from storage, sends the oldest remaining record and retries any cached exception reports. A
 * stored record is matched by parsing both strings as RequestPayload and comparing session ids;
 * when none matches, the payload is taken to be the command info and that key is cleared. Together
 * with DataUploader this forms a loop in which each success triggers the next upload, until the
 * queue is empty or a post fails.
 */
package com.alnonia.mobiledissector.report;

import android.content.Context;

import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.util.Log2;

import java.util.List;

/**
 * Purpose: Handle the situation when sending pending records successfully
 */
public class RecordAcknowledger {

    private Context context;

    public RecordAcknowledger(Context ctx) {
        this.context = ctx;
    }

    public void removeSent(String record) {
        TrackerStorage store = new TrackerStorage(this.context);
        //Below is to determine if need to send another request right after the previous one.
        store.setSending(true);
        List<String> allRecords = store.getRecords();
        if (allRecords != null) {
            int recordIndex = this.indexOfRecord(allRecords, record);
            // Finding no match, or having no queue at all, means the acknowledged payload was not
            // a saved record, so the pending command array is dropped instead.
            if (recordIndex > -1) {
                allRecords.remove(recordIndex);
                // When the queue becomes empty the key is deleted rather than written as an empty
                // list.
                if (allRecords.size() > 0) {
                    store.setRecords(allRecords);
                } else {
                    store.removeKey("allrecord");
                }
            } else {
                store.removeKey("commandinfo");
            }
        } else {
            store.removeKey("commandinfo");
        }
        //Actively send other records
        List<String> records = store.getRecords();
        if (records != null) {
            try {
                // This re-enters DataUploader, so the call only returns once the chain of
                // follow-up sends has ended.
                new DataUploader(context).sendRecord(new RequestPayload(records.get(0)));
            } catch (Exception e) {
                Log2.error("GSTracker", e.getMessage());
            }
        }
        //Send exceptions that are failed to report previously
        List<String> faildExceptions = store.getExceptions();
        if (faildExceptions.size() > 0) {
            new ExceptionReporter(this.context).resendAll(faildExceptions);
        }
    }

    /**
     * Returns the index of the first stored record whose session id equals the given record's, or
     * -1 when none does or parsing fails before a match. For example, stored session ids a, b, b
     * and a record with id b give 1.
     */
    private int indexOfRecord(List<String> records, String record) {
        int result = -1;
        try {
            RequestPayload target = new RequestPayload(record);
            int countOfRecords = records.size();
            for (int i = 0; i < countOfRecords; i++) {
                RequestPayload temp = new RequestPayload(records.get(i));
                if (temp.getSessionId().equals(target.getSessionId())) {
                    result = i;
                    break;
                }
            }
        } catch (Exception ex) {
            Log2.error("GSTracker", ex.getMessage());
        }
        return result;
    }

}
