/*
 * Declares the abstract home for ConfiguracaoData, whose one operation, findConfiguracao, returns
 * a single record and may throw SQLException.
 */
package model.lnd.dao;

import java.sql.SQLException;

import model.dao.BaseHome;
import model.lnd.ConfiguracaoData;

public abstract class ConfiguracaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ConfiguracaoData.class;

	public abstract ConfiguracaoData findConfiguracao() throws SQLException;
}
