/*
 * Stand-in for the maker's data set filter types (pt.digitalis.dif.model.dataset.FilterType).
 */
package pt.digitalis.dif.model.dataset;

public enum FilterType {
	EQUALS
}
