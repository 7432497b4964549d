/*
 * Declares an empty class: no fields, no methods, only the default constructor.
 */
package model.cse.dao;

public class QualitativaData {
}
