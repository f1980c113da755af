/*
 * Wraps a list of DeviceTime entries in a data field; the list is stored and returned by
 * reference.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceStartStopTime implements Serializable {

	private List<DeviceTime> data;

	public List<DeviceTime> getData() {
		return data;
	}

	public void setData(List<DeviceTime> data) {
		this.data = data;
	}
}
