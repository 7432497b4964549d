package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de TipoEstEnsinoData; a implementação Oracle é TipoEstEnsinoOracleHome.
 */
public abstract class TipoEstEnsinoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TipoEstEnsinoData.class;

	public abstract ArrayList<TipoEstEnsinoData> findAllTiposEstabelecimentoEnsino() throws SQLException;
}
