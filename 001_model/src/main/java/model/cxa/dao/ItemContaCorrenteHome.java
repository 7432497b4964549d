/*
 * Declares the queries on the items of a current account that a concrete home must provide, mostly
 * as pairs in which a count method and a find method take the same filters and the find adds an
 * OrderByClause. Results come back as ItemContaCorrenteData rows, and amounts as Object arrays or
 * String. Every method reports database errors as SQLException. CXAFactoryHome reaches
 * findItemByIdOrigem through the Oracle implementation.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ItemContaCorrenteData;
import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class ItemContaCorrenteHome extends BaseHome {

	/**
	 * The class that BaseHome's row mapping instantiates for each result row, filling it through
	 * setters named after the column labels.
	 */
	public static final Class DATA_OBJECT_CLASS = ItemContaCorrenteData.class;

	public abstract long countItemsByRecebimento(Long codConta, Long numReceb) throws SQLException;

	public abstract long countItemsByRefMB(Long _codConta, Long _refMB) throws SQLException;

	/**
	 * Unlike the two-filter overload, this count adds academic year, description and item type,
	 * matching the eight-argument find except for its date bounds.
	 */
	public abstract long countItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo, String descricao, String tipoItem) throws SQLException;

	public abstract long countItemsDivida(Long codConta) throws SQLException;

	public abstract long countPropinasByContaAnoLectivo(Long codConta, String anoLectivo) throws SQLException;

	public abstract long countPropinasByPropina(Long codConta, Integer codPropina) throws SQLException;

	public abstract long countPropinasDivida(Long codConta) throws SQLException;

	public abstract long countPropinasVencer(Long codConta, Integer dias) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findDataLimiteOfRefMBByConta(Long _codConta) throws SQLException;

	public abstract ItemContaCorrenteData findItem(Long codConta, Long itemConta) throws SQLException;

	public abstract ItemContaCorrenteData findItemByIdOrigem(Long idOrigem) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findItemsByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findItemsByRecebimento(Long codConta, Long numReceb, OrderByClause orderBy) throws SQLException;

	/**
	 * The boolean is the one filter here that the matching two-argument count does not take.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, OrderByClause _orderBy, boolean dateValidOnly) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo, String descricao, String tipoItem, String dataInicio, String dataFim, OrderByClause _orderBy) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findItemsDivida(Long codConta, OrderByClause _orderBy) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasByContaAnoLectivo(Long codConta, String anoLectivo, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasByPropina(Long codConta, Integer codPropina, OrderByClause orderBy) throws SQLException;

	/**
	 * Takes an academic year, which countPropinasDivida lacks, so the two are not a count and list
	 * pair over the same filters.
	 */
	public abstract ArrayList<ItemContaCorrenteData> findPropinasDivida(Long codConta, String anoLectivo, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasDividaGroupByAno(Long codConta) throws SQLException;

	public abstract ArrayList<ItemContaCorrenteData> findPropinasVencer(Long codConta, Integer dias, OrderByClause orderBy) throws SQLException;

	public abstract String findValorPrevisaoMultas(Long codConta) throws SQLException;

	public abstract int getDiasPropinasVencer(Long codConta, Integer dias) throws SQLException;

	public abstract Object[] getValorEmolumentosDivida(Long codConta) throws SQLException;

	public abstract String getValorMultasDivida(Long codConta) throws SQLException;

	public abstract Object[] getValorPropinasDivida(Long codConta) throws SQLException;

	public abstract Object[] getValorPropinasVencer(Long codConta, Integer dias, Boolean planosPagamentoAtivo) throws SQLException;

	/**
	 * The only method in this home whose signature receives a Connection from the caller.
	 */
	@Deprecated
	public abstract Long insertItemContaCorrente(ItemContaCorrenteData _itemContaCorrente, Integer _codDocumento, Integer codCurso, Connection conn) throws SQLException;
}
