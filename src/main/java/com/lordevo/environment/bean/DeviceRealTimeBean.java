/*
 * Holds a table of real-time device values: titles is one list of column headings, and datas is a
 * list of rows. Each DeviceRealTime row gives a timestamp string and a list of cell strings.
 * Nothing here checks that a row's dates list matches titles in length.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceRealTimeBean implements Serializable{
private ArrayList<DeviceRealTime> datas;

private ArrayList<String> titles;

public ArrayList<DeviceRealTime> getDatas() {
	return datas;
}

public ArrayList<String> getTitles() {
	return titles;
}

public void setDatas(ArrayList<DeviceRealTime> datas) {
	this.datas = datas;
}

public void setTitles(ArrayList<String> titles) {
	this.titles = titles;
}

public static class DeviceRealTime implements Serializable{
	private String dateTime;

	private ArrayList<String> dates;

	public String getDateTime() {
		return dateTime;
	}

	public ArrayList<String> getDates() {
		return dates;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setDates(ArrayList<String> dates) {
		this.dates = dates;
	}

}

}
