/*
 * Holds one key/value attribute of a quick link as four String properties, with plain accessors
 * and no logic.
 */
package model.navbar.dao;

/** Um atributo de um link rápido da barra de navegação de uma configuração de serviço. */
public class QuickLinkAttributesData {

	/**
	 * QuickLinkAttributesHome takes serviceconfigid as an int in every method, and quickLinkID as
	 * an int in all but findByConfig; because both are text here, they must parse as integers, for
	 * example "12", before being passed back.
	 */
	private String serviceConfigId;

	private String quickLinkID;

	private String attributeKey;

	private String attributeValue;

	public String getServiceConfigId() {
		return serviceConfigId;
	}

	public void setServiceConfigId(String serviceConfigId) {
		this.serviceConfigId = serviceConfigId;
	}

	public String getQuickLinkID() {
		return quickLinkID;
	}

	public void setQuickLinkID(String quickLinkID) {
		this.quickLinkID = quickLinkID;
	}

	public String getAttributeKey() {
		return attributeKey;
	}

	public void setAttributeKey(String attributeKey) {
		this.attributeKey = attributeKey;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
}
