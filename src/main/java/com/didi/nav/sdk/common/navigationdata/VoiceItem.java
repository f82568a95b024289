/*
 * Mutable description of one voice prompt: its text, an optional path and event id, and type
 * codes. The fuller constructors add raw audio, priority, timing, an interruptible flag and extra.
 * Each of the five constructors sets a larger set of fields, and any field not passed keeps its
 * Java default of 0, null or false. All fields are public, so direct access and the getters read
 * the same values.
 */
package com.didi.nav.sdk.common.navigationdata;

public class VoiceItem {
    public int type;
    public String text;
    public String path;
    public String eventId;
    public int voiceType;

    public int subtype;
    /**
     * Stored by reference rather than copied, so later changes to the caller's array show up in
     * this item.
     */
    public byte[] audioData;
    public int priority;
    public long createTime;
    public long expireTime;
    public boolean interruptible;
    public String extra;

    /**
     * Sets only text; type, voiceType and subtype read as 0, and path and eventId as null.
     */
    public VoiceItem(String text) {
        this.text = text;
    }

    public VoiceItem(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceItem(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public VoiceItem(int type, String text, String path, String eventId,
                     int voiceType, int subtype, byte[] audioData,
                     int priority, long createTime, long expireTime) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subtype;
        this.audioData = audioData;
        this.priority = priority;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public VoiceItem(int type, String text, String path, String eventId,
                     int voiceType, int subtype, byte[] audioData,
                     int priority, long createTime, long expireTime,
                     boolean interruptible, String extra) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subtype;
        this.audioData = audioData;
        this.priority = priority;
        this.createTime = createTime;
        this.expireTime = expireTime;
        this.interruptible = interruptible;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSubtype() {
        return subtype;
    }

    /**
     * Leaves out audioData, priority, the two times, interruptible and extra, so two items that
     * differ in these fields print the same.
     */
    @Override
    public String toString() {
        return "(type:" + type + ", text:" + text + ", path:" + path
                + ", eventId:" + eventId + ", voiceType:" + voiceType + ", subtype=" + subtype + ")";
    }
}
