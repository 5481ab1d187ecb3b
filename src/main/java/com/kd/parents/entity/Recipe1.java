/*
 * Holds one meal's recipe as set at construction. The id, weekday and timestamp strings are
 * stored, but only the content and meal time have getters, and there are no setters.
 */
package com.kd.parents.entity;

/**
 * 某一天某一餐的食谱
 */
public class Recipe1 {
	private int id;
	private String cookbook_content;
	private String dayofweek;
	private String created_at;
	private String updated_at;
	private String meal_time;

	public Recipe1(int id, String cookbook_content, String dayofweek, String created_at, String updated_at,
			String meal_time) {
		this.id = id;
		this.cookbook_content = cookbook_content;
		this.dayofweek = dayofweek;
		this.created_at = created_at;
		this.updated_at = updated_at;
		this.meal_time = meal_time;
	}

	public String getCookbook_content() {
		return cookbook_content;
	}

	public String getMeal_time() {
		return meal_time;
	}
}
