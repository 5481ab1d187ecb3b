/*
 * Converts a JSON array string into Rest objects, one per element in array order; ZuoxiFragment's
 * loaders pass it the fetched response body.
 */
package com.kd.parents.json;

import com.kd.parents.entity.Rest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestJson {
    public static List<Rest> parseRest(String strResult) {
        List<Rest> list = new ArrayList<Rest>();
        try {
            // Text that is not a JSON array throws here, so the catch returns an empty list.
            JSONArray arr = new JSONArray(strResult);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                int id = obj.getInt("id");
                String todo_content = obj.getString("todo_content");
                String dayofweek = obj.getString("dayofweek");
                String created_at = obj.getString("created_at");
                String updated_at = obj.getString("updated_at");
                String time_begin  = obj.getString("time_begin");
                String time_end = obj.getString("time_end");
                Rest rest = new Rest(id, todo_content, dayofweek, created_at, updated_at,time_begin,time_end);
                list.add(rest);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
