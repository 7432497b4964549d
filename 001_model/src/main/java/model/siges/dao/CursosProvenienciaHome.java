/*
 * Declares the CursosProveniencia lookups that every database-specific home must supply, all
 * throwing SQLException, with DATA_OBJECT_CLASS pointing at CursosProvenienciaData.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;
import util.sql.OrderByClause;

/**
 * Acesso aos dados de CursosProveniencia: o que as homes de cada base de dados implementam.
 */
public abstract class CursosProvenienciaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CursosProvenienciaData.class;

	/**
	 * Each count takes the same filters as its find counterpart, minus the OrderByClause:
	 * countAllByInstituicao goes with findAllByInstituicao, and
	 * countAllByPartialCursoAndInstituicao goes with findAllByPartialCursoAndInstiuicao.
	 */
	public abstract long countAllByInstituicao(String instituicao, String cdGrau) throws SQLException;

	public abstract long countAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau) throws SQLException;

	public abstract ArrayList<CursosProvenienciaData> findAllByInstituicao( String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<CursosProvenienciaData> findAllByPartialCursoAndInstiuicao( String partialDsCurso, String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException;

	/**
	 * findCursoById takes a single Integer code, whereas findCursoByInstCurHab takes three codes
	 * as Strings.
	 */
	public abstract CursosProvenienciaData findCursoById(Integer codeCurso) throws SQLException;

	public abstract CursosProvenienciaData findCursoByInstCurHab(String codeCurso, String codeInstituicao, String codeHabilitacao) throws SQLException;
}
