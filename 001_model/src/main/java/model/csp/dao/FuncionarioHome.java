/*
 * Abstract data-access contract for staff, with DATA_OBJECT_CLASS naming FuncionarioData. Several
 * finders return that same type, so the type alone does not show which query filled an instance.
 * Count methods take the filters of a matching finder minus the ordering, which lets a caller get
 * a total and an ordered list from identical arguments. Updates take either a whole
 * FuncionarioData or separate values, and every method may throw SQLException.
 */
package model.csp.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.dao.BaseHome;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.sql.OrderByClause;

/**
 * Home dos funcionários (CSP.T_FUNCIONARIOS com SIGES.T_INDIVIDUO e SIGES.T_FOTOGRAFIAS).
 */
public abstract class FuncionarioHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = FuncionarioData.class;

	/**
	 * Takes the same nome and data as findFotografiasPendentes, minus ordering, so a count and a
	 * list match.
	 */
	public abstract long countFotografiasPendentes(String nome, String data) throws SQLException;

	/**
	 * Mirrors findFuncionariosByFilters argument for argument except orderBy, so passing identical
	 * filters gives the size of that list.
	 */
	public abstract long countFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg,
			Integer cdGrupo, Integer cdCategoria, String cdDocente, String nome) throws SQLException;

	/**
	 * Pairs with searchDadosPessoais: same number and name filters, but returns a long count
	 * instead of rows.
	 */
	public abstract long countSearchDadosPessoais(Integer _codFunc, String _nomeFunc) throws SQLException;

	public abstract ArrayList<FuncionarioData> findAllDocentesActivos() throws SQLException;

	public abstract ArrayList<FuncionarioData> findAllFuncionariosActivos() throws SQLException;

	public abstract ArrayList<String> findAllTruncatedMoradas() throws SQLException;

	public abstract FuncionarioData findContactos(Integer codFunc) throws SQLException;

	public abstract FuncionarioData findContactosAndDadosPessoais(Integer codFunc) throws SQLException;

	public abstract ArrayList<FuncionarioData> findContactosByNome(String _nome) throws SQLException;

	public abstract FuncionarioData findDadosPessoais(Integer codFunc) throws SQLException;

	public abstract FuncionarioData findDocenteActivo(Integer cdDocente) throws SQLException;

	/**
	 * Returns a raw byte stream rather than a FuncionarioData, keyed by the Integer staff number.
	 */
	public abstract InputStream findFotografia(Integer codFunc) throws SQLException;

	/**
	 * Rows come back as String arrays instead of data objects, so callers read columns by array
	 * index.
	 */
	public abstract ArrayList<String[]> findFotografiasPendentes(String nome, String data, OrderByClause orderBy)
			throws SQLException;

	/**
	 * The lookup takes a username and a password together and returns a list rather than a single
	 * object.
	 */
	public abstract ArrayList<FuncionarioData> findFuncionarioByUsername(String username, String password)
			throws SQLException;

	public abstract ArrayList<FuncionarioData> findFuncionariosByFilters(Integer cdInst, Integer cdDepart,
			Integer cdUnidOrg, Integer cdGrupo, Integer cdCategoria, String cdDocente, String nome,
			OrderByClause orderBy) throws SQLException;

	public abstract FuncionarioData findInstituicao(Integer codFunc) throws SQLException;

	public abstract FuncionarioData findPersonalInfo(Integer codFunc) throws SQLException;

	/**
	 * The staff key here is a Long, while most other single-staff methods take an Integer.
	 */
	public abstract String findTruncatedMoradaByFuncionario(Long cdFuncionario) throws SQLException;

	public abstract FuncionarioData findVencimento(Integer codFunc) throws SQLException;

	public abstract ArrayList<FuncionarioData> getFuncionariosByMail(String dsMail) throws SQLException;

	/**
	 * Takes a map from String keys to sets of DynamicItemInfo alongside a staff number and returns
	 * matching FuncionarioData rows.
	 */
	public abstract ArrayList<FuncionarioData> processFuncionarios(Integer codFuncionario,
			HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException;

	public abstract ArrayList<FuncionarioData> searchDadosPessoais(Integer _codFunc, String _nomeFunc,
			OrderByClause _orderBy) throws SQLException;

	public abstract void updateContactos(FuncionarioData func) throws SQLException;

	/**
	 * Writes a photo from an InputStream for the given staff number, mirroring findFotografia's
	 * read.
	 */
	public abstract void updateFotografia(Integer codFunc, InputStream fotografia) throws SQLException;

	/**
	 * Username and password arrive as separate arguments, not inside a FuncionarioData.
	 */
	public abstract void updateFuncionarioUsernamePassword(Integer codFuncionario, String username,
			String password) throws SQLException;

	/**
	 * Takes the whole object, the same shape findVencimento returns, so a read–modify–write round
	 * trip is possible.
	 */
	public abstract void updateVencimento(FuncionarioData func) throws SQLException;
}
