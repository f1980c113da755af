/*
 * Wraps a list of power readings, each a double power with a time string. It adds three display
 * getters that pass the time to DateUtils formatters and return "" when there is no time.
 */
package com.lordevo.environment.bean;

import android.text.TextUtils;

import com.norvabex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class DeviceRunTimePowerList implements Serializable {

	private List<DeviceRunTimePower> data;

	public List<DeviceRunTimePower> getData() {
		return data;
	}

	public void setData(List<DeviceRunTimePower> data) {
		this.data = data;
	}

	public static class DeviceRunTimePower implements Serializable {
		private double power;
		private String time;

		/**
		 * TextUtils.isEmpty is true for null or "", so an unset time yields "" here instead of
		 * reaching DateUtils.formatHourMinute; getMD_HM and getMD repeat the same guard.
		 */
		public String getHM(){
			if(TextUtils.isEmpty(time)){
				return "";
			}
			return DateUtils.formatHourMinute(time);
		}
		
		public String getMD_HM(){
			if(TextUtils.isEmpty(time)){
				return "";
			}
			return DateUtils.formatMonthDayHourMinute(time);
		}
		
		public String getMD(){
			if(TextUtils.isEmpty(time)){
				return "";
			}
			return DateUtils.formatMonthDay(time);
		}
		
		public double getPower() {
			return power;
		}

		public String getTime() {
			return time;
		}

		public void setPower(double power) {
			this.power = power;
		}

		public void setTime(String time) {
			this.time = time;
		}

	}
}
