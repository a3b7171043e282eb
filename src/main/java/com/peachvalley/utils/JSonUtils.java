package com.peachvalley.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

public class JSonUtils {
    /** Fills private fields too; returns null when text cannot be parsed. */
    public static <T> T parseObjectWithoutException(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz, Feature.SupportNonPublicField);
        } catch (Exception e) {
            return null;
        }
    }
}
