package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de GrausCursoData; a implementação Oracle é GrausCursoOracleHome.
 */
public abstract class GrausCursoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = GrausCursoData.class;

	public abstract ArrayList<GrausCursoData> findAllGrausCurso() throws SQLException;

	public abstract ArrayList<GrausCursoData> findGrausCursoByDescription(String description) throws SQLException;
}
