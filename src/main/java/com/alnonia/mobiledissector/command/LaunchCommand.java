/*
 * Handles a launch by archiving the previous launch's payload into the record queue, starting a
 * new session, queueing a launch entry in the command array and then trying to upload. The order
 * matters: prepareLaunch ends with resetLaunch, which clears command info, so the launch entry
 * must be added after it or it would be wiped. The upload is skipped while the stored sending flag
 * is set; RecordAcknowledger sets that flag after a success and resetLaunch clears it.
 */
package com.alnonia.mobiledissector.command;

import android.content.Context;

import com.alnonia.mobiledissector.agent.collector.LaunchCollector;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.entity.LaunchEntity;
import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Config;
import com.alnonia.mobiledissector.util.Log2;

import java.util.ArrayList;
import java.util.List;

public class LaunchCommand extends BaseCommand {
    @Override
    public void execute(CommandType cmdType, Context context) {
        try {
            if (cmdType == CommandType.LAUNCHING) {
                LaunchCommand.prepareLaunch(context);
                LaunchCommand.newSession(context);
                LaunchEntity launch = LaunchCollector.collectLaunch(context);
                TrackerStorage store = new TrackerStorage(context);
                store.addCommand(launch);
            }
            // Runs for every command type, so a non-launch call only tries to upload the current
            // command info.
            if (!new TrackerStorage(context).isSending() && Config.canSend(context)) {
                this.sendCommandInfo(context);
            }
        } catch (Exception ex) {
            Log2.error("GSTracker", ex.getLocalizedMessage());
        }
    }

    /**
     * Overwrites the persisted session id with a newly generated one; without this call,
     * TrackerStorage.getSessionId keeps returning the old id.
     */
    public static void newSession(Context context) {
        String sessionId = CommonUtils.generateId();
        TrackerStorage store = new TrackerStorage(context);
        store.setSessionId(sessionId);
    }

    public static void prepareLaunch(Context context) {
        TrackerStorage store = new TrackerStorage(context);
        List<String> records = store.getRecords();
        if (records == null) {
            records = new ArrayList<String>();
        }
        // Drop the oldest records while the cache is too large
        while (store.getRecordsLength() > 512000) {
            store.removeFirstRecord();
        }
        RequestPayload payload = LaunchCollector.collectPayload(context);
        // A null payload adds no record, but the launch state is still reset below.
        if (payload != null) {
            store.addRecord(payload.toString());
        }
        store.resetLaunch();
    }

    @Override
    public int getPriority() {
        // Returns 1, where SendCommand returns 2.
        return 1;
    }
}
