/*
 * Records one run of a piece of equipment on a date: start and end times as strings, plus a
 * runningTime double. runningTime is stored as given, not computed from startTime and endTime, so
 * the three values can disagree. It reads 0.0 until set.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DeviceTime implements Serializable {
	private String date;

	private String endTime;

	private String equipId;

	private String id;

	private double runningTime;

	private String startTime;

	public String getDate() {
		return date;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEquipId() {
		return equipId;
	}

	public String getId() {
		return id;
	}

	public double getRunningTime() {
		return runningTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRunningTime(double runningTime) {
		this.runningTime = runningTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
