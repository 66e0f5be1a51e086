/*
 * Turns JSON text into an object of the given class with Gson. The String overload does the
 * parsing, and the other overloads convert their argument to text and pass it on. A syntax error
 * is printed and gives null instead of throwing.
 */
package com.lc.drivingtext.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class GsonUtils {
    private static Gson gson;

    public static <T> T parseJSON(String json, Class<T> clazz) {
        gson = new Gson();
        T result = null;
        try {
            result = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T parseJSON(JSONObject jsonObject, Class<T> clazz) {
        return parseJSON(jsonObject.toString(), clazz);
    }

    /**
     * Accepts only a String or a JSONObject; any other type, including null, ends in a
     * RuntimeException.
     */
    public static <T> T parseJSON(Object object, Class<T> clazz) {
        if (!(object instanceof String) && !(object instanceof JSONObject)) {
            throw new RuntimeException("object must be JSONObject or String");
        }
        return parseJSON(object.toString(), clazz);
    }
}
