/*
 * Turns a JSON string into an instance of the given class with Gson, giving null rather than
 * throwing when parsing fails.
 */
package com.web.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    public static <T> T getObjFromJSON(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
