/*
 * Declares an abstract lookup of one DisciplinaOpcaoData by codGrupo and codDiscip, and
 * findInfoDisciplinas, which maps a list of them to a HashMap keyed by String, where each key
 * holds only one value.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.dao.BaseHome;

/**
 * Acesso a dados de DisciplinaOpcaoData; a implementação Oracle é DisciplinaOpcaoOracleHome.
 */
public abstract class DisciplinaOpcaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DisciplinaOpcaoData.class;

	public abstract DisciplinaOpcaoData findDisciplinaOpcaoById(Integer codGrupo, Long codDiscip) throws SQLException;

	public abstract HashMap<String, DisciplinaOpcaoData> findInfoDisciplinas(ArrayList<DisciplinaOpcaoData> listDiscOpc) throws SQLException;
}
