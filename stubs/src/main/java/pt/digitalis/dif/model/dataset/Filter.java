/*
 * Stand-in for the maker's data set filter (pt.digitalis.dif.model.dataset.Filter): an attribute, a comparison and a
 * value.
 */
package pt.digitalis.dif.model.dataset;

public class Filter {

	private final String attribute;

	private final FilterType type;

	private final String value;

	public Filter(String attribute, FilterType type, String value) {
		this.attribute = attribute;
		this.type = type;
		this.value = value;
	}

	public String getAttribute() {
		return attribute;
	}

	public FilterType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
