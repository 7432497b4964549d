/*
 * Stand-in for the maker's report export formats (pt.digitalis.utils.reporting.ReportExportFormat).
 */
package pt.digitalis.utils.reporting;

public enum ReportExportFormat {
	PDF
}
