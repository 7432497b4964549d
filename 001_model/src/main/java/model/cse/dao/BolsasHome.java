package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Acesso a dados de BolsasData; a implementação Oracle é BolsasOracleHome.
 */
public abstract class BolsasHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = BolsasData.class;

	public abstract ArrayList<BolsasData> findBolsasAlunoId(Integer cdCurso, Long cdAluno, OrderByClause orderBy) throws SQLException;
}
