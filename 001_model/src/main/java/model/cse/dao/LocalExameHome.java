/*
 * Abstract lookup that a concrete class implements to return one LocalExameData for a student in a
 * course and academic year.
 */
package model.cse.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

public abstract class LocalExameHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = LocalExameData.class;

	public abstract LocalExameData findByAluno(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;
}
