/*
 * Typed accessors over PrefStore that hold the tracker's persistent state. This covers a queue of
 * serialized payloads, a JSON array of pending commands, cached exception reports, session and
 * unique ids, launch and close times, and counters. Lists are kept as one string joined with the
 * delimiter |*| and split again by a regex that escapes both pipes and the star, so no stored item
 * may itself contain that sequence. Absent keys give null or a default, and a list is emptied by
 * removing its key. Each instance opens its own PrefStore, but all instances see the same data.
 */
package com.alnonia.mobiledissector.storage;

import android.content.Context;

import com.alnonia.mobiledissector.entity.CommandArray;
import com.alnonia.mobiledissector.entity.HeaderEntity;
import com.alnonia.mobiledissector.entity.LaunchEntity;
import com.alnonia.mobiledissector.entity.RequestPayload;
import com.alnonia.mobiledissector.util.CommonUtils;
import com.alnonia.mobiledissector.util.Log2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purpose: Provides special operations upon prefs
 */
@SuppressWarnings("deprecation")
public class TrackerStorage {

    private PrefStore store;

    public TrackerStorage(Context ctx) {
        this.store = new PrefStore(ctx);
    }

    /**
     * Null input leaves the stored launch info unchanged.
     */
    public void setLaunchInfo(LaunchEntity launchData) {
        if (launchData != null) {
            this.store.put("launchinfo", launchData.toString());
        }
    }

    /**
     * Returns null when nothing is stored or when the stored JSON fails to parse.
     */
    public LaunchEntity getLaunchInfo() {
        String launchInfo = this.store.get("launchinfo", "");
        LaunchEntity result = null;
        if (launchInfo != "") {
            try {
                result = new LaunchEntity(launchInfo);
            } catch (JSONException ex) {
                Log2.error("GSTracker", ex.getMessage());
            }
        }
        return result;
    }

    public void setHeader(HeaderEntity headerData) {
        if (headerData != null) {
            this.store.put("header", headerData.toString());
        }
    }

    public HeaderEntity getHeader() {
        String headerInfo = this.store.get("header", "");
        HeaderEntity result = null;
        if (headerInfo != "") {
            try {
                result = new HeaderEntity(headerInfo);
            } catch (JSONException ex) {
                Log2.error("GSTracker", ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Appends to the end of the queue, so the first element is always the oldest; for example,
     * adding C to "A|*|B" stores "A|*|B|*|C". Null or empty records are ignored.
     */
    public void addRecord(String record) {
        if (record != null && record != "") {
            String targetRecord = this.store.get("allrecord", "");
            if (targetRecord != "") {
                targetRecord += "|*|" + record;
            } else {
                targetRecord = record;
            }
            this.store.put("allrecord", targetRecord);
        }
    }

    /**
     * Adds the object to the pending command array, not to the record queue.
     */
    public void addRecordData(JSONObject data) {
        this.addCommand(data);
    }

    /**
     * Joins every item with a trailing delimiter and then cuts off the last three characters, so A
     * and B become "A|*|B". Callers pass a non-empty list and remove the key instead once nothing
     * remains.
     */
    public void setRecords(List<String> records) {
        if (records != null) {
            StringBuilder sb = new StringBuilder();
            int len = records.size();
            for (int i = 0; i < len; i++) {
                sb.append(records.get(i)).append("|*|");
            }
            sb.delete(sb.length() - 3, sb.length());
            this.store.put("allrecord", sb.toString());
        }
    }

    /**
     * Returns null rather than an empty list when no queue is stored; callers test for null.
     */
    public List<String> getRecords() {
        String allRecords = this.store.get("allrecord", "");
        List<String> result = null;
        if (allRecords != "") {
            result = CommonUtils.toList(allRecords.split("\\|\\*\\|"));
        }
        return result;
    }

    /**
     * Drops the oldest record; removing the last one deletes the key.
     */
    public void removeFirstRecord() {
        List<String> records = this.getRecords();
        if (records != null) {
            records.remove(0);
            if (records.isEmpty()) {
                this.store.remove("allrecord");
            } else {
                this.setRecords(records);
            }
        }
    }

    /**
     * Length of the joined string in characters, delimiters included, or 0 when the queue is
     * absent.
     */
    public int getRecordsLength() {
        String allRecords = this.store.get("allrecord", "");
        return allRecords.length();
    }

    /**
     * Appends to the stored JSON array, creating one when none exists. If the stored text fails to
     * parse, the new command is discarded and the stored value is left as it is.
     */
    public void addCommand(JSONObject commandData) {
        if (commandData != null) {
            String commands = this.store.get("commandinfo", "");
            CommandArray cmdArray = null;
            if (commands == "") {
                cmdArray = new CommandArray();
            } else {
                try {
                    cmdArray = new CommandArray(commands);
                } catch (JSONException ex) {
                    Log2.error("GSTracker", ex.getMessage());
                }
            }
            if (cmdArray != null) {
                cmdArray.put(commandData);
                this.store.put("commandinfo", cmdArray.toString());
            }
        }
    }

    /**
     * Returns null when nothing is pending or parsing fails; BaseCommand and the commands treat
     * null as nothing to send.
     */
    public CommandArray getCommandInfo() {
        String cmdInfo = this.store.get("commandinfo", "");
        CommandArray result = null;
        if (cmdInfo != "") {
            try {
                result = new CommandArray(cmdInfo);
            } catch (JSONException ex) {
                Log2.error("GSTracker", ex.getMessage());
            }
        }
        return result;
    }

    public void setLaunchTime(Date sql) {
        if (sql != null) {
            String d = CommonUtils.formatDate(sql);
            this.store.put("launchtime", d);
        }
    }

    public Date getLaunchTime() {
        String datetime = this.store.get("launchtime", "");
        // An absent value passes an empty string to the parser.
        return CommonUtils.parseDate(datetime);
    }

    public void setCloseTime(Date sql) {
        if (sql != null) {
            String d = CommonUtils.formatDate(sql);
            this.store.put("closetime", d);
        }
    }

    public Date getCloseTime() {
        String datetime = this.store.get("closetime", "");
        if (datetime != "") {
            return CommonUtils.parseDate(datetime);
        } else {
            // The deprecated constructor counts years from 1900 and months from 0, so this
            // fallback date is 1 February 2000.
            return new Date(100, 1, 1);
        }
    }

    public void setSessionId(String sessionId) {
        if (sessionId != null && sessionId != "") {
            this.store.put("sessionid", sessionId);
        }
    }

    /**
     * Creates and persists an id lazily when none is stored, so repeated calls without a new
     * session return the same id.
     */
    public String getSessionId() {
        String result = this.store.get("sessionid", "");
        if (result == "") {
            result = CommonUtils.generateId();
            this.setSessionId(result);
        }
        return result;
    }

    /**
     * Adds to a running total that resetLaunch clears; an absent value counts as 0.
     */
    public void addLaunchLength(int length) {
        int oldLength = Integer.parseInt(this.store.get("launchlength", "0"));
        int newLength = oldLength + length;
        this.store.put("launchlength", String.valueOf(newLength));
    }

    public int getLaunchLength() {
        return Integer.parseInt(this.store.get("launchlength", "0"));
    }

    public void addException(String exception) {
        String exceptions = this.store.get("trackerexception", "");
        // The first entry is stored behind a leading 0, so after one call getExceptions yields two
        // items: "0" and the exception.
        if (exceptions == "") {
            exceptions = "0|*|" + exception;
        } else {
            exceptions += "|*|" + exception;
        }
        this.store.put("trackerexception", exceptions);
    }

    /**
     * Uses the same joining as setRecords; ExceptionReporter deletes the key rather than passing
     * an empty list.
     */
    public void setExceptions(List<String> exceptions) {
        if (exceptions != null) {
            StringBuilder sb = new StringBuilder();
            int countOfExceptions = exceptions.size();
            for (int i = 0; i < countOfExceptions; i++) {
                sb.append(exceptions.get(i)).append("|*|");
            }
            sb.delete(sb.length() - 3, sb.length());
            this.store.put("trackerexception", sb.toString());
        }
    }

    /**
     * Never returns null: absent data gives an empty list, which ExceptionReporter and
     * RecordAcknowledger rely on when they call size and contains.
     */
    public ArrayList<String> getExceptions() {
        ArrayList<String> result = new ArrayList<String>();
        String exceptions = this.store.get("trackerexception", "");
        if (!exceptions.equals("")) {
            result = CommonUtils.toList(exceptions.split("\\|\\*\\|"));
        }
        return result;
    }

    public void setUniqueId(String uniqueId) {
        if (uniqueId != null && !uniqueId.equals("")) {
            this.store.put("uniqueid", uniqueId);
        }
    }

    public String getUniqueId() {
        return this.store.get("uniqueid", "");
    }

    public void removeKey(String key) {
        this.store.remove(key);
    }

    /**
     * Clears per-launch state: the launch length, pending commands, the sending flag and the
     * valuable flag. The record queue, ids and cached exceptions are kept.
     */
    public void resetLaunch() {
        this.store.remove("launchlength");
        this.store.remove("commandinfo");
        this.setSending(false);
        this.store.remove("isvaluable");
        // pv numbering restarts at 1
        this.setPvNumber(1);
    }

    /**
     * Negative values are ignored and leave the stored number unchanged.
     */
    public void setSendNumber(int sendNumber) {
        if (sendNumber >= 0) {
            this.store.put("sendnumber", String.valueOf(sendNumber));
        }
    }

    public int getSendNumber() {
        return Integer.parseInt(this.store.get("sendnumber", "0"));
    }

    public void setPvNumber(int pvNumber) {
        if (pvNumber >= 0) {
            this.store.put("pvnumber", String.valueOf(pvNumber));
        }
    }

    public int getPvNumber() {
        return Integer.parseInt(this.store.get("pvnumber", "0"));
    }

    public void setValuable(boolean isValuable) {
        this.store.put("isvaluable", String.valueOf(isValuable));
    }

    public boolean isValuable() {
        return Boolean.parseBoolean(this.store.get("isvaluable", "false"));
    }

    /**
     * Returns the stored number reduced modulo 100000 and saves that result plus one. For example,
     * a stored 7 returns 7 and saves 8, and a stored 100000 returns 0 and saves 1.
     */
    public int nextSendSequence() {
        int sendNumber = this.getSendNumber();
        sendNumber = sendNumber % 100000;
        this.setSendNumber(sendNumber + 1);
        return sendNumber;
    }

    /**
     * Set to true by RecordAcknowledger after each acknowledged upload and cleared by resetLaunch;
     * LaunchCommand skips its upload while it is true.
     */
    public void setSending(boolean isSending) {
        this.store.put("issend", String.valueOf(isSending));
    }

    public boolean isSending() {
        return Boolean.parseBoolean(this.store.get("issend", "false"));
    }

}
