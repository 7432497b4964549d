package model.cse.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

/**
 * Acesso a dados de AnoLectivoData; a implementação Oracle é AnoLectivoOracleHome.
 */
public abstract class AnoLectivoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = AnoLectivoData.class;

	public abstract AnoLectivoData findById(String anoLect) throws SQLException;

	public abstract String findLastLectivo(Integer codCurso, Long codAluno) throws SQLException;
}
