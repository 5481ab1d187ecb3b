/*
 * Holds one timetable item as set at construction. Every value except the id is a string. Only the
 * content and the begin and end times have getters, and there are no setters.
 */
package com.kd.parents.entity;

/**
 * 作息表中的一项
 */
public class Rest {
	private int id;
	private String todo_content;
	private String dayofweek;
	private String created_at;
	private String updated_at;
	private String time_begin;
	private String time_end;

	public Rest(int id, String todo_content, String dayofweek, String created_at, String updated_at,
			String time_begin, String time_end) {
		this.id = id;
		this.todo_content = todo_content;
		this.dayofweek = dayofweek;
		this.created_at = created_at;
		this.updated_at = updated_at;
		this.time_begin = time_begin;
		this.time_end = time_end;
	}

	public String getTodo_content() {
		return todo_content;
	}

	public String getTime_begin() {
		return time_begin;
	}

	public String getTime_end() {
		return time_end;
	}
}
