/*
 * Collects parameters in insertion order through chained put calls; toString joins them with
 * ParamUtils.joinParams, and getParams exposes the live map.
 */
package com.meldezo.gfclient.util;

import java.util.LinkedHashMap;

/**
 * 参数构造器
 *
 */
public class ParamsBuilder {
    private LinkedHashMap<String, String> params;

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    private ParamsBuilder() {
        params = new LinkedHashMap<>();
    }

    public ParamsBuilder put(String key, String value) {
        // A repeated key keeps its first position but takes the new value.
        params.put(key, value);
        return this;
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return ParamUtils.joinParams(params);
    }
}
