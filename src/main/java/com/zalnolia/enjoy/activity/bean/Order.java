/*
 * Aggregate for one insurance order: car info, the insured person, a list of CarImg, a list of
 * SelectData scheme entries, the delivery address and several id and price strings.
 * AddressLibAdapter fills the instance at EnjoyApplication.app.order piece by piece: the address
 * id and send address when a row is chosen, and the car info from a vehicle response. All
 * accessors read and write the fields directly.
 */
package com.zalnolia.enjoy.activity.bean;

import java.util.List;

public class Order {

    private String idSaved;
    private String totalInsurePrice;
    private String insureTypeName;
    private String addressId;
    private List<CarImg> imgs;
    private CarInfo carInfo;
    private List<SelectData> scheme;
    private InsurePersonInfobean personInfo;
    /**
     * A primitive long, so it reads 0 until set, while the address id is kept as a String.
     */
    private long insureId;
    private SendAddressInfo sendAddressInfo;

	public InsurePersonInfobean getPersonInfo() {
		return personInfo;
	}

	public void setPersonInfo(InsurePersonInfobean personInfo) {
		this.personInfo = personInfo;
	}

	public List<SelectData> getScheme() {
		return scheme;
	}

	public void setScheme(List<SelectData> scheme) {
		this.scheme = scheme;
	}

	public SendAddressInfo getSendAddressInfo() {
		return sendAddressInfo;
	}

	public void setSendAddressInfo(SendAddressInfo sendAddressInfo) {
		this.sendAddressInfo = sendAddressInfo;
	}

	public String getIdSaved() {
		return idSaved;
	}

	public void setIdSaved(String idSaved) {
		this.idSaved = idSaved;
	}

	public String getTotalInsurePrice() {
		return totalInsurePrice;
	}

	public void setTotalInsurePrice(String totalInsurePrice) {
		this.totalInsurePrice = totalInsurePrice;
	}

	public String getInsureTypeName() {
		return insureTypeName;
	}

	public void setInsureTypeName(String insureTypeName) {
		this.insureTypeName = insureTypeName;
	}

	public String getInsurePersonName() {
		return insurePersonName;
	}

	public void setInsurePersonName(String insurePersonName) {
		this.insurePersonName = insurePersonName;
	}

	/**
	 * Two accessor pairs share this one field: getInsurePersonName/setInsurePersonName and
	 * getInsurePerson/setInsurePerson. A write through either pair is visible through both.
	 */
	private String insurePersonName; // 投保人 名字

    public String getInsurePerson() {
        return insurePersonName;
    }

    public void setInsurePerson(String insurePersonName) {
        this.insurePersonName = insurePersonName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public CarInfo getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(CarInfo carInfo) {
		this.carInfo = carInfo;
	}

	public long getInsureId() {
		return insureId;
	}

	public void setInsureId(long insureId) {
		this.insureId = insureId;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes images changes the order's
	 * list.
	 */
	public List<CarImg> getImgs() {
		return imgs;
	}

	public void setImgs(List<CarImg> imgs) {
		this.imgs = imgs;
	}
    
}
