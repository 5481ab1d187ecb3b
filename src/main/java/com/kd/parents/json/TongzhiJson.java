/*
 * Converts a JSON array string into Tongzhi objects, one per element in array order.
 */
package com.kd.parents.json;

import com.kd.parents.entity.Tongzhi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TongzhiJson {
    public static List<Tongzhi> parseTongzhi(String strResult) {
        List<Tongzhi> list = new ArrayList<Tongzhi>();
        try {
            JSONArray arr = new JSONArray(strResult);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                int id = obj.getInt("id");
                String message_type = obj.getString("message_type");
                String message_content = obj.getString("message_content");
                String created_at = obj.getString("created_at");
                String is_read = obj.getString("is_read");
                String updated_at = obj.getString("updated_at");
                // id and parent_id are read with getInt and the rest with getString, and all seven
                // values are passed to the constructor in its parameter order.
                int parent_id  = obj.getInt("parent_id");
                Tongzhi tongZhi=new Tongzhi(id, message_type, message_content, created_at, is_read, updated_at,parent_id);
                list.add(tongZhi);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
