/*
 * Stand-in for the maker's ISS process runner's process (pt.digitalis.iss.IProcess): the runner calls execute() and
 * keeps the results it hands back.
 */
package pt.digitalis.iss;

public interface IProcess {

	ProcessResults execute();
}
