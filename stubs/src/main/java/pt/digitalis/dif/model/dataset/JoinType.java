/*
 * Stand-in for the maker's data set join types (pt.digitalis.dif.model.dataset.JoinType).
 */
package pt.digitalis.dif.model.dataset;

public enum JoinType {
	NORMAL, LEFT_OUTER_JOIN
}
