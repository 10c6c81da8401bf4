/*
 * Static helpers convert between JSON text, Maps and bean objects with Gson, plus one single-field
 * lookup done with org.json. Each method builds its own Gson, so no state is shared and the calls
 * can be made in any order. The Map-to-bean conversions go through an intermediate JSON string.
 * Most methods swallow exceptions and return null, so null means either a failure or empty input.
 * parseJsonToList catches nothing and lets parse errors propagate.
 */
package com.selnovia.yagu.testplugin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonUtil
 *	json处理
 */

public class JsonUtil {


    /**
     * 将Map转化为String
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将map转换为指定bean类型
     */
    public static <T> T parseMapToBean(Map<?, ?> map, Class<T> cls) {
        try {
            Gson gson = new Gson();
            // The map is written to JSON and read back as the bean, so map keys must match field
            // names. For example, {cpsl=1.0} becomes a ProductBean with cpsl set to 1.0 and its
            // other fields null.
            return gson.fromJson(gson.toJson(map), cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将map转换为指定bean类型
     *
     * @param t   new TypeToken<List<Map<String,Object>>>() {}.getType()
     */
    public static Object parseMapToBean(Map<?, ?> map, Type t) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(gson.toJson(map), t);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将javabean转化为json
     */
    public static <T> String parseBeanToJson(T bean) {
        try {
            Gson gson = new Gson();
            return gson.toJson(bean);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将javabean转化为json(只转换带@Expose注解的字段)
     */
    public static <T> String parseBeanToJsonAndExclude(T bean) {
        try {
            // Only fields marked with Gson's @Expose are written; a bean with no such field
            // serializes as "{}".
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            return gson.toJson(bean);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * json 转换为指定Bean
     *
     * @param json json串 必须匹配传入的Bean 注意其中属性数据类型
     * @param cls  bean的class对象
     * @return 解析失败时返回null
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            // Unlike the other converters, this one prints the stack trace before returning null,
            // so failures show up in the log.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json 数组转成对象
     *
     * @param json 需要转化的json字符串
     * @param t    new TypeToken<List<Map<String,Object>>>() {}.getType()
     * @return object  ---  需要转化成的数组
     */
    public static Object parseJsonToBean(String json, Type t) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, t);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将json转为Map
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type that erasure would drop. Gson
        // fills the Object values with its defaults, so a JSON number 5 comes back as Double 5.0
        // and nested objects come back as maps.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将Gson String 转化为List<Bean/Map>
     *
     * @param t    new TypeToken<List<Map<String,Object>>>() {}.getType()
     */
    public static List<?> parseJsonToList(String json, Type t) {
        Gson gson = new Gson();
        // With no try here, a syntax error reaches the caller as an unchecked exception instead of
        // null. t must describe a List type for the result to fit the return type.
        return gson.fromJson(json, t);
    }

    /**
     * 取json中某个字段的值: json为空返回null, 不含该字段返回"", 解析失败返回null
     */
    public static String getFieldValue(final String json, final String field) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // This is a substring test on the whole text. "" comes back only when the name appears
        // nowhere in it. If the name appears only as a value or inside another key, getString
        // below throws and the result is null.
        if (!json.contains(field)) {
            return "";
        }
        try {
            // Only top-level keys are read. Android's org.json coerces non-string values to text,
            // so {"n":12} with field n gives "12".
            return new JSONObject(json).getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
