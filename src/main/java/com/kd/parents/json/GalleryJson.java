package com.kd.parents.json;

import com.kd.parents.entity.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryJson {
    /**
     * Parses a JSON array into Image items and never returns null. On a JSON error it logs and
     * returns the items parsed so far.
     */
    public static List<Image> parseImage(String strResult) {
        List<Image> list = new ArrayList<Image>();
        try {
            JSONArray arr = new JSONArray(strResult);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                list.add(new Image(obj.getInt("id"), obj.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
