/*
 * Declares the HablitacoesProfissoes queries that each database-specific home implements, all
 * throwing SQLException. They return HablitacoesProfissoesData for Profissao lookups by group, by
 * partial description or by id, and for Hablitacao lookups.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;
import util.sql.OrderByClause;

/**
 * Acesso aos dados de HablitacoesProfissoes: o que as homes de cada base de dados implementam.
 */
public abstract class HablitacoesProfissoesHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = HablitacoesProfissoesData.class;

	/**
	 * Takes the same cdGrupoProfissao as findAllByGrupo, without the OrderByClause, and returns a
	 * long; countAllByPartialDsProfissao mirrors findAllByPartialDsProfissao the same way.
	 */
	public abstract long countAllProfissaoByGrupo(Integer cdGrupoProfissao) throws SQLException;

	public abstract ArrayList<HablitacoesProfissoesData> findAllByGrupo(Integer cdGrupoProfissao, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<HablitacoesProfissoesData> findAllByPartialDsProfissao(String partialDsProfissao, OrderByClause orderBy) throws SQLException;

	public abstract long countAllByPartialDsProfissao(String partialDsProfissao) throws SQLException;

	public abstract HablitacoesProfissoesData findProfissaoById(Integer codProfissao) throws SQLException;

	public abstract ArrayList<HablitacoesProfissoesData> findAllHablitacoes() throws SQLException;

	public abstract HablitacoesProfissoesData findHabilitacao(Integer cdHabilitacao) throws SQLException;
}
