package tasks.sigesadmin.dynamicGroups;

/**
 * Um critério de um grupo dinâmico: o item (o que é filtrado) e o valor, ou o intervalo de valores, a filtrar.
 */
public class DynamicItemInfo {

	private Integer itemId;

	private String value;

	private String endValue;

	public DynamicItemInfo(Integer itemId, String value, String endValue) {
		this.itemId = itemId;
		this.value = value;
		this.endValue = endValue;
	}

	public Integer getItemId() {
		return itemId;
	}

	public String getValue() {
		return value;
	}

	public String getEndValue() {
		return endValue;
	}
}
