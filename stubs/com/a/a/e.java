// Stand-in for com.a.a.e, the obfuscated JSON object of the original build: it hands the work on to
// fastjson's JSONObject. b(text) parses, c(key) reads a value as a string, containsKey comes with it.
package com.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class e extends JSONObject {
    private e(JSONObject parsed) {
        super(parsed);
    }

    public static e b(String text) {
        return new e(JSON.parseObject(text));
    }

    public String c(String key) {
        return getString(key);
    }
}
