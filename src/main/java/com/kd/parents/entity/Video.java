/*
 * Serializable holder of a video's id and server path; only the path has a getter.
 */
package com.kd.parents.entity;

import java.io.Serializable;

/**
 * 一个视频,url是服务器上的路径
 */
public class Video implements Serializable {
	private int id;
	private String url;

	public Video(int id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
