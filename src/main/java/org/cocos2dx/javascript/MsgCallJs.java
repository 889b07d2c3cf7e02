/*
 * Mutable holder pairing a function name with string and JSON parameters.
 */
package org.cocos2dx.javascript;

import org.json.JSONObject;

public class MsgCallJs {

    public String funcName = "";
    public String params = "";
    public JSONObject json = null;
};
