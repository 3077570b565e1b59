/*
 * Converts a ledger JSON document into a LedgerState, and custom-value maps back into JSON
 * objects. parseLedger walks the top level, last_active, each page and its counts, then
 * deleted_days, seen_events, envelope_custom, dropped_days and send, pulling every field through
 * the typed getters below. Those getters reject a missing key, JSON null or a wrong type with
 * BadLedgerJson, so one malformed field aborts the whole parse; malformed date text fails inside
 * LocalDate.parse instead. parseCustom and toJson form the round trip for string, int and boolean
 * custom values.
 */
package com.elsalix.zafiro.business.remote.ledger;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CustomBoolValue;
import unnamed.CustomIntValue;
import unnamed.CustomStringValue;
import unnamed.CustomValue;
import unnamed.ActiveTime;
import unnamed.LedgerPage;
import unnamed.LedgerState;
import unnamed.PageCountEvent;
import unnamed.SendConfig;

public abstract class LedgerJsonCodec {
    /**
     * Keeps the key order returned by keys() in a LinkedHashMap; an empty object yields an empty
     * map.
     */
    public static LinkedHashMap parseCustom(JSONObject json) throws BadLedgerJson, JSONException {
        LinkedHashMap custom = new LinkedHashMap(json.length());
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = json.get(key);
            // Integer values are taken directly; other numbers must be whole and fit an int, so
            // 3.0 becomes 3 and 2.5 is rejected. JSON null, arrays and nested objects fall through
            // to null and throw.
            Object customValue = value instanceof String ? new CustomStringValue((String) value) : value instanceof Boolean ? new CustomBoolValue((Boolean) value) : value instanceof Integer ? new CustomIntValue(((Number) value).intValue()) : value instanceof Number ? new CustomIntValue(toInt(value)) : null;
            if (customValue == null) {
                throw new BadLedgerJson();
            }
            custom.put(key, customValue);
        }
        return custom;
    }

    public static LedgerState parseLedger(JSONObject json) throws BadLedgerJson, JSONException {
        ActiveTime lastActive;
        Integer prevVersionCode;
        int version = getInt("v", json);
        // Only version 1 is accepted, so any other value of v rejects the document.
        if (version != 1) {
            throw new BadLedgerJson();
        }
        // last_active must be present but may be JSON null, which JSONObject reports as the
        // JSONObject.NULL sentinel and which becomes a null ActiveTime.
        if (!json.has("last_active")) {
            throw new BadLedgerJson();
        }
        Object lastActiveValue = json.get("last_active");
        lastActiveValue.getClass();
        if (lastActiveValue.equals(JSONObject.NULL)) {
            lastActive = null;
        } else {
            JSONObject lastActiveJson = lastActiveValue instanceof JSONObject ? (JSONObject) lastActiveValue : null;
            if (lastActiveJson == null) {
                throw new BadLedgerJson();
            }
            LocalDate day = LocalDate.parse(getString("day", lastActiveJson));
            day.getClass();
            lastActive = new ActiveTime(day, getInt("version_code", lastActiveJson));
        }
        JSONArray pagesJson = getArray("pages", json);
        ArrayList pages = new ArrayList(pagesJson.length());
        int length = pagesJson.length();
        int i = 0;
        while (i < length) {
            // optJSONObject returns null for an entry that is not an object, so a single bad page
            // rejects the whole ledger.
            JSONObject page = pagesJson.optJSONObject(i);
            if (page == null) {
                throw new BadLedgerJson();
            }
            LocalDate pageDay = LocalDate.parse(getString("day", page));
            pageDay.getClass();
            String dayKey = getString("day_key", page);
            int rev = getInt("rev", page);
            int ackedRev = getInt("acked_rev", page);
            int versionCode = getInt("version_code", page);
            // prev_active_day and prev_version_code follow the same rule: the key is required, but
            // an explicit null is allowed and kept as null.
            String prevActiveDayText = getOptionalString("prev_active_day", page);
            LocalDate prevActiveDay = prevActiveDayText == null ? null : LocalDate.parse(prevActiveDayText);
            if (prevActiveDay != null) {
                prevActiveDay.getClass();
            }
            if (!page.has("prev_version_code")) {
                throw new BadLedgerJson();
            }
            if (page.isNull("prev_version_code")) {
                prevVersionCode = null;
            } else {
                prevVersionCode = Integer.valueOf(getInt("prev_version_code", page));
            }
            JSONArray countsJson = getArray("counts", page);
            ArrayList counts = new ArrayList(countsJson.length());
            int countsLength = countsJson.length();
            for (int j = 0; j < countsLength; j++) {
                JSONObject count = countsJson.optJSONObject(j);
                if (count == null) {
                    throw new BadLedgerJson();
                }
                // Each count requires event, n and a custom object; label must be present but may
                // be null.
                counts.add(new PageCountEvent(getString("event", count), getOptionalString("label", count), getInt("n", count), parseCustom(getObject("custom", count))));
            }
            pages.add(new LedgerPage(pageDay, dayKey, rev, ackedRev, versionCode, prevActiveDay, prevVersionCode, counts, getInt("counts_truncated", page), parseStringList(getArray("firsts", page)), parseCustom(getObject("custom", page))));
            i++;
        }
        // deleted_days is the only key in this method that may be absent, giving an empty list;
        // when it is present, every entry must be a date string.
        List deletedDays = CollectionsKt.emptyList();
        if (json.has("deleted_days")) {
            JSONArray deletedDaysJson = getArray("deleted_days", json);
            deletedDays = new ArrayList(deletedDaysJson.length());
            int deletedLength = deletedDaysJson.length();
            for (int j = 0; j < deletedLength; j++) {
                Object deletedValue = deletedDaysJson.opt(j);
                if (!(deletedValue instanceof String)) {
                    throw new BadLedgerJson();
                }
                LocalDate deletedDay = LocalDate.parse((String) deletedValue);
                deletedDay.getClass();
                deletedDays.add(deletedDay);
            }
        }
        ArrayList seenEvents = parseStringList(getArray("seen_events", json));
        LinkedHashMap custom = parseCustom(getObject("envelope_custom", json));
        int droppedDays = getInt("dropped_days", json);
        JSONObject send = getObject("send", json);
        // last_ok_ms must exist but may be null, while next_retry_ms and failures must be non-null
        // whole numbers.
        if (!send.has("last_ok_ms")) {
            throw new BadLedgerJson();
        }
        return new LedgerState(version, lastActive, pages, deletedDays, seenEvents, custom, droppedDays, new SendConfig(send.isNull("last_ok_ms") ? null : Long.valueOf(getLong("last_ok_ms", send)), getLong("next_retry_ms", send), getInt("failures", send)));
    }

    /**
     * Accepts only string entries; a number, nested value or JSON null at any index throws
     * BadLedgerJson.
     */
    public static ArrayList parseStringList(JSONArray array) throws BadLedgerJson {
        ArrayList list = new ArrayList(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            Object item = array.opt(i);
            if (!(item instanceof String)) {
                throw new BadLedgerJson();
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Inverse of parseCustom: each CustomValue is written as its plain JSON string, int or
     * boolean, and any other CustomValue subtype throws NoWhenBranchMatchedException.
     */
    public static JSONObject toJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            CustomValue value = (CustomValue) entry.getValue();
            if (value instanceof CustomStringValue) {
                json.put(key, ((CustomStringValue) value).value);
            } else if (value instanceof CustomIntValue) {
                json.put(key, ((CustomIntValue) value).value);
            } else {
                if (!(value instanceof CustomBoolValue)) {
                    throw new NoWhenBranchMatchedException();
                }
                json.put(key, ((CustomBoolValue) value).value);
            }
        }
        return json;
    }

    /**
     * Requires a whole number within int range. 7.0 gives 7, and 2.5 fails because its longValue 2
     * differs from 2.5. 5,000,000,000 passes the whole-number check but fails the range check. NaN
     * also fails, because its longValue 0 does not equal it.
     */
    public static int toInt(Object obj) throws BadLedgerJson {
        if (!(obj instanceof Number)) {
            throw new BadLedgerJson();
        }
        Number number = (Number) obj;
        long longValue = number.longValue();
        if (longValue != number.doubleValue()) {
            throw new BadLedgerJson();
        }
        if (longValue < -2147483648L || longValue > 2147483647L) {
            throw new BadLedgerJson();
        }
        return (int) longValue;
    }

    /**
     * Three cases: a missing key throws, an explicit null returns null, and a present value that
     * is not a string throws.
     */
    public static String getOptionalString(String str, JSONObject json) throws BadLedgerJson, JSONException {
        String result = null;
        if (!json.has(str) || json.isNull(str)) {
            if (!json.has(str)) {
                throw new BadLedgerJson();
            }
            return null;
        }
        Object value = json.get(str);
        if (value instanceof String) {
            result = (String) value;
        }
        if (result == null) {
            throw new BadLedgerJson();
        }
        return result;
    }

    public static JSONArray getArray(String str, JSONObject json) throws BadLedgerJson {
        if (!json.has(str) || json.isNull(str)) {
            throw new BadLedgerJson();
        }
        // optJSONArray yields null when the value exists but is not an array.
        JSONArray array = json.optJSONArray(str);
        if (array == null) {
            throw new BadLedgerJson();
        }
        return array;
    }

    /**
     * Shares the whole-number and range checks of toInt, so a stored 1.5 or a value above
     * Integer.MAX_VALUE throws.
     */
    public static int getInt(String str, JSONObject json) throws BadLedgerJson, JSONException {
        if (!json.has(str) || json.isNull(str)) {
            throw new BadLedgerJson();
        }
        Object value = json.get(str);
        value.getClass();
        return toInt(value);
    }

    /**
     * Same whole-number test as toInt but without the int range limit, so 1.5 throws while a
     * stored 1000.0 returns 1000.
     */
    public static long getLong(String str, JSONObject json) throws BadLedgerJson, JSONException {
        if (!json.has(str) || json.isNull(str)) {
            throw new BadLedgerJson();
        }
        Object value = json.get(str);
        if (!(value instanceof Number)) {
            throw new BadLedgerJson();
        }
        Number number = (Number) value;
        long longValue = number.longValue();
        if (longValue == number.doubleValue()) {
            return longValue;
        }
        throw new BadLedgerJson();
    }

    /**
     * optJSONObject yields null when the value is an array, string or number, and that case is
     * reported as BadLedgerJson.
     */
    public static JSONObject getObject(String str, JSONObject json) throws BadLedgerJson {
        if (!json.has(str) || json.isNull(str)) {
            throw new BadLedgerJson();
        }
        JSONObject object = json.optJSONObject(str);
        if (object == null) {
            throw new BadLedgerJson();
        }
        return object;
    }

    /**
     * Only actual strings pass; numbers and booleans are not turned into text.
     */
    public static String getString(String str, JSONObject json) throws BadLedgerJson, JSONException {
        if (!json.has(str) || json.isNull(str)) {
            throw new BadLedgerJson();
        }
        Object value = json.get(str);
        String result = value instanceof String ? (String) value : null;
        if (result == null) {
            throw new BadLedgerJson();
        }
        return result;
    }
}
