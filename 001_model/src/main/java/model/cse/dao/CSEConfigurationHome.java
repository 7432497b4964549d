package model.cse.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

/**
 * Acesso a dados de CSEConfigurationData; a implementação Oracle é CSEConfigurationOracleHome.
 */
public abstract class CSEConfigurationHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CSEConfigurationData.class;

	public abstract CSEConfigurationData findCSEConfigurations() throws SQLException;

	public abstract CSEConfigurationData findMostraNotaNaoValidada() throws SQLException;
}
