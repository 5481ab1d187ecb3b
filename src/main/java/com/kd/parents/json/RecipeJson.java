/*
 * Converts a JSON array string into a list of Recipe1 objects, one per element in array order,
 * reading id as an int and the other five fields as strings.
 */
package com.kd.parents.json;

import com.kd.parents.entity.Recipe1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeJson {
    public static List<Recipe1> parseRecipe(String strResult) {
        List<Recipe1> list = new ArrayList<Recipe1>();
        try {
            JSONArray arr = new JSONArray(strResult);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                int id = obj.getInt("id");
                String cookbook_content = obj.getString("cookbook_content");
                String dayofweek = obj.getString("dayofweek");
                String created_at = obj.getString("created_at");
                String updated_at = obj.getString("updated_at");
                String meal_time  = obj.getString("meal_time");
                Recipe1 recipe = new Recipe1(id, cookbook_content, dayofweek, created_at, updated_at, meal_time);
                list.add(recipe);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
