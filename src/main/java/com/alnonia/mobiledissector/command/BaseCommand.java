/*
 * Shared base for tracker commands. Subclasses do their work in execute and return an ordering
 * value from getPriority. The inherited helpers upload queued data, and stored command info always
 * goes ahead of the queue of saved records. Only one payload goes out per call; the remaining
 * records follow through RecordAcknowledger after each successful post.
 */
package com.alnonia.mobiledissector.command;

import android.content.Context;

import com.alnonia.mobiledissector.agent.collector.DeviceCollector;
import com.alnonia.mobiledissector.report.DataUploader;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.entity.CommandArray;
import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Log2;

import java.util.List;

public abstract class BaseCommand {

    public abstract int getPriority();

    /**
     * Wraps the stored command array, with a freshly collected device header, in a new payload and
     * uploads it. Nothing is sent when no command info is stored or when it fails to parse.
     */
    protected void sendCommandInfo(Context context) {
        CommandArray commands = new TrackerStorage(context).getCommandInfo();
        if (commands != null) {
            RequestPayload payload = new RequestPayload();
            payload.setCommands(commands);
            payload.setHeader(DeviceCollector.collectHeader(context));
            new DataUploader(context).sendRecord(payload);
        }
    }

    /**
     * Try sending pending records from local store
     */
    public void sendPending(Context context) {
        try {
            TrackerStorage store = new TrackerStorage(context);
            // Because command info wins, the record queue is only drained once the command array
            // has been acknowledged and removed.
            if (store.getCommandInfo() != null) {
                this.sendCommandInfo(context);
            } else {
                List<String> records = store.getRecords();
                if (records != null) {
                    try {
                        // Only the oldest record is sent here; each later one is sent as the one
                        // before it is acknowledged.
                        new DataUploader(context).sendRecord(new RequestPayload(records.get(0)));
                    } catch (Exception e) {
                        Log2.error("GSTracker", e.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            Log2.error("GSTracker", ex.getLocalizedMessage());
        }
    }

    public abstract void execute(CommandType cmdType, Context context);

}
