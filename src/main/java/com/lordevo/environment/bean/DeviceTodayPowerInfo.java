/*
 * Wraps a single Device in a data field; serializing it requires Device to be serializable.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;

public class DeviceTodayPowerInfo implements Serializable {

	private Device data;

	public Device getData() {
		return data;
	}

	public void setData(Device data) {
		this.data = data;
	}
}
