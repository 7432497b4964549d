/*
 * Abstract contract with one finder, which returns the ConfiguracaoInstituicaoData for one
 * institution and year.
 */
package model.csh.dao;

import java.sql.SQLException;

import model.dao.BaseHome;

public abstract class ConfiguracaoInstituicaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ConfiguracaoInstituicaoData.class;

	public abstract ConfiguracaoInstituicaoData findConfiguracoesInstituicao( Integer codInstituicao, String anoLectivo) throws SQLException;
}
