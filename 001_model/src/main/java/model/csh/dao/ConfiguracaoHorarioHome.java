/*
 * Abstract lookup contract for ConfiguracaoHorarioData. It finds a single cell either by
 * campoReferencia or by the four-part key, and it lists cells for an institution and year.
 * findDiasSemana also takes a language String, while findHoras and findConfiguracoes take only
 * institution and year; all may throw SQLException.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class ConfiguracaoHorarioHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ConfiguracaoHorarioData.class;

	public abstract ConfiguracaoHorarioData findConfiguracaoHorario(Integer campoReferencia) throws SQLException;

	public abstract ArrayList<ConfiguracaoHorarioData> findConfiguracoes(Integer codInstituicao, String anoLectivo) throws SQLException;

	public abstract ArrayList<ConfiguracaoHorarioData> findDiasSemana(Integer codInstituicao, String anoLectivo, String language) throws SQLException;

	public abstract ArrayList<ConfiguracaoHorarioData> findHoras(Integer codInstituicao, String anoLectivo) throws SQLException;

	public abstract ConfiguracaoHorarioData findPrimaryKey(Integer cdInstituic, String cdLectivo, Integer diaSemana, Integer hrInicio) throws SQLException;
}
