/*
 * Abstract grade-sheet queries: a count and a list that take the same eight filters in the same
 * order. Only the list also takes an ordering, so one set of arguments can feed both calls.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import util.sql.OrderByClause;

public abstract class PautaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PautaData.class;

	public abstract long countPautas(String codAnoLectivo,String codDuracao,Integer codGruAva,Integer codAvalia,Long codDiscip,String cdTurma,String cdTurmaUnica,Integer codDocente) throws SQLException;

	public abstract ArrayList<PautaData> findPautas(String codAnoLectivo,String codDuracao,Integer codGruAva,Integer codAvalia,Long codDiscip,String cdTurma,String cdTurmaUnica,Integer codDocente,OrderByClause orderBy) throws SQLException;
}
