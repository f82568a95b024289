/*
 * Process-wide store of tip content and keyed phrase lists, each picked at random. Lists come in
 * through setContents and putPhrases and are drawn from by pickContent and pickPhrase. hasPhrases
 * tells whether a key has anything to pick. The single instance is created lazily, on the first
 * getInstance call, through the holder class.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TipTextManager {

    public static final String EMPTY = "";
    private List<TextContent> contents;
    private Map<String, List<String>> phraseMap = new HashMap<>();

    private TipTextManager() {

    }

    public static TipTextManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setContents(List<TextContent> contents) {
        // Keeps the caller's own list, so later changes to it show up in picks.
        this.contents = contents;
    }

    public TextContent pickContent() {
        // Null or empty contents give null. Otherwise the index is uniform in 0..size-1; for
        // example, size 3 yields 0, 1 or 2.
        if (!CollectionUtils.isEmpty(contents)) {
            Random random = new Random();
            int index = random.nextInt(contents.size());
            return contents.get(index);
        }
        return null;
    }

    public void putPhrases(String key, List<String> phrases) {
        // Null or empty lists are ignored, so an earlier list for the key stays in place.
        if (!CollectionUtils.isEmpty(phrases)) {
            phraseMap.put(key, phrases);
        }
    }

    public String pickPhrase(String key) {
        if (!CollectionUtils.isEmpty(phraseMap)) {
            List<String> phrases = phraseMap.get(key);
            if (!CollectionUtils.isEmpty(phrases)) {
                Random random = new Random();
                int index = random.nextInt(phrases.size());
                return phrases.get(index);
            }
        }
        return EMPTY;
    }

    public String getSearchHint() {
        // Odd uptime milliseconds pick the first text and even ones the second, so the hint varies
        // without any stored state.
        return SystemClock.uptimeMillis() % 2 == 1 ? "搜索天安门" : "导航到天安门";
    }

    public boolean hasPhrases(String key) {
        if (!CollectionUtils.isEmpty(phraseMap)) {
            return !CollectionUtils.isEmpty(phraseMap.get(key));
        }
        return false;
    }

    private static class SingletonHolder {
        static final TipTextManager INSTANCE = new TipTextManager();
    }

}
