/*
 * Runs the same launch steps as LaunchCommand, but uploads command info whenever Config allows it,
 * without checking the stored sending flag. It can therefore send even right after an
 * acknowledgement has set that flag.
 */
package com.alnonia.mobiledissector.command;

import android.content.Context;

import com.alnonia.mobiledissector.agent.collector.LaunchCollector;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.entity.LaunchEntity;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Config;
import com.alnonia.mobiledissector.util.Log2;

public class SendCommand extends BaseCommand {
    @Override
    public void execute(CommandType cmdType, Context context) {
        try {
            // Reuses LaunchCommand's static helpers in the same order, so the reset happens before
            // the new launch entry is added.
            if (cmdType == CommandType.LAUNCHING) {
                LaunchCommand.prepareLaunch(context);
                LaunchCommand.newSession(context);
                LaunchEntity launch = LaunchCollector.collectLaunch(context);
                TrackerStorage launchStore = new TrackerStorage(context);
                launchStore.addCommand(launch);
            }
            if (Config.canSend(context)) {
                this.sendCommandInfo(context);
            }
        } catch (Exception ex) {
            Log2.error("GSTracker", ex.getLocalizedMessage());
        }
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
