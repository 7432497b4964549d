package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de DuracaoData; a implementação Oracle é DuracaoOracleHome.
 */
public abstract class DuracaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DuracaoData.class;

	public abstract ArrayList<DuracaoData> findAll() throws SQLException;

	public abstract String findById(String id) throws SQLException;
}
