/*
 * Stand-in for the maker's log levels (pt.digitalis.log.LogLevel).
 */
package pt.digitalis.log;

public enum LogLevel {
	ERROR
}
