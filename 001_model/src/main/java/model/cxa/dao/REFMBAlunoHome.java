/*
 * Names REFMBAlunoData as the row class and declares no queries.
 */
package model.cxa.dao;

import model.cxa.REFMBAlunoData;
import model.dao.BaseHome;

public abstract class REFMBAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = REFMBAlunoData.class;
}
