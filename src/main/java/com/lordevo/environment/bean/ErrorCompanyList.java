/*
 * Wraps a response with an int code, a msg string and a data list of ErrorCompany entries. Each
 * entry gives a company's id, name, industry class, legal representative and an int total. Field
 * names keep their underscores, and the getter and setter names match them.
 */
package com.lordevo.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorCompanyList implements Serializable{

	private int code;
	private List<ErrorCompany> data;
	/**
	 * One company in the data list; total is an int that defaults to 0 and is stored as given.
	 */
	public static class ErrorCompany implements Serializable{
		private String company_id;

		private String company_name;

		private String industry_class;

		private String legal_representative;

		private int total;

		public String getCompany_id() {
			return company_id;
		}

		public String getCompany_name() {
			return company_name;
		}

		public String getIndustry_class() {
			return industry_class;
		}

		public String getLegal_representative() {
			return legal_representative;
		}

		public int getTotal() {
			return total;
		}

		public void setCompany_id(String company_id) {
			this.company_id = company_id;
		}

		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}

		public void setIndustry_class(String industry_class) {
			this.industry_class = industry_class;
		}

		public void setLegal_representative(String legal_representative) {
			this.legal_representative = legal_representative;
		}

		public void setTotal(int total) {
			this.total = total;
		}

	}

	/**
	 * Declared after the nested class, but still an instance field of ErrorCompanyList alongside
	 * code and data.
	 */
	private String msg;

	public int getCode() {
		return code;
	}

	public List<ErrorCompany> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(List<ErrorCompany> data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
