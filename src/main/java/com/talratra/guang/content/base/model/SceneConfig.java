/*
 * Serializable scene configuration of six public string fields, read through getters that return
 * each field unchanged after timing the call. There are no setters, so values arrive by assigning
 * the fields directly or through Java deserialization.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    public String id;
    public String sceneId;
    public String placeId;
    public String adId;
    public String adInsertId;
    /**
     * A free string; nothing here checks it against the ContentPlatform constants.
     */
    public String platformName;

    /**
     * Each getter takes two clock readings with only the field return after them, so the printed
     * branch depends solely on the gap between those reads exceeding the constant.
     */
    public String getId() {
        
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return id;
    }

    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sceneId;
    }

    public String getAdId() {
        
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    public String getAdInsertId() {
        
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adInsertId;
    }

    public String getPlatformName() {
        
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return platformName;
    }

    /**
     * Like every getter here, it returns null for a field never assigned, since none of the fields
     * has an initial value.
     */
    public String getPlaceId() {
        
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725618L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return placeId;
    }
}
