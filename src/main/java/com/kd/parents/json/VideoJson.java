package com.kd.parents.json;

import com.kd.parents.entity.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoJson {
    /**
     * Parses a JSON array into Video items and never returns null. On a JSON error it logs and
     * returns the items parsed so far.
     */
    public static List<Video> parseVideo(String strResult) {
        List<Video> list = new ArrayList<Video>();
        try {
            JSONArray arr = new JSONArray(strResult);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                list.add(new Video(obj.getInt("id"), obj.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
