/*
 * Models a nested list response: the top-level data list holds AllDList entries, each pairing one
 * ProductLine with a produce list and a repair list of Device objects. All types here are plain
 * serializable beans, so serializing a DeviceList also walks every Device it reaches, which
 * requires Device to be serializable too.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceList implements Serializable{

	private List<AllDList> data;


	public List<AllDList> getData() {
		return data;
	}

	public void setData(List<AllDList> data) {
		this.data = data;
	}

	/**
	 * Groups the devices of one product line; either list is null if never set, and the getters
	 * hand back the stored list itself, not a copy.
	 */
	public static class AllDList implements Serializable{
		private List<Device> produceList;

		private ProductLine productLine;

		private List<Device> repairList;


		public List<Device> getProduceList() {
			return produceList;
		}

		public ProductLine getProductLine() {
			return productLine;
		}

		public List<Device> getRepairList() {
			return repairList;
		}

		public void setProduceList(List<Device> produceList) {
			this.produceList = produceList;
		}

		public void setProductLine(ProductLine productLine) {
			this.productLine = productLine;
		}

		public void setRepairList(List<Device> repairList) {
			this.repairList = repairList;
		}

		public static class ProductLine implements Serializable{
			private String id;

			private String lineName;

			private int status;


			public String getId() {
				return id;
			}

			public String getLineName() {
				return lineName;
			}

			public int getStatus() {
				return status;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setLineName(String lineName) {
				this.lineName = lineName;
			}

			public void setStatus(int status) {
				this.status = status;
			}
		}
	}
}
