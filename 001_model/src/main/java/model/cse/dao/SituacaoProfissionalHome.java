package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de SituacaoProfissionalData; a implementação Oracle é SituacaoProfissionalOracleHome.
 */
public abstract class SituacaoProfissionalHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SituacaoProfissionalData.class;

	public abstract ArrayList<SituacaoProfissionalData> findAllSituacoesProfissionais() throws SQLException;
}
